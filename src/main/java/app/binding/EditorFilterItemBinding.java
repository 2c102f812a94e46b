/*
 * Binds one filter entry of an editor. bind casts the root to RelativeLayout, then finds its
 * label, thumbnail image and thumbnail card by id and returns them in an immutable holder. The
 * first view not found ends the chain with a NullPointerException naming its id.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class EditorFilterItemBinding {
    private final RelativeLayout rootView;

    /**
     * Same object as the root view.
     */
    public final RelativeLayout container;

    public final TextView label;

    public final ImageView thumbnail;

    public final CardView thumbnailCard;

    private EditorFilterItemBinding(final RelativeLayout rootView,
                                    final RelativeLayout container,
                                    final TextView label,
                                    final ImageView thumbnail,
                                    final CardView thumbnailCard) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
        this.thumbnail = thumbnail;
        this.thumbnailCard = thumbnailCard;
    }


    public static EditorFilterItemBinding bind(final View rootView) {
        int id;
        // The cast comes before any lookup, so a root of another type throws ClassCastException
        // before any id is tried.
        final RelativeLayout container = (RelativeLayout) rootView;

        id = ViewIds.editor_filter_item_label;
        final TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = ViewIds.editor_filter_item_thumbnail;
            final ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail != null) {
                // The card is found under editor_filter_item_thumbnail1, an id separate from the
                // image's editor_filter_item_thumbnail, and both must be present.
                id = ViewIds.editor_filter_item_thumbnail1;
                final CardView thumbnailCard = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (thumbnailCard != null) {
                    return new EditorFilterItemBinding((RelativeLayout) rootView, container,
                            label, thumbnail, thumbnailCard);
                }
            }
        }
        // Example: the label and image are present but the card is missing, so id equals
        // editor_filter_item_thumbnail1 here and the message names it.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
