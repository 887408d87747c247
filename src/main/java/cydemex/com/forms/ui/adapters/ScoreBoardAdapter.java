/*
 * Shows scoreboard entries in a RecyclerView, one row per entry with an avatar, a name and grouped
 * points. onCreateViewHolder inflates the row and keeps its views. onBindViewHolder fills a reused
 * holder from the entry at that position, falling back to a default account icon when the entry
 * has no avatar. The list is kept by reference, so the item count follows its current size.
 */
package cydemex.com.forms.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.cydemex.model.ScoreBoard;

import de.hdodenhof.circleimageview.CircleImageView;

import app.form.DrawableIds;
import app.form.LayoutRes;
import app.form.ViewIds;

import org.apache.commons.lang3.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ScoreBoardAdapter extends RecyclerView.Adapter<ScoreBoardAdapter.ScoreBoardViewHolder> {

    private List<ScoreBoard> boards;

    public ScoreBoardAdapter(List<ScoreBoard> boards) {
        this.boards = boards;
    }

    @Override
    public void onBindViewHolder(ScoreBoardViewHolder holder, int position) {
        ScoreBoard scoreBoard = boards.get(position);
        if (StringUtils.isEmpty(scoreBoard.getAvatar())) {
            // A load still pending from the previous entry must not replace the default icon.
            Picasso.with(holder.avatar.getContext()).cancelRequest(holder.avatar);
            holder.avatar.setImageResource(DrawableIds.ic_account_circle_black_24dp);
        } else {
            // Picasso loads the avatar asynchronously into the recycled view, replacing whatever
            // it showed before.
            Picasso.with(holder.avatar.getContext()).load(scoreBoard.getAvatar()).into(holder.avatar);
        }

        holder.name.setText(scoreBoard.getName());
        // Points are grouped by thousands; for example, 1234567 shows as 1,234,567 when the
        // default locale groups with commas.
        holder.points.setText(new DecimalFormat("#,###").format(scoreBoard.getPoints()));
    }

    @Override
    public ScoreBoardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.scoreboard_model, parent, false);
        return new ScoreBoardViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return boards.size();
    }

    /**
     * Looks up the row's views once per holder and reuses them on every bind.
     */
    public class ScoreBoardViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView avatar;
        private TextView name;
        private TextView points;

        ScoreBoardViewHolder(View view) {
            super(view);

            avatar = view.findViewById(ViewIds.image);
            name = view.findViewById(ViewIds.text_name);
            points = view.findViewById(ViewIds.text_point);
        }
    }
}
