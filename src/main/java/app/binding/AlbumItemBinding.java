/*
 * Binds one album row: bind takes an inflated root view and looks up the name text, the photo
 * count text and the preview image by id. It packs them with the root into an immutable holder.
 * The lookups run in a fixed order and stop at the first id not found, and the exception names
 * that id.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class AlbumItemBinding {
    /**
     * Typed root of the row; bind passes the same cast object as container.
     */
    private final LinearLayout rootView;

    public final TextView albumName;

    public final TextView albumPhotosCount;

    public final ImageView albumPreview;

    public final LinearLayout container;

    /**
     * Private, so instances come only from bind, which has already checked every child view for
     * null.
     */
    private AlbumItemBinding(final LinearLayout rootView,
                             final TextView albumName,
                             final TextView albumPhotosCount,
                             final ImageView albumPreview,
                             final LinearLayout container) {
        this.rootView = rootView;
        this.albumName = albumName;
        this.albumPhotosCount = albumPhotosCount;
        this.albumPreview = albumPreview;
        this.container = container;
    }

    public static AlbumItemBinding bind(final View rootView) {
        int id;
        // id is reassigned before each lookup and left alone after a null result, so the throw at
        // the end names the view that was missing. Example: if the name is found but the count is
        // not, id stays at album_photos_count and the message names that resource.
        id = ViewIds.album_name;
        final TextView albumName  = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (albumName != null) {
            id = ViewIds.album_photos_count;
            final TextView albumPhotosCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (albumPhotosCount != null) {
                id = ViewIds.album_preview;
                final ImageView albumPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (albumPreview != null) {
                    final LinearLayout container = (LinearLayout) rootView;
                    return new AlbumItemBinding((LinearLayout) rootView,albumName,albumPhotosCount,albumPreview,container);
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
