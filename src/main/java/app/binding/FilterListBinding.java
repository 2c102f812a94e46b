/*
 * Wraps a layout whose RelativeLayout root holds one recycler view, which bind finds by id. If
 * that list is absent, bind throws a NullPointerException with its resource name; otherwise it
 * returns an instance whose recyclerView field points at the list.
 */
package app.binding;

public final class FilterListBinding  {
    private final android.widget.RelativeLayout rootLayout;

    public final com.simplemobiletools.commons.views.MyRecyclerView recyclerView;

    public final android.widget.RelativeLayout containerLayout;

    private FilterListBinding(android.widget.RelativeLayout rootView, com.simplemobiletools.commons.views.MyRecyclerView filterList,
                              android.widget.RelativeLayout containerLayout) {
        this.rootLayout = rootView;
        // The constructor parameter is named filterList but is stored in the public field
        // recyclerView.
        this.recyclerView = filterList;
        this.containerLayout = containerLayout;
    }

    public android.widget.RelativeLayout getRoot() {
        return rootLayout;
    }

    public static app.binding.FilterListBinding bind(android.view.View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = app.resources2.ViewIds.bottom_actions_filter_list;
            com.simplemobiletools.commons.views.MyRecyclerView filterList = (com.simplemobiletools.commons.views.MyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }
            // Same object as the root. The cast happens only after the list is found, so a root of
            // the wrong type throws ClassCastException here.
            android.widget.RelativeLayout containerLayout = (android.widget.RelativeLayout) rootView;
            return new app.binding.FilterListBinding((android.widget.RelativeLayout) rootView, filterList, containerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
