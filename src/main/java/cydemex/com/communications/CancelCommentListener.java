/*
 * Handles the comment dialog's cancel button: it cancels the dialog and hides the activity's
 * progress dialog.
 */
package cydemex.com.communications;

import android.content.DialogInterface;

class CancelCommentListener implements DialogInterface.OnClickListener {
    final ActionClickListener actionListener;

    CancelCommentListener(ActionClickListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        actionListener.detail.getProgressDialog().hide();
    }
}
