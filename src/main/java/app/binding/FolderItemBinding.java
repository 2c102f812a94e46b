/*
 * Binds a folder row with a FrameLayout root. bind looks up the folder icon, an excluded-state
 * container, a path text and a title text in that order, and returns them in an immutable holder.
 * Each lookup depends on the one before it succeeding, and the first null result throws a
 * NullPointerException with that resource's name.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class FolderItemBinding {
    /**
     * Root of the row, cast in bind only after all four children were found.
     */
    private final FrameLayout rootView;

    public final ImageView folderIcon;

    public final LinearLayout linearCardExcluded;

    public final TextView path;

    public final TextView title;

    private FolderItemBinding(final FrameLayout rootView,
                              final ImageView folderIcon,
                              final LinearLayout linearCardExcluded,
                              final TextView path,
                              final TextView title) {
        this.rootView = rootView;
        this.folderIcon = folderIcon;
        this.linearCardExcluded = linearCardExcluded;
        this.path = path;
        this.title = title;
    }

    public static FolderItemBinding bind(final View rootView) {
        int id;
        id = ViewIds.folder_icon;
        final ImageView folderIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (folderIcon != null) {
            id = ViewIds.linear_card_excluded;
            final LinearLayout linearCardExcluded = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearCardExcluded != null) {
                id = ViewIds.path;
                final TextView path = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (path != null) {
                    id = ViewIds.title;
                    final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The FrameLayout cast happens last, so a wrong root type surfaces as
                        // ClassCastException only when every child exists.
                        return new FolderItemBinding((FrameLayout) rootView, folderIcon,
                                linearCardExcluded, path, title);
                    }
                }
            }
        }
        // id holds whichever of the four ids was tried last, which is the missing one; for
        // example, a row lacking path yields the path resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
