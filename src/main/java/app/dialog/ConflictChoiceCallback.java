package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Default choice callback that does nothing. invoke unboxes its arguments, so they must be a Number and
 * a Boolean.
 */
final class ConflictChoiceCallback extends Lambda implements Function2 {
    public static final ConflictChoiceCallback INSTANCE = new ConflictChoiceCallback();

    ConflictChoiceCallback() {
        super(2);
    }

    public final void onChoice(final int resolution, final boolean applyToAll) {
    }

    @Override
    public Object invoke(final Object resolution, final Object applyToAll) {
        // A non-Number or non-Boolean argument throws ClassCastException here.
        this.onChoice(((Number)resolution).intValue(), ((Boolean)applyToAll).booleanValue());
        return Unit.INSTANCE;
    }
}
