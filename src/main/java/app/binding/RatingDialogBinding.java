/*
 * Binds a rating dialog. bind casts the root to LinearLayout, then finds negative, neutral and
 * positive button texts and a rating bar by id, and returns them in an immutable holder. Each
 * lookup runs only after the one before it succeeded, and the first miss throws a
 * NullPointerException with that id's resource name.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class RatingDialogBinding {
    private final LinearLayout rootView;

    /**
     * Same object as the root, set from the cast at the top of bind.
     */
    public final LinearLayout container;

    public final TextView negativeButton;

    /**
     * Filled from the constructor's neutralButton parameter, which bind looks up under the id
     * neutButton.
     */
    public final TextView neutButton;

    public final TextView positiveButton;

    public final RatingBar ratingBar;

    private RatingDialogBinding(final LinearLayout rootView,
                                final LinearLayout container,
                                final TextView negativeButton,
                                final TextView neutralButton,
                                final TextView positiveButton,
                                final RatingBar ratingBar) {
        this.rootView = rootView;
        this.container = container;
        this.negativeButton = negativeButton;
        this.neutButton = neutralButton;
        this.positiveButton = positiveButton;
        this.ratingBar = ratingBar;
    }

    public static RatingDialogBinding bind(final View rootView) {
        int id;
        // Casting before any lookup means a root that is not a LinearLayout fails with
        // ClassCastException before any child id is checked.
        final LinearLayout container = (LinearLayout) rootView;

        id = ViewIds.negativeButton;
        final TextView negativeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (negativeButton != null) {
            id = ViewIds.neutButton;
            final TextView neutralButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (neutralButton != null) {
                id = ViewIds.positiveButton;
                final TextView positiveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (positiveButton != null) {
                    id = ViewIds.ratingBar;
                    final RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
                    if (ratingBar != null) {
                        return new RatingDialogBinding((LinearLayout) rootView, container, negativeButton, neutralButton, positiveButton, ratingBar);
                    }
                }
            }
        }
        // Example: the negative and neutral buttons exist but positiveButton does not, so id stays
        // at positiveButton and its name goes into the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
