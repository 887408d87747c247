/*
 * Shows a channel's communications in a RecyclerView. The item layout comes from the channel's
 * list type, and the item size and margins come from a layout type given to the constructor. Each
 * holder wires its click and long-click listeners once, when it is created. A click looks up the
 * item at the holder's current adapter position and hands it, with the channel and the two
 * read-state icons, to CommunicationNavigator. Binding sets the paging arrows, image scale, geo
 * marker, HTML title and subtitle, read-state icons, a date in the session's configured format,
 * and the icon image loaded with Picasso.
 */
package cydemex.com.communications.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.cydemex.mobile.dto.AppConfig;
import com.cydemex.mobile.dto.Channel;
import com.cydemex.mobile.dto.Communication;
import com.cydemex.mobile.dto.Session;
import com.cydemex.model.Action;

import app.base.icons.IconUtils;
import app.remote.SessionApi;
import app.resources.AppUtils;
import app.form.DimenIds;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.List;

import app.base.ui.Attrs;
import cydemex.com.communications.CommunicationsIds;
import cydemex.com.communications.Layouts;
import cydemex.com.communications.clicks.CommunicationNavigator;

public class CommunicationsAdapter extends RecyclerView.Adapter<CommunicationsAdapter.CommunicationViewHolder> {
    /**
     * The list of the most recently constructed adapter. CommunicationDetail writes a sent
     * communication back into it, so the list it was opened from shows the new state.
     */
    public static List<Communication> shown;
    /**
     * Each adapter binds, counts and opens its own list. The click handler indexes it when the
     * click happens.
     */
    private List<Communication> communications;
    /**
     * Its list type picks the item layout in onCreateViewHolder, so it must be set before the
     * first holder is created.
     */
    private Channel channel = null;
    private RecyclerView recyclerView = null;
    /**
     * Passed to AppUtils.setViewHeightAndMargins for layout types 0 and 4. Type 1 passes 0
     * instead.
     */
    private int margin = 0;
    /**
     * A value of 1 crops the item image to fill its view. Any other value fits the whole image
     * inside the view.
     */
    private int scaleType = 0;
    private int layoutType = 0;
    private Action longClickAction = null;
    private Context context;

    public CommunicationsAdapter(Context context, List<Communication> communications, Channel channel, RecyclerView recyclerView, int margin, int scaleType, int layoutType, Action longClickAction) {
        this.context = context;
        this.communications = communications;
        CommunicationsAdapter.shown = communications;
        this.channel = channel;
        this.recyclerView = recyclerView;
        this.margin = margin;
        this.scaleType = scaleType;
        this.layoutType = layoutType;
        this.longClickAction = longClickAction;

    }

    public class CommunicationViewHolder extends RecyclerView.ViewHolder {

        public TextView title, subtitle, date;
        public ImageView image, readIcon, unreadIcon, geoIcon;
        public View root, back, next;
        private final View.OnLongClickListener longClickListener;

        public CommunicationViewHolder(View view) {
            super(view);
            view.setClickable(true);
            title = view.findViewById(CommunicationsIds.title);
            subtitle = view.findViewById(CommunicationsIds.subtitle);
            date = view.findViewById(CommunicationsIds.date);
            image = view.findViewById(CommunicationsIds.img);
            readIcon = view.findViewById(CommunicationsIds.img_read);
            unreadIcon = view.findViewById(CommunicationsIds.img_unread);
            geoIcon = view.findViewById(CommunicationsIds.img_geo);
            root = view.findViewById(CommunicationsIds.root);
            back = view.findViewById(CommunicationsIds.back);
            next = view.findViewById(CommunicationsIds.next);
            // Both read-state icons start hidden. onBindViewHolder shows at most one of them, and
            // only when the item has an id.
            readIcon.setVisibility(View.GONE);
            unreadIcon.setVisibility(View.GONE);

            // Item size and margins depend on the layout type
            if (layoutType == 1) {
                // Type 1 passes a margin of 0. Types other than 0, 1 and 4 skip sizing and keep
                // the layout params from inflation.
                AppUtils.setViewHeightAndMargins(context, recyclerView, root, 4, 2, 0);
            } else if (layoutType == 0) {
                AppUtils.setViewHeightAndMargins(context, recyclerView, root, 4, 2, margin);
            } else if (layoutType == 4) {

                // Type 4 first applies the common sizing, then overrides the margins of root with
                // the diagonal dimension. The casts need root to sit in a RelativeLayout, or a
                // ClassCastException is thrown here.
                int marginDiagonal = (int) context.getResources().getDimension(DimenIds.margin_navtype_diagonal);
                AppUtils.setViewHeightAndMargins(context, recyclerView, root, 4, 2, margin);
                // Up to API 18 the diagonal margin goes on all four sides. On later versions it
                // goes only on the left and right, with top and bottom set to 0.
                if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) root.getLayoutParams();
                    p.setMargins(marginDiagonal, marginDiagonal, marginDiagonal, marginDiagonal);
                } else {
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) root.getLayoutParams();
                    p.setMargins(marginDiagonal, 0, marginDiagonal, 0);
                }

            }
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not at creation, because a recycled
                    // holder shows a different item each time it is bound.
                    int position = CommunicationViewHolder.this.getAdapterPosition();
                    Communication communication = communications.get(position);
                    CommunicationNavigator.show(context, communication, channel, readIcon, unreadIcon);
                }
            };
            // The same listener goes on the text and image views as well as the root, so a tap on
            // any of them opens the item.
            title.setOnClickListener(clickListener);
            subtitle.setOnClickListener(clickListener);
            image.setOnClickListener(clickListener);
            view.setOnClickListener(clickListener);
            longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    try {
                        longClickAction.run(CommunicationViewHolder.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true consumes the long press, so no click fires after it, even
                    // when the action threw.
                    return true;
                }
            };
            view.setOnLongClickListener(longClickListener);
            title.setOnLongClickListener(longClickListener);
            subtitle.setOnLongClickListener(longClickListener);
            image.setOnLongClickListener(longClickListener);
        }
    }

    @Override
    public CommunicationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Requires a non-null channel. The list type is read for each created holder, so holders
        // already built keep the layout chosen when they were made.
        int listType = channel.getListType();

        // The item layout follows the channel's list type
        if (listType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(Layouts.communications_timeline_layout, parent, false);
        } else if (listType == 2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(Layouts.communications_page_layout, parent, false);
        } else if (listType == 3) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(Layouts.communications_vertical_layout, parent, false);
        } else if (listType == 4) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(Layouts.communications_diagonal_layout, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(Layouts.communications_card_layout, parent, false);
        }
        return new CommunicationViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final CommunicationViewHolder holder, final int position) {

        Communication communication = communications.get(position);

        // Only layouts that have a back view get arrows, and such layouts are expected to have a
        // next view too. In a list of three, item 0 hides back, item 2 hides next and item 1 shows
        // both. A single item hides both.
        if (holder.back != null) {
            if (position == 0) {
                holder.back.setVisibility(View.GONE);
            } else {
                holder.back.setVisibility(View.VISIBLE);
            }

            if (position == (communications.size() - 1)) {
                holder.next.setVisibility(View.GONE);
            } else {
                holder.next.setVisibility(View.VISIBLE);
            }
        }

        try {
            // Set on every bind so a recycled holder follows scaleType. Any exception here is
            // ignored and the bind goes on.
            if (scaleType != 1) {
                holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        } catch (Exception e) {
        }

        // The globe icon is tinted with the theme's primary color and shown only for geo items.
        // The else branch hides it again on recycled holders.
        if (communication.isGeo()) {

            holder.geoIcon.setImageDrawable(IconUtils.getIcon(context, "fa_globe", Attrs.colorPrimary));
            holder.geoIcon.setVisibility(View.VISIBLE);
        } else {

            holder.geoIcon.setVisibility(View.GONE);
        }

        // Title and subtitle are parsed as HTML, so markup in them renders as styled text rather
        // than literal tags.
        holder.title.setText(Html.fromHtml(communication.getTitle()));
        holder.subtitle.setText(Html.fromHtml(communication.getSubtitle()));


        // Without an id, both icons are hidden, as on a fresh holder.
        if (communication.getId() != null) {

            // Every branch sets both icons, so a recycled holder never keeps the previous item's
            // read state.
            if (communication.isReaded()) {
                // Read items of type 2 still show as unread unless they are read-only
                if (communication.getType() == 2) {

                    if (communication.isReadOnly()) {
                        holder.readIcon.setVisibility(View.VISIBLE);
                        holder.unreadIcon.setVisibility(View.GONE);
                    } else {

                        holder.readIcon.setVisibility(View.GONE);
                        holder.unreadIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.readIcon.setVisibility(View.VISIBLE);
                    holder.unreadIcon.setVisibility(View.GONE);
                }
            } else {
                holder.readIcon.setVisibility(View.GONE);
                holder.unreadIcon.setVisibility(View.VISIBLE);
            }
        } else {
            holder.readIcon.setVisibility(View.GONE);
            holder.unreadIcon.setVisibility(View.GONE);
        }

        try {
            SessionApi sessionApi = new SessionApi();
            Session session = sessionApi.getSession(context);
            AppConfig appConfig = session.getConfig();

            if (communication.getDate() != null) {
                holder.date.setVisibility(View.VISIBLE);
                // The pattern joins the configured date and time formats with a space:
                // "dd/MM/yyyy" and "HH:mm" give "dd/MM/yyyy HH:mm".
                SimpleDateFormat sdf = new SimpleDateFormat(appConfig.getDateFormat() + " " + appConfig.getTimeFormat());
                holder.date.setText(sdf.format(communication.getDate()));
            } else {
                holder.date.setVisibility(View.GONE);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            // Exceptions thrown while starting the Picasso load are printed and skipped.
            Picasso.with(context).load(communication.getIcon()).into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return communications.size();
    }

}
