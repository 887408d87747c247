/*
 * Drives the action buttons of a communication detail screen, opened through CommsTest helpers and
 * CommunicationDetailTest.clickAction. Each action starts its own intent and also commits to the
 * server, which answers with the sent toast; tests count or wait for that toast. Other tests cover
 * the comments dialog, the upload-and-files popup, a commit with no channel attached, and Up
 * navigation. SessionApi.goHome is a shared static flag set by the commit answers, which is why
 * the first test waits for all earlier commits before checking it.
 */
package cydemex.com.communications;

import static cydemex.com.communications.CommunicationDetailTest.clickAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cydemex.mobile.dto.Communication;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.remote.SessionApi;
import cydemex.com.communications.adapters.CommentsAdapter;

public class ActionClickListenerTest extends CommsTest {

    /**
     * The toast shown when a commit is answered successfully.
     */
    private static final String SENT = "Datos enviados correctamente";

    @Test
    public void eachActionStartsItsIntentAndCommits() throws Exception {
        CommunicationDetail detail = openDetail("Participa", "Semana de la cultura");
        // Baseline count, so later toast checks are relative to what earlier screens already
        // showed.
        int toasts = ShadowToast.shownToastCount();
        clickAction(detail, "Llamar");
        // getNextStartedActivity consumes the intent, so each later call sees the next one
        // started.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:6044444444", dial.getDataString());
        waitUntil(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one more toast: the call action committed once.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        clickAction(detail, "Compartir");
        Intent share = shadowOf(detail).getNextStartedActivity();
        // Sharing goes through a chooser; the real send intent is carried inside EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        clickAction(detail, "Más información");
        assertEquals("https://api.example/pages/cultura", shadowOf(detail).getNextStartedActivity().getDataString());
        clickAction(detail, "Agendar");
        Intent event = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals("Semana de la cultura metro", event.getStringExtra(CalendarContract.Events.TITLE));
        // The begin time is compared as epoch milliseconds, and no recurrence rule is set on the
        // event.
        assertEquals(1744030800000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertNull(event.getStringExtra(CalendarContract.Events.RRULE));

        clickAction(detail, "Encuesta");
        // This action opens another detail only after a server answer, so the test waits with the
        // non-consuming peek.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent inside = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommunicationDetail.class.getName(), inside.getComponent().getClassName());
        assertEquals(30001L, (long) ((Communication) inside.getSerializableExtra("PARAM_DETAIL")).getId());

        // The five actions above commit too, and each answer sets goHome: wait for theirs first.
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 5);
        clickAction(detail, "Me interesa");
        // This action finishes the detail, and its commit answer leaves goHome set.
        waitUntil(detail::isFinishing);
        assertTrue(SessionApi.goHome);
    }

    @Test
    public void theCommentBoxHintsSendsOnlyTypedTextAndNamesOnlyTheUsersOwnComments() throws Exception {
        CommunicationDetail detail = openDetail("Participa", "Semana de la cultura");
        AlertDialog dialog = openComments(detail);
        EditText box = dialog.findViewById(R.id.txtInputText);
        assertEquals("", box.getText().toString());
        assertEquals("Escribe tu comentario", box.getHint().toString());
        // Confirming an empty box sends nothing; it only prompts for text.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Escribe algún texto", ShadowToast.getTextOfLatestToast());

        // A fresh dialog is opened for the typed comment.
        dialog = openComments(detail);
        ((EditText) dialog.findViewById(R.id.txtInputText)).setText("Allí estaré");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView comments = openComments(detail).findViewById(R.id.root);
        // Both the adapter count and the laid-out children must reach 2 before view holders can be
        // fetched by position.
        waitUntil(() -> comments.getAdapter().getItemCount() == 2 && comments.getChildCount() == 2);
        CommentsAdapter adapter = (CommentsAdapter) comments.getAdapter();
        // Position 0 is the other author's comment and position 1 the user's own, just sent.
        CommentsAdapter.CommentViewHolder theirs = (CommentsAdapter.CommentViewHolder) comments.findViewHolderForAdapterPosition(0);
        CommentsAdapter.CommentViewHolder mine = (CommentsAdapter.CommentViewHolder) comments.findViewHolderForAdapterPosition(1);
        waitUntil(() -> mine.userName.getVisibility() == View.VISIBLE);
        // Bound to the other comment, as when it is recycled while scrolling, the row drops the name.
        adapter.bindViewHolder(mine, 0);
        assertEquals(View.GONE, mine.userName.getVisibility());
        // Rebinding to the user's own comment brings the name back, and it is filled once
        // available.
        adapter.bindViewHolder(mine, 1);
        waitUntil(() -> mine.userName.getVisibility() == View.VISIBLE);
        assertEquals("Ana Usuaria", mine.userName.getText().toString());
        // Only the signed-in user's form can be had, so another author's comment is not named.
        assertEquals(View.GONE, theirs.userName.getVisibility());
    }

    @Test
    public void anUploadedFileIsCommittedAndListedInTheFilesPopup() throws Exception {
        CommunicationDetail detail = openDetail("Participa", "Semana de la cultura");
        // The read permission is granted first so the upload can read the picked file.
        shadowOf((Application) context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        clickAction(detail, "Subir foto");
        // The chooser intent is kept so the result can be delivered against it.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        File photo = new File(context.getCacheDir(), "foto.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Delivers the file as if the user had picked it in the chooser.
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil(() -> SENT.equals(ShadowToast.getTextOfLatestToast()));

        ((Toolbar) detail.findViewById(androidx.appcompat.R.id.action_bar)).getMenu().performIdentifierAction(1, 0);
        RecyclerView files = shadowOf((Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.root);
        waitUntil(() -> files.getChildCount() == 1);
        files.getChildAt(0).findViewById(R.id.download).performClick();
        // The download intent points at the stored name, which ends in "-foto.jpg" after a prefix.
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().endsWith("-foto.jpg"));

        // With no app that opens the file, the tap shows the error instead.
        shadowOf((Application) context).checkActivities(true);
        files.getChildAt(0).findViewById(R.id.download).performClick();
        idle();
        assertEquals("Ocurrió un error, intenta de nuevo", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCommitWithoutAChannelStillClosesTheDetail() throws Exception {
        // Signs in as a different seed user whose poll intent carries no channel, as the null
        // extra below shows.
        mail = "abuelo@metro.example";
        password = "Abuelo2024";
        CommunicationDetail detail = openDetail("Participa", "Semana de la cultura");
        clickAction(detail, "Encuesta");
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertNull(intent.getSerializableExtra("PARAM_DETAIL_COMM"));
        CommunicationDetail poll = openDetail(intent);
        poll.findViewById(R.id.btStart).performClick();
        // Answers each question in turn and advances, then sends on the last page.
        for (String answer : new String[]{"Excelente", "Línea B"}) {
            CommunicationDetailTest.answer(poll.findViewById(R.id.root), answer);
            poll.findViewById(R.id.btNext).performClick();
        }
        poll.findViewById(R.id.btSend).performClick();
        // The detail still finishes even though there is no channel to go back to.
        waitUntil(poll::isFinishing);
    }

    @Test
    public void upClosesTheDetailWithoutRestartingTheList() throws Exception {
        CommListActivity list = openList("Noticias");
        CommunicationDetail detail = openDetail(tapItem(list, list.findViewById(R.id.root), "Horario extendido"));
        // A calling activity is set so Up is treated as returning to the list.
        shadowOf(detail).setCallingActivity(new ComponentName(context, CommListActivity.class));
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
        // Nothing new was started, so the list was not recreated.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Opens the comments dialog and waits for the comments to load. It checks the seed comment is
     * listed before returning the dialog.
     */
    private static AlertDialog openComments(CommunicationDetail detail) throws InterruptedException {
        clickAction(detail, "Comentar");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView comments = dialog.findViewById(R.id.root);
        waitUntil(() -> comments.getAdapter() != null && comments.getChildCount() > 0);
        assertTrue(containsText(comments, "Muy buena iniciativa"));
        return dialog;
    }
}
