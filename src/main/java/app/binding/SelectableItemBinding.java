/*
 * Binds a selectable row. bind finds a divider view, a selection icon and a text by id, in that
 * order, and returns them with the LinearLayout root in an immutable holder. The first id not
 * found ends the chain with a NullPointerException naming it.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class SelectableItemBinding {
    private final LinearLayout rootView;

    /**
     * A plain View found under dividerVisible with no cast, so any view type is accepted.
     */
    public final View divider;

    public final ImageView imgSelect;

    /**
     * Same object as the root.
     */
    public final LinearLayout container;

    public final TextView textView;

    private SelectableItemBinding(final LinearLayout rootView,
                                  final View divider,
                                  final ImageView imgSelect,
                                  final LinearLayout container,
                                  final TextView textView) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgSelect = imgSelect;
        this.container = container;
        this.textView = textView;
    }


    public static SelectableItemBinding bind(final View rootView) {
        int id;
        id = ViewIds.dividerVisible;
        final View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = ViewIds.imgSelect;
            final ImageView imgSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSelect != null) {
                // The root cast sits between the second and third lookups, so a wrong root type
                // throws ClassCastException before textView is tried.
                final LinearLayout container = (LinearLayout) rootView;
                id = ViewIds.textView;
                final TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new SelectableItemBinding((LinearLayout) rootView, divider, imgSelect,
                            container, textView);
                }
            }
        }
        // Example: the divider and icon are present but textView is missing, so id equals textView
        // and that id is named in the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
