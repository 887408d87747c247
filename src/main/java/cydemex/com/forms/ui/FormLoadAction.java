/*
 * Success callback of the form fetch. It takes the fetched Form as its first argument and stores
 * it on the owning activity. It then builds one view per known field type into the root layout and
 * records each view in fieldViews. Next it adds one menu item per form action, wired to
 * ActionMenuItemListener, runs the activity's load actions and hides the progress dialog. A field
 * type with no case gets no view and is skipped by the required-field checks; picker and focus
 * listeners reach the activity through this object.
 */
package cydemex.com.forms.ui;

import android.graphics.Typeface;
import android.text.Html;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.cydemex.mobile.dto.Field;
import com.cydemex.mobile.dto.Form;
import com.cydemex.mobile.dto.FormAction;
import com.cydemex.model.Action;

import app.base.ui.Attrs;
import app.base.icons.IconUtils;
import org.apache.commons.lang3.StringUtils;
import core.widgets.material.spinner.view.DropdownTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;

class FormLoadAction implements Action {

    /**
     * Activity whose form, fieldViews, menu and loadActions this callback fills and reads.
     */
    final BaseFormActivity owner;
    /**
     * Container that receives the built views in field order.
     */
    final ViewGroup group;

    FormLoadAction(BaseFormActivity owner, ViewGroup rootLayout) {
        this.owner = owner;
        this.group = rootLayout;
    }

    @Override
    public void run(Object... objects) throws Exception {
        // objects[0] must be the fetched Form, and it replaces any earlier form.
        owner.form = (Form) objects[0];
        owner.setTitle(owner.form.getTitle());
        owner.getToolbarHelper().setTitle(owner.form.getTitle());
        owner.getToolbarHelper().setSubtitle(owner.form.getSubtitle());

        // clear fields
        owner.fieldViews.clear();

        Iterator<Field> fieldsIterator = owner.form.getFields().iterator();
        while (fieldsIterator.hasNext()) {
            final Field field = fieldsIterator.next();

            // A fresh calendar per field, set to the moment of building; the date and time pickers
            // open at it.
            final Calendar calendar = Calendar.getInstance();
            switch (field.getType()) {
                // text, multi-line text, password and number inputs
                case 0:
                case 2:
                case 9:
                case 10:
                    final TextInputLayout textInputLayout = new TextInputLayout(owner);
                    final EditText editText = new EditText(owner);
                    owner.attachTextWatcher(field, editText);

                    // Types 0 and 9 are single-line, type 2 wraps, and type 10 keeps the default
                    // line mode.
                    editText.setSingleLine(field.getType() == 0 || field.getType() == 9);

                    // Password input masks the text; plain number input accepts digits only.
                    if (field.getType() == 9)
                        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                    else if (field.getType() == 10)
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

                    // The caption goes through Html.fromHtml, so it may carry markup. A required
                    // field gets a trailing asterisk; for example, caption Name becomes Name*.
                    editText.setHint(Html.fromHtml(field.getCaption() + (field.isRequired() ? "*" : "")));
                    // Stored values are shown only when editing an existing form and the value is
                    // not blank; the watcher then copies them into field data.
                    if (owner.loadExisting && !StringUtils.isBlank(field.getValue()))
                        editText.setText(field.getValue());

                    textInputLayout.addView(editText);
                    // The EditText, not its wrapper, is recorded so validation reads its text.
                    owner.fieldViews.put(field, editText);
                    group.addView(textInputLayout);
                    break;

                // suggestions
                case 1:
                    final DropdownTextView autocomplete = new DropdownTextView(owner);
                    owner.attachTextWatcher(field, autocomplete);

                    autocomplete.setHint(Html.fromHtml(field.getCaption() + (field.isRequired() ? "*" : "")));
                    // Suggestion fields prefill from the selected value, while value holds the
                    // choices.
                    if (owner.loadExisting && !StringUtils.isBlank(field.getSelectedValue()))
                        autocomplete.setText(field.getSelectedValue());

                    // Choices are semicolon-separated; for example, Red;Green;Blue gives three
                    // entries. The ArrayList copy gives the adapter a resizable list, since
                    // Arrays.asList is fixed-size.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(owner, android.R.layout.simple_dropdown_item_1line, new ArrayList<>(Arrays.asList(field.getValue().split(";"))));
                    autocomplete.setAdapter(adapter);

                    owner.fieldViews.put(field, autocomplete);
                    group.addView(autocomplete);
                    break;

                // date
                case 3:
                    final TextInputLayout textInputLayout2 = new TextInputLayout(owner);
                    final EditText editText2 = new EditText(owner);
                    owner.attachTextWatcher(field, editText2);
                    // Focus hides the soft keyboard and TYPE_NULL blocks typing, so the date comes
                    // from the picker.
                    editText2.setOnFocusChangeListener(new HideKeyboardOnFocusListener(this, editText2));
                    editText2.setInputType(InputType.TYPE_NULL);
                    editText2.setClickable(true);
                    // This hint is plain text and is not passed through Html.fromHtml.
                    editText2.setHint(field.getCaption() + (field.isRequired() ? "*" : ""));
                    if (owner.loadExisting && !StringUtils.isBlank(field.getValue()))
                        editText2.setText(field.getValue());
                    editText2.setOnClickListener(new DatePickerClickListener(this, owner, editText2, calendar));

                    textInputLayout2.addView(editText2);
                    owner.fieldViews.put(field, editText2);
                    group.addView(textInputLayout2);
                    break;

                // time
                case 4:
                    final TextInputLayout textInputLayout3 = new TextInputLayout(owner);
                    final EditText editText3 = new EditText(owner);
                    owner.attachTextWatcher(field, editText3);
                    editText3.setClickable(true);
                    // Typing is blocked, but no focus listener is attached to hide the keyboard.
                    editText3.setInputType(InputType.TYPE_NULL);
                    editText3.setHint(field.getCaption() + (field.isRequired() ? "*" : ""));
                    if (owner.loadExisting && !StringUtils.isBlank(field.getValue()))
                        editText3.setText(field.getValue());
                    // A click opens a 12-hour time picker seeded from this field's calendar.
                    editText3.setOnClickListener(new TimePickerClickListener(this, owner, editText3, calendar));

                    textInputLayout3.addView(editText3);
                    owner.fieldViews.put(field, editText3);
                    group.addView(textInputLayout3);
                    break;

                // switch
                case 5:
                    final Switch swt = new Switch(owner);
                    swt.setText(field.getCaption());
                    // Attached before the initial setChecked, so a prefilled "true" is copied into
                    // the data.
                    swt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            field.setData(String.valueOf(isChecked));
                        }
                    });
                    // Boolean.valueOf gives true only for the text true in any letter case; any
                    // other value leaves the switch off.
                    if (owner.loadExisting && !StringUtils.isBlank(field.getValue()))
                        swt.setChecked(Boolean.valueOf(field.getValue()));
                    // Added directly to the group, without an input layout.
                    group.addView(swt);
                    owner.fieldViews.put(field, swt);
                    break;

                // small, medium and large labels and rich text
                case 6:
                case 7:
                case 8:
                case 11:
                    final TextView label = new TextView(owner);
                    // When editing an existing form, a non-blank stored value replaces the caption
                    // as the label text.
                    Object data = owner.loadExisting && !StringUtils.isBlank(field.getValue()) ? field.getValue() : field.getCaption();
                    // Sizes are in sp: 14 italic for type 6, 20 normal for type 7 and 25 bold for
                    // type 8.
                    if (field.getType() == 6) {
                        label.setTextSize(14);
                        label.setTypeface(null, Typeface.ITALIC);
                    } else if (field.getType() == 7) {
                        label.setTextSize(20);
                        label.setTypeface(null, Typeface.NORMAL);
                    } else if (field.getType() == 8) {
                        label.setTextSize(25);
                        label.setTypeface(null, Typeface.BOLD);
                    } else if (field.getType() == 11) {
                        // Text that starts with http is turned into links by auto-linking; other
                        // rich text relies on LinkMovementMethod so HTML anchors respond to taps.
                        if (data.toString().startsWith("http")) {
                            label.setAutoLinkMask(Linkify.ALL);
                        } else {
                            label.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }

                    // Attached before setText, so the label's text becomes the field's data.
                    owner.attachTextWatcher(field, label);
                    // Rich text is parsed as HTML, with the legacy mode flag on API 24 and above,
                    // where the one-argument form is deprecated.
                    if (field.getType() == 11)
                        data = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ? Html.fromHtml(data.toString(), Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(data.toString());
                    label.setText((CharSequence) data);

                    owner.fieldViews.put(field, label);
                    group.addView(label);
                    break;
            }
        }

        // add menu items
        // owner.menu must already be created here.
        for (FormAction action : owner.form.getActions()) {
            // The menu item id is the action id as an int. Clicks go to ActionMenuItemListener,
            // which validates and then submits or finishes.
            MenuItem item = owner.menu.add(Menu.NONE, action.getId().intValue(), Menu.NONE, action.getName())
                    .setIcon(IconUtils.getIcon(owner, action.getIcon(), Attrs.titleTextColor))
                    .setOnMenuItemClickListener(new ActionMenuItemListener(this, action, owner));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        // Runs after all views and menu items exist, so load actions can find and change field
        // views.
        for(Action action2 : owner.loadActions)
            action2.run();

        // Closes the dialog shown in loadForm.
        owner.getProgressDialog().hide();
    }
}
