/*
 * Post-show setup for the resize dialog, passed to DialogUtils.showDialog by ResizeImageDialog.
 * invoke opens the keyboard on the width field and replaces the positive button's click handling.
 * The replacement validates both fields before calling back, so the dialog stays open on bad input
 * instead of closing on every OK press.
 */
package app.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Point;
import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import app.binding.ImageSizeDialogBinding;
import app.resources2.StringIds;
import com.simplemobiletools.commons.views.MyEditText;
import commons.extensions.DialogUtils;
import commons.extensions.ToastUtils;

final class ResizeConfirmSetup extends Lambda implements Function0 {

    final AlertDialog dialog;
    final ImageSizeDialogBinding binding;
    final ResizeImageDialog resizeDialog;
    final MyEditText widthView;
    final MyEditText heightView;

    ResizeConfirmSetup(AlertDialog dialog, ImageSizeDialogBinding binding, ResizeImageDialog resizeDialog, MyEditText widthView, MyEditText heightView) {
        super(0);
        this.dialog = dialog;
        this.binding = binding;
        this.resizeDialog = resizeDialog;
        this.widthView = widthView;
        this.heightView = heightView;
    }

    /**
     * Both fields must parse to positive numbers; the callback then gets Point(width, height) and
     * the dialog closes. An empty field reads as 0, so clearing the height shows the
     * invalid-values toast and leaves the dialog open.
     */
    private static final void onConfirmClick(ResizeImageDialog dialog, MyEditText widthView, MyEditText heightView, AlertDialog alertDialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(widthView, "$widthView");
        Intrinsics.checkNotNullParameter(heightView, "$heightView");
        Intrinsics.checkNotNullParameter(alertDialog, "$this_apply");
        final int width = ResizeImageDialog.readDimension(dialog, widthView);
        final int height = ResizeImageDialog.readDimension(dialog, heightView);
        if (width > 0 && height > 0) {
            Point point = new Point(ResizeImageDialog.readDimension(dialog, widthView),
                    ResizeImageDialog.readDimension(dialog, heightView));
            dialog.getCallback().invoke(point);
            alertDialog.dismiss();
        } else {
            ToastUtils.showToast(dialog.getActivity(), StringIds.invalid_values);
        }
    }

    @Override // Function0
    public Object invoke() {
        bindConfirm();
        return Unit.INSTANCE;
    }

    public final void bindConfirm() {
        final AlertDialog alertDialog = dialog;
        Intrinsics.checkNotNullExpressionValue(alertDialog, "invoke");
        final MyEditText widthField = binding.imageWidth;
        Intrinsics.checkNotNullExpressionValue(widthField, "binding.imageWidth");
        DialogUtils.showKeyboard(alertDialog, widthField);
        // getButton returns the button only once the dialog has been shown, so this must run after
        // showing. Setting the listener directly bypasses AlertDialog's automatic dismissal.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(view -> onConfirmClick(resizeDialog, widthView, heightView, dialog, view));
    }
}
