/*
 * Shows each ItemModel as a card with a title and an optional date. Filling the card's content
 * area is left to the dataAction supplied by the caller. onBindViewHolder sets the title and date
 * first, then hands the content view, the item's data list and the adapter to that action. Taps on
 * the title or the card go to clickAction with the adapter and holder.
 */
package app.category.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.model.Action;

import app.resources.ViewIds;
import app.base.ui.Layouts;

import cydemex.com.uiutils.screen.ItemModel;

import java.text.SimpleDateFormat;
import java.util.List;

public class CategoryResumeCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself; getItemCount and every bind read it directly.
     */
    private List<? extends ItemModel> items;
    private Action clickAction = null;
    private Action dataAction;
    private RecyclerView recyclerView;
    /**
     * Abbreviated month name, two-digit day, 12-hour hour and AM/PM marker, all in the default
     * locale.
     */
    private String dateFormat = "MMM dd h a";

    public CategoryResumeCardAdapter(Context context, RecyclerView recyclerView, List<? extends ItemModel> items, Action clickAction, Action dataAction) {
        this.recyclerView = recyclerView;
        this.clickAction = clickAction;
        this.items = items;
        this.dataAction = dataAction;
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
        // The cast holds because onCreateViewHolder only creates ResumeViewHolder instances.
        ResumeViewHolder holder = (ResumeViewHolder) viewHolder;
        holder.title.setText(item.getName());

        // A new formatter on each bind. A missing date uses GONE, so its space is freed.
        if (item.getDate() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(getDateFormat());
            holder.date.setText(sdf.format(item.getDate()));
            holder.date.setVisibility(View.VISIBLE);
        } else
            holder.date.setVisibility(View.GONE);

        // lets the caller fill the content area with the item's data list
        if (this.dataAction != null) {
            try {
                // Nothing in this bind clears holder.content, so the action gets a view that may
                // still show a previous row and has to replace or reset it. The data list is
                // passed as is, even when null. Exceptions are printed and the row keeps its title
                // and date.
                this.dataAction.run(holder.content, item.getDataList(), CategoryResumeCardAdapter.this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public ResumeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached on inflation, since RecyclerView adds the row itself; parent only supplies
        // layout params.
        return new ResumeViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layouts.base_category_resume_card_layout, parent, false));
    }

    public class ResumeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView date;
        public View root;
        public View content;

        public ResumeViewHolder(View view) {
            super(view);
            view.setClickable(true);

            this.title = view.findViewById(ViewIds.txtChannel);
            this.date = view.findViewById(ViewIds.txtDate);
            this.root = view.findViewById(ViewIds.root);
            this.content = view.findViewById(ViewIds.content);

            // One listener serves both the title and the whole card. It passes this adapter and
            // holder to clickAction, and a null action or a thrown exception only prints a stack
            // trace.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        clickAction.run(CategoryResumeCardAdapter.this, ResumeViewHolder.this);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            };

            this.title.setOnClickListener(listener);
            view.setOnClickListener(listener);
        }
    }
}
