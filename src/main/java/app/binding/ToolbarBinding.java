/*
 * Wraps a Toolbar root with no child lookups: bind rejects null with a NullPointerException and
 * casts the view to Toolbar.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/** @noinspection ALL*/
public final class ToolbarBinding {
    private final Toolbar rootView;

    private ToolbarBinding(final Toolbar rootView) {
        this.rootView = rootView;
    }

    public static ToolbarBinding bind(final View rootView) {
        // Without this check a null root would pass the cast and be stored, since casting null
        // never throws in Java.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ToolbarBinding((Toolbar) rootView);
    }


}
