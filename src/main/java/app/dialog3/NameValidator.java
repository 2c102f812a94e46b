/*
 * Checks a proposed folder name against NewFolderDialog's known folder names, comparing trimmed
 * forms, and returns a pair of validity and error message; the dialog shows that message under the
 * input when validity is false.
 */
package app.dialog3;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import java.util.Iterator;

final class NameValidator extends Lambda implements Function1 {
    final NewFolderDialog dialog;

    NameValidator(NewFolderDialog newFolderDialog) {
        super(1);
        this.dialog = newFolderDialog;
    }

    @Override
    public Object invoke(Object obj) {
        return validate((String) obj);
    }

    public final Pair<Boolean, String> validate(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Look for an existing folder with the same trimmed name.
        Iterator<String> iterator = this.dialog.getFolderNames().iterator();
        String match = null;
        while (iterator.hasNext()) {
            String name = iterator.next();
            if (Intrinsics.areEqual(StringsKt.trim(name).toString(), StringsKt.trim(s).toString())) {
                match = name;
                break;
            }
        }
        boolean valid = false;
        String message;
        boolean unique;
        if (match != null) {
            message = "Name must be different!";
            unique = false;
        } else {
            unique = true;
            message = "";
        }
        // Emptiness is tested on the raw input, and this message replaces the duplicate one.
        // Example: with folders [Photos], input " Photos " gives (false, "Name must be
        // different!"), and input "" gives (false, "Please input a name").
        if (s.length() == 0) {
            message = "Please input a name";
        } else {
            valid = unique;
        }
        return new Pair<>(valid, message);
    }
}
