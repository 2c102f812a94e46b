/*
 * Binds a progress dialog layout. bind finds a message text, a progress bar and a progress text by
 * id, in that order, and wraps them with the LinearLayout root. A missing view throws a
 * NullPointerException naming its id.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class ProgressDialogBinding {
    private final LinearLayout rootView;

    public final TextView message;

    public final ProgressBar progressBar;

    public final TextView progressText;

    private ProgressDialogBinding(final LinearLayout rootView,
                                  final TextView message,
                                  final ProgressBar progressBar,
                                  final TextView progressText) {
        this.rootView = rootView;
        this.message = message;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }


    public static ProgressDialogBinding bind(final View rootView) {
        int id;
        id = ViewIds.message;
        final TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (message != null) {
            // The bar is looked up under the id progress, which differs from the field name
            // progressBar.
            id = ViewIds.progress;
            final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = ViewIds.progressText;
                final TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (progressText != null) {
                    // The root is cast only here, after all three children are found, so a wrong
                    // root type throws ClassCastException last.
                    return new ProgressDialogBinding((LinearLayout) rootView, message, progressBar,
                            progressText);
                }
            }
        }
        // id is the last id attempted; for example, it is progressText when message and progress
        // were both found.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
