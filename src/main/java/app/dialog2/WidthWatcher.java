/*
 * Text-change handler for the width field of ResizeImageDialog, mirroring HeightWatcher. It clamps
 * the typed width to the original image width. When keep-aspect-ratio is checked, it rewrites the
 * height as width divided by the stored ratio.
 */
package app.dialog2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.simplemobiletools.commons.views.MyEditText;
import app.binding.ImageSizeDialogBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class WidthWatcher extends Lambda implements Function1 {

    final MyEditText widthView;
    final ResizeImageDialog dialog;
    final ImageSizeDialogBinding binding;
    final MyEditText heightView;
    final float aspectRatio;

    WidthWatcher(MyEditText widthView, ResizeImageDialog dialog, ImageSizeDialogBinding binding, MyEditText heightView, float aspectRatio) {
        super(1);
        this.widthView = widthView;
        this.dialog = dialog;
        this.binding = binding;
        this.heightView = heightView;
        this.aspectRatio = aspectRatio;
    }

    public final void onWidthChanged(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Changes are ignored while this field is unfocused, which includes HeightWatcher writing
        // it, so the two never update each other in a loop.
        if (this.widthView.hasFocus()) {
            int width = ResizeImageDialog.readDimension(this.dialog, this.widthView);
            if (width > this.dialog.getSize().x) {
                this.widthView.setText(String.valueOf(this.dialog.getSize().x));
                width = this.dialog.getSize().x;
            }
            if (this.binding.keepAspectRatio.isChecked()) {
                // The result is truncated: for a 400x200 image (ratio 2.0), width 301 gives height
                // 150.
                this.heightView.setText(String.valueOf((int) (((float) width) / this.aspectRatio)));
            }
        }
    }

    @Override // Function1
    public Object invoke(Object it) {
        onWidthChanged((String) it);
        return Unit.INSTANCE;
    }
}
