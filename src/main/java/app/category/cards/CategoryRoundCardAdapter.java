/*
 * Binds ItemModel entries to rounded cards in a RecyclerView. Each bind sets the title and its
 * colour, the item's card colour with a fixed corner radius, the date, the image and the count.
 * The constructor fixes the display settings and a style number. The holder constructor sizes each
 * card once according to the style, and style 2 also enlarges the title on every bind. Taps on the
 * card, its text block, its image or its title all go to clickAction with the adapter and holder.
 */
package app.category.cards;

import org.apache.commons.lang3.StringUtils;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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

public class CategoryRoundCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<? extends ItemModel> items;
    private Action clickAction = null;
    /**
     * 0 tints icon-font images with the title text colour, any other value with the accent colour.
     * Network images are untouched.
     */
    private int tintMode = 0;
    /**
     * 0 uses FIT_CENTER and any other value uses CENTER_CROP.
     */
    private int scaleMode = 0;
    private Context context;
    private RecyclerView recyclerView = null;
    private String dateFormat = "dd-MM-yy";
    private Action bindAction = null;
    /**
     * Title colour as red;green;blue integers, parsed on every bind.
     */
    private String colorString;
    private int cardMargin = 0;
    /**
     * 2 and 3 size the card differently in the holder constructor, and only 2 changes the binding.
     */
    private int style;

    /**
     * Stores the arguments unchecked, so a malformed textColor only fails once rows are bound.
     */
    public CategoryRoundCardAdapter(Context context, RecyclerView recyclerView, List<? extends ItemModel> items, Action clickAction, int tintMode, int cardMargin, int scaleMode, String textColor, int gravityMode, int style, boolean showText) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.clickAction = clickAction;
        this.items = items;
        this.tintMode = tintMode;
        this.cardMargin = cardMargin;
        this.scaleMode = scaleMode;
        this.colorString = textColor;
        this.style = style;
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
        // The cast holds because onCreateViewHolder only creates RoundViewHolder instances.
        RoundViewHolder holder = (RoundViewHolder) viewHolder;
        ItemModel item = getItems().get(position);
        holder.title.setText(item.getName());
        // "255;255;255" gives opaque white for the title, the only text coloured here. Fewer than
        // three parts or a non-integer part throws out of the bind.
        String[] splitColor = colorString.split(";");
        holder.title.setTextColor(Color.rgb(Integer.valueOf(splitColor[0]), (Integer.valueOf(splitColor[1])), Integer.valueOf(splitColor[2])));

        if (scaleMode == 0)
            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        else
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Each item must carry its own three-part colour; a null colour throws
        // NullPointerException. The root id must name a CardView. setRadius takes pixels, so the
        // corners are 80 pixels on every screen density.
        String[] cardColorSplit = item.getColor().split(";");
        int cardRGBColor = Color.rgb(Integer.valueOf(cardColorSplit[0]), (Integer.valueOf(cardColorSplit[1])), Integer.valueOf(cardColorSplit[2]));
        ((CardView) holder.root).setCardBackgroundColor(cardRGBColor);
        ((CardView) holder.root).setRadius(80f);

        // INVISIBLE keeps the date's space when the item has no date.
        if (item.getDate() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(getDateFormat());
            holder.date.setText(sdf.format(item.getDate()));
            holder.date.setVisibility(View.VISIBLE);
        } else
            holder.date.setVisibility(View.INVISIBLE);

        if (!StringUtils.isBlank(item.getImage())) {
            holder.image.setVisibility(View.VISIBLE);
            // Values containing "http" are loaded asynchronously by Picasso; anything else is
            // treated as an icon-font name.
            if (item.getImage().contains("http")) {
                Picasso.with(context)
                        .load(item.getImage())
                        .into(holder.image);
            } else {
                // "FA_Heart" becomes "heart" and then "fa_heart"; a name without the prefix simply
                // gets it added.
                String iconName = item.getImage().toLowerCase().replace("fa_", "");
                if (tintMode == 0) {
                    holder.image.setImageDrawable(IconUtils.getColoredIcon(context, "fa_" + iconName, IconUtils.getColor(context, Attrs.titleTextColor)));
                } else {
                    holder.image.setImageDrawable(IconUtils.getIcon(context, "fa_" + iconName, Attrs.colorAccent));
                }
            }
        } else
            holder.image.setVisibility(View.GONE);

        // The margins are pixels set on the title's existing LinearLayout params, so the title's
        // parent must be a LinearLayout. Text size 32 is in scaled pixels.
        if (style == 2) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            params.setMargins(1, 150, 1, 150);
            holder.title.setAllCaps(true);
            holder.title.setTextSize(32);
            holder.title.setMaxLines(5);
        }

        // Shown only when the item has both a data list and an alternative count; otherwise it is
        // GONE.
        if (item.getDataList() != null) {
            holder.count.setVisibility(View.VISIBLE);
            if (item.getAlternativeCount() != null) {
                holder.count.setText(item.getAlternativeCount());
            } else
                holder.count.setVisibility(View.GONE);
        } else
            holder.count.setVisibility(View.GONE);

        // Runs last so it can override the binding above; exceptions are printed.
        if (this.bindAction != null) {
            try {
                this.bindAction.run(this, holder);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public RoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached; RecyclerView adds it.
        return new RoundViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layouts.base_category_round_card_layout, parent, false));
    }

    public class RoundViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView count;
        public TextView date;
        public TextView title;
        public View root;
        public LinearLayout textContent;

        public RoundViewHolder(View view) {
            super(view);
            this.title = view.findViewById(ViewIds.title);
            this.image = view.findViewById(ViewIds.img);
            this.date = view.findViewById(ViewIds.txtDate);
            this.root = view.findViewById(ViewIds.root);
            this.textContent = view.findViewById(ViewIds.text_content);
            this.count = view.findViewById(ViewIds.count);

            // Style 3 passes 4, 2 and a zero margin to AppUtils.setViewHeightAndMargins, and other
            // styles except 2 pass 5, 2 and cardMargin.
            if (style == 3)
                AppUtils.setViewHeightAndMargins(context, recyclerView, root, 4, 2, 0);
            else if (style == 2) {
                // Style 2 swaps root's params for a wrap-content height with 4-pixel margins,
                // assuming a RelativeLayout parent. Elevation needs API 21 or later.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(4, 4, 4, 4);
                this.root.setLayoutParams(params);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    root.setElevation(2f);
            } else
                AppUtils.setViewHeightAndMargins(context, recyclerView, root, 5, 2, cardMargin);

            // Shared by the root, text block, image, title and item view, so any tap passes this
            // adapter and holder to clickAction. A null action or a thrown exception only prints a
            // stack trace.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        clickAction.run(CategoryRoundCardAdapter.this, RoundViewHolder.this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };

            this.root.setOnClickListener(listener);
            this.textContent.setOnClickListener(listener);
            this.image.setOnClickListener(listener);
            this.title.setOnClickListener(listener);
            view.setOnClickListener(listener);
        }
    }
}
