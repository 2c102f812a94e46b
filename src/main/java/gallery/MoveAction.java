/*
 * Adds a RecycledItem for a file moved into the bin, recording both paths and the current time. It
 * changes only the in-memory list, which RecycleBin.execute saves afterwards.
 */
package gallery;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

final class MoveAction extends kotlin.jvm.internal.Lambda implements Function0 {

    final File oldFile;
    final File newFile;

    MoveAction(final File oldFile, final File newFile) {
        super(0);
        this.oldFile = oldFile;
        this.newFile = newFile;
    }

    @Override
    public Object invoke() {
        this.addToBin();
        return kotlin.Unit.INSTANCE;
    }

    public final void addToBin() {
        ArrayList items = RecycleBin.INSTANCE.getItems();
        String oldPath = oldFile.getPath();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(oldPath, "oldFile.path");
        String newPath = newFile.getPath();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newPath, "newFile.path");
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Nothing checks for an existing entry with the same paths, so moving a file twice records
        // two entries.
        items.add(new RecycledItem(oldPath, newPath, currentTime));
    }
}
