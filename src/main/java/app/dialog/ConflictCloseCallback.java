package app.dialog;

import H5.p_2;

import U5.m_2;

/**
 * Default close callback. b does nothing and returns the same shared value as the choice callback.
 */
final class ConflictCloseCallback extends m_2 implements T5.a_2 {
    public static final ConflictCloseCallback INSTANCE = new ConflictCloseCallback();

    ConflictCloseCallback() {
        super(0);
    }

    public final void onClose() {
    }

    @Override
    public Object b() {
        this.onClose();
        return p_2.a;
    }
}
