/*
 * Binds a list of ItemModel entries to frame-style cards in a RecyclerView. The constructor fixes
 * the display settings for the adapter's lifetime: text colour, text gravity, scale and tint
 * modes, card margin and a style number. The holder constructor looks up the views once and
 * applies the sizing for the chosen style. onBindViewHolder then fills the title, description,
 * card colour, date, image and count on each bind. Style 3 tilts the card and turns its texts back
 * upright, and style 2 enlarges the title and hides the description. Taps on the card or its main
 * views go to the click action with the adapter and holder.
 */
package app.category.cards;

import org.apache.commons.lang3.StringUtils;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.cydemex.model.Action;

import app.base.ui.Attrs;
import app.form.DimenIds;
import app.resources.ViewIds;
import app.base.ui.Layouts;
import app.resources.AppUtils;

import cydemex.com.uiutils.screen.ItemModel;
import app.base.icons.IconUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class CategoryFrameCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy, so edits the caller makes are what the
     * next bind and getItemCount see.
     */
    private List<? extends ItemModel> items;
    private Action clickAction = null;
    /**
     * 0 colours icon-font images with the theme's title text colour; any other value uses the
     * accent attribute instead. Network images are not tinted.
     */
    private int tintMode = 0;
    /**
     * 0 fits the whole image inside the view (FIT_CENTER); any other value fills the view and
     * crops the overflow (CENTER_CROP).
     */
    private int scaleMode = 0;
    private Context context;
    private RecyclerView recyclerView = null;
    /**
     * SimpleDateFormat pattern of two-digit day, month and year joined by dashes, formatted in the
     * default locale.
     */
    private String dateFormat = "dd-MM-yy";
    /**
     * Optional hook run at the end of a bind with the adapter and holder, when present.
     */
    private Action bindAction = null;
    /**
     * Text colour as three ';'-separated integers in red;green;blue order, parsed again on every
     * bind.
     */
    private String colorString;
    private int cardMargin = 0;
    /**
     * 0 left, 1 horizontally centred, 2 right; any other value keeps the gravity the layout
     * already has.
     */
    private int gravityMode;
    /**
     * Chooses the card variant: 2 and 3 get special handling in both the holder constructor and
     * onBindViewHolder, and every other value gets the default layout.
     */
    private int style;

    /**
     * Only stores the arguments and checks none of them, so a malformed textColor only surfaces as
     * an exception when the first row is bound.
     */
    public CategoryFrameCardAdapter(Context context, RecyclerView recyclerView, List<? extends ItemModel> items, Action clickAction, int tintMode, int cardMargin, int scaleMode, String textColor, int gravityMode, int style, boolean showText) {
        this.recyclerView = recyclerView;
        this.context = context;
        this.clickAction = clickAction;
        this.items = items;
        this.tintMode = tintMode;
        this.cardMargin = cardMargin;
        this.scaleMode = scaleMode;
        this.colorString = textColor;
        this.gravityMode = gravityMode;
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
        // Throws if items is null; an empty list gives zero rows, so no holder is bound.
        return getItems().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates FrameViewHolder instances and
        // there is a single view type.
        FrameViewHolder holder = (FrameViewHolder) viewHolder;
        ItemModel item = getItems().get(position);
        holder.title.setText(item.getName());
        // Example: "255;128;0" splits into three strings and gives Color.rgb(255, 128, 0), an
        // opaque orange. Fewer than three parts throws ArrayIndexOutOfBoundsException, and a
        // non-number throws NumberFormatException, and neither is caught here.
        String[] splitColor = colorString.split(";");
        holder.title.setTextColor(Color.rgb(Integer.valueOf(splitColor[0]), (Integer.valueOf(splitColor[1])), Integer.valueOf(splitColor[2])));
        holder.description.setTextColor(Color.rgb(Integer.valueOf(splitColor[0]), (Integer.valueOf(splitColor[1])), Integer.valueOf(splitColor[2])));
        // style 3 (diagonal badge) keeps the layout's own text gravity
        if (style != 3) {
            // A value outside 0 to 2 matches no case and leaves whatever gravity the two views
            // already have.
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
        }

        if (scaleMode == 0)
            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        else
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // isBlank treats null, empty and whitespace-only text alike. INVISIBLE rather than GONE
        // keeps the description's space, so cards with and without one keep the same layout.
        if (!StringUtils.isBlank(item.getDescription())) {
            holder.description.setText(item.getDescription());
            holder.description.setVisibility(View.VISIBLE);
        } else
            holder.description.setVisibility(View.INVISIBLE);

        // Unlike the text colour, this comes from each item and must also be three ';'-separated
        // integers; a null item colour throws NullPointerException. The cast requires the view
        // with the root id to be a CardView.
        String[] cardColorSplit = item.getColor().split(";");
        int cardRGBColor = Color.rgb(Integer.valueOf(cardColorSplit[0]), (Integer.valueOf(cardColorSplit[1])), Integer.valueOf(cardColorSplit[2]));
        ((CardView) holder.root).setCardBackgroundColor(cardRGBColor);

        // A fresh formatter is built on each bind. INVISIBLE keeps the date's space when the item
        // has no date.
        if (item.getDate() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(getDateFormat());
            holder.date.setText(sdf.format(item.getDate()));
            holder.date.setVisibility(View.VISIBLE);
        } else
            holder.date.setVisibility(View.INVISIBLE);

        // Any value containing "http", which covers both http and https addresses, is loaded
        // asynchronously by Picasso. Anything else is treated as an icon-font name.
        if (!StringUtils.isBlank(item.getImage())) {
            holder.image.setVisibility(View.VISIBLE);
            if (item.getImage().contains("http")) {
                Picasso.with(context)
                        .load(item.getImage())
                        .into(holder.image);
            } else {
                // Lower-cases the name and strips every "fa_" before adding one prefix back, so
                // "FA_Home" becomes "home" and then "fa_home", and "star" becomes "fa_star".
                String iconName = item.getImage().toLowerCase().replace("fa_", "");
                if (tintMode == 0) {
                    holder.image.setImageDrawable(IconUtils.getColoredIcon(context, "fa_" + iconName, IconUtils.getColor(context, Attrs.titleTextColor)));
                } else {
                    holder.image.setImageDrawable(IconUtils.getIcon(context, "fa_" + iconName, Attrs.colorAccent));
                }
            }
        } else
            holder.image.setVisibility(View.GONE);

        // Runs after the description step, so GONE here wins for style 2. The margins are pixels
        // written into the title's existing LinearLayout params, which requires the title's parent
        // to be a LinearLayout. Text size 32 is in scaled pixels.
        if (style == 2) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.title.getLayoutParams();
            params.setMargins(1, 150, 1, 150);
            holder.title.setAllCaps(true);
            holder.title.setTextSize(32);
            holder.title.setMaxLines(5);
            holder.description.setVisibility(View.GONE);
        }

        // The count shows only when the item has both a data list and an alternative count. If
        // either is null, the count is hidden with GONE.
        if (item.getDataList() != null) {
            holder.count.setVisibility(View.VISIBLE);
            if (item.getAlternativeCount() != null) {
                holder.count.setText(item.getAlternativeCount());
            } else
                holder.count.setVisibility(View.GONE);
        } else
            holder.count.setVisibility(View.GONE);

        // Runs last, so its changes override everything set above. Any exception it throws is
        // printed, and the row stays as already bound.
        if (this.bindAction != null) {
            try {
                this.bindAction.run(this, holder);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. Passing parent
        // still gives the inflated root its layout params. viewType is ignored because there is
        // one layout.
        return new FrameViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layouts.base_category_frame_card_layout, parent, false));
    }

    /**
     * This is an inner class. It reads style, context, recyclerView and cardMargin from the adapter,
     * so these layout choices are made once per holder.
     */
    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView count;
        public TextView date;
        public TextView title;
        public TextView description;
        public View root;
        public LinearLayout textContent;

        public FrameViewHolder(View view) {
            super(view);
            this.title = view.findViewById(ViewIds.title);
            this.description = view.findViewById(ViewIds.description);
            this.image = view.findViewById(ViewIds.img);
            this.date = view.findViewById(ViewIds.txtDate);
            this.root = view.findViewById(ViewIds.root);
            this.textContent = view.findViewById(ViewIds.text_content);
            this.count = view.findViewById(ViewIds.count);

            // Style 3 passes 4, 2 and a zero margin to AppUtils.setViewHeightAndMargins, and style
            // 2 skips that call. Every other style passes 5, 2 and cardMargin.
            if (style == 3)
                AppUtils.setViewHeightAndMargins(context, recyclerView, root, 4, 2, 0);
            else if (style == 2) {
                // Style 2 replaces root's params with a wrap-content height and 4-pixel margins,
                // which assumes root's parent is a RelativeLayout. setElevation only exists from
                // API 21, hence the version check.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(4, 4, 4, 4);
                this.root.setLayoutParams(params);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    root.setElevation(2f);
            } else
                AppUtils.setViewHeightAndMargins(context, recyclerView, root, 5, 2, cardMargin);

            // diagonal badge: the card is rotated and its texts are turned back upright
            if (style == 3) {
                root.setRotation(10);
                title.setRotation(-10);
                description.setRotation(-10);
                // The dimension is read in pixels and truncated to int. The count gets equal
                // negative horizontal margins of that size, which widens it past the card's edges
                // on both sides. Its params cast requires a FrameLayout parent.
                int margin = (int) context.getResources().getDimension(DimenIds.margin_navtype_diagonal);
                FrameLayout.LayoutParams countParams = (FrameLayout.LayoutParams) this.count.getLayoutParams();

                countParams.setMargins(-1 * margin, 0, -1 * margin, 0);
                countParams.gravity = Gravity.CENTER_HORIZONTAL;

                // Up to and including API 21, phones get a top-pinned text block with fixed pixel
                // margins and a root margin on all four sides. On tablets, API 18 and lower get
                // the same treatment with different text margins. API 19 to 21 tablets, like every
                // later version, get horizontal root margins only.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {

                    // These new FrameLayout params require textContent's parent to be a
                    // FrameLayout. Root's existing params are cast to RelativeLayout params and
                    // changed in place.
                    FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (!AppUtils.isTablet(context)) {
                        p.setMargins(25, 18, 25, 3);
                        p.gravity = Gravity.TOP;

                        this.textContent.setLayoutParams(p);
                        ((RelativeLayout.LayoutParams) this.root.getLayoutParams()).setMargins(margin, margin, margin, margin);
                    } else {
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            p.gravity = Gravity.TOP;
                            p.setMargins(5, 50, 5, 3);
                            this.textContent.setLayoutParams(p);
                            ((RelativeLayout.LayoutParams) this.root.getLayoutParams()).setMargins(margin, margin, margin, margin);
                        } else
                            ((RelativeLayout.LayoutParams) this.root.getLayoutParams()).setMargins(margin, 0, margin, 0);
                    }
                } else
                    ((RelativeLayout.LayoutParams) this.root.getLayoutParams()).setMargins(margin, 0, margin, 0);
            }

            // One listener is shared by the image, description, title and item view, so a tap on
            // any of them reaches clickAction with this adapter and holder. A null clickAction or
            // a failing action only prints a stack trace.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        clickAction.run(CategoryFrameCardAdapter.this, FrameViewHolder.this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };

            this.image.setOnClickListener(listener);
            this.description.setOnClickListener(listener);
            this.title.setOnClickListener(listener);
            view.setOnClickListener(listener);
        }
    }
}
