/*
 * Binds an aspect ratio layout: width and height edit fields, their labels and a colon label
 * inside a RelativeLayout root. bind resolves each child by id, takes the root as container, and
 * passes everything to the private constructor. A missing child makes it throw with that child's
 * resource name. getRoot and container give back the same root object.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.RelativeLayout;

import com.simplemobiletools.commons.views.MyEditText;
import com.simplemobiletools.commons.views.MyTextView;

import androidx.viewbinding.ViewBindings;

public final class AspectRatioDialogBinding2 {

	private final RelativeLayout root;

	public final MyTextView aspectRatioColonLabel;

	public final MyEditText aspectRatioHeight;

	public final MyTextView aspectRatioHeightLabel;

	/**
	 * Same object as root; bind gets it by casting rootView, not by an id lookup.
	 */
	public final RelativeLayout container;

	public final MyEditText aspectRatioWidth;

	public final MyTextView aspectRatioWidthLabel;

	private AspectRatioDialogBinding2(final RelativeLayout root, final MyTextView aspectRatioColonLabel,
		final MyEditText aspectRatioHeight, final MyTextView aspectRatioHeightLabel,
		final RelativeLayout container, final MyEditText aspectRatioWidth, final MyTextView aspectRatioWidthLabel) {
		this.root = root;
		this.aspectRatioColonLabel = aspectRatioColonLabel;
		this.aspectRatioHeight = aspectRatioHeight;
		this.aspectRatioHeightLabel = aspectRatioHeightLabel;
		this.container = container;
		this.aspectRatioWidth = aspectRatioWidth;
		this.aspectRatioWidthLabel = aspectRatioWidthLabel;
	}

	/**
	 * Returns a binding only when all five child lookups succeed; each found view is cast to
	 * MyTextView or MyEditText as declared.
	 */
	public static AspectRatioDialogBinding2 bind(final View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId: {
			id = ViewIds.aspect_ratio_colon_label;
			final MyTextView aspectRatioColonLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
			if (aspectRatioColonLabel == null) {
				break missingId;
			}
			id = ViewIds.aspect_ratio_height;
			final MyEditText aspectRatioHeight = (MyEditText) ViewBindings.findChildViewById(rootView, id);
			if (aspectRatioHeight == null) {
				break missingId;
			}
			id = ViewIds.aspect_ratio_height_label;
			final MyTextView aspectRatioHeightLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
			if (aspectRatioHeightLabel == null) {
				break missingId;
			}
			// The root cast sits between lookups. If the colon label, height field or height label
			// is missing, bind throws NullPointerException before the root's type is checked. A
			// root that is not a RelativeLayout but has those three children fails here with
			// ClassCastException.
			final RelativeLayout container = (RelativeLayout) rootView;
			// The width lookups follow. If only aspect_ratio_width_label is missing, id still
			// holds that value when the throw is reached.
			id = ViewIds.aspect_ratio_width;
			final MyEditText aspectRatioWidth = (MyEditText) ViewBindings.findChildViewById(rootView, id);
			if (aspectRatioWidth == null) {
				break missingId;
			}
			id = ViewIds.aspect_ratio_width_label;
			final MyTextView aspectRatioWidthLabel = (MyTextView) ViewBindings.findChildViewById(rootView, id);
			if (aspectRatioWidthLabel == null) {
				break missingId;
			}
			return new AspectRatioDialogBinding2((RelativeLayout) rootView, aspectRatioColonLabel,
				aspectRatioHeight, aspectRatioHeightLabel, container,
				aspectRatioWidth, aspectRatioWidthLabel);
		}
		// Runs only after a break; id names the first child that was not found.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Returns the same RelativeLayout that container refers to.
	 */
	public RelativeLayout getRoot() {
		return root;
	}
}
