/*
 * Looks up a display name for one comment row when the list binds it. The lookup asks
 * FormRepository for the signed-in user's form and copies its name field into the row.
 */
package cydemex.com.communications;

import android.view.View;

import com.cydemex.mobile.dto.Field;
import com.cydemex.mobile.dto.Form;
import com.cydemex.mobile.dto.Session;
import com.cydemex.model.Action;

import app.form.FormRepository;
import app.remote.SessionApi;

import cydemex.com.communications.adapters.CommentsAdapter;
import cydemex.com.communications.model.UserComments;

class UserFormLoader implements Action {
    final CommentsLoadedAction loadedAction;

    UserFormLoader(CommentsLoadedAction loadedAction) {
        this.loadedAction = loadedAction;
    }

    @Override
    public void run(Object... params) throws Exception {
        // params[0] must be the row's view holder and params[1] the comment bound to it.
        final UserComments userCommentForm = (UserComments) params[1];
        final CommentsAdapter.CommentViewHolder holder = (CommentsAdapter.CommentViewHolder) params[0];
        // A recycled holder drops the previous comment's name, and a late answer for that comment
        // is not written into it.
        holder.userName.setVisibility(View.GONE);
        holder.userName.setTag(userCommentForm);
        Form form = new Form();
        Session session = new SessionApi().getSession(loadedAction.actionListener.detail);
        // The form is fetched with the signed-in user's session, which gets that user's own form,
        // so only that user's comments are named.
        if (!session.getUser().getId().equals(userCommentForm.getUserId()))
            return;
        // The request names the app id from the session config, the form code 001 and the
        // commenter's user id.
        form.setApp(session.getConfig().getId());
        form.setCode("001");
        form.setUser(userCommentForm.getUserId());
        new FormRepository().fetchForm(loadedAction.actionListener.detail, form, new Action() {
            @Override
            public void run(Object... params) throws Exception {
                Form form = (Form) params[0];
                if (holder.userName.getTag() != userCommentForm)
                    return;
                // The first field coded F_NAME supplies the name; if none is found, the name stays
                // hidden.
                for (Field f : form.getFields()) {
                    if (f.getCode().equals("F_NAME")) {
                        holder.userName.setVisibility(View.VISIBLE);
                        holder.userName.setText(f.getValue());
                        break;
                    }
                }
            }
        }, null);
    }
}
