/*
 * Binds an inflated aspect-ratio dialog layout to typed fields. bind takes the layout's root,
 * which must be a ScrollView, looks up thirteen radio buttons, a LinearLayout and two RadioGroups
 * by resource id, and hands them to the private constructor. Every lookup is required, so the
 * first id that is absent stops binding with a NullPointerException naming that resource, and no
 * partly built binding is returned. The root is kept twice, as rootView and as scrollView, and
 * both hold the same object.
 */
package app.binding;

import app.resources2.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.simplemobiletools.commons.views.MyCompatRadioButton;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding stays tied to the one view tree it was made from.
 */
public final class AspectRatioDialogBinding {
  /**
   * The root passed to bind, held as a ScrollView; the public scrollView field below refers to the
   * same object.
   */
  private final ScrollView rootView;

  /**
   * Each fixed-ratio field matches the id other_aspect_ratio_ followed by the same two numbers,
   * for example aspectRatio16_9 is found by other_aspect_ratio_16_9.
   */
  public final MyCompatRadioButton aspectRatio1_2;

  public final MyCompatRadioButton aspectRatio16_9;

  public final MyCompatRadioButton aspectRatio19_9;

  public final MyCompatRadioButton aspectRatio2_1;

  public final MyCompatRadioButton aspectRatio2_3;

  public final MyCompatRadioButton aspectRatio3_2;

  public final MyCompatRadioButton aspectRatio3_4;

  public final MyCompatRadioButton aspectRatio3_5;

  public final MyCompatRadioButton aspectRatio4_3;

  public final MyCompatRadioButton aspectRatio5_3;

  public final MyCompatRadioButton aspectRatio9_16;

  public final MyCompatRadioButton aspectRatio9_19;

  /**
   * The one option with no fixed pair of numbers, found by the id other_aspect_ratio_custom and
   * required like the others.
   */
  public final MyCompatRadioButton aspectRatioCustom;

  public final LinearLayout dialogHolder;

  /**
   * dialogRadio1 and dialogRadio2 are two separate RadioGroups; this class only finds them and
   * does not place any button in either group.
   */
  public final RadioGroup dialogRadio1;

  public final RadioGroup dialogRadio2;

  /**
   * Same reference as the private rootView, made public so callers can reach the root.
   */
  public final ScrollView scrollView;

  /**
   * Takes the views in exactly the order bind passes them. Thirteen parameters share the
   * MyCompatRadioButton type, so swapping two of them here or in bind still compiles and silently
   * attaches a field to the wrong button.
   */
  private AspectRatioDialogBinding(ScrollView rootView,
      MyCompatRadioButton aspectRatio1_2, MyCompatRadioButton aspectRatio16_9,
      MyCompatRadioButton aspectRatio19_9, MyCompatRadioButton aspectRatio2_1,
      MyCompatRadioButton aspectRatio2_3, MyCompatRadioButton aspectRatio3_2,
      MyCompatRadioButton aspectRatio3_4, MyCompatRadioButton aspectRatio3_5,
      MyCompatRadioButton aspectRatio4_3, MyCompatRadioButton aspectRatio5_3,
      MyCompatRadioButton aspectRatio9_16, MyCompatRadioButton aspectRatio9_19,
      MyCompatRadioButton aspectRatioCustom, LinearLayout dialogHolder, RadioGroup dialogRadio1,
      RadioGroup dialogRadio2, ScrollView scrollView) {
    this.rootView = rootView;
    this.aspectRatio1_2 = aspectRatio1_2;
    this.aspectRatio16_9 = aspectRatio16_9;
    this.aspectRatio19_9 = aspectRatio19_9;
    this.aspectRatio2_1 = aspectRatio2_1;
    this.aspectRatio2_3 = aspectRatio2_3;
    this.aspectRatio3_2 = aspectRatio3_2;
    this.aspectRatio3_4 = aspectRatio3_4;
    this.aspectRatio3_5 = aspectRatio3_5;
    this.aspectRatio4_3 = aspectRatio4_3;
    this.aspectRatio5_3 = aspectRatio5_3;
    this.aspectRatio9_16 = aspectRatio9_16;
    this.aspectRatio9_19 = aspectRatio9_19;
    this.aspectRatioCustom = aspectRatioCustom;
    this.dialogHolder = dialogHolder;
    this.dialogRadio1 = dialogRadio1;
    this.dialogRadio2 = dialogRadio2;
    this.scrollView = scrollView;
  }

  /**
   * Searches below rootView for each required child by id. It throws NullPointerException for a
   * missing child, and ClassCastException if a found view or the root itself has a different type
   * than expected.
   */
  public static AspectRatioDialogBinding bind(View rootView) {
    // Reused for every lookup so that the failure branch always reports the id of the view that
    // was just searched.
    int id;

    // Trace: if other_aspect_ratio_1_2 is not found, getResourceName turns the int id into its
    // resource name, the message becomes "Missing required view with ID: " followed by that name,
    // and no later lookup runs.
    id = ViewIds.other_aspect_ratio_1_2;
    // The cast assumes the view under this id is a MyCompatRadioButton; a view of another type
    // fails here with ClassCastException instead of the missing-view message.
    MyCompatRadioButton aspectRatio1_2 = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatio1_2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_16_9;
    MyCompatRadioButton aspectRatio16_9 = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatio16_9 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_19_9;
    MyCompatRadioButton aspectRatio19_9 = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatio19_9 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_2_1;
    MyCompatRadioButton aspectRatio2_1 = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatio2_1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_2_3;
    MyCompatRadioButton aspectRatio2_3 = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatio2_3 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_3_2;
    MyCompatRadioButton aspectRatio3_2 = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatio3_2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_3_4;
    MyCompatRadioButton aspectRatio3_4 = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatio3_4 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_3_5;
    MyCompatRadioButton aspectRatio3_5 = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatio3_5 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_4_3;
    MyCompatRadioButton aspectRatio4_3 = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatio4_3 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_5_3;
    MyCompatRadioButton aspectRatio5_3 = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatio5_3 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_9_16;
    MyCompatRadioButton aspectRatio9_16 = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatio9_16 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_9_19;
    MyCompatRadioButton aspectRatio9_19 = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatio9_19 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_custom;
    MyCompatRadioButton aspectRatioCustom = (MyCompatRadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (aspectRatioCustom == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Container and group lookups come after all the buttons, and each check throws at once, so a
    // layout missing both a button and the holder reports the button.
    id = ViewIds.other_aspect_ratio_dialog_holder;
    LinearLayout dialogHolder = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (dialogHolder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_dialog_radio_1;
    RadioGroup dialogRadio1 = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (dialogRadio1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.other_aspect_ratio_dialog_radio_2;
    RadioGroup dialogRadio2 = (RadioGroup) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (dialogRadio2 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root itself rather than searching for it, so this step can never raise the
    // missing-view error; it fails only with ClassCastException when the root is not a ScrollView.
    ScrollView scrollView = (ScrollView) rootView;

    // The root is cast again for the rootView parameter, so rootView and scrollView end up as the
    // same reference.
    return new AspectRatioDialogBinding((ScrollView) rootView, aspectRatio1_2, aspectRatio16_9,
        aspectRatio19_9, aspectRatio2_1, aspectRatio2_3, aspectRatio3_2, aspectRatio3_4,
        aspectRatio3_5, aspectRatio4_3, aspectRatio5_3, aspectRatio9_16, aspectRatio9_19,
        aspectRatioCustom, dialogHolder, dialogRadio1, dialogRadio2, scrollView);
  }
}
