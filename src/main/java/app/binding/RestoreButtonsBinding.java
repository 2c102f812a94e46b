/*
 * Binds a restore bar with a FrameLayout root. bind finds the buttons list, a delete icon and a
 * restore icon by id, in that order, and wraps them in an immutable holder. A null lookup stops
 * the chain with a NullPointerException naming that id.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class RestoreButtonsBinding {
    private final FrameLayout rootView;

    public final LinearLayout buttonsList;

    /**
     * Set from the constructor's deleteRecycleImage, which bind finds under imgDeleteRecycle.
     */
    public final ImageView imgDeleteRecycle;

    public final ImageView imgRestore;

    private RestoreButtonsBinding(final FrameLayout rootView,
                                  final LinearLayout buttonsList,
                                  final ImageView deleteRecycleImage,
                                  final ImageView restoreImage) {
        this.rootView = rootView;
        this.buttonsList = buttonsList;
        this.imgDeleteRecycle = deleteRecycleImage;
        this.imgRestore = restoreImage;
    }


    public static RestoreButtonsBinding bind(final View rootView) {
        int id;
        id = ViewIds.buttonsList;
        final LinearLayout buttonsList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (buttonsList != null) {
            id = ViewIds.imgDeleteRecycle;
            final ImageView deleteRecycleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteRecycleImage != null) {
                id = ViewIds.imgRestore;
                final ImageView restoreImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (restoreImage != null) {
                    // The root is cast to FrameLayout only after all three children exist.
                    return new RestoreButtonsBinding((FrameLayout) rootView, buttonsList,
                            deleteRecycleImage, restoreImage);
                }
            }
        }
        // id holds the id that failed: with buttonsList missing, nothing else is looked up and the
        // message names buttonsList.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
