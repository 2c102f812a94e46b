package gallery;

import T5.a_2;

import java.util.ArrayList;
import java.util.Collection;

final class LoadItems extends U5.m_2 implements a_2 {

    public static final LoadItems INSTANCE = new LoadItems();

    LoadItems() {
        super(0);
    }

    @Override
    public final ArrayList b() {
        // Copies the stored items into a new ArrayList that the bin owns and changes in place.
        ArrayList recycledItems = new ArrayList();
        recycledItems.addAll((Collection) C4.g_2.d(
                "RECYCLE_BIN_LIST_ITEMS",
                new ArrayList()));
        return recycledItems;
    }
}
