/*
 * Binds a layout whose root is a FrameLayout holding one RecyclerView with id rvOptions, throwing
 * a NullPointerException that names the id if that view is absent.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
  private final FrameLayout rootView;

  /**
   * The field is named after the id rvOptions, while the constructor parameter that fills it is
   * called recyclerView.
   */
  public final RecyclerView rvOptions;

  private RecyclerBinding(FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rvOptions = recyclerView;
  }

  public static RecyclerBinding bind(View rootView) {
    int id = ViewIds.rvOptions;
    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the RecyclerView is found, so a missing child is reported before
    // a root of the wrong type.
    return new RecyclerBinding((FrameLayout) rootView, recyclerView);
  }
}
