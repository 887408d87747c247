/*
 * Binds a list of ItemModel entries to rows of a RecyclerView using the linear card layout. The
 * constructor fixes the display settings: text colour, gravity, card margin, and scale and tint
 * modes. The holder constructor sizes each card once through AppUtils and wires the clicks.
 * onBindViewHolder fills the text, date, image, item colour and count on each bind. Because
 * holders are reused, the bind cancels a pending image load and clears the card background before
 * setting the new values, so a row does not show leftovers from the item it held before.
 */
package app.category.cards;

import org.apache.commons.lang3.StringUtils;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.cydemex.model.Action;

import app.base.ui.Attrs;
import app.resources.ViewIds;
import app.base.ui.Layouts;
import app.resources.AppUtils;

import cydemex.com.uiutils.screen.ItemModel;
import app.base.icons.IconUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class CategoryLinearCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself, not a copy; getItemCount and every bind read it directly.
     */
    private List<? extends ItemModel> items;
    private Action clickAction = null;
    /**
     * Has two roles. It picks the icon-font colour: 0 uses the title text colour, anything else
     * the accent colour. It also decides where the item colour goes: 1 uses the color view,
     * anything else the whole root.
     */
    private int tintMode = 0;
    private int scaleMode = 0;
    private Context context;
    private RecyclerView recyclerView = null;
    /**
     * Two-digit day, month and year joined by dashes, in the default locale.
     */
    private String dateFormat = "dd-MM-yy";
    private Action bindAction = null;
    /**
     * Text colour as red;green;blue integers, for example "0;0;0" for black, parsed on every bind.
     */
    private String colorString;
    private int cardMargin;
    private int gravityMode;

    /**
     * Stores the arguments without checking them, so a malformed colorString only fails once rows
     * are bound.
     */
    public CategoryLinearCardAdapter(Context context, RecyclerView recyclerView, List<? extends ItemModel> items, Action clickAction, int cardMargin, int tintMode, int scaleMode, String colorString, int gravityMode, boolean showText) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.clickAction = clickAction;
        this.items = items;
        this.cardMargin = cardMargin;
        this.tintMode = tintMode;
        this.scaleMode = scaleMode;
        this.colorString = colorString;
        this.gravityMode = gravityMode;
    }

    public List<? extends ItemModel> getItems() {
        return this.items;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemModel item = getItems().get(position);
        // Safe to cast because onCreateViewHolder only ever creates LinearViewHolder instances.
        LinearViewHolder holder = (LinearViewHolder) viewHolder;
        // "40;40;40" gives Color.rgb(40, 40, 40). Fewer than three parts or a non-integer part
        // throws out of the bind.
        String[] splitColor = colorString.split(";");
        holder.title.setText(item.getName());
        holder.title.setTextColor(Color.rgb(Integer.valueOf(splitColor[0]), (Integer.valueOf(splitColor[1])), Integer.valueOf(splitColor[2])));
        holder.description.setTextColor(Color.rgb(Integer.valueOf(splitColor[0]), (Integer.valueOf(splitColor[1])), Integer.valueOf(splitColor[2])));

        // gravity mode: 0 left, 1 horizontally centred, 2 right
        switch (gravityMode) {
            case 0:
                holder.title.setGravity(Gravity.LEFT);
                holder.description.setGravity(Gravity.LEFT);
                break;
            case 1:
                holder.title.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.description.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 2:
                holder.title.setGravity(Gravity.RIGHT);
                holder.description.setGravity(Gravity.RIGHT);
                break;
        }
        if (scaleMode == 0)
            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        else
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // isBlank covers null, empty and whitespace-only text. INVISIBLE keeps the description's
        // space, so rows keep the same height.
        if (!StringUtils.isBlank(item.getDescription())) {
            holder.description.setText(item.getDescription());
            holder.description.setVisibility(View.VISIBLE);
        } else
            holder.description.setVisibility(View.INVISIBLE);
        // Unlike the description, a missing date uses GONE, so its space is freed.
        if (item.getDate() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(getDateFormat());
            holder.date.setText(sdf.format(item.getDate()));
            holder.date.setVisibility(View.VISIBLE);
        } else
            holder.date.setVisibility(View.GONE);

        if (!StringUtils.isBlank(item.getImage())) {
            holder.image.setVisibility(View.VISIBLE);
            // Values containing "http" go to Picasso as an asynchronous network load. Any other
            // value is treated as an icon-font name.
            if (item.getImage().contains("http")) {
                Picasso.with(context)
                        .load(item.getImage())
                        .into(holder.image);
            } else {
                // A load still pending from the row this holder showed before must not replace the
                // icon.
                Picasso.with(context).cancelRequest(holder.image);
                // Lower-cases the name and strips "fa_" before adding the prefix back, so
                // "FA_Star" and "star" both end up as "fa_star".
                String iconName = item.getImage().toLowerCase().replace("fa_", "");
                // tint mode 0 colours the icon with the title text colour, otherwise with the accent colour
                if (tintMode == 0) {
                    holder.image.setImageDrawable(IconUtils.getColoredIcon(context, "fa_" + iconName, IconUtils.getColor(context, Attrs.titleTextColor)));
                } else {
                    holder.image.setImageDrawable(IconUtils.getIcon(context, "fa_" + iconName, Attrs.colorAccent));
                }
            }

        } else
            holder.image.setVisibility(View.GONE);
        // Cleared first, so a recycled row does not keep the card colour of the row it showed
        // before.
        holder.root.setBackground(null);
        // The colour must split into exactly three parts. Split drops trailing empty strings, so
        // "10;20;30" and "10;20;30;" both qualify, while "10;20" hides the color view. With
        // tintMode 1 only the color view takes the colour. Otherwise the root is painted and the
        // color view stays visible, with its background left untouched here.
        if (!StringUtils.isBlank(item.getColor())) {
            if (item.getColor().split(";").length == 3) {
                holder.color.setVisibility(View.VISIBLE);
                String[] colorSplit = item.getColor().split(";");
                int color = Color.rgb(Integer.valueOf(colorSplit[0]), (Integer.valueOf(colorSplit[1])), Integer.valueOf(colorSplit[2]));
                if (tintMode == 1)
                    holder.color.setBackgroundColor(color);
                else
                    holder.root.setBackgroundColor(color);
            } else
                holder.color.setVisibility(View.GONE);
        } else
            holder.color.setVisibility(View.GONE);

        // The count is visible only when the item has both a data list and an alternative count;
        // otherwise it is GONE.
        if (item.getDataList() != null) {
            holder.count.setVisibility(View.VISIBLE);
            if (item.getAlternativeCount() != null) {
                holder.count.setText(item.getAlternativeCount());
            } else
                holder.count.setVisibility(View.GONE);
        } else
            holder.count.setVisibility(View.GONE);

        // Runs after all built-in binding so it can override it. Its exceptions are printed and
        // the row keeps what was set above.
        if (this.bindAction != null) {
            try {
                this.bindAction.run(this, holder);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        return new LinearViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layouts.base_category_linear_card_layout, parent, false));
    }

    /**
     * This is an inner class. It reads context, recyclerView and cardMargin from the adapter,
     * which the constructor has already set.
     */
    public class LinearViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView count;
        public TextView date;
        public TextView title;
        public TextView description;
        public View root;
        public View color;

        /**
         * Root is sized once per holder, right after it is found, by passing 3, 2 and cardMargin
         * to AppUtils.setViewHeightAndMargins.
         */
        public LinearViewHolder(View view) {
            super(view);
            view.setClickable(true);

            this.title = view.findViewById(ViewIds.title);
            this.description = view.findViewById(ViewIds.description);
            this.image = view.findViewById(ViewIds.img);
            this.date = view.findViewById(ViewIds.txtDate);
            this.root = view.findViewById(ViewIds.root);
            AppUtils.setViewHeightAndMargins(context, recyclerView, this.root, 3, 2, cardMargin);
            this.color = view.findViewById(ViewIds.color);
            this.count = view.findViewById(ViewIds.count);
            // The description, title and item view share this listener, and each tap passes this
            // adapter and holder to clickAction. A null action or a thrown exception only prints a
            // stack trace.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        clickAction.run(CategoryLinearCardAdapter.this, LinearViewHolder.this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };
            this.description.setOnClickListener(listener);
            this.title.setOnClickListener(listener);
            view.setOnClickListener(listener);
        }
    }
}
