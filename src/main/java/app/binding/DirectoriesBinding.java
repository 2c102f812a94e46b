/*
 * Binds the directory listing screen, whose root is a SwipeRefreshLayout. bind finds two
 * empty-state texts, the list, its holder, a search toggle text and a date fast scroller, then
 * stores them with the root in an immutable holder. The lookups are nested, so each runs only if
 * the earlier ones found their view, and the first miss throws a NullPointerException naming that
 * id. The root appears twice, as the private rootView and the public refreshLayout, which are the
 * same object.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;
import com.ixvivo.gallerypro.custom.DateFastScroller;

/** @noinspection ALL*/
public final class DirectoriesBinding {
    private final SwipeRefreshLayout rootView;

    public final MyTextView emptyPlaceholder;

    public final MyTextView emptyPlaceholderSecond;

    public final MyRecyclerView recyclerView;

    public final RelativeLayout directoriesHolder;

    /**
     * Public reference to the root itself, set from the same cast as rootView.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final MyTextView switchSearching;

    /**
     * The lookup casts to DateFastScroller, so a view of another class under fastScroller throws
     * ClassCastException.
     */
    public final DateFastScroller fastScroller;

    private DirectoriesBinding(final SwipeRefreshLayout rootView,
                               final MyTextView emptyPlaceholder,
                               final MyTextView emptyPlaceholderSecond,
                               final MyRecyclerView recyclerView,
                               final RelativeLayout directoriesHolder,
                               final SwipeRefreshLayout refreshLayout,
                               final MyTextView switchSearching,
                               final DateFastScroller fastScroller) {
        this.rootView = rootView;
        this.emptyPlaceholder = emptyPlaceholder;
        this.emptyPlaceholderSecond = emptyPlaceholderSecond;
        this.recyclerView = recyclerView;
        this.directoriesHolder = directoriesHolder;
        this.refreshLayout = refreshLayout;
        this.switchSearching = switchSearching;
        this.fastScroller = fastScroller;
    }

    public static DirectoriesBinding bind(final View rootView) {
        int id;
        // id is overwritten before every lookup and never after a null check, which keeps it
        // pointing at the failing view for the message at the end.
        id = ViewIds.directories_empty_placeholder;
        final MyTextView emptyPlaceholder = (MyTextView) ViewBindings.findChildViewById(rootView, id);
        if (emptyPlaceholder != null) {
            id = ViewIds.directories_empty_placeholder_2;
            final MyTextView emptyPlaceholderSecond = (MyTextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyPlaceholderSecond != null) {
                id = ViewIds.directories_grid;
                final MyRecyclerView recyclerView = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ViewIds.directories_holder;
                    final RelativeLayout directoriesHolder = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                    if (directoriesHolder != null) {
                        // The root cast comes after the fourth lookup. A root that is not a
                        // SwipeRefreshLayout fails here with ClassCastException once
                        // directories_holder was found, and switchSearching is then never looked
                        // up.
                        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
                        id = ViewIds.directories_switch_searching;
                        final MyTextView switchSearching = (MyTextView) ViewBindings.findChildViewById(rootView, id);
                        if (switchSearching != null) {
                            id = ViewIds.fastScroller;
                            final DateFastScroller fastScroller = (DateFastScroller) ViewBindings.findChildViewById(rootView, id);
                            if (fastScroller != null) {
                                return new DirectoriesBinding((SwipeRefreshLayout) rootView, emptyPlaceholder,
                                        emptyPlaceholderSecond, recyclerView, directoriesHolder, refreshLayout,
                                        switchSearching, fastScroller);
                            }
                        }
                    }
                }
            }
        }
        // Example trace: the two placeholders are found and directories_grid returns null, so id
        // stays at directories_grid and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
