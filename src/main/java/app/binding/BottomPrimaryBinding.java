/*
 * Binds a ConstraintLayout holding five top-level editing images: crop/rotate, draw, filter,
 * sticker and text. bind casts the root first, then finds each image by id, and throws with the
 * first missing id's name. The root is passed twice, so root and container are one object.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

public final class BottomPrimaryBinding {

	private final ConstraintLayout root;

	public final ConstraintLayout container;

	public final ImageView primaryCropRotate;

	public final ImageView primaryDraw;

	public final ImageView primaryFilter;

	public final ImageView primarySticker;

	public final ImageView primaryText;

	private BottomPrimaryBinding(final ConstraintLayout root, final ConstraintLayout container,
		final ImageView primaryCropRotate,
		final ImageView primaryDraw, final ImageView primaryFilter, final ImageView primarySticker,
		final ImageView primaryText) {
		this.root = root;
		this.container = container;
		this.primaryCropRotate = primaryCropRotate;
		this.primaryDraw = primaryDraw;
		this.primaryFilter = primaryFilter;
		this.primarySticker = primarySticker;
		this.primaryText = primaryText;
	}

	/**
	 * Returns a binding only if all five images exist; each is cast to ImageView.
	 */
	public static BottomPrimaryBinding bind(final View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId: {
			// The root is cast before any lookup, so a root that is not a ConstraintLayout fails
			// with ClassCastException whatever children it has.
			final ConstraintLayout container = (ConstraintLayout) rootView;
			// id is set before each lookup. If bottom_primary_crop_rotate and bottom_primary_draw
			// resolve but bottom_primary_filter does not, id holds ViewIds.bottom_primary_filter
			// at the throw.
			id = ViewIds.bottom_primary_crop_rotate;
			final ImageView primaryCropRotate = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (primaryCropRotate == null) {
				break missingId;
			}
			id = ViewIds.bottom_primary_draw;
			final ImageView primaryDraw = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (primaryDraw == null) {
				break missingId;
			}
			id = ViewIds.bottom_primary_filter;
			final ImageView primaryFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (primaryFilter == null) {
				break missingId;
			}
			id = ViewIds.bottom_primary_sticker;
			final ImageView primarySticker = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (primarySticker == null) {
				break missingId;
			}
			id = ViewIds.bottom_primary_text;
			final ImageView primaryText = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (primaryText == null) {
				break missingId;
			}
			// container goes in as both root and container, so getRoot and the container field
			// agree.
			return new BottomPrimaryBinding(container, container, primaryCropRotate, primaryDraw,
				primaryFilter, primarySticker, primaryText);
		}
		// Reached only on a break, with id naming the missing image.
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
