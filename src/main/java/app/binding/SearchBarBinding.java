/*
 * Binds a search bar whose root is a LinearLayout. bind finds a close icon and an edit text by id,
 * then stores the root under three names, rootView, searchView and container, which are all the
 * same object. getRootView and getRoot both return that root.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class SearchBarBinding {
    private final LinearLayout rootView;

    /** The root, by its id searchView. */
    public final LinearLayout searchView;

    public final ImageView btnCloseSearch;

    public final EditText search;

    public final LinearLayout container;

    private SearchBarBinding(final LinearLayout rootView,
                             final ImageView btnCloseSearch,
                             final EditText search,
                             final LinearLayout container) {
        this.rootView = rootView;
        this.searchView = rootView;
        this.btnCloseSearch = btnCloseSearch;
        this.search = search;
        this.container = container;
    }

    /**
     * Returns the same object as getRoot and as the searchView and container fields.
     */
    public LinearLayout getRootView() {
        return rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchBarBinding bind(final View rootView) {
        int id;
        id = ViewIds.btnCloseSearch;
        final ImageView btnCloseSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnCloseSearch != null) {
            id = ViewIds.search;
            final EditText search = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (search != null) {
                // The cast follows both lookups, so a wrong root type throws ClassCastException
                // only when the close icon and the edit text are both present.
                final LinearLayout container = (LinearLayout) rootView;
                return new SearchBarBinding((LinearLayout) rootView, btnCloseSearch, search, container);
            }
        }
        // With btnCloseSearch missing, id remains btnCloseSearch and search is never looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
