/*
 * Shared validator that returns false with an empty message for every non-null string;
 * EditTextDialog's defaults constructor uses it when bit 16 of the mask marks the validator as
 * omitted.
 */
package app.dialog3;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RejectingValidator extends Lambda implements Function1 {
    public static final RejectingValidator INSTANCE = new RejectingValidator();

    RejectingValidator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return validate((String) obj);
    }

    public final Pair<Boolean, String> validate(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        return new Pair<>(false, "");
    }
}
