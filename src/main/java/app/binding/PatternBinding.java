/*
 * Binds the views of one layout, including the Fingerprint and PatternLockView widgets, to typed
 * public fields under a single object. The inflate overloads create the layout and call bind,
 * which finds each view by id beneath the root in a fixed order and hands them all to the private
 * constructor. Several fields are named differently from the ids they come from, for example
 * fingerprintImage from imageView8 and messageText from tvMsg. A missing view stops bind and
 * raises an exception naming that view's id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixvivo.gallerypro.biomatric.view.Fingerprint;
import com.ixvivo.gallerypro.support.PatternLockView;

public final class PatternBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bgView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout buttonsList;

  /**
   * bind checks only that a view with this id exists. A view of another type under the id would
   * fail with a ClassCastException when assigned to this type.
   */
  @NonNull
  public final Fingerprint fingerprint;

  /**
   * Filled from the view with id imageView8.
   */
  @NonNull
  public final ImageView fingerprintImage;

  /**
   * Filled from imgBack; sunMoonImage below comes from imgSunMoon.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView sunMoonImage;

  @NonNull
  public final LinearLayout mediaRefreshLayout;

  @NonNull
  public final PatternLockView patternLockView;

  /**
   * Filled from the touchId view; the constructor receives it as touchIdLayout.
   */
  @NonNull
  public final LinearLayout touchId;

  /**
   * messageText comes from tvMsg and titleText from tvTitle.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the useFinger view; the constructor parameter is named useFingerText.
   */
  @NonNull
  public final TextView useFinger;

  /**
   * Some parameter names differ from the field names, so the assignments below, not the names,
   * decide which argument lands in which field. Keep the order matched to bind's call when
   * editing.
   */
  private PatternBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout bgView,
      @NonNull Button btnAction, @NonNull Button btnCancel, @NonNull LinearLayout buttonsList,
      @NonNull Fingerprint fingerprint, @NonNull ImageView fingerprintImage,
      @NonNull ImageView backImage, @NonNull ImageView sunMoonImage,
      @NonNull LinearLayout mediaRefreshLayout, @NonNull PatternLockView patternLockView,
      @NonNull LinearLayout touchIdLayout, @NonNull TextView messageText,
      @NonNull TextView titleText, @NonNull TextView useFingerText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.buttonsList = buttonsList;
    this.fingerprint = fingerprint;
    this.fingerprintImage = fingerprintImage;
    this.backImage = backImage;
    this.sunMoonImage = sunMoonImage;
    this.mediaRefreshLayout = mediaRefreshLayout;
    this.patternLockView = patternLockView;
    this.touchId = touchIdLayout;
    this.messageText = messageText;
    this.titleText = titleText;
    this.useFinger = useFingerText;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is valid only when attachToParent is false, since the attach path calls addView
   * on it.
   */
  @NonNull
  public static PatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.resources2.Layout.activity_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order and stop at the first miss. Because id is overwritten before
   * each search, the error path reports exactly the view that failed.
   */
  @NonNull
  public static PatternBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = app.resources2.ViewIds.bgView;
      FrameLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.btnAction;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.buttonsList;
      LinearLayout buttonsList = ViewBindings.findChildViewById(rootView, id);
      if (buttonsList == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.fingerprint;
      Fingerprint fingerprint = ViewBindings.findChildViewById(rootView, id);
      if (fingerprint == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.imageView8;
      ImageView fingerprintImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintImage == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.imgBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.imgSunMoon;
      ImageView sunMoonImage = ViewBindings.findChildViewById(rootView, id);
      if (sunMoonImage == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.media_refresh_layout;
      LinearLayout mediaRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaRefreshLayout == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.touchId;
      LinearLayout touchIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchIdLayout == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.tvMsg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = app.resources2.ViewIds.useFinger;
      TextView useFingerText = ViewBindings.findChildViewById(rootView, id);
      if (useFingerText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, and that is checked only after
      // every child view has been found.
      return new PatternBinding((FrameLayout) rootView, bgView, btnAction, btnCancel, buttonsList,
          fingerprint, fingerprintImage, backImage, sunMoonImage, mediaRefreshLayout,
          patternLockView, touchIdLayout, messageText, titleText, useFingerText);
    }
    // getResourceName expands the stored id to its full package, type and entry name for the
    // message; for example, a missing tvMsg view is reported under that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
