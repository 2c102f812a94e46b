/*
 * Binds a scrollable exclude-folder layout. It holds a description text, a folder holder layout, a
 * parent-folder text and a radio group. bind resolves the four children first and only then casts
 * the root to ScrollView. The result holds the root twice, as root and as scrollView. The first
 * missing child makes bind throw with that child's resource name.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.simplemobiletools.commons.views.MyTextView;

import androidx.viewbinding.ViewBindings;

public final class ExcludeFolderBinding {
	private final ScrollView root;

	/**
	 * Found under ViewIds.exclude_folder_description.
	 */
	public final MyTextView excludeFolderDescription;

	public final LinearLayout folderHolder;

	public final MyTextView excludeFolderParent;

	/**
	 * Found under ViewIds.exclude_folder_radio_group and stored from the constructor's radioGroup
	 * parameter.
	 */
	public final RadioGroup excludeFolderRadioGroup;

	/**
	 * Same object as root; bind takes it by casting rootView, not by id.
	 */
	public final ScrollView scrollView;

	private ExcludeFolderBinding(final ScrollView root, final MyTextView excludeFolderDescription,
		final LinearLayout folderHolder,
		final MyTextView folderParent, final RadioGroup radioGroup, final ScrollView scrollView) {
		this.root = root;
		this.excludeFolderDescription = excludeFolderDescription;
		this.folderHolder = folderHolder;
		this.excludeFolderParent = folderParent;
		this.excludeFolderRadioGroup = radioGroup;
		this.scrollView = scrollView;
	}

	/**
	 * Returns only when all four children are found; each found view is cast to its declared type.
	 */
	public static ExcludeFolderBinding bind(final View rootView) {
		// Each required child is looked up in turn; the first missing one leaves the block with its id.
		int id;
		missingId: {
			id = ViewIds.exclude_folder_description;
			final MyTextView excludeFolderDescription = (MyTextView) ViewBindings.findChildViewById(rootView, id);
			if (excludeFolderDescription == null) {
				break missingId;
			}
			id = ViewIds.exclude_folder_holder;
			final LinearLayout folderHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (folderHolder == null) {
				break missingId;
			}
			// Stored in excludeFolderParent; the local and constructor names drop the prefix.
			id = ViewIds.exclude_folder_parent;
			final MyTextView folderParent = (MyTextView) ViewBindings.findChildViewById(rootView, id);
			if (folderParent == null) {
				break missingId;
			}
			id = ViewIds.exclude_folder_radio_group;
			final RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
			if (radioGroup == null) {
				break missingId;
			}
			// The root cast comes last, so a root that is not a ScrollView is reported only when
			// no child is missing.
			final ScrollView scrollView = (ScrollView) rootView;
			return new ExcludeFolderBinding((ScrollView) rootView, excludeFolderDescription,
				folderHolder, folderParent, radioGroup,
				scrollView);
		}
		// Runs only after a break, with id naming the missing child.
		final String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
