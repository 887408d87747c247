/*
 * Reloads the comments into the same dialog view when the user swipes the list down.
 */
package cydemex.com.communications;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class CommentsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final CommentsLoadedAction loadedAction;

    CommentsRefreshListener(CommentsLoadedAction loadedAction) {
        this.loadedAction = loadedAction;
    }

    @Override
    public void onRefresh() {
        loadedAction.actionListener.loadComments(loadedAction.container);
    }
}
