/*
 * Negative dialog button for a declined rating: clicking it passes false and the star count held
 * in the shared reference to the two-argument callback.
 */
package app.directory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import app.dialog3.ConfirmDialog;

public final class NotNowAction implements ConfirmDialog.NegativeButton {
    final Function2 callBack;
    final Ref.IntRef ratingRef;

    NotNowAction(Function2 callBack, Ref.IntRef ref) {
        this.callBack = callBack;
        this.ratingRef = ref;
    }

    @Override
    public String getLabel() {
        return "Not now";
    }

    @Override
    public void onClick() {
        // The reference is read at click time, so it holds the last star picked, or 0 if none was.
        this.callBack.invoke(Boolean.FALSE, this.ratingRef.element);
    }
}
