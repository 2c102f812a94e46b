/*
 * Binds a FrameLayout holding one text view. bind casts the root, finds the text under
 * textViewFont, and returns both; if the text is missing, a NullPointerException names that id.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class TextViewFontBinding {
    private final FrameLayout rootView;

    /**
     * Same object as the root.
     */
    public final FrameLayout container;

    public final TextView textView;

    private TextViewFontBinding(final FrameLayout rootView,
                                final FrameLayout container,
                                final TextView textView) {
        this.rootView = rootView;
        this.container = container;
        this.textView = textView;
    }


    public static TextViewFontBinding bind(final View rootView) {
        int id;
        // The cast runs before the lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before the text is searched for.
        final FrameLayout container = (FrameLayout) rootView;

        id = ViewIds.textViewFont;
        final TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            return new TextViewFontBinding((FrameLayout) rootView, container, textView);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
