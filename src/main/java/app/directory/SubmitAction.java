/*
 * Positive dialog button for a submitted rating: clicking it passes true and the current star
 * count from the shared reference to the callback.
 */
package app.directory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import app.dialog3.ConfirmDialog;

public final class SubmitAction implements ConfirmDialog.PositiveButton {
    final Function2 callBack;
    final Ref.IntRef ratingRef;

    SubmitAction(Function2 callBack, Ref.IntRef ref) {
        this.callBack = callBack;
        this.ratingRef = ref;
    }

    @Override
    public String getLabel() {
        return "Submit";
    }

    @Override
    public void onClick() {
        // Read at click time; if no star was picked, the reference still holds its initial 0.
        this.callBack.invoke(Boolean.TRUE, this.ratingRef.element);
    }
}
