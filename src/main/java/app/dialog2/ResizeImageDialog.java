/*
 * Asks for new pixel dimensions for an image, starting from its current size, and hands the result
 * to a callback as a Point. The constructor prefills both fields and attaches WidthWatcher and
 * HeightWatcher, so edits clamp to the original size and can keep proportions. It then shows an
 * OK/Cancel dialog whose confirm handling ResizeConfirmSetup installs. The watchers and the
 * confirm handler all read fields through readDimension.
 */
package app.dialog2;

import com.simplemobiletools.commons.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Point;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import app.binding.ImageSizeDialogBinding;
import com.ixvivo.gallerypro.ThemedActivity;
import app.resources2.Layout;
import app.resources2.StringIds;
import com.simplemobiletools.commons.views.MyEditText;
import commons.extensions.DialogUtils;
import app.extensions.TextWatcherUtils;

public final class ResizeImageDialog {

    private final ThemedActivity activity;
    private final Point size;
    private final Function1 callback;

    public ResizeImageDialog(ThemedActivity activity, Point size, Function1 callback) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.activity = activity;
        this.size = size;
        this.callback = callback;
        final View view = activity.getLayoutInflater().inflate(Layout.dialog_resize_image, null);
        final ImageSizeDialogBinding binding = ImageSizeDialogBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        final MyEditText widthView = binding.imageWidth;
        Intrinsics.checkNotNullExpressionValue(widthView, "binding.imageWidth");
        final MyEditText heightView = binding.imageHeight;
        Intrinsics.checkNotNullExpressionValue(heightView, "binding.imageHeight");
        widthView.setText(String.valueOf(size.x));
        heightView.setText(String.valueOf(size.y));
        // Width over height as a float, e.g. 400x200 gives 2.0. Float division means a zero height
        // gives Infinity rather than an exception.
        final float aspectRatio = ((float) size.x) / size.y;
        TextWatcherUtils.addTextChangedListener(widthView, new WidthWatcher(widthView, this, binding, heightView, aspectRatio));
        TextWatcherUtils.addTextChangedListener(heightView, new HeightWatcher(heightView, this, binding, widthView, aspectRatio));
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setPositiveButton(R.string.ok, null)
                .setNegativeButton(R.string.cancel, null)
                .create();
        Intrinsics.checkNotNullExpressionValue(view, "view");
        Intrinsics.checkNotNullExpressionValue(dialog, "this");
        DialogUtils.showDialog(activity, view, dialog, StringIds.resize_and_save, null, new ResizeConfirmSetup(dialog, binding, this, widthView, heightView));
    }

    /**
     * Static entry point the watchers and ResizeConfirmSetup use to reach parseDimension.
     */
    public static final int readDimension(ResizeImageDialog dialog, EditText text) {
        return dialog.parseDimension(text);
    }

    /**
     * Blank or whitespace-only text reads as 0, which the confirm handler rejects. Any other text
     * must be a decimal int, so e.g. "12a" or a value past Integer.MAX_VALUE throws
     * NumberFormatException.
     */
    private final int parseDimension(EditText text) {
        final CharSequence value = text.getText().toString().trim();
        if (value.length() == 0) {
            return 0;
        }
        return Integer.parseInt(value.toString());
    }

    public final ThemedActivity getActivity() {
        return activity;
    }

    public final Function1 getCallback() {
        return callback;
    }

    /**
     * Original size, the upper bound both watchers clamp to.
     */
    public final Point getSize() {
        return size;
    }
}
