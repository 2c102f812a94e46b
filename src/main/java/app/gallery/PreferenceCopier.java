package app.gallery;

import U5.l_2;

import java.util.Iterator;

public abstract class PreferenceCopier {
    /**
     * Copies each ExifTags.tagList key whose source value is non-null. Other keys keep the
     * destination's value. destination.K() then runs once, and any exception it throws is
     * swallowed.
     */
    public static final void copyPreferences(K.a_2 source, K.a_2 destination) {
        l_2.f(source, "<this>");
        l_2.f(destination, "destination");
        Iterator it = ExifTags.tagList.iterator();
        while (true) {
            if (!it.hasNext()) {
                try {
                    destination.K();
                    return;
                } catch (Exception unused) {
                    return;
                }
            }
            String key = (String) it.next();
            String value = source.g(key);
            if (value != null) {
                destination.M(key, value);
            }
        }
    }
}
