/*
 * Keeps the recycle-bin list of RecycledItem entries and persists it with Hawk under one key.
 * LoadItems loads the list lazily on the first getItems call. moveToBin, delete and restore each
 * wrap a MoveAction, DeleteAction or RestoreAction and pass it to execute, which runs the action
 * and then saves the whole list.
 */
package gallery;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.ArrayList;

public final class RecycleBin {

    public static final RecycleBin INSTANCE = new RecycleBin();
    /**
     * Retention period that RecycledItem uses to count days left and days since deletion.
     */
    private static final long retentionDays = 30L;
    private static final kotlin.Lazy items = kotlin.LazyKt.lazy(LoadItems.INSTANCE);

    private RecycleBin() {
    }

    /**
     * Saving happens only after the action returns; if the action throws, save is skipped.
     */
    public final void execute(final Function0 action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
        action.invoke();
        this.save();
    }

    public final void moveToBin(final File oldFile, final File newFile) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldFile, "oldFile");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newFile, "newFile");
        execute(new MoveAction(oldFile, newFile));
    }

    public final ArrayList getItems() {
        return (ArrayList) items.getValue();
    }

    public final long getRetentionDays() {
        return retentionDays;
    }

    public final void delete(final RecycledItem bin) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bin, "bin");
        execute(new DeleteAction(bin));
    }

    public final void restore(final RecycledItem bin) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bin, "bin");
        execute(new RestoreAction(bin));
    }

    public final void save() {
        com.orhanobut.hawk.Hawk.put("RECYCLE_BIN_LIST_ITEMS", getItems());
    }

}
