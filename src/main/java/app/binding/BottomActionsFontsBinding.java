/*
 * Binds a ConstraintLayout holding a font list, two colour images and an add-text image. bind
 * resolves each child by id and throws with the first missing id's name. It passes the root twice
 * to the constructor, so root and container are one object. getRoot exposes that root.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.simplemobiletools.commons.views.MyRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class BottomActionsFontsBinding {

	private final ConstraintLayout root;

	/**
	 * Found under ViewIds.bottom_actions_fonts and passed in as actionsFonts; the field name
	 * matches neither.
	 */
	public final MyRecyclerView recyclerView;

	public final ImageView drawColorClickableText;

	public final ConstraintLayout container;

	public final ImageView textColor;

	public final ImageView addText;


	private BottomActionsFontsBinding(final ConstraintLayout root, final MyRecyclerView actionsFonts,
		final ImageView drawColorClickableText, final ConstraintLayout container,
		final ImageView textColor, final ImageView addText) {
		this.root = root;
		this.recyclerView = actionsFonts;
		this.drawColorClickableText = drawColorClickableText;
		this.container = container;
		this.textColor = textColor;
		this.addText = addText;
	}

	/**
	 * Returns a binding only if all four children are found; each is cast to the declared type.
	 */
	public static BottomActionsFontsBinding bind(final View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId: {
			id = ViewIds.bottom_actions_fonts;
			final MyRecyclerView actionsFonts = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (actionsFonts == null) {
				break missingId;
			}
			id = ViewIds.bottom_draw_color_clickable_text;
			final ImageView drawColorClickableText = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (drawColorClickableText == null) {
				break missingId;
			}
			// The root cast runs after the first two lookups, so a wrong root type surfaces only
			// when both of those views exist.
			final ConstraintLayout container = (ConstraintLayout) rootView;
			id = ViewIds.bottom_text_color;
			final ImageView textColor = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (textColor == null) {
				break missingId;
			}
			id = ViewIds.img_add_text;
			final ImageView addText = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (addText == null) {
				break missingId;
			}
			// container is passed for both root and container, which is why getRoot and the
			// container field return the same view.
			return new BottomActionsFontsBinding(container, actionsFonts, drawColorClickableText,
				container, textColor, addText);
		}
		// id still holds the id whose lookup came back null.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public ConstraintLayout getRoot() {
		return root;
	}
}
