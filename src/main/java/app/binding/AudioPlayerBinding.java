/*
 * Binds an audio player control row held in a LinearLayout. It covers a play/pause button, skip
 * next and previous images, position and duration labels, and a seek bar. bind resolves the six
 * children in order, casts the root as container, and builds the binding. The first missing id
 * ends the lookups with an exception that names it.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class AudioPlayerBinding {
	private final LinearLayout root;

	/**
	 * Cast to ImageButton, while the two skip controls are cast to ImageView; each cast in bind
	 * must match the widget type declared in the layout.
	 */
	public final ImageButton btnPlayPause;

	public final ImageView btnSkipNext;

	public final ImageView btnSkipPrev;

	/**
	 * Same object as the private root; bind takes it from rootView rather than by id.
	 */
	public final LinearLayout container;

	public final TextView duration;

	public final TextView position;

	public final SeekBar seeker;

	private AudioPlayerBinding(final LinearLayout root, final ImageButton btnPlayPause,
		final ImageView btnSkipNext,
		final ImageView btnSkipPrev, final LinearLayout container, final TextView duration,
		final TextView position,
		final SeekBar seeker) {
		this.root = root;
		this.btnPlayPause = btnPlayPause;
		this.btnSkipNext = btnSkipNext;
		this.btnSkipPrev = btnSkipPrev;
		this.container = container;
		this.duration = duration;
		this.position = position;
		this.seeker = seeker;
	}

	/**
	 * Returns only when all six children are present; there is no partial result.
	 */
	public static AudioPlayerBinding bind(final View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId: {
			id = ViewIds.btnPlayPause;
			final ImageButton btnPlayPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
			if (btnPlayPause == null) {
				break missingId;
			}
			id = ViewIds.btnSkipNext;
			final ImageView btnSkipNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (btnSkipNext == null) {
				break missingId;
			}
			id = ViewIds.btnSkipPrev;
			final ImageView btnSkipPrev = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (btnSkipPrev == null) {
				break missingId;
			}
			// The root cast comes after the three button lookups, so a wrong root type is reported
			// only if those three buttons exist.
			final LinearLayout container = (LinearLayout) rootView;
			id = ViewIds.duration;
			final TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (duration == null) {
				break missingId;
			}
			id = ViewIds.position;
			final TextView position = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (position == null) {
				break missingId;
			}
			// Checked last: a layout with every view except the seek bar still fails, with
			// ViewIds.seeker in the message.
			id = ViewIds.seeker;
			final SeekBar seeker = (SeekBar) ViewBindings.findChildViewById(rootView, id);
			if (seeker == null) {
				break missingId;
			}
			return new AudioPlayerBinding((LinearLayout) rootView, btnPlayPause, btnSkipNext,
				btnSkipPrev, container,
				duration, position, seeker);
		}
		// id holds the last id tried, which is the one that was missing.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
