/*
 * Bottom sheet that shows a message and a percentage while work runs. Its binding is built lazily
 * on first access, and the listener from getProgressListener writes through that binding, so the
 * first progress update may be what binds the views. setupOptions blanks the message, applies the
 * secondary text color to both texts and marks the dialog not cancelable.
 */
package app.dialog3;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import app.binding.ProgressDialogBinding;

import app.gallery.ui.ThemeApplier;

import app.resources2.Layout;

import com.ixvivo.gallerypro.ThemedActivity;

public final class ProgressDialog extends ThemedBottomSheet {
    private final Lazy binding = LazyKt.lazy(new ProgressBindingProvider(this));
    private String title = "";
    private final Function2 progressListener = new ProgressUpdater(this);

    public ProgressDialog() {
    }

    public ProgressDialog(String title, ThemedActivity themedActivity, Options options) {
        super(themedActivity, Layout.progress_dialog, options);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(options, "options");
        this.title = title;
    }

    public final ProgressDialogBinding getBinding() {
        return (ProgressDialogBinding) this.binding.getValue();
    }

    public final Function2 getProgressListener() {
        return this.progressListener;
    }

    @Override
    public void setupOptions() {
        getBinding().message.setText("");
        TextView message = getBinding().message;
        message.setTextColor(ThemeApplier.INSTANCE.getCurrentTheme().getSecondaryTextColor());
        getBinding().progressText.setTextColor(ThemeApplier.INSTANCE.getCurrentTheme().getSecondaryTextColor());
        setCancelable(false);
    }

    public ProgressDialog(String title, ThemedActivity themedActivity, Options options, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Defaults constructor: bit 1 of the mask replaces the title with "", and bit 4 replaces
        // options with ones built from that title and set not dismissible. Example: mask 5 gives
        // title "" and such options.
        this((i & 1) != 0 ? "" : title, themedActivity, (i & 4) != 0 ? new Options().withTitle((i & 1) != 0 ? "" : title).setDismissible(false) : options);
    }
}
