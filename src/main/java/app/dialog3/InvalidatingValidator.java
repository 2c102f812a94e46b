/*
 * Shared validator that fails every input: for any non-null string it returns false with an empty
 * message. It is EditTextDialog's field default until a constructor supplies another validator.
 */
package app.dialog3;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InvalidatingValidator extends Lambda implements Function1 {
    public static final InvalidatingValidator INSTANCE = new InvalidatingValidator();

    InvalidatingValidator() {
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
