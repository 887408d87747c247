/*
 * Holds the data for one route step row and applies it to the row's views. bind copies the colour
 * into the cards, the texts and icon ids into their views, and uses the three flags to choose what
 * is visible. unbind only removes the row's click listener. RouteStepHolder finds each view once
 * by id and keeps the whole row as root for clicks.
 */
package co.gov.lantera.views.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.gov.lantera.R;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class RouteStepModelBase extends EpoxyModelWithHolder<RouteStepModelBase.RouteStepHolder> {
    String transfer;
    String subSystemDetail;
    String stepDescription;
    String distance;
    int color;
    int systemIcon;
    int subSystemIcon;
    int subSystemDetailIcon;
    boolean street;
    boolean showSubSystemIcons;
    boolean showSubSystemDetailIcon;
    View.OnClickListener onClick;

    @Override
    public void unbind(RouteStepHolder holder) {
        // Dropping the listener keeps a reused row from firing the previous step's click handler.
        holder.root.setOnClickListener(null);
    }

    @Override
    public void bind(RouteStepHolder holder) {
        holder.circleCard.setCardBackgroundColor(color);
        holder.subSystemDetailCard.setCardBackgroundColor(color);
        holder.root.setOnClickListener(onClick);
        holder.transferText.setText(transfer);
        holder.subSystemDetailText.setText(subSystemDetail);
        holder.stepDescriptionText.setText(stepDescription);
        holder.distanceText.setText(distance);
        // These ints are resource ids passed straight to setImageResource.
        holder.systemIcon.setImageResource(systemIcon);
        holder.subSystemIcon.setImageResource(subSystemIcon);
        holder.subSystemDetailIcon.setImageResource(subSystemDetailIcon);

        // Visibility is set in both directions on every bind, because holders are reused. For
        // example, showSubSystemIcons false hides the icon and the detail card whatever the detail
        // flag says.
        holder.subSystemIcon.setVisibility(showSubSystemIcons ? View.VISIBLE : View.GONE);
        holder.subSystemDetailCard.setVisibility(showSubSystemIcons ? View.VISIBLE : View.GONE);
        // The detail flag picks one of two: the icon visible and the text gone, or the text
        // visible and the icon gone.
        holder.subSystemDetailIcon.setVisibility(showSubSystemDetailIcon ? View.VISIBLE : View.GONE);
        holder.subSystemDetailText.setVisibility(!showSubSystemDetailIcon ? View.VISIBLE : View.GONE);

        // street true hides the line and shows the indicator, and false does the reverse, so
        // exactly one of them is visible.
        holder.line.setVisibility(this.street ? View.GONE : View.VISIBLE);
        holder.streetIndicator.setVisibility(this.street ? View.VISIBLE : View.GONE);

        // Only the visible element is recoloured; for a street step the hidden line keeps whatever
        // background it had.
        if (this.street) {
            setChildCardColors(color, holder.streetIndicator);
        } else {
            holder.line.setBackgroundColor(color);
        }
    }

    /**
     * Colours every direct child of the layout. Each child must be a CardView or the cast throws
     * ClassCastException; an empty layout is left as it is.
     */
    private void setChildCardColors(int color, LinearLayout layout) {
        for (int index = 0; index < layout.getChildCount(); ++index) {
            CardView card = (CardView) layout.getChildAt(index);
            card.setCardBackgroundColor(color);
        }
    }

    static class RouteStepHolder extends EpoxyHolder {
        private CardView circleCard;
        private CardView subSystemDetailCard;
        private TextView transferText;
        private TextView distanceText;
        private TextView subSystemDetailText;
        private TextView stepDescriptionText;
        private LinearLayout streetIndicator;
        private ImageView subSystemIcon;
        private ImageView subSystemDetailIcon;
        private ImageView systemIcon;
        private View line;
        private View root;

        @Override
        protected void bindView(View itemView) {
            // An id missing from the layout leaves its field null, and bind then throws when it
            // uses that view.
            circleCard = itemView.findViewById(R.id.cv_circle);
            subSystemDetailCard = itemView.findViewById(R.id.cv_subsystem_detail);
            transferText = itemView.findViewById(R.id.tv_transfer);
            distanceText = itemView.findViewById(R.id.tv_distance);
            subSystemDetailText = itemView.findViewById(R.id.tv_subsystem_detail);
            stepDescriptionText = itemView.findViewById(R.id.tv_step_description);
            streetIndicator = itemView.findViewById(R.id.ll_street_indicator);
            subSystemIcon = itemView.findViewById(R.id.iv_subsystem);
            subSystemDetailIcon = itemView.findViewById(R.id.iv_subsystem_detail);
            systemIcon = itemView.findViewById(R.id.iv_system);
            line = itemView.findViewById(R.id.v_line);
            // The whole item view is kept so the click listener covers the full row.
            root = itemView;
        }
    }
}
