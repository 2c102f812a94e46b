/*
 * Text-change handler for the height field of ResizeImageDialog. It clamps the typed height to the
 * original image height. When keep-aspect-ratio is checked, it rewrites the width as height times
 * the stored width-to-height ratio. WidthWatcher mirrors it for the other field.
 */
package app.dialog2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.simplemobiletools.commons.views.MyEditText;
import app.binding.ImageSizeDialogBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class HeightWatcher extends Lambda implements Function1 {

    final MyEditText heightView;
    final ResizeImageDialog dialog;
    final ImageSizeDialogBinding binding;
    final MyEditText widthView;
    final float aspectRatio;

    HeightWatcher(MyEditText heightView, ResizeImageDialog dialog, ImageSizeDialogBinding binding, MyEditText widthView, float aspectRatio) {
        super(1);
        this.heightView = heightView;
        this.dialog = dialog;
        this.binding = binding;
        this.widthView = widthView;
        this.aspectRatio = aspectRatio;
    }

    public final void onHeightChanged(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the focused field drives the other, so the width update below does not set off
        // WidthWatcher and start a loop.
        if (this.heightView.hasFocus()) {
            int height = ResizeImageDialog.readDimension(this.dialog, this.heightView);
            if (height > this.dialog.getSize().y) {
                this.heightView.setText(String.valueOf(this.dialog.getSize().y));
                height = this.dialog.getSize().y;
            }
            if (this.binding.keepAspectRatio.isChecked()) {
                // The result is truncated: for a 300x200 image the ratio is 1.5, so height 101
                // gives width 151.
                this.widthView.setText(String.valueOf((int) (((float) height) * this.aspectRatio)));
            }
        }
    }

    @Override // Function1
    public Object invoke(Object it) {
        onHeightChanged((String) it);
        return Unit.INSTANCE;
    }
}
