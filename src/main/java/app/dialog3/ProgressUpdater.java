/*
 * Two-argument progress callback handed out by ProgressDialog: it takes a number and a message,
 * writes the message into the dialog and shows the number's integer value with a percent sign, so
 * 42 and "Copying" display "Copying" and "42%".
 */
package app.dialog3;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProgressUpdater extends Lambda implements Function2 {
    final ProgressDialog dialog;

    ProgressUpdater(ProgressDialog progressDialog) {
        super(2);
        this.dialog = progressDialog;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        updateProgress(((Number) obj).intValue(), (String) obj2);
        return Unit.INSTANCE;
    }

    public final void updateProgress(int percent, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.dialog.getBinding().message.setText(message);
        this.dialog.getBinding().progressText.setText(percent + "%");
    }
}
