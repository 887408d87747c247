/*
 * Binds a list of user comments into RecyclerView cards, each showing the text, a short date and
 * an avatar. The constructor reads the current session once, and each bind uses that session's
 * user to choose between the session avatar and a blank portrait. After the default binding, an
 * optional callback receives the holder and the comment, so it can change what was just set.
 */
package cydemex.com.communications.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.cydemex.mobile.dto.Session;
import com.cydemex.model.Action;

import org.apache.commons.lang3.StringUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.List;

import app.remote.SessionApi;
import cydemex.com.communications.DrawableIds;
import cydemex.com.communications.CommunicationsIds;
import cydemex.com.communications.Layouts;
import cydemex.com.communications.model.UserComments;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {
    private Context context;
    private Session session;
    /**
     * Each adapter binds and counts its own list.
     */
    private List<UserComments> comments;
    /**
     * Optional hook run at the end of each bind with (holder, comment). Null skips it, and any
     * exception it throws is printed without stopping the bind.
     */
    private Action callback = null;

    public CommentsAdapter(Context context, List<UserComments> comments, Action callback) {
        this.context = context;
        this.callback = callback;
        this.comments = comments;
        try {
            // Read once here. onBindViewHolder uses this same session object for every item
            // instead of asking SessionApi again.
            this.session = new SessionApi().getSession(context);
        } catch (UnsupportedEncodingException e) {
            Log.e(CommentsAdapter.class.getName(), e.getMessage());
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        public TextView userName, comment, date;
        public ImageView profileIcon;

        public CommentViewHolder(View view) {
            super(view);
            view.setClickable(true);
            userName = view.findViewById(CommunicationsIds.user_name);
            comment = view.findViewById(CommunicationsIds.comment);
            date = view.findViewById(CommunicationsIds.date);
            profileIcon = view.findViewById(CommunicationsIds.profile_icon);
        }
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(Layouts.comments_card_layout, parent, false);
        return new CommentViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {

        UserComments comment = comments.get(position);
        holder.comment.setText(comment.getDescription());
        // Day-month and 24-hour time without a year: a comment from 5 March at 14:07 shows as
        // "05-03 14:07".
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");
        holder.date.setText(sdf.format(comment.getDate()));
        // The session user's avatar is shown only on that user's own comments
        if (!StringUtils.isEmpty(session.getUser().getAvatar()) && comment.getUserId().equals(session.getUser().getId())) {
            Picasso.with(context).load(session.getUser().getAvatar()).into(holder.profileIcon);
        } else {

            // Both branches set the icon, so a recycled holder never keeps the avatar of the item
            // it showed before.
            holder.profileIcon.setImageDrawable(context.getResources().getDrawable(DrawableIds.com_facebook_profile_picture_blank_portrait));
        }

        if (callback != null) {
            try {
                // Runs last, so anything it sets on the holder replaces the default text and icon.
                callback.run(holder, comment);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

}
