/*
 * Binds a LinearLayout root to a positiveButton text view and a RecyclerView found under
 * ViewIds.rvAlbum. bind checks both children and throws with the name of the first id that is
 * missing.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class AlbumListBinding {
	private final LinearLayout root;

	public final TextView positiveButton;

	/**
	 * Found by ViewIds.rvAlbum, an id whose name differs from this field's name.
	 */
	public final RecyclerView albumList;

	private AlbumListBinding(final LinearLayout root, final TextView positiveButton,
		final RecyclerView albumList) {
		this.root = root;
		this.positiveButton = positiveButton;
		this.albumList = albumList;
	}

	public static AlbumListBinding bind(final View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId: {
			id = ViewIds.positiveButton;
			final TextView positiveButton = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (positiveButton == null) {
				break missingId;
			}
			id = ViewIds.rvAlbum;
			final RecyclerView albumList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (albumList == null) {
				break missingId;
			}
			// rootView is cast only here, after both children are found, so a root of the wrong
			// type shows up only when neither child is missing.
			return new AlbumListBinding((LinearLayout) rootView, positiveButton, albumList);
		}
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
