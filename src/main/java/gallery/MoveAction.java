package gallery;

import T5.a_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

final class MoveAction extends U5.m_2 implements a_2 {

    final File oldFile;
    final File newFile;

    MoveAction(final File oldFile, final File newFile) {
        super(0);
        this.oldFile = oldFile;
        this.newFile = newFile;
    }

    @Override
    public Object b() {
        this.addToBin();
        return H5.p_2.a;
    }

    /**
     * Records the move, stamped with the current time. No file is moved here, and
     * RecycleBin.execute saves the list afterwards.
     */
    public final void addToBin() {
        ArrayList items = RecycleBin.INSTANCE.getItems();
        String oldPath = oldFile.getPath();
        U5.l_2.e(oldPath, "oldFile.path");
        String newPath = newFile.getPath();
        U5.l_2.e(newPath, "newFile.path");
        long currentTime = Calendar.getInstance().getTimeInMillis();
        items.add(new RecycledItem(oldPath, newPath, currentTime));
    }
}
