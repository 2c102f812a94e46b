/*
 * Default close callback for WelcomeDialog. Invoking it does nothing and returns Unit, so the
 * continue handler can call closeCallback unconditionally.
 */
package app.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpCallback extends Lambda implements Function0 {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
        super(0);
    }

    public final void doNothing() {
        // No operation
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
