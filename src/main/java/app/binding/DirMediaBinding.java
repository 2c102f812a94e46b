/*
 * Holds typed references to every view that the Layout.activity_dir_media layout needs, looked up
 * once so callers can reach them as final fields. The inflate overloads inflate that layout and
 * pass its root to bind. bind finds each required child by id in a fixed order, wraps the included
 * action menu, search bar and selection bar in their own bindings, and then calls the private
 * constructor. bind throws a NullPointerException naming the first id it cannot find, so a layout
 * edit that drops or renames a required view fails at bind time rather than on first use. The root
 * must be a SwipeRefreshLayout, because bind casts it to that type.
 */
package app.binding;

import app.resources2.Layout;
import app.resources2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.simplemobiletools.commons.views.FastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once.
 */
public final class DirMediaBinding {
    /**
     * Returned by getRoot. It is the same object as mediaRefreshLayout and swipeRefresh, because
     * all three are set from the one root view.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /** The root, by its id media_refresh_layout. */
    @NonNull
    public final SwipeRefreshLayout mediaRefreshLayout;

    @NonNull
    public final LinearLayout adView;

    /**
     * This is a nested binding, not a view. bind wraps the included view with id
     * bottom_media_actions by calling ActionMenuBinding.bind.
     */
    @NonNull
    public final ActionMenuBinding bottomMediaActions;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnEmptyRecyclebin;

    @NonNull
    public final ImageView btnOption;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final ImageView btnSort;

    @NonNull
    public final RelativeLayout floatingLayout;

    @NonNull
    public final RecyclerView floatingRv;

    @NonNull
    public final TextView lblAlbumName;

    @NonNull
    public final MyTextView mediaEmptyTextPlaceholder;

    @NonNull
    public final MyTextView mediaEmptyTextPlaceholder2;

    @NonNull
    public final MyRecyclerView mediaGrid;

    @NonNull
    public final RelativeLayout mediaHolder;

    @NonNull
    public final FastScroller mediaHorizontalFastscroller;

    /**
     * This field is never looked up by id. bind sets it to the root itself, so it is the same
     * object as mediaRefreshLayout and getRoot().
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final FastScroller mediaVerticalFastscroller;

    @NonNull
    public final TextView msgRecycleBin;

    @NonNull
    public final TextView progressView;

    @NonNull
    public final CardView toolbar;

    /**
     * This is a nested binding built from the view with id view_search_bar, not that view itself.
     */
    @NonNull
    public final SearchBarBinding viewSearchBar;

    /**
     * This is a nested binding built from the view with id view_selection_items through
     * SelectionItemsBinding.bind.
     */
    @NonNull
    public final SelectionItemsBinding viewSelectionItems;

    /**
     * Stores the references as given. Only bind calls this, after each lookup has passed its null
     * check.
     */
    private DirMediaBinding(@NonNull SwipeRefreshLayout rootView, @NonNull LinearLayout adView,
                            @NonNull ActionMenuBinding bottomMediaActions, @NonNull ImageView btnBack,
                            @NonNull ImageView btnEmptyRecyclebin, @NonNull ImageView btnOption,
                            @NonNull ImageView btnSearch, @NonNull ImageView btnSort,
                            @NonNull RelativeLayout floatingLayout, @NonNull RecyclerView floatingRv,
                            @NonNull TextView lblAlbumName, @NonNull MyTextView mediaEmptyTextPlaceholder,
                            @NonNull MyTextView mediaEmptyTextPlaceholder2, @NonNull MyRecyclerView mediaGrid,
                            @NonNull RelativeLayout mediaHolder,
                            @NonNull FastScroller mediaHorizontalFastscroller,
                            @NonNull SwipeRefreshLayout swipeRefresh,
                            @NonNull FastScroller mediaVerticalFastscroller, @NonNull TextView msgRecycleBin,
                            @NonNull TextView progressView, @NonNull CardView toolbar,
                            @NonNull SearchBarBinding searchBar,
                            @NonNull SelectionItemsBinding selectionItems) {
        this.rootView = rootView;
        // The root is exposed twice: under this public name, and as rootView behind getRoot.
        this.mediaRefreshLayout = rootView;
        this.adView = adView;
        this.bottomMediaActions = bottomMediaActions;
        this.btnBack = btnBack;
        this.btnEmptyRecyclebin = btnEmptyRecyclebin;
        this.btnOption = btnOption;
        this.btnSearch = btnSearch;
        this.btnSort = btnSort;
        this.floatingLayout = floatingLayout;
        this.floatingRv = floatingRv;
        this.lblAlbumName = lblAlbumName;
        this.mediaEmptyTextPlaceholder = mediaEmptyTextPlaceholder;
        this.mediaEmptyTextPlaceholder2 = mediaEmptyTextPlaceholder2;
        this.mediaGrid = mediaGrid;
        this.mediaHolder = mediaHolder;
        this.mediaHorizontalFastscroller = mediaHorizontalFastscroller;
        this.swipeRefresh = swipeRefresh;
        this.mediaVerticalFastscroller = mediaVerticalFastscroller;
        this.msgRecycleBin = msgRecycleBin;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.viewSearchBar = searchBar;
        this.viewSelectionItems = selectionItems;
    }

    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DirMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root therefore gets no layout params from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DirMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching happens as a separate step below. Passing attachToParent as true requires a
        // non-null parent, or parent.addView throws.
        View root = inflater.inflate(Layout.activity_dir_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind works on the root alone, so the same lookups run whether or not the root was
        // attached.
        return bind(root);
    }

    @NonNull
    public static DirMediaBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block. Only a full pass reaches the return
        // inside it, so the code after the block runs only when a view is missing.
        missingId:
        {
            // Lookups run in this order and stop at the first miss. For example, if adView is
            // found but bottom_media_actions is absent, id holds ViewIds.bottom_media_actions at
            // the break, and that is the id reported.
            id = ViewIds.adView;
            LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = ViewIds.bottom_media_actions;
            View bottomMediaActions = ViewBindings.findChildViewById(rootView, id);
            if (bottomMediaActions == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own children and throws its own
            // missing-id error if one of them is absent.
            ActionMenuBinding bindingBottomMediaActions = ActionMenuBinding.bind(bottomMediaActions);

            id = ViewIds.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = ViewIds.btnEmptyRecyclebin;
            ImageView btnEmptyRecyclebin = ViewBindings.findChildViewById(rootView, id);
            if (btnEmptyRecyclebin == null) {
                break missingId;
            }

            id = ViewIds.btnOption;
            ImageView btnOption = ViewBindings.findChildViewById(rootView, id);
            if (btnOption == null) {
                break missingId;
            }

            id = ViewIds.btnSearch;
            ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = ViewIds.btnSort;
            ImageView btnSort = ViewBindings.findChildViewById(rootView, id);
            if (btnSort == null) {
                break missingId;
            }

            id = ViewIds.floatingLayout;
            RelativeLayout floatingLayout = ViewBindings.findChildViewById(rootView, id);
            if (floatingLayout == null) {
                break missingId;
            }

            id = ViewIds.floatingRv;
            RecyclerView floatingRv = ViewBindings.findChildViewById(rootView, id);
            if (floatingRv == null) {
                break missingId;
            }

            id = ViewIds.lblAlbumName;
            TextView lblAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (lblAlbumName == null) {
                break missingId;
            }

            id = ViewIds.media_empty_text_placeholder;
            MyTextView mediaEmptyTextPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (mediaEmptyTextPlaceholder == null) {
                break missingId;
            }

            id = ViewIds.media_empty_text_placeholder_2;
            MyTextView mediaEmptyTextPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
            if (mediaEmptyTextPlaceholder2 == null) {
                break missingId;
            }

            id = ViewIds.media_grid;
            MyRecyclerView mediaGrid = ViewBindings.findChildViewById(rootView, id);
            if (mediaGrid == null) {
                break missingId;
            }

            id = ViewIds.media_holder;
            RelativeLayout mediaHolder = ViewBindings.findChildViewById(rootView, id);
            if (mediaHolder == null) {
                break missingId;
            }

            id = ViewIds.media_horizontal_fastscroller;
            FastScroller mediaHorizontalFastscroller = ViewBindings.findChildViewById(rootView, id);
            if (mediaHorizontalFastscroller == null) {
                break missingId;
            }

            // This view is not looked up, because findChildViewById searches only below the given
            // view and never matches the root. The root is taken by cast instead, so a root that
            // is not a SwipeRefreshLayout throws ClassCastException here.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

            id = ViewIds.media_vertical_fastscroller;
            FastScroller mediaVerticalFastscroller = ViewBindings.findChildViewById(rootView, id);
            if (mediaVerticalFastscroller == null) {
                break missingId;
            }

            id = ViewIds.msgRecycleBin;
            TextView msgRecycleBin = ViewBindings.findChildViewById(rootView, id);
            if (msgRecycleBin == null) {
                break missingId;
            }

            id = ViewIds.progressView;
            TextView progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            CardView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.view_search_bar;
            View viewSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (viewSearchBar == null) {
                break missingId;
            }
            SearchBarBinding bindingSearchBar = SearchBarBinding.bind(viewSearchBar);

            id = ViewIds.view_selection_items;
            View viewSelectionItems = ViewBindings.findChildViewById(rootView, id);
            if (viewSelectionItems == null) {
                break missingId;
            }
            SelectionItemsBinding bindingSelectionItems = SelectionItemsBinding.bind(viewSelectionItems);

            // Reached only when every lookup has succeeded. The root is cast once more for
            // rootView, which yields the same object as swipeRefresh.
            return new DirMediaBinding((SwipeRefreshLayout) rootView, adView, bindingBottomMediaActions, btnBack,
                    btnEmptyRecyclebin, btnOption, btnSearch, btnSort, floatingLayout, floatingRv,
                    lblAlbumName, mediaEmptyTextPlaceholder,  mediaEmptyTextPlaceholder2,
                    mediaGrid, mediaHolder, mediaHorizontalFastscroller, swipeRefresh, mediaVerticalFastscroller,
                    msgRecycleBin, progressView, toolbar, bindingSearchBar, bindingSelectionItems);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // It throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here reports the absent view at bind time, instead of leaving a null in a field
        // that is declared @NonNull.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
