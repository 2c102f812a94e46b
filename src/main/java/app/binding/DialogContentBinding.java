/*
 * Binds a dialog layout whose root is a LinearLayout. bind resolves a card, a scrolling content
 * area, a frame for custom content, a divider, two close icons, a positive button and a title by
 * id, and returns them in one immutable holder. Each lookup runs only after the one before it
 * succeeded. The first null result ends the chain with a NullPointerException that names the
 * missing id, and the root is also exposed as container.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class DialogContentBinding {
    /**
     * Typed root of the dialog; bind hands the same cast object to container.
     */
    private final LinearLayout rootView;

    public final CardView cardView;

    public final NestedScrollView contentView;

    public final FrameLayout customView;

    /**
     * Held as a plain View and found without a cast, so any view type under the devider id is
     * accepted.
     */
    public final View divider;

    public final ImageView imgClose;

    public final ImageView imgCloseStart;

    public final LinearLayout container;

    public final TextView positiveButton;

    public final TextView title;

    /**
     * Private: construction goes through bind, which guarantees every child view argument is
     * non-null.
     */
    private DialogContentBinding(final LinearLayout rootView,
                                 final CardView cardView,
                                 final NestedScrollView contentView,
                                 final FrameLayout customView,
                                 final View divider,
                                 final ImageView imgClose,
                                 final ImageView imgCloseStart,
                                 final LinearLayout container,
                                 final TextView positiveButton,
                                 final TextView title) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.contentView = contentView;
        this.customView = customView;
        this.divider = divider;
        this.imgClose = imgClose;
        this.imgCloseStart = imgCloseStart;
        this.container = container;
        this.positiveButton = positiveButton;
        this.title = title;
    }


    public static DialogContentBinding bind(final View rootView) {
        int id;
        id = ViewIds.cardView;
        final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ViewIds.contentView;
            final NestedScrollView contentView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                id = ViewIds.customView;
                final FrameLayout customView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (customView != null) {
                    id = ViewIds.devider;
                    final View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = ViewIds.imgClose;
                        final ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imgClose != null) {
                            id = ViewIds.imgCloseStart;
                            final ImageView imgCloseStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imgCloseStart != null) {
                                // The root cast sits midway through the chain, so a root that is
                                // not a LinearLayout throws ClassCastException only after the
                                // first six lookups succeed, and before positiveButton is tried.
                                final LinearLayout container = (LinearLayout) rootView;
                                id = ViewIds.positiveButton;
                                final TextView positiveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (positiveButton != null) {
                                    id = ViewIds.title;
                                    final TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (title != null) {
                                        // rootView and container both receive the same cast root.
                                        return new DialogContentBinding((LinearLayout) rootView,
                                                cardView, contentView, customView, divider, imgClose,
                                                imgCloseStart, container, positiveButton, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and id then holds the last id tried.
        // Example: cardView, contentView, customView and the divider are found but imgClose is
        // not, so the message names imgClose.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
