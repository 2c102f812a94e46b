/*
 * Wraps one recycle-bin entry for a list row. Path and name are fixed when the wrapper is built,
 * while getDays asks the entry for its label on every call, so it follows whatever recycledItem
 * holds at the time. A selected flag carries list selection, and bindPreview has Glide draw the
 * file at path into an ImageView.
 */
package gallery;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * One media file as a list shows it. A recycle-bin entry wraps its RecycledItem: the file then sits
 * at the item's new path, and its name and label come from the old path and the days kept. Its
 * Gson JSON carries path and name as a models.Medium's, which is how SingleMediaActivity reads it.
 */
public final class MediaItem {

    public RecycledItem recycledItem;
    private final String path;
    private final String name;
    private boolean selected;

    public MediaItem(final RecycledItem recycledItem) {
        // Throws at once on a null entry, before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recycledItem, "recycledItem");
        this.recycledItem = recycledItem;
        this.path = recycledItem.getNewPath();
        this.name = new File(recycledItem.getOldPath()).getName();
    }

    public final String getPath() {
        return this.path;
    }

    public final String getName() {
        return this.name;
    }

    public final String getDays() {
        return this.recycledItem.getRetentionLabel();
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public final void bindPreview(final ImageView imageView) {
        Glide.with(imageView.getContext()).load(new File(getPath())).into(imageView);
    }
}
