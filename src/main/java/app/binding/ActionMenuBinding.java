/*
 * Wraps an inflated action menu so its views can be used without repeated id lookups. bind takes
 * the root view and resolves sixteen children: layouts, icons and labels for copy, cut, delete,
 * restore and share, plus a selected-option image. It then hands them all to the private
 * constructor, and each ends up in a public final field. The root itself fills three fields, root,
 * bottomActions and container, so all three refer to one LinearLayout. A missing child makes bind
 * throw, so a returned binding never holds a null field.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ActionMenuBinding {

	/**
	 * Private and reached through getRoot; it holds the same object as bottomActions and
	 * container.
	 */
	private final LinearLayout root;

	/**
	 * The root, by its id bottomActions.
	 */
	public final LinearLayout bottomActions;

	/**
	 * Not found by id: bind gets it by casting rootView, so it is the root layout again.
	 */
	public final LinearLayout container;

	public final LinearLayout btnCopy;

	public final LinearLayout btnCut;

	public final LinearLayout btnDelete;

	public final ImageView btnOptionSelected;

	public final LinearLayout btnRestore;

	public final LinearLayout btnShare;

	public final ImageView imgCopy;

	public final ImageView imgCut;

	public final ImageView imgDelete;

	public final ImageView imgRestore;

	public final ImageView imgShare;

	public final TextView txtCopy;

	public final TextView txtCut;

	public final TextView txtDelete;

	public final TextView txtRestore;

	public final TextView txtShare;

	/**
	 * Only stores references; every null check has already run in bind before this is reached.
	 */
	private ActionMenuBinding(final LinearLayout root, final LinearLayout container,
		final LinearLayout btnCopy,
		final LinearLayout btnCut, final LinearLayout btnDelete, final ImageView btnOptionSelected,
		final LinearLayout btnRestore, final LinearLayout btnShare, final ImageView imgCopy,
		final ImageView imgCut, final ImageView imgDelete, final ImageView imgRestore,
		final ImageView imgShare, final TextView txtCopy, final TextView txtCut,
		final TextView txtDelete, final TextView txtRestore, final TextView txtShare) {
		this.root = root;
		// Assigning root a second time is what makes bottomActions the root view rather than a
		// child found by id.
		this.bottomActions = root;
		this.container = container;
		this.btnCopy = btnCopy;
		this.btnCut = btnCut;
		this.btnDelete = btnDelete;
		this.btnOptionSelected = btnOptionSelected;
		this.btnRestore = btnRestore;
		this.btnShare = btnShare;
		this.imgCopy = imgCopy;
		this.imgCut = imgCut;
		this.imgDelete = imgDelete;
		this.imgRestore = imgRestore;
		this.imgShare = imgShare;
		this.txtCopy = txtCopy;
		this.txtCut = txtCut;
		this.txtDelete = txtDelete;
		this.txtRestore = txtRestore;
		this.txtShare = txtShare;
	}

	/**
	 * Returns a binding only when all sixteen lookups succeed. Each result is cast to the declared
	 * widget type, so a view of another class under one of these ids fails with ClassCastException
	 * at its cast, not with the missing-view error.
	 */
	public static ActionMenuBinding bind(final View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId: {
			// This cast runs before any lookup, so a rootView that is not a LinearLayout fails
			// with ClassCastException even if children are also missing.
			final LinearLayout container = (LinearLayout) rootView;
			// id is set before each lookup so that, after a break, it still names the view that
			// was not found. For example, if btnCopy and btnCut resolve but btnDelete does not, id
			// holds ViewIds.btnDelete when control reaches the throw.
			id = ViewIds.btnCopy;
			final LinearLayout btnCopy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (btnCopy == null) {
				break missingId;
			}
			id = ViewIds.btnCut;
			final LinearLayout btnCut = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (btnCut == null) {
				break missingId;
			}
			id = ViewIds.btnDelete;
			final LinearLayout btnDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (btnDelete == null) {
				break missingId;
			}
			id = ViewIds.btnOptionSelected;
			final ImageView btnOptionSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (btnOptionSelected == null) {
				break missingId;
			}
			id = ViewIds.btnRestore;
			final LinearLayout btnRestore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (btnRestore == null) {
				break missingId;
			}
			id = ViewIds.btnShare;
			final LinearLayout btnShare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (btnShare == null) {
				break missingId;
			}
			id = ViewIds.imgCopy;
			final ImageView imgCopy = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imgCopy == null) {
				break missingId;
			}
			id = ViewIds.imgCut;
			final ImageView imgCut = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imgCut == null) {
				break missingId;
			}
			id = ViewIds.imgDelete;
			final ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imgDelete == null) {
				break missingId;
			}
			id = ViewIds.imgRestore;
			final ImageView imgRestore = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imgRestore == null) {
				break missingId;
			}
			id = ViewIds.imgShare;
			final ImageView imgShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (imgShare == null) {
				break missingId;
			}
			id = ViewIds.txtCopy;
			final TextView txtCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (txtCopy == null) {
				break missingId;
			}
			id = ViewIds.txtCut;
			final TextView txtCut = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (txtCut == null) {
				break missingId;
			}
			id = ViewIds.txtDelete;
			final TextView txtDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (txtDelete == null) {
				break missingId;
			}
			id = ViewIds.txtRestore;
			final TextView txtRestore = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (txtRestore == null) {
				break missingId;
			}
			id = ViewIds.txtShare;
			final TextView txtShare = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (txtShare == null) {
				break missingId;
			}
			// Reached only after every check has passed; the rootView cast here gives the same
			// object already held in container.
			return new ActionMenuBinding((LinearLayout) rootView, container, btnCopy, btnCut,
				btnDelete, btnOptionSelected, btnRestore, btnShare, imgCopy, imgCut, imgDelete,
				imgRestore, imgShare, txtCopy, txtCut, txtDelete, txtRestore, txtShare);
		}
		// The resource name is looked up only on the failure path, turning the numeric id into a
		// readable name for the message.
		final String missingId = rootView.getResources().getResourceName(id);
		// A layout that lacks a required view ends here; the caller gets no partial binding.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Returns the same LinearLayout as bottomActions and container.
	 */
	public LinearLayout getRoot() {
		return root;
	}
}
