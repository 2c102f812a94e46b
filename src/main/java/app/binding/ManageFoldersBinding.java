/*
 * Gives typed access to one layout's back button, add button, title text, list, placeholder text
 * and toolbar, all found once under the inflated root. The inflate methods build the layout and
 * pass its root to bind, which checks each required view in order and throws, naming the first one
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ManageFoldersBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final TextView lblAlbumName;

  @NonNull
  public final RecyclerView manageFoldersList;

  @NonNull
  public final TextView manageFoldersPlaceholder;

  /**
   * Same object as the root view, exposed publicly under this name while rootView itself stays
   * private.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final CardView toolbar;

  private ManageFoldersBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull FloatingActionButton fabAdd, @NonNull TextView lblAlbumName,
      @NonNull RecyclerView manageFoldersList, @NonNull TextView manageFoldersPlaceholder,
      @NonNull LinearLayout containerLayout, @NonNull CardView toolbar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fabAdd = fabAdd;
    this.lblAlbumName = lblAlbumName;
    this.manageFoldersList = manageFoldersList;
    this.manageFoldersPlaceholder = manageFoldersPlaceholder;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageFoldersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it
   * directly; otherwise it only supplies layout params to the inflater.
   */
  @NonNull
  public static ManageFoldersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.resources2.Layout.activity_manage_folders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id first, so a break leaves id equal to the id of the first view that
   * is missing in this order.
   */
  @NonNull
  public static ManageFoldersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = app.resources2.ViewIds.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.lblAlbumName;
      TextView lblAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (lblAlbumName == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.manage_folders_list;
      RecyclerView manageFoldersList = ViewBindings.findChildViewById(rootView, id);
      if (manageFoldersList == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.manage_folders_placeholder;
      TextView manageFoldersPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (manageFoldersPlaceholder == null) {
        break missingId;
      }

      // The root is reused rather than searched for, since findChildViewById only looks at
      // descendants. This cast fails with a ClassCastException if the root is not a LinearLayout,
      // before toolbar is checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = app.resources2.ViewIds.toolbar;
      CardView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ManageFoldersBinding((LinearLayout) rootView, btnBack, fabAdd, lblAlbumName,
          manageFoldersList, manageFoldersPlaceholder, containerLayout, toolbar);
    }
    // Reached only through a break. The message carries the full resource name of the missing
    // view, for example toolbar's name if only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
