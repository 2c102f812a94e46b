package gallery;

import kotlin.jvm.functions.Function0;
import com.ixvivo.gallerypro.home.MyApplication;

import java.io.File;

final class RestoreAction extends kotlin.jvm.internal.Lambda implements Function0 {

    final RecycledItem bin;

    RestoreAction(final RecycledItem bin) {
        super(0);
        this.bin = bin;
    }

    @Override
    public Object invoke() {
        this.restoreItem();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Recreates an empty file at the old path, with its folders, then moves the new-path file
     * there and takes its media row out of the bin. It then drops list entries with the same new
     * path.
     */
    public final void restoreItem() {
        try {
            File file = new File(this.bin.getOldPath());
            // getParentFile() is null for a path with no parent, so such an old path throws here.
            file.getParentFile().mkdirs();
            file.createNewFile();
            FileOps.move(MyApplication.getAppContext(), new File(this.bin.getNewPath()), file);
            // The media row leaves the bin too: back under its old path, with no deletion time.
            extensions.DirectoryUtilsKt.getMediaDao(MyApplication.getAppContext()).updateDeleted(this.bin.getOldPath(), 0L, "recycle_bin" + this.bin.getOldPath());
            if (!RecycleBin.INSTANCE.getItems().isEmpty()) {
                kotlin.collections.CollectionsKt.removeAll(RecycleBin.INSTANCE.getItems(), new RestoreMatcher(this.bin));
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
