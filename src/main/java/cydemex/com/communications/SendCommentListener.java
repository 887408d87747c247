/*
 * Handles the comment dialog's send button. Blank text shows a toast and reloads the comments.
 * Otherwise the text becomes the action's data and the action is committed through
 * CommunicationDetail.sendAction.
 */
package cydemex.com.communications;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import app.resources.DialogUtils;
import org.apache.commons.lang3.StringUtils;

import cydemex.com.uiutils.realm.TranslationDAO;

class SendCommentListener implements DialogInterface.OnClickListener {
    final ActionClickListener actionListener;
    final EditText input;
    final View dialogView;

    SendCommentListener(ActionClickListener actionListener, EditText input, View dialogView) {
        this.actionListener = actionListener;
        this.input = input;
        this.dialogView = dialogView;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // isBlank treats text made only of whitespace as empty, so such a comment is not sent.
        if (StringUtils.isBlank(input.getText())) {
            DialogUtils.showToast(actionListener.detail, TranslationDAO.getInstance().getTextByCode(actionListener.detail.getString(R.string.specify_some_text)));
            actionListener.loadComments(dialogView);
        } else {
            actionListener.action.setData(input.getText().toString());
            actionListener.detail.sendAction(actionListener.action);
        }
    }
}
