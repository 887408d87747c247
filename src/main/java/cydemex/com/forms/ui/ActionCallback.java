/*
 * Continues a form action once a before-submit action calls back. Actions sent to the server are
 * submitted through the owning activity; other actions finish the activity with its after-submit
 * actions.
 */
package cydemex.com.forms.ui;

import com.cydemex.model.Action;

class ActionCallback implements Action {
    final ActionMenuItemListener listener;

    ActionCallback(ActionMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void run(Object... objects) throws Exception {
        if (listener.action.isSentToServer()) {
            listener.loadAction.owner.submitForm(listener.activity, listener.action);
        } else
            listener.loadAction.owner.finishWithActions(listener.activity, listener.action);
    }
}
