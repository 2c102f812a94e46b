/*
 * Binds a drawing toolbar in a ConstraintLayout: colour images, an undo image, a width seek bar
 * and an outline view. bind resolves the five children by id and builds the binding. The first
 * missing child makes it throw with that id's name. root and container are the same view.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.simplemobiletools.commons.views.MySeekBar;

import androidx.viewbinding.ViewBindings;

public final class BottomDrawBinding {

	private final ConstraintLayout root;

	public final ImageView bottomDrawColor;

	public final ImageView bottomDrawColorClickable;

	public final ImageView bottomDrawUndo;

	/**
	 * Found under ViewIds.bottom_draw_width and cast to MySeekBar.
	 */
	public final MySeekBar drawWidth;

	public final ConstraintLayout container;

	/**
	 * Kept as a plain View, so bind does no cast and accepts any widget type under
	 * ViewIds.outline.
	 */
	public final View outline;

	private BottomDrawBinding(final ConstraintLayout root, final ImageView bottomDrawColor,
		final ImageView bottomDrawColorClickable,
		final ImageView bottomDrawUndo, final MySeekBar drawWidth, final ConstraintLayout container,
		final View outline) {
		this.root = root;
		this.bottomDrawColor = bottomDrawColor;
		this.bottomDrawColorClickable = bottomDrawColorClickable;
		this.bottomDrawUndo = bottomDrawUndo;
		this.drawWidth = drawWidth;
		this.container = container;
		this.outline = outline;
	}

	/**
	 * Returns only when all five children are present; the order of checks decides which id a
	 * failure names.
	 */
	public static BottomDrawBinding bind(final View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId: {
			id = ViewIds.bottom_draw_color;
			final ImageView bottomDrawColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (bottomDrawColor == null) {
				break missingId;
			}
			id = ViewIds.bottom_draw_color_clickable;
			final ImageView bottomDrawColorClickable = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (bottomDrawColorClickable == null) {
				break missingId;
			}
			id = ViewIds.bottom_draw_undo;
			final ImageView bottomDrawUndo = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (bottomDrawUndo == null) {
				break missingId;
			}
			id = ViewIds.bottom_draw_width;
			final MySeekBar drawWidth = (MySeekBar) ViewBindings.findChildViewById(rootView, id);
			if (drawWidth == null) {
				break missingId;
			}
			// The root cast comes after the four image and seek bar lookups, so missing children
			// are reported before a wrong root type.
			final ConstraintLayout container = (ConstraintLayout) rootView;
			id = ViewIds.outline;
			// No cast here, unlike the other lookups; only its presence is checked.
			final View outline = ViewBindings.findChildViewById(rootView, id);
			if (outline == null) {
				break missingId;
			}
			// The root cast repeats the container cast, so both fields hold one object.
			return new BottomDrawBinding((ConstraintLayout) rootView, bottomDrawColor,
				bottomDrawColorClickable, bottomDrawUndo, drawWidth, container, outline);
		}
		// id still holds the id whose lookup came back null.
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
