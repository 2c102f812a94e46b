/*
 * Gives the home layout typed references to every view it needs, found once from the layout's root
 * so callers skip repeated lookups. Either inflate method builds the layout and hands its root to
 * bind. bind looks up each required view by id under that root, wraps three sub-layouts in their
 * own binding objects and passes everything to the private constructor. If any lookup comes back
 * empty, bind stops there and throws, so every looked-up view held by a returned HomeBinding is
 * present. The root view is kept private and reached through getRoot.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Instances come only from bind, since the constructor is private. The fields are final, so a
 * binding keeps pointing at the views it found for its whole life.
 */
public final class HomeBinding {
  /**
   * Root of the inflated layout. bind casts it to FrameLayout, so a root of another type fails
   * with a ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout adView;

  /**
   * Binding for the subtree found under the bottom_media_actions id, not under an id matching this
   * field's name.
   */
  @NonNull
  public final ActionMenuBinding mediaActions;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final TextView btnOnOff;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final ImageView btnRate;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnSort;

  @NonNull
  public final ImageView btnVideo;

  @NonNull
  public final RelativeLayout floatingLayout;

  @NonNull
  public final RecyclerView floatingRv;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout fragmentContainerMain;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final TextView lblAppName;

  @NonNull
  public final LinearLayout mediaRefresh;

  @NonNull
  public final BottomNavigationView navigationView;

  /**
   * Filled from the view with id pagger.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final View statusBg;

  @NonNull
  public final LinearLayoutCompat videoMode;

  /**
   * Child bindings for the subtrees under the view_search_bar and view_selection_items ids; each
   * is created from its container as soon as bind finds it.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final SelectionItemsBinding selectionItems;

  /**
   * Only stores references that bind has already checked; it does no lookups or null checks of its
   * own.
   */
  private HomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout adView,
      @NonNull ActionMenuBinding mediaActions, @NonNull ImageView btnCamera,
      @NonNull TextView btnOnOff, @NonNull ImageView btnOption, @NonNull ImageView btnRate,
      @NonNull ImageView btnSearch, @NonNull ImageView btnSort, @NonNull ImageView btnVideo,
      @NonNull RelativeLayout floatingLayout, @NonNull RecyclerView floatingRv,
      @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout fragmentContainerMain, @NonNull CardView headerCard,
      @NonNull TextView lblAppName, @NonNull LinearLayout mediaRefresh,
      @NonNull BottomNavigationView navigationView, @NonNull ViewPager2 pager,
      @NonNull TextView progressView, @NonNull View statusBg,
      @NonNull LinearLayoutCompat videoMode, @NonNull SearchBarBinding searchBar,
      @NonNull SelectionItemsBinding selectionItems) {
    this.rootView = rootView;
    this.adView = adView;
    this.mediaActions = mediaActions;
    this.btnCamera = btnCamera;
    this.btnOnOff = btnOnOff;
    this.btnOption = btnOption;
    this.btnRate = btnRate;
    this.btnSearch = btnSearch;
    this.btnSort = btnSort;
    this.btnVideo = btnVideo;
    this.floatingLayout = floatingLayout;
    this.floatingRv = floatingRv;
    this.fragmentContainer = fragmentContainer;
    this.fragmentContainerMain = fragmentContainerMain;
    this.headerCard = headerCard;
    this.lblAppName = lblAppName;
    this.mediaRefresh = mediaRefresh;
    this.navigationView = navigationView;
    this.pager = pager;
    this.progressView = progressView;
    this.statusBg = statusBg;
    this.videoMode = videoMode;
    this.searchBar = searchBar;
    this.selectionItems = selectionItems;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to any view tree; placing getRoot is left to the caller.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToRoot false lets the inflater build layout params
   * for the root from that parent while keeping it detached. The root is added with addView only
   * when attachToParent is true, so parent must be non-null in that case.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(app.resources2.Layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required views in a fixed order. Each step writes its resource id into id before
   * searching, so when the labeled block is left early, id still holds the id of the view that was
   * not found.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the error path below. Reaching the end of the
    // block always returns, so the code after it runs only for a missing view.
    missingId: {
      id = app.resources2.ViewIds.adView;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id or when rootView is not a ViewGroup.
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.bottom_media_actions;
      View bottomMediaActions = ViewBindings.findChildViewById(rootView, id);
      if (bottomMediaActions == null) {
        break missingId;
      }
      // The found container goes to the child binding straight away, before the remaining views of
      // this layout are looked up.
      ActionMenuBinding mediaActions = ActionMenuBinding.bind(bottomMediaActions);

      id = app.resources2.ViewIds.btnCamera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.btnOnOff;
      TextView btnOnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOnOff == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.btnOption;
      ImageView btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.btnRate;
      ImageView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.btnSort;
      ImageView btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.btnVideo;
      ImageView btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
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

      id = app.resources2.ViewIds.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.fragment_container_main;
      ConstraintLayout fragmentContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerMain == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.headerCard;
      CardView headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.lblAppName;
      TextView lblAppName = ViewBindings.findChildViewById(rootView, id);
      if (lblAppName == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.media_refresh;
      LinearLayout mediaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mediaRefresh == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.navigationView;
      BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.pagger;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.progressView;
      TextView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.status_bg;
      View statusBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBg == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.videoMode;
      LinearLayoutCompat videoMode = ViewBindings.findChildViewById(rootView, id);
      if (videoMode == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.view_search_bar;
      View viewSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchBar == null) {
        break missingId;
      }
      SearchBarBinding searchBar = SearchBarBinding.bind(viewSearchBar);

      id = app.resources2.ViewIds.view_selection_items;
      View viewSelectionItems = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionItems == null) {
        break missingId;
      }
      SelectionItemsBinding selectionItems = SelectionItemsBinding.bind(viewSelectionItems);

      // Every local here is non-null, because each null result has already left the block.
      return new HomeBinding((FrameLayout) rootView, adView, mediaActions, btnCamera, btnOnOff,
          btnOption, btnRate, btnSearch, btnSort, btnVideo, floatingLayout, floatingRv,
          fragmentContainer, fragmentContainerMain, headerCard, lblAppName, mediaRefresh,
          navigationView, pager, progressView, statusBg, videoMode, searchBar, selectionItems);
    }
    // Worked example: if btnCamera is absent, the break leaves id equal to ViewIds.btnCamera.
    // getResourceName expands that id to its full package:type/entry name, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
