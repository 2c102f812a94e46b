package gallery;

import kotlin.jvm.functions.Function0;
import com.ixvivo.gallerypro.home.MyApplication;

import java.io.File;

final class DeleteAction extends kotlin.jvm.internal.Lambda implements Function0 {

    final RecycledItem bin;

    DeleteAction(final RecycledItem bin) {
        super(0);
        this.bin = bin;
    }

    @Override
    public Object invoke() {
        this.deleteItem();
        return kotlin.Unit.INSTANCE;
    }

    public final void deleteItem() {
        // Deletes the file at the item's new path and its media row, then drops list entries whose
        // new path matches, as decided by DeleteMatcher.
        FileOps.delete(MyApplication.getAppContext(), new File(this.bin.getNewPath()), true);
        extensions.DirectoryUtilsKt.deleteFromRecycleBin(MyApplication.getAppContext(), this.bin.getNewPath());
        if (!RecycleBin.INSTANCE.getItems().isEmpty()) {
            kotlin.collections.CollectionsKt.removeAll(RecycleBin.INSTANCE.getItems(), new DeleteMatcher(this.bin));
        }

    }
}
