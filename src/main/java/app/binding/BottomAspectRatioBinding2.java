/*
 * Binds a ConstraintLayout holding five image controls: aspect ratio, horizontal flip, vertical
 * flip, resize and rotate. bind finds each by id in that order and casts the root as container.
 * Only when every lookup succeeds does it build the binding. A missing control makes it throw with
 * that control's resource name.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class BottomAspectRatioBinding2 {

	private final ConstraintLayout root;

	public final ImageView bottomAspectRatio;

	/**
	 * Same object as root; it comes from casting rootView in bind.
	 */
	public final ConstraintLayout container;

	public final ImageView flipHorizontally;

	public final ImageView flipVertically;

	public final ImageView resize;

	public final ImageView rotate;

	private BottomAspectRatioBinding2(final ConstraintLayout root, final ImageView bottomAspectRatio,
		final ConstraintLayout container,
		final ImageView flipHorizontally, final ImageView flipVertically, final ImageView resize,
		final ImageView rotate) {
		this.root = root;
		this.bottomAspectRatio = bottomAspectRatio;
		this.container = container;
		this.flipHorizontally = flipHorizontally;
		this.flipVertically = flipVertically;
		this.resize = resize;
		this.rotate = rotate;
	}

	/**
	 * Returns only when all five images are found; each lookup result is cast to ImageView.
	 */
	public static BottomAspectRatioBinding2 bind(final View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId: {
			id = ViewIds.bottom_aspect_ratio;
			final ImageView bottomAspectRatio = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (bottomAspectRatio == null) {
				break missingId;
			}
			// The root cast follows the aspect ratio lookup, so a missing bottom_aspect_ratio is
			// reported even if the root has the wrong type.
			final ConstraintLayout container = (ConstraintLayout) rootView;
			// From here each control follows the same pattern; if, say, bottom_resize is the first
			// one absent, id holds ViewIds.bottom_resize when the throw runs.
			id = ViewIds.bottom_flip_horizontally;
			final ImageView flipHorizontally = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (flipHorizontally == null) {
				break missingId;
			}
			id = ViewIds.bottom_flip_vertically;
			final ImageView flipVertically = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (flipVertically == null) {
				break missingId;
			}
			id = ViewIds.bottom_resize;
			final ImageView resize = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (resize == null) {
				break missingId;
			}
			id = ViewIds.bottom_rotate;
			final ImageView rotate = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (rotate == null) {
				break missingId;
			}
			// The root is cast again for the root parameter; it is the same object as container.
			return new BottomAspectRatioBinding2((ConstraintLayout) rootView, bottomAspectRatio, container,
				flipHorizontally, flipVertically, resize, rotate);
		}
		// Runs only after a break out of the block above.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Returns the same ConstraintLayout as container.
	 */
	public ConstraintLayout getRoot() {
		return root;
	}
}
