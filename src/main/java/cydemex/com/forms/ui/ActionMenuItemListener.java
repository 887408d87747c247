/*
 * Handles a tap on a form action's menu item. When validateForm passes, it shows the progress
 * dialog. It then runs the before-submit actions registered for the action code, each given the
 * form and an ActionCallback to resume the flow. With no such actions it goes straight to
 * submitForm or finishWithActions, depending on whether the action is sent to the server.
 */
package cydemex.com.forms.ui;

import android.view.MenuItem;

import com.cydemex.mobile.dto.FormAction;
import com.cydemex.model.Action;

import app.form.StringResources;
import app.resources.DialogUtils;

import cydemex.com.uiutils.realm.TranslationDAO;

class ActionMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final FormLoadAction loadAction;
    final FormAction action;
    final BaseFormActivity activity;

    ActionMenuItemListener(FormLoadAction loadAction, FormAction action, BaseFormActivity activity) {
        this.loadAction = loadAction;
        this.action = action;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (loadAction.owner.validateForm(action)) {

            loadAction.owner.getProgressDialog().show();

            // A null list and an empty list both mean the action has no before-submit step.
            if (loadAction.owner.beforeSubmitActions.get(action.getCode()) != null
                    && loadAction.owner.beforeSubmitActions.get(action.getCode()).size() > 0) {
                for (Action a : loadAction.owner.beforeSubmitActions.get(action.getCode())) {
                    try {
                        a.run(loadAction.owner.form, new ActionCallback(this));
                    } catch (Exception e) {
                        // A failing action only shows the generic translated error, and the loop
                        // moves on to the next action.
                        DialogUtils.showToast(activity, TranslationDAO.getInstance().getTextByCode(loadAction.owner.getResources().getString(StringResources.global_error)));
                        e.printStackTrace();
                    }
                }
            } else if (action.isSentToServer())
                loadAction.owner.submitForm(activity, action);
            else
                loadAction.owner.finishWithActions(activity, action);
        }
        // The click is reported as handled even when validation fails.
        return true;
    }
}
