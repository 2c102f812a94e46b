/*
 * Default new-name callback for NewFolderDialog: a shared one-argument function that accepts a
 * folder path string, checks only that it is not null, and discards it, returning Unit.
 */
package app.dialog3;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreNameConsumer extends Lambda implements Function1 {
    public static final IgnoreNameConsumer INSTANCE = new IgnoreNameConsumer();

    IgnoreNameConsumer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ignore((String) obj);
        return Unit.INSTANCE;
    }

    public final void ignore(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
