/*
 * Contract for a screen that exposes its pull-to-refresh layout, its list adapter and the backing
 * item list.
 */
package app.gallery.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

public interface ListScreen {
    SwipeRefreshLayout getRefreshLayout();
    RecyclerView.Adapter getAdapter();
    List getItems();
}
