/*
 * Bottom sheet with one text field, a title and a hint; when Okay is tapped, it passes the entered
 * text to a TextValidator. The static show helpers create an instance, call configure, set the
 * initial text and show the sheet through the activity's fragment manager, after which
 * onContentReady fills the field. The sheet closes only when the validator returns true, so the
 * caller decides whether the input is accepted.
 */
package app.dialog2;

import app.resources2.Layout;
import app.resources2.ViewIds;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.ixvivo.gallerypro.ThemedActivity;
import com.ixvivo.gallerypro.custom.CustomText;

public class EditTextDialog extends BaseBottomSheetDialog {
    public TextValidator validator;
    String title;
    String hint;
    /**
     * Initial content of the field; show passes "", while showWithText passes whatever text it is
     * given.
     */
    private String text = "";


    public static void show(ThemedActivity themedActivity,
                            String title, String hint, TextValidator callback) {
        showWithText(themedActivity,
                title, hint, "", callback);
    }

    public static void showWithText(ThemedActivity themedActivity,
                                    String title, String hint, String text, TextValidator callback) {
        var dialog = new EditTextDialog();
        dialog.configure(themedActivity, title, hint, callback);
        dialog.text = text;
        dialog.show(themedActivity.getSupportFragmentManager(), "kingEditDialog");
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setupButtons(CustomText negativeButton, View middleView, CustomText positiveButton) {
        negativeButton.setText("Cancel");
        positiveButton.setText("Okay");
        // The field is looked up at click time and its current text is validated; a false result
        // keeps the sheet open for another try.
        positiveButton.setOnClickListener(v -> {
            EditText inputText = (EditText) findViewSafe(ViewIds.inputText);
            if (validator.validate(inputText.getText().toString())) {
                dismiss();
            }
        });

        // INVISIBLE rather than GONE keeps the middle view's space in the button row.
        middleView.setVisibility(View.INVISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onContentReady() {

        TextInputLayout inputField = (TextInputLayout) findViewSafe(ViewIds.inputField);
        inputField.setHint(hint);
        EditText inputText = (EditText) findViewSafe(ViewIds.inputText);
        inputText.setText(text);
        inputText.setTextColor(getThemedActivity().getContrastColor());

        // Focus moves to the field so the user can start typing at once.
        inputText.requestFocus();

    }


    public void configure(ThemedActivity parent, String title, String hint, TextValidator validator) {
        super.setThemedActivity(parent);
        super.setContentLayout(Layout.edit_text_dialog);
        this.validator = validator;
        this.title = title;
        this.hint = hint;
    }

    public interface TextValidator {
        /**
         * @param value
         * @return true to exit from the dialog
         */
        boolean validate(String value);
    }


}
