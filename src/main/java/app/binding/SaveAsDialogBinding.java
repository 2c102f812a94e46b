/*
 * Binds the save-as dialog, whose root must be a LinearLayout, to fields for the name and
 * extension inputs and the path text, each with a label. bind finds the five child views by id,
 * fails with a NullPointerException naming the first id it cannot find, and exposes the root as
 * container.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.LinearLayout;

import com.simplemobiletools.commons.views.MyEditText;
import com.simplemobiletools.commons.views.MyTextView;

public final class SaveAsDialogBinding {
  private final LinearLayout rootView;

  public final MyEditText saveAsExtension;

  public final MyTextView saveAsExtensionLabel;

  /**
   * Same object as the private rootView.
   */
  public final LinearLayout container;

  /**
   * The name is an editable MyEditText, while saveAsPath below is a MyTextView and so is displayed
   * rather than typed.
   */
  public final MyEditText saveAsName;

  public final MyTextView saveAsPath;

  public final MyTextView saveAsPathLabel;

  /**
   * bind must pass arguments in this order. With two MyEditText and four MyTextView parameters, a
   * swap still compiles.
   */
  private SaveAsDialogBinding(LinearLayout rootView, MyEditText saveAsExtension,
      MyTextView saveAsExtensionLabel, LinearLayout container, MyEditText saveAsName,
      MyTextView saveAsPath, MyTextView saveAsPathLabel) {
    this.rootView = rootView;
    this.saveAsExtension = saveAsExtension;
    this.saveAsExtensionLabel = saveAsExtensionLabel;
    this.container = container;
    this.saveAsName = saveAsName;
    this.saveAsPath = saveAsPath;
    this.saveAsPathLabel = saveAsPathLabel;
  }

  /**
   * Lookup order is extension, extension label, name, path, path label; the first missing id stops
   * binding.
   */
  public static SaveAsDialogBinding bind(View rootView) {
    int id;

    id = ViewIds.save_as_extension;
    MyEditText saveAsExtension = (MyEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (saveAsExtension == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.save_as_extension_label;
    MyTextView saveAsExtensionLabel = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (saveAsExtensionLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast sits between the lookups but searches nothing. A root that is not a
    // LinearLayout throws ClassCastException here, after the two extension views were already
    // found.
    LinearLayout container = (LinearLayout) rootView;

    id = ViewIds.save_as_name;
    MyEditText saveAsName = (MyEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (saveAsName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.save_as_path;
    MyTextView saveAsPath = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (saveAsPath == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.save_as_path_label;
    MyTextView saveAsPathLabel = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (saveAsPathLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SaveAsDialogBinding((LinearLayout) rootView, saveAsExtension, saveAsExtensionLabel,
        container, saveAsName, saveAsPath, saveAsPathLabel);
  }
}
