package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default close callback. onClose does nothing and returns the same shared value as the choice callback.
 */
final class ConflictCloseCallback extends Lambda implements Function0 {
    public static final ConflictCloseCallback INSTANCE = new ConflictCloseCallback();

    ConflictCloseCallback() {
        super(0);
    }

    public final void onClose() {
    }

    @Override
    public Object invoke() {
        this.onClose();
        return Unit.INSTANCE;
    }
}
