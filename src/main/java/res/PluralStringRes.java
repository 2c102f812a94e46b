/*
 * Exposes three plural-string resource ids as constants; the private constructor keeps the class
 * from being instantiated.
 */
package res;

import com.ixvivo.gallerypro.R;

/**
 * The counted messages of the file operations (res/values/strings_fileops.xml).
 */
public final class PluralStringRes {
    public static final int delete_items = R.plurals.delete_items;
    public static final int moving_items_into_bin = R.plurals.moving_items_into_bin;
    public static final int deleting_items = R.plurals.deleting_items;

    private PluralStringRes() {
    }
}
