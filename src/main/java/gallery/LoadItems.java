/*
 * Supplies the initial list for RecycleBin's lazy items. It reads the list stored with Hawk under
 * its key, or an empty list if none is stored, and copies it into a new ArrayList that callers add
 * to and remove from.
 */
package gallery;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collection;

final class LoadItems extends kotlin.jvm.internal.Lambda implements Function0 {

    public static final LoadItems INSTANCE = new LoadItems();

    LoadItems() {
        super(0);
    }

    @Override
    public final ArrayList invoke() {
        ArrayList recycledItems = new ArrayList();
        recycledItems.addAll((Collection) com.orhanobut.hawk.Hawk.get(
                "RECYCLE_BIN_LIST_ITEMS",
                new ArrayList()));
        return recycledItems;
    }
}
