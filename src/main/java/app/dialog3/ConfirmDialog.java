/*
 * Shows a bottom-sheet message with up to three action buttons, each an ActionButton whose
 * subinterface (positive, negative or neutral) picks the TextView it drives. The constructor
 * stores the title, message and button list. setupOptions writes the message and applies the
 * current theme's colours. For every listed positive, negative or neutral button, it shows the
 * matching view, sets its label and wires a click that runs the button's onClick and then
 * dismisses. The binding is built lazily from the first child of the root binding's custom view,
 * so getBinding works only once that view exists.
 */
package app.dialog3;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.extensions.ViewUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import app.binding.DialogMessageBinding;
import app.gallery.ui.ThemeApplier;
import app.resources2.Layout;

import com.ixvivo.gallerypro.ThemedActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ConfirmDialog extends ThemedBottomSheet {

  private String title = "";
  private String message = "";
  /**
   * Raw list expected to hold only ActionButton instances; setupOptions casts every element, so
   * any other object throws ClassCastException there.
   */
  private List buttons = new ArrayList();
  /**
   * Built on the first getBinding call and cached by the Lazy for every later call.
   */
  private final Lazy binding = LazyKt.lazy(new BindingProvider(this));

  public ConfirmDialog() {
  }

  // ═══════════════════════════════════════════════════════════════
  // BOTONES (interfaces anidadas)
  // ═══════════════════════════════════════════════════════════════

  public interface ActionButton {
    String getLabel();
    void onClick();
  }

  public interface PositiveButton extends ActionButton {}
  public interface NegativeButton extends ActionButton {}
  public interface NeutralButton extends ActionButton {}

  // ═══════════════════════════════════════════════════════════════
  // MÉTODOS
  // ═══════════════════════════════════════════════════════════════

  @Override
  public void setupOptions() {
    getBinding().message.setText(message);

    getBinding().message.setTextColor(
            ThemeApplier.INSTANCE.getCurrentTheme().getMessageColor());

    // Default colours: positive gets the primary text colour, negative and neutral the secondary
    // one; the block below may promote the latter two.
    getBinding().positiveButton.setTextColor(
            ThemeApplier.INSTANCE.getCurrentTheme().getPrimaryTextColor());
    getBinding().negativeButton.setTextColor(
            ThemeApplier.INSTANCE.getCurrentTheme().getSecondaryTextColor());
    getBinding().neutButton.setTextColor(
            ThemeApplier.INSTANCE.getCurrentTheme().getSecondaryTextColor());

    // Recolouring is considered only when there are exactly two buttons. The negative and neutral
    // ones are collected and checked for size 2 after CollectionsKt.toList. With one positive and one
    // negative button, only one is collected.
    if (buttons.size() == 2) {
      Collection filtered = new ArrayList();

      for (Object element : buttons) {
        ActionButton it = (ActionButton)element;
        if (it instanceof NegativeButton || it instanceof NeutralButton)
          filtered.add(element);
      }

      // Example: buttons [Negative, Neutral] or [Neutral, Neutral] give size 2, so both views
      // switch to the primary colour; three buttons skip this block even when two of them are
      // negative or neutral.
      if (CollectionsKt.toList(filtered).size() == 2) {
        getBinding().negativeButton.setTextColor(
                ThemeApplier.INSTANCE.getCurrentTheme().getPrimaryTextColor());
        getBinding().neutButton.setTextColor(
                ThemeApplier.INSTANCE.getCurrentTheme().getPrimaryTextColor());
      }
    }

    // A later button of the same kind replaces the earlier one's label and listener, and an
    // ActionButton of none of the three kinds is ignored. Views are only ever shown here, never
    // hidden.
    for (ActionButton it : (List<ActionButton>) buttons) {
      if (it instanceof PositiveButton) {
        TextView positiveButton = getBinding().positiveButton;
        Intrinsics.checkNotNullExpressionValue(positiveButton, "binding.positiveButton");
        ViewUtils.show(positiveButton);
        getBinding().positiveButton.setText(it.getLabel());
        // The lambda captures this button, so each view calls back the entry that last set it.
        getBinding().positiveButton.setOnClickListener(
                (view) -> onPositiveClicked(it, this, view));
      } else if (it instanceof NegativeButton) {
        TextView negativeButton = getBinding().negativeButton;
        Intrinsics.checkNotNullExpressionValue(negativeButton, "binding.negativeButton");
        ViewUtils.show(negativeButton);
        getBinding().negativeButton.setText(it.getLabel());
        getBinding().negativeButton.setOnClickListener(
                (view) -> onNegativeClicked(it, this, view));
      } else if (it instanceof NeutralButton) {
        TextView neutButton = getBinding().neutButton;
        Intrinsics.checkNotNullExpressionValue(neutButton, "binding.neutButton");
        ViewUtils.show(neutButton);
        getBinding().neutButton.setText(it.getLabel());
        getBinding().neutButton.setOnClickListener(
                (view) -> onNeutralClicked(it, this, view));
      }
    }
  }

  public final DialogMessageBinding getBinding() {
    return (DialogMessageBinding)this.binding.getValue();
  }

  // ═══════════════════════════════════════════════════════════════
  // CONSTRUCTORES
  // ═══════════════════════════════════════════════════════════════

  public ConfirmDialog(String title, String messagestr, ThemedActivity activity,
                       List buttons, Options options) {
    super(activity, Layout.dialog_confirm, options);
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(messagestr, "messagestr");
    Intrinsics.checkNotNullParameter(buttons, "buttons");
    Intrinsics.checkNotNullParameter(options, "options");
    this.buttons = new ArrayList();
    this.setThemedActivity(activity);
    this.title = title;
    this.message = messagestr;
    this.buttons = buttons;
  }

  /**
   * Defaulting constructor: bit 1 of $mask replaces title with "", bit 8 replaces buttons with a
   * new empty list, and bit 16 replaces options with new Options titled with the resolved title.
   * Example: $mask 17 gives title "" and options new Options().withTitle(""). The marker is not
   * read.
   */
  public ConfirmDialog(String title, String message, ThemedActivity activity, List buttons, Options options, int $mask, DefaultConstructorMarker marker) {
    this((  $mask & 1) != 0 ? "" : title, message, activity, (($mask & 8) != 0 ? new ArrayList() : buttons), ((16 & $mask) != 0 ? new Options().withTitle((  1 & $mask) != 0 ? "" : title) : options));
  }
  /**
   * Runs the button's own action before dismissing; if onClick throws, dismiss is not reached and
   * the dialog stays open. The negative and neutral handlers below behave the same.
   */
  private static final void onPositiveClicked(ActionButton button, ConfirmDialog dialog, View view) {
    Intrinsics.checkNotNullParameter(button, "$it");
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    button.onClick();
    dialog.dismiss();
  }

  private static final void onNegativeClicked(ActionButton button, ConfirmDialog dialog, View view) {
    Intrinsics.checkNotNullParameter(button, "$it");
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    button.onClick();
    dialog.dismiss();
  }

  private static final void onNeutralClicked(ActionButton button, ConfirmDialog dialog, View view) {
    Intrinsics.checkNotNullParameter(button, "$it");
    Intrinsics.checkNotNullParameter(dialog, "this$0");
    button.onClick();
    dialog.dismiss();
  }

  /**
   * Supplies the lazy binding by binding the dialog layout taken as the first child of the root
   * binding's custom view, which assumes that child has already been added.
   */
  static final class BindingProvider extends Lambda implements Function0 {
    final ConfirmDialog dialog;

    BindingProvider(ConfirmDialog dialog) {
      super(0);
      this.dialog = dialog;
    }

    @Override
    public final DialogMessageBinding invoke() {
      View child = this.dialog.getRootBinding().customView.getChildAt(0);
      return DialogMessageBinding.bind(child);
    }
  }

  }
