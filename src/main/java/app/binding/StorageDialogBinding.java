/*
 * Binds a storage dialog whose root is a LinearLayout. bind casts the root, then finds thirteen
 * child views by id: icons, labels and layouts for mobile and SD storage, a TextInputLayout and a
 * MyEditText, three text buttons, and a storage view with its text. It passes them all to the
 * private constructor. The first id not found stops binding with a NullPointerException naming
 * that resource. Unlike the other bindings here, the root cast comes before any lookup, and the
 * same LinearLayout is passed as both rootView and container.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixvivo.gallerypro.home.dialog.MyEditText;

public final class StorageDialogBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes container for both parameters.
   */
  public final LinearLayout container;

  /**
   * mobileIcon is found by the id imgMob and sdIcon by imgSd.
   */
  public final ImageView mobileIcon;

  public final ImageView sdIcon;

   /**
    * Several field names differ from their ids: inputLayout is found by inputField, mobileLabel by
    * lblMob, sdLabel by lblSd, mobileLayout by mobLayout, neutralButton by neutButton and
    * storageText by txtStorage.
    */
   public final TextInputLayout inputLayout;

   public final MyEditText inputText;

   public final TextView mobileLabel;

   public final TextView sdLabel;

   public final LinearLayout mobileLayout;

   /**
    * The three buttons are declared as TextView, so callers get only TextView methods unless they
    * cast.
    */
   public final TextView negativeButton;

   public final TextView neutralButton;

  public final TextView positiveButton;

  public final LinearLayout sdLayout;

  /**
   * storageView is a LinearLayout and storageText is a separate TextView with its own id; either
   * one missing fails binding.
   */
  public final LinearLayout storageView;

  public final TextView storageText;

  /**
   * Fifteen parameters, several sharing a type (TextView six times, LinearLayout five times), so
   * bind must pass them in exactly this order or fields silently point at the wrong views.
   */
  private StorageDialogBinding(LinearLayout rootView, LinearLayout container, ImageView mobileIcon, ImageView sdIcon,
                               TextInputLayout inputLayout, MyEditText inputText, TextView mobileLabel, TextView sdLabel,
                               LinearLayout mobileLayout, TextView negativeButton, TextView neutralButton,
                               TextView positiveButton, LinearLayout sdLayout, LinearLayout storageView, TextView storageText) {
    this.rootView = rootView;
    this.container = container;
    this.mobileIcon = mobileIcon;
    this.sdIcon = sdIcon;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.mobileLabel = mobileLabel;
    this.sdLabel = sdLabel;
    this.mobileLayout = mobileLayout;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.sdLayout = sdLayout;
    this.storageView = storageView;
    this.storageText = storageText;
  }

  public static StorageDialogBinding bind(View rootView) {
    int id;

    // Cast before any lookup, so a root of the wrong type fails with ClassCastException before any
    // missing child can be reported.
    LinearLayout container = (LinearLayout) rootView;

    id = ViewIds.imgMob;
    ImageView mobileIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (mobileIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.imgSd;
    ImageView sdIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (sdIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.inputField;
    TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (inputLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Looked up below the root by its own id, not through inputLayout.
    id = ViewIds.inputText;
    MyEditText inputText = (MyEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (inputText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.lblMob;
    TextView mobileLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (mobileLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.lblSd;
    TextView sdLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (sdLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.mobLayout;
    LinearLayout mobileLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (mobileLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.negativeButton;
    TextView negativeButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (negativeButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.neutButton;
    TextView neutralButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (neutralButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.positiveButton;
    TextView positiveButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (positiveButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.sdLayout;
    LinearLayout sdLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (sdLayout == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.storageView;
    LinearLayout storageView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (storageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This is the last lookup; the storage text is required like every other child.
    id = ViewIds.txtStorage;
    TextView storageText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (storageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // container is passed twice, as rootView and as container, so both fields hold the same
    // LinearLayout.
    return new StorageDialogBinding(container, container, mobileIcon, sdIcon,
            inputLayout, inputText, mobileLabel, sdLabel,
            mobileLayout, negativeButton, neutralButton,
            positiveButton, sdLayout, storageView, storageText);
  }
}
