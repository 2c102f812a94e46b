package gallery;

import T5.a_2;
import com.ixvivo.gallerypro.home.MyApplication;

import java.io.File;

final class RestoreAction extends U5.m_2 implements a_2 {

    final RecycledItem bin;

    RestoreAction(final RecycledItem bin) {
        super(0);
        this.bin = bin;
    }

    @Override
    public Object b() {
        this.restoreItem();
        return H5.p_2.a;
    }

    public final void restoreItem() {
        // Deletes the file at the item's new path, then drops list entries whose new path matches,
        // as decided by RestoreMatcher.
        FileOps.delete(MyApplication.instance.getContext(), new File(this.bin.getNewPath()), true);
        if (!RecycleBin.INSTANCE.getItems().isEmpty()) {
            I5.o_2.s(RecycleBin.INSTANCE.getItems(), new RestoreMatcher(this.bin));
        }

    }
}
