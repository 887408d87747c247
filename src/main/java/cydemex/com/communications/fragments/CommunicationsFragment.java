/*
 * Builds a pull-to-refresh list of communication actions for one given action and refills it from
 * CommunicationsService. createView must run first: it stores the action and listener, finds the
 * refresh layout and list that loadCommunications uses, then loads once. Each later swipe loads
 * again. Each result replaces the list's adapter with a new UploadAdapter, and an empty result
 * shows a toast and reports to the listener.
 */
package cydemex.com.communications.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ui.listeners.OnEmptyListener;

import com.cydemex.mobile.dto.CommunicationAction;
import com.cydemex.model.Action;

import java.util.List;

import app.resources.DialogUtils;
import cydemex.com.communications.CommunicationResourceIds;
import cydemex.com.communications.CommunicationsIds;
import cydemex.com.communications.CommunicationsService;
import cydemex.com.communications.Layouts;
import cydemex.com.communications.adapters.UploadAdapter;
import cydemex.com.uiutils.realm.TranslationDAO;

public class CommunicationsFragment {

    private OnEmptyListener listener;
    private CommunicationAction action;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout = null;

    public View createView(final Context context, final LayoutInflater inflater, final CommunicationAction action, final OnEmptyListener listener) {

        View v = inflater.inflate(Layouts.fragment_upload_ui, null, false);
        this.action = action;
        this.listener = listener;
        recyclerView = v.findViewById(CommunicationsIds.root);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        refreshLayout = v.findViewById(CommunicationsIds.swipeRefresh);
        // A swipe reruns the same load with the context given to createView.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                loadCommunications(context);
            }
        });


        recyclerView.setLayoutManager(layoutManager);
        loadCommunications(context);

        return v;
    }

    public void loadCommunications(final Context context) {

        try {
            // The spinner is turned on before the request. It is turned off either in the result
            // callback or when the call throws.
            refreshLayout.setRefreshing(true);
            CommunicationsService service = new CommunicationsService();
            service.loadActionsByType(context, action, new Action() {
                @Override
                public void run(Object... args) throws Exception {

                    // The first callback argument is taken as the list of actions. The cast is
                    // unchecked.
                    List<CommunicationAction> actions = (List<CommunicationAction>) args[0];

                    UploadAdapter documentsAdapter = new UploadAdapter(context, actions);
                    recyclerView.setAdapter(documentsAdapter);
                    refreshLayout.setRefreshing(false);

                    // An empty result still installs the empty adapter before the toast and
                    // onEmpty(true). A non-empty result does not call the listener.
                    if (actions.size() == 0) {
                        DialogUtils.showToast(context, TranslationDAO.getInstance().getTextByCode(context.getString(CommunicationResourceIds.no_data_found)));
                        listener.onEmpty(true);
                    }
                }
            }, null);

        } catch (Exception e) {
            refreshLayout.setRefreshing(false);
            e.printStackTrace();
        }
    }
}
