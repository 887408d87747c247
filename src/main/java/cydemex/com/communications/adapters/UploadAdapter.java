/*
 * Lists communication actions as cards. Each card's text joins the action's name and payload, and
 * its download button opens the action's data string as a URI. The adapter is declared over the
 * generic ViewHolder, so onBindViewHolder casts back to UploadViewHolder, the only holder type
 * onCreateViewHolder creates.
 */
package cydemex.com.communications.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.dto.CommunicationAction;

import app.resources.DialogUtils;

import java.util.List;

import cydemex.com.communications.CommunicationResourceIds;
import cydemex.com.communications.CommunicationsIds;
import cydemex.com.communications.Layouts;
import cydemex.com.uiutils.realm.TranslationDAO;

public class UploadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public UploadAdapter(Context context, List<CommunicationAction> items) {
        this.actions = items;
        this.context = context;
    }

    public class UploadViewHolder extends RecyclerView.ViewHolder {

        public TextView date;
        public View root;
        public ImageButton downloadButton;

        public UploadViewHolder(View view) {
            super(view);

            date = view.findViewById(CommunicationsIds.date);
            downloadButton = view.findViewById(CommunicationsIds.download);
            root = view.findViewById(CommunicationsIds.root);
        }
    }

    private Context context;
    /**
     * Kept as passed to the constructor. The adapter counts and binds from the caller's list
     * itself.
     */
    private List<? extends CommunicationAction> actions;

    public List<? extends CommunicationAction> getActions() {
        return actions;
    }

    @Override
    public int getItemCount() {

        return getActions().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final UploadViewHolder viewHolder = (UploadViewHolder) holder;
        final CommunicationAction action = getActions().get(position);

        // Name and payload are joined with a space, so a name "Report" with payload "March" shows
        // "Report March".
        viewHolder.date.setText(action.getName() + " " + action.getPayload());

        // A new listener is set on each bind. It replaces the listener from the item the holder
        // showed before and captures this action.
        viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    // The data string is opened with ACTION_VIEW. A missing data string or a URI
                    // that no activity handles shows the error toast instead.
                    Uri uri = Uri.parse(action.getData());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } catch (Exception e) {
                    // The message comes from TranslationDAO, keyed by the code stored in the
                    // global_error string resource.
                    DialogUtils.showToast(context, TranslationDAO.getInstance().getTextByCode(context.getString(CommunicationResourceIds.global_error)));
                }
            }
        });
    }

    @Override
    public UploadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type inflates the same card layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(Layouts.upload_card_layout, parent, false);
        return new UploadViewHolder(itemView);

    }

}
