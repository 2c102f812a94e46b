/*
 * Binds the Layout.activity_excluded_albums layout. inflate creates the layout and passes its root
 * to bind. bind looks up a RecyclerView, a FloatingActionButton, a TextView, a RelativeLayout and
 * an included toolbar by id, in that order. It throws a NullPointerException naming the first id
 * it cannot find. The root must be a LinearLayout, because it is cast rather than looked up.
 */
package app.binding;

import app.resources2.Layout;
import app.resources2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ExcludedAlbumsBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView excludedAlbums;

    @NonNull
    public final FloatingActionButton fabAdd;

    @NonNull
    public final TextView nothingToShow;

    @NonNull
    public final RelativeLayout rlEa;

    /**
     * This is a nested ToolbarBinding built from the view with id toolbar, not the view itself.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    private ExcludedAlbumsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView excludedAlbums,
                                  @NonNull FloatingActionButton fabAdd, @NonNull TextView nothingToShow,
                                  @NonNull RelativeLayout rlEa, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.excludedAlbums = excludedAlbums;
        this.fabAdd = fabAdd;
        this.nothingToShow = nothingToShow;
        this.rlEa = rlEa;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExcludedAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExcludedAlbumsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent only supplies layout params. Attaching is a separate step, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(Layout.activity_excluded_albums, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExcludedAlbumsBinding bind(@NonNull View rootView) {
        // After a break, this names the id whose lookup failed.
        int id;
        // A failed lookup breaks out of this labeled block to the throw below. The return inside
        // it is reached only when all five lookups succeed.
        missingId:
        {
            id = ViewIds.excluded_albums;
            RecyclerView excludedAlbums = ViewBindings.findChildViewById(rootView, id);
            if (excludedAlbums == null) {
                break missingId;
            }

            id = ViewIds.fabAdd;
            FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
            if (fabAdd == null) {
                break missingId;
            }

            id = ViewIds.nothing_to_show;
            TextView nothingToShow = ViewBindings.findChildViewById(rootView, id);
            if (nothingToShow == null) {
                break missingId;
            }

            id = ViewIds.rl_ea;
            RelativeLayout rlEa = ViewBindings.findChildViewById(rootView, id);
            if (rlEa == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // ToolbarBinding.bind checks its own children and may throw its own missing-id error.
            ToolbarBinding bindingToolbar = ToolbarBinding.bind(toolbar);

            // A root that is not a LinearLayout throws ClassCastException here.
            return new ExcludedAlbumsBinding((LinearLayout) rootView, excludedAlbums, fabAdd, nothingToShow,
                    rlEa, bindingToolbar);
        }
        // getResourceName turns the failed id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
