/*
 * Binds a RelativeLayout holding a single thumbnail image. bind casts the root, finds the image
 * under editor_filter_item_thumbnail and returns both, or throws a NullPointerException naming
 * that id when the image is absent.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class ThumbnailItemBinding {
    private final RelativeLayout rootView;

    /**
     * Same object as the root.
     */
    public final RelativeLayout container;

    public final ImageView thumbnail;

    private ThumbnailItemBinding(final RelativeLayout rootView, final RelativeLayout container,
                                 final ImageView thumbnail) {
        this.rootView = rootView;
        this.container = container;
        this.thumbnail = thumbnail;
    }

    public static ThumbnailItemBinding bind(final View rootView) {
        int id;
        final RelativeLayout container = (RelativeLayout) rootView;

        // This is the same id that EditorFilterItemBinding uses for its thumbnail image.
        id = ViewIds.editor_filter_item_thumbnail;
        final ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnail != null) {
            return new ThumbnailItemBinding((RelativeLayout) rootView, container, thumbnail);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
