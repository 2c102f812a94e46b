/*
 * Binds a ConstraintLayout holding a sticker list and a view-mode image. bind resolves both
 * children by id, uses the root both as root and as container, and throws with the missing id's
 * name when either child is absent.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.simplemobiletools.commons.views.MyRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class BottomActionsStickersBinding {

	private final ConstraintLayout root;

	/**
	 * Found under ViewIds.bottom_actions_stickers.
	 */
	public final MyRecyclerView actionsStickers;

	public final ConstraintLayout container;

	public final ImageView imageViewMode;

	private BottomActionsStickersBinding(final ConstraintLayout root,
		final MyRecyclerView actionsStickers,
		final ConstraintLayout container, final ImageView imageViewMode) {
		this.root = root;
		this.actionsStickers = actionsStickers;
		this.container = container;
		this.imageViewMode = imageViewMode;
	}

	public static BottomActionsStickersBinding bind(final View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId: {
			id = ViewIds.bottom_actions_stickers;
			final MyRecyclerView actionsStickers = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (actionsStickers == null) {
				break missingId;
			}
			// The root cast comes after the sticker list check, so a missing list is reported
			// before any type problem with the root.
			final ConstraintLayout container = (ConstraintLayout) rootView;
			// Looked up by ViewIds.imgeViewMode, spelled as the id stands; the field is
			// imageViewMode.
			id = ViewIds.imgeViewMode;
			final ImageView imageViewMode = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imageViewMode == null) {
				break missingId;
			}
			// The same container is passed twice, so getRoot and container point to one view.
			return new BottomActionsStickersBinding(container, actionsStickers, container,
				imageViewMode);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	public ConstraintLayout getRoot() {
		return root;
	}
}
