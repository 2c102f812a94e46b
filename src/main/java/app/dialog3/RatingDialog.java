/*
 * Bottom sheet holding a RatingBar, up to three action buttons and a close image. setupOptions
 * finds the rating bar and close image by id under getRoot and wires both to this dialog. A rating
 * change passes the whole-star count and the positive button's TextView to the onRating callback,
 * and the close image dismisses. Buttons are handled as in ConfirmDialog, each running its onClick
 * and then dismissing, but with fixed theme colours. When no callback is given, onRating does
 * nothing.
 */
package app.dialog3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import app.extensions.ViewUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.binding.RatingDialogBinding;
import app.gallery.ui.ThemeApplier;
import app.resources2.DrawableResources;
import app.resources2.Layout;
import app.resources2.ViewIds;

import com.ixvivo.gallerypro.ThemedActivity;

import java.util.ArrayList;
import java.util.List;

public final class RatingDialog extends ThemedBottomSheet {

  private final Lazy binding = LazyKt.lazy(new BindingProvider(this));
  private String title = "";
  private String message = "";
  /**
   * Called with an Integer star count and the positive button TextView; the default ignores both.
   */
  private Function2 onRating = NoOpRatingCallback.INSTANCE;
  private List buttons;

  @Override
  public void setupOptions() {
    RatingDialog dialog = this;
    RatingBar ratingBar = null;
    // If getRoot is null or the id does not resolve to a RatingBar, no listener is set and
    // onRating is never called.
    final View findViewById2 = getRoot() != null ? getRoot().findViewById(ViewIds.ratingBar) : null;
    if (findViewById2 instanceof RatingBar) ratingBar = (RatingBar) findViewById2;
    if (ratingBar != null) {
      ratingBar.setOnRatingBarChangeListener(
          (bar, rating, fromUser) ->
              RatingDialog.onRatingBarChanged(dialog, bar, rating, fromUser));
    }

    // Each listed button shows its view and sets its label and click; a later button of the same
    // kind overrides an earlier one.
    for (ConfirmDialog.ActionButton it : (List<ConfirmDialog.ActionButton>) buttons) {
      if (it instanceof ConfirmDialog.PositiveButton) {
        TextView positiveButton = getBinding().positiveButton;
        Intrinsics.checkNotNullExpressionValue(positiveButton, "binding.positiveButton");
        ViewUtils.show(positiveButton);
        getBinding().positiveButton.setText(it.getLabel());
        getBinding().positiveButton.setOnClickListener((view) -> RatingDialog.onPositiveClicked(it, dialog, view));
      } else if (it instanceof ConfirmDialog.NegativeButton) {
        TextView negativeButton = getBinding().negativeButton;
        Intrinsics.checkNotNullExpressionValue(negativeButton, "binding.negativeButton");
        ViewUtils.show(negativeButton);
        getBinding().negativeButton.setText(it.getLabel());
        getBinding().negativeButton.setOnClickListener((view) -> RatingDialog.onNegativeClicked(it, dialog, view));
      } else if (it instanceof ConfirmDialog.NeutralButton) {
        TextView neutButton = getBinding().neutButton;
        Intrinsics.checkNotNullExpressionValue(neutButton, "binding.neutButton");
        ViewUtils.show(neutButton);
        getBinding().neutButton.setText(it.getLabel());
        getBinding().neutButton.setOnClickListener((view) -> RatingDialog.onNeutralClicked(it, dialog, view));
      }
    }

    // Colours are set after the loop and are the same for any button count: positive primary,
    // negative and neutral secondary, with no promotion as in ConfirmDialog.
    getBinding().positiveButton.setTextColor(ThemeApplier.INSTANCE.getCurrentTheme().getPrimaryTextColor());
    getBinding().negativeButton.setTextColor(ThemeApplier.INSTANCE.getCurrentTheme().getSecondaryTextColor());
    getBinding().neutButton.setTextColor(ThemeApplier.INSTANCE.getCurrentTheme().getSecondaryTextColor());
    // The close image is optional; without it no close listener is set.
    final View closeButton = getRoot() != null ? getRoot().findViewById(ViewIds.imgClose) : null;
    ImageView img = closeButton instanceof ImageView ? (ImageView) closeButton : null;
    if (img != null) {
      img.setOnClickListener((view) -> RatingDialog.onCloseClicked(dialog, view));
    }
  }

  public final RatingDialogBinding getBinding() {
    return (RatingDialogBinding)this.binding.getValue();
  }

  // ═══════════════════════════════════════════════════════════════
  // CONSTRUCTORES
  // ═══════════════════════════════════════════════════════════════

  public RatingDialog(ThemedActivity activity, String title, String message,
                      Function2 onRating, List buttons, Options options) {
    super(activity, Layout.rating_dialog, options);
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(onRating, "onRating");
    Intrinsics.checkNotNullParameter(buttons, "buttons");
    Intrinsics.checkNotNullParameter(options, "options");
    this.buttons = CollectionsKt.emptyList();
    this.title = title;
    this.message = message;
    this.onRating = onRating;
    this.buttons = buttons;
  }

  /**
   * Defaulting constructor: bit 0x10 of $mask replaces buttons with a new empty list, and bit 0x20
   * replaces options with new Options carrying the title and the ic_close icon. Example: $mask
   * 0x30 sets both; title, message and onRating always pass through as given.
   */
  public RatingDialog(ThemedActivity activity, String title, String message,
                      Function2 onRating, List buttons, Options options, int $mask, DefaultConstructorMarker marker) {
    this(activity, title, message, onRating,
        ($mask & 0x10) != 0 ? new ArrayList() : buttons,
        ($mask & 0x20) != 0 ? new Options().withTitle(title).withIconRes(DrawableResources.ic_close) : options);
  }

  /**
   * Reads the bar's current rating instead of the rating argument and truncates it toward zero, so
   * 3.5 stars reports 3 and 0.5 reports 0. fromUser is not checked, so ratings set from code are
   * reported too. A null bar is skipped.
   */
  private static final void onRatingBarChanged(RatingDialog dialog, RatingBar bar, float rating, boolean fromUser) {
    if (bar != null) {
      Function2 callback = dialog.onRating;
      Integer stars = (int) bar.getRating();
      TextView positiveButton = dialog.getBinding().positiveButton;
      Intrinsics.checkNotNullExpressionValue(positiveButton, "binding.positiveButton");
      callback.invoke(stars, positiveButton);
    }
  }

  /**
   * Runs the button's onClick first, then dismisses; if onClick throws, the sheet stays open. The
   * negative and neutral handlers match.
   */
  private static final void onPositiveClicked(ConfirmDialog.ActionButton button, RatingDialog dialog, View view) {
    button.onClick();
    dialog.dismiss();
  }

  private static final void onNegativeClicked(ConfirmDialog.ActionButton button, RatingDialog dialog, View view) {
    button.onClick();
    dialog.dismiss();
  }

  private static final void onNeutralClicked(ConfirmDialog.ActionButton button, RatingDialog dialog, View view) {
    button.onClick();
    dialog.dismiss();
  }

  private static final void onCloseClicked(RatingDialog dialog, View view) {
    dialog.dismiss();
  }

  /**
   * The no-arg form leaves buttons empty, so setupOptions shows no button, and onRating stays the
   * no-op.
   */
  public RatingDialog() {
    this.buttons = CollectionsKt.emptyList();
  }

  /**
   * Lazy binding source: binds the rating layout found as the first child of the root binding's
   * custom view.
   */
  static final class BindingProvider extends Lambda implements Function0 {
    final RatingDialog dialog;

    BindingProvider(RatingDialog dialog) {
      super(0);
      this.dialog = dialog;
    }

    @Override
    public final RatingDialogBinding invoke() {
      View child = this.dialog.getRootBinding().customView.getChildAt(0);
      return RatingDialogBinding.bind(child);
    }
  }

  /**
   * Default onRating. invoke casts the first argument to Number and the second to TextView, so
   * other types throw ClassCastException, and a null view fails the null check in onRatingSet;
   * otherwise it returns Unit.
   */
  static final class NoOpRatingCallback extends Lambda implements Function2 {
    public static final NoOpRatingCallback INSTANCE = new NoOpRatingCallback();

    NoOpRatingCallback() {
      super(2);
    }

    public final void onRatingSet(int rating, TextView positiveButton) {
      Intrinsics.checkNotNullParameter(positiveButton, "positiveButton");
    }

    @Override
    public Object invoke(Object rating, Object view) {
      this.onRatingSet(((Number) rating).intValue(), (TextView) view);

      return Unit.INSTANCE;
    }
  }
}
