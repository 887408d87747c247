/*
 * Handles a tap on one communication action button by checking the action's code. Depending on the
 * code it shares the communication, fills the dialer, opens a file picker for upload, follows a
 * link, adds a calendar event, commits the action directly, or opens a comment dialog. Each
 * completed branch hands the action to CommunicationDetail.sendAction. The upload branch instead
 * stores the action in detail.pendingAction, so onActivityResult can send it once the file is
 * posted. The comment dialog is wired to SendCommentListener and CancelCommentListener, and
 * loadComments fills it through CommentsLoadedAction.
 */
package cydemex.com.communications;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.github.clans.fab.FloatingActionMenu;
import com.cydemex.mobile.dto.CalendarEvent;
import com.cydemex.mobile.dto.CommunicationAction;

import app.base.icons.IconUtils;
import app.remote.SessionApi;
import app.resources.AppUtils;
import app.resources.DialogUtils;
import common.data.core.util.JsonUtils;

import java.io.File;

import cydemex.com.uiutils.realm.TranslationDAO;

class ActionClickListener implements View.OnClickListener {
    final CommunicationDetail detail;
    final CommunicationAction action;
    final FloatingActionMenu menu;

    ActionClickListener(CommunicationDetail detail, CommunicationAction action, FloatingActionMenu menu) {
        this.detail = detail;
        this.action = action;
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // Codes are checked in order against string resources. The first five branches need an
        // exact match. The last three use contains, so a code that only includes those texts still
        // matches. Any other code reaches the not-implemented toast.
        if (action.getCode().equals(detail.getString(R.string.ACTION_SHARE))) {
            String text = detail.communication.getTitle() + "\n" + detail.communication.getSubtitle() + "\n" + detail.communication.getDescription();
            Intent share = new Intent(Intent.ACTION_SEND);
            // A type 0 communication is an image: the PNG cached under the communications folder
            // is attached as a stream. The read grant lets the receiving app open the content URI.
            if (detail.communication.getType() == 0) {
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_TEXT, text);
                // The file name is the communication id plus .png, the same name
                // CommunicationDetail passes to AppUtils.saveImageFromView when its image finishes
                // loading.
                Uri uri = FileProvider.getUriForFile(detail, SessionApi.getFileProviderAuthority(), new File(detail.getCacheDir() + "/communications/", detail.communication.getId() + ".png"));
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else if (detail.communication.getType() == 1 || detail.communication.getType() == 5) {
                share.setType("text/plain");
                // Type 1 shares the payload as is. Type 5 shares it percent-encoded behind the
                // same embedded document viewer prefix the detail WebView loads.
                text = detail.communication.getType() == 5 ? "http://drive.google.com/viewerng/viewer?embedded=true&url=" : "";
                text += detail.communication.getType() == 5 ? Uri.encode(detail.communication.getPayload()) : detail.communication.getPayload();
                share.putExtra(Intent.EXTRA_TEXT, text);
            }
            // sendAction runs as soon as the chooser is started, without waiting for the user to
            // pick a target.
            detail.startActivity(Intent.createChooser(share, TranslationDAO.getInstance().getTextByCode(detail.getString(R.string.share))));
            detail.sendAction(action);
        } else if (action.getCode().equals(detail.getString(R.string.ACTION_CALL))) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            // The payload is used as the phone number. ACTION_DIAL only fills the dialer, so no
            // call permission is involved.
            dialIntent.setData(Uri.parse("tel:" + action.getPayload()));
            detail.startActivity(dialIntent);
            detail.sendAction(action);
        } else if (action.getCode().equals(detail.getString(R.string.ACTION_UPLOAD))) {
            // From Android 6 on, storage read permission is checked at run time. When it is
            // missing, the request is made and the branch returns. The picker then opens only on a
            // later tap after the grant, and the menu is not closed this time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (detail.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // No explanation needed, we can request the permission.
                    detail.shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    detail.requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 9999);
                    return;
                }
            }
            Intent intent = new Intent();
            // From Android 4.4 on, the document picker is restricted to openable, local files of
            // any type. Older versions fall back to ACTION_GET_CONTENT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                intent.setType("*/*");
            } else {
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("file/*");
            }

            Intent chooser = Intent.createChooser(intent, TranslationDAO.getInstance().getTextByCode(detail.getString(R.string.see_files)));
            // Request code 9797 is the one CommunicationDetail.onActivityResult looks for. The
            // upload callback there attaches the server reply to pendingAction and sends it.
            detail.startActivityForResult(chooser, 9797);
            detail.pendingAction = action;
        } else if (action.getCode().equals(detail.getString(R.string.ACTION_LINK))) {
            // A payload starting with appscheme names another communication and is opened inside
            // the app by openInternalLink. Any other payload goes to whichever app handles the
            // URI.
            if (action.getPayload().startsWith("appscheme")) {
                detail.openInternalLink(action.getPayload());
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(action.getPayload()));
                detail.startActivity(intent);
            }
            detail.sendAction(action);
        } else if (action.getCode().equals(detail.getString(R.string.ACTION_CALENDAR))) {
            try {
                // The payload is JSON for a CalendarEvent, whose from and to dates become the
                // begin and end times in milliseconds. A parse failure or a missing date ends in
                // the generic error toast, and then the action is not sent.
                CalendarEvent ce = JsonUtils.fromJson(action.getPayload(), CalendarEvent.class);
                Intent evIntent = new Intent(Intent.ACTION_EDIT);
                evIntent.setType("vnd.android.cursor.item/event");
                evIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, ce.getFrom().getTime());
                evIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
                evIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, ce.getTo().getTime());
                evIntent.putExtra(CalendarContract.Events.TITLE, ce.getName());
                detail.startActivity(evIntent);
                detail.sendAction(action);
            } catch (Exception e) {
                DialogUtils.showToast(detail, TranslationDAO.getInstance().getTextByCode(detail.getString(R.string.global_error)));
                e.printStackTrace();
            }
        } else if (action.getCode().contains(detail.getString(R.string.ACTION_CUSTOM))) {
            // Custom actions carry the communication payload, which for polls and forms holds the
            // answers serialized as the user edited them.
            action.setPayload(detail.communication.getPayload());
            detail.sendAction(action);
        } else if (action.getCode().contains(detail.getString(R.string.ACTION_MARK))) {
            detail.sendAction(action);
        } else if (action.getCode().contains(detail.getString(R.string.ACTION_INPUT))) {
            detail.getProgressDialog().hide();
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(detail, R.style.FullScreenDialogTheme);
            // The icon name is lowercased and gets an fa_ prefix unless it already contains one,
            // so Comment becomes fa_comment and FA_Comment stays fa_comment.
            dialogBuilder.setIcon(IconUtils.getIcon(detail, action.getIcon().toLowerCase().contains("fa_") ? action.getIcon().toLowerCase() : "fa_" + action.getIcon().toLowerCase()));
            final View dialogView = detail.getLayoutInflater().inflate(R.layout.action_input_layout, null);
            // Comments arrive asynchronously into the dialog's list, so the dialog can appear
            // before they do.
            loadComments(dialogView);
            dialogBuilder.setView(dialogView);
            final EditText edt = dialogView.findViewById(R.id.txtInputText);
            edt.setHint(TranslationDAO.getInstance().getTextByCode(detail.getString(R.string.comment)));
            dialogBuilder.setPositiveButton(TranslationDAO.getInstance().getTextByCode(detail.getString(R.string.send)), new SendCommentListener(this, edt, dialogView));
            dialogBuilder.setNegativeButton(TranslationDAO.getInstance().getTextByCode(detail.getString(R.string.cancel)), new CancelCommentListener(this));
            dialogBuilder.setCancelable(true);
            dialogBuilder.show();
        } else {
            DialogUtils.showToast(detail, TranslationDAO.getInstance().getTextByCode(detail.getString(R.string.action_not_implemented)));
        }
        menu.close(true);
    }

    /**
     * Requests this action's comments and hands them to a new CommentsLoadedAction bound to the
     * given dialog view. It is also called on swipe refresh and after a blank send. When offline
     * nothing is requested, and a failure to start the request is only logged.
     */
    final void loadComments(final View dialogView) {
        if (AppUtils.isNetworkConnected(detail)) {
            try {
                new CommunicationsService().loadActionsByType(detail, action, new CommentsLoadedAction(this, dialogView), null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
