/*
 * Shows a list of gifts in a RecyclerView, one inflated gift card per entry, and passes redeem
 * clicks to the OnRedeemListener given at construction. onCreateViewHolder inflates a card and
 * looks up its views once. onBindViewHolder then fills a reused holder from the gift at that
 * position: image, name, grouped points and the translated redeem label. The list is kept by
 * reference, so the item count follows its current size.
 */
package cydemex.com.forms.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.cydemex.model.Gift;

import de.hdodenhof.circleimageview.CircleImageView;

import app.form.DrawableIds;
import app.form.LayoutRes;
import app.form.StringResources;
import app.form.ViewIds;

import org.apache.commons.lang3.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

import cydemex.com.uiutils.realm.TranslationDAO;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GiftViewHolder> {

    private List<Gift> gifts;
    private OnRedeemListener listener;

    public GiftAdapter(List<Gift> gifts, OnRedeemListener listener) {
        this.gifts = gifts;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final GiftViewHolder holder, int position) {
        final Gift gift = gifts.get(position);
        if (StringUtils.isEmpty(gift.getImage())) {
            // A load still pending from the previous gift must not replace the default icon.
            Picasso.with(holder.image.getContext()).cancelRequest(holder.image);
            holder.image.setImageResource(DrawableIds.ic_gift);
        } else {
            // Picasso loads the image URL asynchronously into the recycled view, replacing
            // whatever it showed before.
            Picasso.with(holder.image.getContext()).load(gift.getImage()).into(holder.image);
        }

        holder.name.setText(gift.getName());
        // Points are grouped by thousands; for example, 12500 shows as 12,500 when the default
        // locale groups with commas.
        holder.points.setText(new DecimalFormat("#,###").format(gift.getPoints()));
        // Gifts that are not enabled hide the button and give up its space in the layout.
        holder.redeemButton.setVisibility(gift.isEnabled() ? View.VISIBLE : View.GONE);
        holder.redeemButton.setText(TranslationDAO.getInstance().getTextByCode(holder.redeemButton.getContext().getResources().getString(StringResources.redeem)));
        // A new listener is set on every bind, so a recycled card redeems the gift it now shows,
        // not the one it showed before.
        holder.redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRedeem(gift);
            }
        });
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.gift_card_layout, parent, false);
        return new GiftViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    /**
     * Keeps the card's four views so that each bind avoids repeated findViewById lookups.
     */
    public class GiftViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView image;
        private TextView name;
        private TextView points;
        private Button redeemButton;

        GiftViewHolder(View view) {
            super(view);
            image = view.findViewById(ViewIds.image);
            name = view.findViewById(ViewIds.text_name);
            points = view.findViewById(ViewIds.text_point);
            redeemButton = view.findViewById(ViewIds.button_redeem);
        }
    }

    /**
     * Receives the gift whose redeem button was clicked; the adapter calls it only from that
     * button.
     */
    public interface OnRedeemListener {
        void onRedeem(Gift gift);
    }
}
