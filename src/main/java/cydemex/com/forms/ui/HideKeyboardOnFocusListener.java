/*
 * Hides the soft keyboard whenever the date field gains or loses focus, since hasFocus is not
 * checked. The input method service comes from the owning activity, reached through the load
 * action.
 */
package cydemex.com.forms.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class HideKeyboardOnFocusListener implements View.OnFocusChangeListener {
    final FormLoadAction loadAction;
    final EditText text;

    HideKeyboardOnFocusListener(FormLoadAction loadAction, EditText text) {
        this.loadAction = loadAction;
        this.text = text;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) loadAction.owner.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(text.getWindowToken(), 0);
    }
}
