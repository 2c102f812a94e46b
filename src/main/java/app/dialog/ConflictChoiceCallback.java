package app.dialog;

import T5.p_2;

import U5.m_2;

/**
 * Default choice callback that does nothing. i unboxes its arguments, so they must be a Number and
 * a Boolean.
 */
final class ConflictChoiceCallback extends m_2 implements p_2 {
    public static final ConflictChoiceCallback INSTANCE = new ConflictChoiceCallback();

    ConflictChoiceCallback() {
        super(2);
    }

    public final void onChoice(final int resolution, final boolean applyToAll) {
    }

    @Override
    public Object i(final Object resolution, final Object applyToAll) {
        // A non-Number or non-Boolean argument throws ClassCastException here.
        this.onChoice(((Number)resolution).intValue(), ((Boolean)applyToAll).booleanValue());
        return H5.p_2.a;
    }
}
