/*
 * Binds a layout with a RelativeLayout root holding a directories container and a settings list.
 * bind finds both by id, in that order, and wraps them with the root. A missing view stops the
 * chain and throws a NullPointerException naming its id.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyRecyclerView;

/** @noinspection ALL*/
public final class DirectoriesListBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout directoriesHolder;

    /**
     * Same object as the root, set from the cast in bind.
     */
    public final RelativeLayout rootLayout;

    public final MyRecyclerView settingsRv;

    private DirectoriesListBinding(final RelativeLayout rootView,
                                   final RelativeLayout directoriesHolder,
                                   final RelativeLayout rootLayout2,
                                   final MyRecyclerView settingsRecycler) {
        this.rootView = rootView;
        this.directoriesHolder = directoriesHolder;
        this.rootLayout = rootLayout2;
        this.settingsRv = settingsRecycler;
    }

    public static DirectoriesListBinding bind(final View rootView) {
        int id;
        id = ViewIds.directories_holder;
        final RelativeLayout directoriesHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (directoriesHolder != null) {
            // The cast is done between the two lookups, so a root of the wrong type throws
            // ClassCastException only once directories_holder has been found.
            final RelativeLayout rootLayout2 = (RelativeLayout) rootView;
            id = ViewIds.settingsRv;
            final MyRecyclerView settingsRecycler = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (settingsRecycler != null) {
                return new DirectoriesListBinding((RelativeLayout) rootView, directoriesHolder, rootLayout2,
                        settingsRecycler);
            }
        }
        // If directories_holder is missing, id still holds that value, because id is not
        // reassigned to settingsRv until after that check passes.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
