/*
 * Collects the views of one layout, including two embedded sub-layouts wrapped in their own
 * bindings, into public final fields reachable from a single object. The inflate overloads create
 * the layout and delegate to bind. bind resolves each view under the root in a fixed order, binds
 * the two sub-layouts as soon as their containers turn up, and reuses the root itself as
 * contentLayout. The first view that cannot be found ends the search and produces an exception
 * naming it, so every looked-up view in a returned binding is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class MediumBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the subtree under the bottom_actions id.
   */
  @NonNull
  public final BottomMenuBinding bottomActions;

  /**
   * Binding for the subtree under the bottom_media_actions id.
   */
  @NonNull
  public final ActionMenuBinding bottomMediaActions;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCrop;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final ImageView btnSlideShow;

  @NonNull
  public final RelativeLayout floatingLayout;

  @NonNull
  public final RecyclerView floatingRv;

  /**
   * Refers to the same RelativeLayout as rootView; bind takes it from the root instead of looking
   * it up.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView lblCnt;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final FrameLayout selectionView;

  @NonNull
  public final LinearLayout topActions;

  @NonNull
  public final ImageView topShadow;

  /**
   * A ViewPager from the androidx.viewpager library, found under the view_pager id.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the values bind resolved, with no checks of its own.
   */
  private MediumBinding(@NonNull RelativeLayout rootView, @NonNull BottomMenuBinding bottomActions,
      @NonNull ActionMenuBinding bottomMediaActions, @NonNull ImageView btnBack,
      @NonNull ImageView btnClose, @NonNull ImageView btnCrop, @NonNull ImageView btnOption,
      @NonNull ImageView btnSlideShow, @NonNull RelativeLayout floatingLayout,
      @NonNull RecyclerView floatingRv, @NonNull RelativeLayout contentLayout,
      @NonNull TextView lblCnt, @NonNull TextView lblDate, @NonNull TextView lblTime,
      @NonNull FrameLayout selectionView, @NonNull LinearLayout topActions,
      @NonNull ImageView topShadow, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomActions = bottomActions;
    this.bottomMediaActions = bottomMediaActions;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnCrop = btnCrop;
    this.btnOption = btnOption;
    this.btnSlideShow = btnSlideShow;
    this.floatingLayout = floatingLayout;
    this.floatingRv = floatingRv;
    this.contentLayout = contentLayout;
    this.lblCnt = lblCnt;
    this.lblDate = lblDate;
    this.lblTime = lblTime;
    this.selectionView = selectionView;
    this.topActions = topActions;
    this.topShadow = topShadow;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to derive layout params. Attaching happens separately,
   * through addView, when attachToParent is true, so a null parent is valid only when
   * attachToParent is false.
   */
  @NonNull
  public static MediumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.resources2.Layout.activity_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so if the search fails, the code after the labeled block
   * knows which id to report.
   */
  @NonNull
  public static MediumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = app.resources2.ViewIds.bottom_actions;
      View bottomActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomActions == null) {
        break missingId;
      }
      // The local is named bottomActions1 because bottomActions already holds the raw container
      // view passed into the child binding; bottomMediaActions1 below follows the same pattern.
      BottomMenuBinding bottomActions1 = BottomMenuBinding.bind(bottomActions);

      id = app.resources2.ViewIds.bottom_media_actions;
      View bottomMediaActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomMediaActions == null) {
        break missingId;
      }
      ActionMenuBinding bottomMediaActions1 = ActionMenuBinding.bind(bottomMediaActions);

      id = app.resources2.ViewIds.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.btnCrop;
      ImageView btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.btnOption;
      ImageView btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.btnSlideShow;
      ImageView btnSlideShow = ViewBindings.findChildViewById(rootView, id);
      if (btnSlideShow == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.floatingLayout;
      RelativeLayout floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.floatingRv;
      RecyclerView floatingRv = ViewBindings.findChildViewById(rootView, id);
      if (floatingRv == null) {
        break missingId;
      }

      // findChildViewById does not test rootView itself, so the root is cast directly. A root of
      // another type throws a ClassCastException here, before the label, date and time lookups
      // run.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = app.resources2.ViewIds.lblCnt;
      TextView lblCnt = ViewBindings.findChildViewById(rootView, id);
      if (lblCnt == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.lblTime;
      TextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.selectionView;
      FrameLayout selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.topActions;
      LinearLayout topActions = ViewBindings.findChildViewById(rootView, id);
      if (topActions == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.top_shadow;
      ImageView topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both sub-bindings and all looked-up views are set at this point, because every null lookup
      // left the block earlier.
      return new MediumBinding((RelativeLayout) rootView, bottomActions1, bottomMediaActions1,
          btnBack, btnClose, btnCrop, btnOption, btnSlideShow, floatingLayout, floatingRv,
          contentLayout, lblCnt, lblDate, lblTime, selectionView, topActions, topShadow, viewPager);
    }
    // Worked example: with every view up to lblCnt present and lblDate absent, the break leaves id
    // equal to ViewIds.lblDate, and the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
