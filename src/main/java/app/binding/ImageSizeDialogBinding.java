/*
 * Binds the image size dialog, whose root must be a RelativeLayout. bind finds two MyEditText
 * inputs for height and width, their two MyTextView labels and a MyAppCompatCheckbox by id. Any
 * missing id ends binding with a NullPointerException that names the resource, and the root is
 * stored both as the private rootView and as the public container.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.RelativeLayout;

import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.simplemobiletools.commons.views.MyEditText;
import com.simplemobiletools.commons.views.MyTextView;

public final class ImageSizeDialogBinding {
  private final RelativeLayout rootView;

  public final MyEditText imageHeight;

  public final MyTextView imageHeightLabel;

  public final MyEditText imageWidth;

  public final MyTextView imageWidthLabel;

  /**
   * Only located here; how its checked state relates the width and height inputs is decided
   * outside this class.
   */
  public final MyAppCompatCheckbox keepAspectRatio;

  /**
   * Same object as rootView.
   */
  public final RelativeLayout container;

  /**
   * Parameter order must match the call in bind. The two MyEditText and the two MyTextView
   * parameters could be swapped without a compile error.
   */
  private ImageSizeDialogBinding(RelativeLayout rootView, MyEditText imageHeight,
      MyTextView imageHeightLabel, MyEditText imageWidth, MyTextView imageWidthLabel,
      MyAppCompatCheckbox keepAspectRatio, RelativeLayout container) {
    this.rootView = rootView;
    this.imageHeight = imageHeight;
    this.imageHeightLabel = imageHeightLabel;
    this.imageWidth = imageWidth;
    this.imageWidthLabel = imageWidthLabel;
    this.keepAspectRatio = keepAspectRatio;
    this.container = container;
  }

  /**
   * Lookups run in this order: height, height label, width, width label, checkbox. The first
   * absent one throws, so the message always names the earliest missing view in that order.
   */
  public static ImageSizeDialogBinding bind(View rootView) {
    int id;

    id = ViewIds.image_height;
    MyEditText imageHeight = (MyEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (imageHeight == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.image_height_label;
    MyTextView imageHeightLabel = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (imageHeightLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.image_width;
    MyEditText imageWidth = (MyEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (imageWidth == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.image_width_label;
    MyTextView imageWidthLabel = (MyTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (imageWidthLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.keep_aspect_ratio;
    MyAppCompatCheckbox keepAspectRatio = (MyAppCompatCheckbox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (keepAspectRatio == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast, not searched, so container can never be reported missing; a root of
    // another type throws ClassCastException.
    RelativeLayout container = (RelativeLayout) rootView;

    return new ImageSizeDialogBinding((RelativeLayout) rootView, imageHeight, imageHeightLabel,
        imageWidth, imageWidthLabel, keepAspectRatio, container);
  }
}
