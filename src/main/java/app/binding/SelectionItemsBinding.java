/*
 * Binds a LinearLayout root and four of its children, three ImageViews and a TextView, found by
 * id. bind is the only entry point and throws a NullPointerException naming the first id it cannot
 * find. DirMediaBinding builds one from its view_selection_items view.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class SelectionItemsBinding {
    /**
     * This is the same object as selectionView and layout, because all three come from the view
     * passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;
    /** The root, by its id selectionView. */
    @NonNull
    public final LinearLayout selectionView;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView btnFavorite;
    @NonNull
    public final ImageView btnSelectAll;
    @NonNull
    public final TextView lblCnt;
    /**
     * This field is also the root itself. bind casts the root instead of looking this view up, so
     * layout, selectionView and getRoot() are one object.
     */
    @NonNull
    public final LinearLayout layout;
    private SelectionItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
                                  @NonNull ImageView btnFavorite, @NonNull ImageView btnSelectAll, @NonNull TextView lblCnt,
                                  @NonNull LinearLayout layout) {
        this.rootView = rootView;
        this.selectionView = rootView;
        this.btnClose = btnClose;
        this.btnFavorite = btnFavorite;
        this.btnSelectAll = btnSelectAll;
        this.lblCnt = lblCnt;
        this.layout = layout;
    }

    @NonNull
    public static SelectionItemsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so that after a break it names the absent view.
        int id;
        // Each failed lookup breaks out to the throw after this block. The return inside is
        // reached only when all four lookups succeed.
        missingId:
        {
            id = ViewIds.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = ViewIds.btnFavorite;
            ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
                break missingId;
            }

            id = ViewIds.btnSelectAll;
            ImageView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectAll == null) {
                break missingId;
            }

            id = ViewIds.lblCnt;
            TextView lblCnt = ViewBindings.findChildViewById(rootView, id);
            if (lblCnt == null) {
                break missingId;
            }

            // findChildViewById never matches the starting view, so the root is cast here. A root
            // that is not a LinearLayout throws ClassCastException.
            LinearLayout layout = (LinearLayout) rootView;

            return new SelectionItemsBinding((LinearLayout) rootView, btnClose, btnFavorite, btnSelectAll,
                    lblCnt, layout);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
