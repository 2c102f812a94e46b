/*
 * Binds a message layout in a LinearLayout: a message text and three button texts. bind finds them
 * in the order message, negative, neutral, positive, and throws with the first missing id's name.
 * Otherwise it returns all four with the root.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class DialogMessageBinding {
	private final LinearLayout root;

	public final TextView message;

	public final TextView negativeButton;

	/**
	 * Found under ViewIds.neutButton and passed in as neutralButton; the field keeps the shorter
	 * name.
	 */
	public final TextView neutButton;

	public final TextView positiveButton;

	private DialogMessageBinding(final LinearLayout root, final TextView message,
		final TextView negativeButton,
		final TextView neutralButton, final TextView positiveButton) {
		this.root = root;
		this.message = message;
		this.negativeButton = negativeButton;
		this.neutButton = neutralButton;
		this.positiveButton = positiveButton;
	}

	/**
	 * Returns only when all four text views exist; the root is cast to LinearLayout only after
	 * that.
	 */
	public static DialogMessageBinding bind(final View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId: {
			id = ViewIds.message;
			final TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (message == null) {
				break missingId;
			}
			id = ViewIds.negativeButton;
			final TextView negativeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (negativeButton == null) {
				break missingId;
			}
			// The constructor parameter is named neutralButton but is stored in neutButton.
			id = ViewIds.neutButton;
			final TextView neutralButton = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (neutralButton == null) {
				break missingId;
			}
			id = ViewIds.positiveButton;
			final TextView positiveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (positiveButton == null) {
				break missingId;
			}
			// rootView is cast here, so a wrong root type is reported only when all four children
			// are present.
			return new DialogMessageBinding((LinearLayout) rootView, message, negativeButton,
				neutralButton, positiveButton);
		}
		// id names the first of the four lookups that came back null.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
