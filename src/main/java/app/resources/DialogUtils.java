/*
 * Shows toasts and alert dialogs from a Context. showToast also hides a BaseActivity's progress
 * dialog. showConfirmDialog wires two buttons that run optional Actions and then dismiss.
 * showAlertDialog and showAlertDialogWithCancel both funnel into buildAlertDialog, which always
 * passes a null title.
 */
package app.resources;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.cydemex.model.Action;

import cydemex.com.uiutils.realm.TranslationDAO;
import cydemex.com.uiutils.screen.BaseActivity;

public class DialogUtils {

    /**
     * The toast appears only when context is an Activity. It and the hiding of the progress dialog
     * are posted through runOnUiThread, so callers may be on any thread. Other contexts show
     * nothing.
     */
    public static void showToast(final Context context, final String message) {
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    hideProgress(context);
                }
            });
        }
    }

    /**
     * Only BaseActivity contexts have a progress dialog to hide; for other Activities this does
     * nothing.
     */
    private static void hideProgress(Context context) {
        if (context instanceof BaseActivity) ((BaseActivity) context).getProgressDialog().hide();
    }

    /**
     * The positive label comes from the caller, while the cancel label is looked up through
     * TranslationDAO using the text of the cancel string resource. Either Action may be null. An
     * exception thrown by an Action is printed and swallowed, so the dialog is still dismissed
     * afterward.
     */
    public static void showConfirmDialog(Context context, String title, String message, String acceptText, Action positiveAction, Action negativeAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(acceptText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (positiveAction != null) {
                    try {
                        positiveAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(TranslationDAO.getInstance().getTextByCode(context.getString(StringResources.cancel)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (negativeAction != null) {
                    try {
                        negativeAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    public static void showAlertDialog(Context context, String message, String buttonText, DialogInterface.OnClickListener listener) {
        // Always cancelable, with no title and a null negative label and listener.
        buildAlertDialog(context, true, null, message, buttonText, listener, null, null);
    }

    public static void showAlertDialogWithCancel(Context context, boolean cancelable, String message, String buttonText, DialogInterface.OnClickListener acceptListener, String negativeText, DialogInterface.OnClickListener negListener) {
        buildAlertDialog(context, cancelable, null, message, buttonText, acceptListener, negativeText, negListener);
    }

    /**
     * The title, negative label and both listeners may be null; setCancelable decides whether back
     * or an outside tap can close the dialog.
     */
    private static void buildAlertDialog(Context context, boolean cancelable, String title, String message, String buttonText, DialogInterface.OnClickListener listener, String negativeText, DialogInterface.OnClickListener negListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(buttonText, listener);
        builder.setNegativeButton(negativeText, negListener);
        builder.show();
    }
}
