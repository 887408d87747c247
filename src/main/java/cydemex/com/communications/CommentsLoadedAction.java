/*
 * Receives the loaded comments for one action and shows them in the comment dialog's RecyclerView.
 * Each row gets a UserFormLoader to fill in the commenter's name. A swipe on the refresh layout
 * calls ActionClickListener.loadComments again with the same container, which comes back here.
 */
package cydemex.com.communications;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydemex.mobile.dto.CommunicationAction;
import com.cydemex.model.Action;

import app.resources.AppUtils;

import java.util.ArrayList;
import java.util.List;

import cydemex.com.communications.adapters.CommentsAdapter;
import cydemex.com.communications.model.UserComments;

class CommentsLoadedAction implements Action {
    final ActionClickListener actionListener;
    final View container;

    CommentsLoadedAction(ActionClickListener actionListener, View container) {
        this.actionListener = actionListener;
        this.container = container;
    }

    @Override
    public void run(Object... params) throws Exception {
        final List<UserComments> commentsList = new ArrayList<>();
        // params[0] must be the list of CommunicationAction returned by the comments request. Each
        // item is wrapped as a UserComments row.
        for (CommunicationAction comment : (List<CommunicationAction>) params[0]) {
            commentsList.add(new UserComments(comment));
        }
        RecyclerView rootLayout = container.findViewById(R.id.root);
        // A new adapter replaces the old one on every load, so a refresh rebuilds the whole list.
        rootLayout.setAdapter(new CommentsAdapter(actionListener.detail, commentsList, new UserFormLoader(this)));
        rootLayout.getAdapter().notifyDataSetChanged();
        AppUtils.setStaggeredColumns(actionListener.detail, rootLayout, commentsList.size(), 1, 1, 1, 1);
        SwipeRefreshLayout refreshLayout = container.findViewById(R.id.swipeRefresh);
        refreshLayout.setOnRefreshListener(new CommentsRefreshListener(this));
        // Ends the spinner a swipe refresh started.
        refreshLayout.setRefreshing(false);
    }
}
