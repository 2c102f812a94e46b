/*
 * Shows an alert dialog with two numeric fields for a width and a height, prefilled from the given
 * pair, and reports the entered values back as a pair of floats. The constructor inflates and
 * fills the binding, builds the dialog and hands it to DialogUtils.showDialog together with
 * AspectRatioDialogConfirm. That callback focuses the width field and replaces the positive
 * button's click handling. On confirm, both fields go through parseValue, the callback receives
 * the pair, and the dialog is dismissed.
 */
package app.dialog2;

import app.binding.AspectRatioDialogBinding2;
import commons.extensions.DialogUtils;
import com.ixvivo.gallerypro.ThemedActivity;
import app.resources2.Layout;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.simplemobiletools.commons.R;
import com.simplemobiletools.commons.views.MyEditText;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AspectRatioDialog2 {
    private final ThemedActivity activity;
    /**
     * Ratio used to prefill the fields; it may be null, in which case both fields start empty.
     */
    private final Pair ratio;
    private final Function1 callback;

    public AspectRatioDialog2(ThemedActivity activity, Pair ratio, Function1 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.activity = activity;
        this.ratio = ratio;
        this.callback = callback;

        AspectRatioDialogBinding2 aspectRatioDialogBinding2 = AspectRatioDialogBinding2.bind(activity.getLayoutInflater().inflate(Layout.dialog_custom_aspect_ratio, null));
        Intrinsics.checkNotNullExpressionValue(aspectRatioDialogBinding2, "bind(activity.layoutInfl…stom_aspect_ratio, null))");

        TextView textView = aspectRatioDialogBinding2.aspectRatioWidth;
        String str = "";
        // Each side is read as a float and truncated to int before display, so 16.0 shows as "16"
        // and 4.5 shows as "4".
        String widthText = ratio == null ? null : Integer.valueOf((int) ((Number) ratio.getFirst()).floatValue()).toString();
        if (widthText == null) {
            widthText = "";
        }
        textView.setText(widthText);

        TextView textView2 = aspectRatioDialogBinding2.aspectRatioHeight;
        if (ratio != null) {
            String heightText = Integer.valueOf((int) ((Number) ratio.getSecond()).floatValue()).toString();
            if (heightText != null) str = heightText;
        }
        textView2.setText(str);


        // Both buttons get a null listener here; the positive one receives its real handler later
        // in AspectRatioDialogConfirm.setupPositiveButton.
        var alertDialog = new AlertDialog.Builder(activity).setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null).create();
        RelativeLayout root = aspectRatioDialogBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        Intrinsics.checkNotNullExpressionValue(alertDialog, "this");
        DialogUtils.showDialog(activity, root, alertDialog, 0, null, new AspectRatioDialogConfirm(alertDialog, aspectRatioDialogBinding2, this));
    }

    // an empty field counts as 0
    private float parseValue(EditText editText) {
        String value = editText.getText().toString().trim();
        if (value.length() == 0) {
            return 0.0F;
        }
        // Surrounding spaces are trimmed first, so " 3 " parses as 3.0; text that is not a number
        // makes Float.parseFloat throw NumberFormatException, which reaches the click handler
        // uncaught.
        return Float.parseFloat(value);
    }

    public final Function1 getCallback() {
        return callback;
    }

    static final class AspectRatioDialogConfirm extends Lambda implements Function0 {
        final AlertDialog dialog;
        final AspectRatioDialogBinding2 binding;
        final AspectRatioDialog2 aspectRatioDialog;

        AspectRatioDialogConfirm(AlertDialog dialog, AspectRatioDialogBinding2 binding, AspectRatioDialog2 aspectRatioDialog) {
            super(0);
            this.dialog = dialog;
            this.binding = binding;
            this.aspectRatioDialog = aspectRatioDialog;
        }

        /**
         * Reads both fields, passes the pair to the callback and then dismisses; for example, an
         * empty width with height 9 yields the pair (0.0, 9.0).
         */
        private static void onPositiveClicked(AspectRatioDialog2 ratioDialog, AspectRatioDialogBinding2 binding, AlertDialog dialog, View view) {
            MyEditText widthField = binding.aspectRatioWidth;
            float width = ratioDialog.parseValue(widthField);
            MyEditText heightField = binding.aspectRatioHeight;
            float height = ratioDialog.parseValue(heightField);
            ratioDialog.getCallback().invoke(new Pair(width, height));
            dialog.dismiss();
        }

        @Override
        public Object invoke() {
            setupPositiveButton();
            return Unit.INSTANCE;
        }

        public final void setupPositiveButton() {
            MyEditText widthField = binding.aspectRatioWidth;
            DialogUtils.showKeyboard(dialog, widthField);
            // getButton returns the button only once the dialog is shown, so this must run after
            // showing; replacing the listener also drops the automatic dismiss, which is why
            // onPositiveClicked dismisses explicitly.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> onPositiveClicked(aspectRatioDialog, binding, dialog, view));
        }
    }




}
