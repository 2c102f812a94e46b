package gallery;

import T5.a_2;

import java.io.File;
import java.util.ArrayList;

public final class RecycleBin {

    public static final RecycleBin INSTANCE = new RecycleBin();
    /**
     * Number of days an item is kept, used by RecycledItem to count days left.
     */
    private static final long retentionDays = 30L;
    private static final H5.f_2 items = H5.g_2.a(LoadItems.INSTANCE);

    private RecycleBin() {
    }

    /**
     * Runs the action, then saves the whole list. If the action throws, nothing is saved.
     */
    public final void execute(final a_2 action) {
        a_2 function0 = action;
        U5.l_2.f(action, "action");
        function0.b();
        this.save();
    }

    public final void moveToBin(final File oldFile, final File newFile) {
        U5.l_2.f(oldFile, "oldFile");
        U5.l_2.f(newFile, "newFile");
        execute(new MoveAction(oldFile, newFile));
    }

    public final ArrayList getItems() {
        // Returns the shared list itself. Code that changes it outside execute must call save.
        ArrayList recycledItems = ((ArrayList) items.getValue());
        return recycledItems;
    }

    public final long getRetentionDays() {
        return retentionDays;
    }

    public final void restore(final RecycledItem bin) {
        U5.l_2.f(bin, "bin");
        execute(new RestoreAction(bin));
    }

    public final void delete(final RecycledItem bin) {
        U5.l_2.f(bin, "bin");
        execute(new DeleteAction(bin));
    }

    public final void save() {
        C4.g_2.f("RECYCLE_BIN_LIST_ITEMS", getItems());
    }

}
