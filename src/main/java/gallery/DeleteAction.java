package gallery;

import T5.a_2;
import com.ixvivo.gallerypro.home.MyApplication;

import java.io.File;

final class DeleteAction extends U5.m_2 implements a_2 {

    final RecycledItem bin;

    DeleteAction(final RecycledItem bin) {
        super(0);
        this.bin = bin;
    }

    @Override
    public Object b() {
        this.deleteItem();
        return H5.p_2.a;
    }

    /**
     * Recreates an empty file at the old path, with its folders, then moves the new-path file
     * there. It then drops list entries with the same new path.
     */
    public final void deleteItem() {
        try {
            File file = new File(this.bin.getOldPath());
            // getParentFile() is null for a path with no parent, so such an old path throws here.
            file.getParentFile().mkdirs();
            file.createNewFile();
            FileOps.move(MyApplication.instance.getContext(), new File(this.bin.getNewPath()), file);
            if (!RecycleBin.INSTANCE.getItems().isEmpty()) {
                I5.o_2.s(RecycleBin.INSTANCE.getItems(), new DeleteMatcher(this.bin));
            }
        } catch (final Throwable thrown) {
            // Checked exceptions such as IOException from createNewFile leave unchanged but
            // undeclared.
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
