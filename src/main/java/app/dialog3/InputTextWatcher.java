/*
 * Text-change callback attached to the dialog's edit field: on each new string it clears the input
 * layout's error and copies the text into the dialog, so later validation and folder creation read
 * the latest input.
 */
package app.dialog3;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.textfield.TextInputLayout;

final class InputTextWatcher extends Lambda implements Function1 {
    final TextInputLayout layout;
    final EditTextDialog dialog;

    InputTextWatcher(TextInputLayout textInputLayout, EditTextDialog editTextDialog) {
        super(1);
        this.layout = textInputLayout;
        this.dialog = editTextDialog;
    }

    @Override
    public Object invoke(Object obj) {
        onTextChanged((String) obj);
        return Unit.INSTANCE;
    }

    public final void onTextChanged(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.layout.setError("");
        this.dialog.setInputText(it);
    }
}
