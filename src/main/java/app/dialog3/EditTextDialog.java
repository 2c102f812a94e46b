/*
 * Base bottom sheet for entering one line of text, with up to three action buttons, a close icon
 * and, for NewFolderDialog, a choice between internal and SD card storage. setupOptions wires
 * everything: it colors the buttons, shows the storage choice, connects each ActionButton to the
 * matching button view and attaches InputTextWatcher, which keeps inputText current and clears
 * errors. Positive clicks and the close icon run the validator on inputText; a true result runs
 * the action, or the subclass's primary action, and dismisses, while a false one shows the
 * validator's message on the input layout. Negative and neutral clicks skip validation.
 */
package app.dialog3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;

import app.extensions.TextWatcherUtils;
import app.extensions.ViewUtils;

import kotlin.collections.CollectionsKt;

import app.gallery.AppSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.StorageDialogBinding;

import app.dialog3.ConfirmDialog.ActionButton;
import app.dialog3.ConfirmDialog.NegativeButton;
import app.dialog3.ConfirmDialog.NeutralButton;
import app.dialog3.ConfirmDialog.PositiveButton;

import app.gallery.ui.ThemeApplier;

import app.resources2.DrawableResources;
import app.resources2.Layout;
import app.resources2.ViewIds;

import com.google.android.material.textfield.TextInputLayout;
import com.ixvivo.gallerypro.ThemedActivity;
import com.ixvivo.gallerypro.home.dialog.MyEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import extensions.DirectoryUtilsKt;

public abstract class EditTextDialog extends ThemedBottomSheet {
    private String title = "";
    private String hint = "";
    private List<? extends ActionButton> buttons = new ArrayList<>();
    /**
     * Default validator until a constructor calls setValidator; a subclass may override the getter
     * and setter and keep its own field instead, as NewFolderDialog does.
     */
    private Function1<? super String, Pair<Boolean, String>> validator = InvalidatingValidator.INSTANCE;
    /**
     * Filled on the first getBinding call through BindingProvider and reused after that; that
     * first call needs the custom view's first child in place.
     */
    private final Lazy binding = LazyKt.lazy(new BindingProvider(this));
    /**
     * Last text reported by InputTextWatcher; the validators and createFolder read it, and
     * setupOptions copies it into the edit field.
     */
    private String inputText = "";
    /**
     * Written only by updateSelection; false until the SD option is chosen.
     */
    private boolean storageSelected;

    public EditTextDialog() {
    }

    /**
     * Stores title and hint and routes buttons and validator through the overridable setters, so a
     * subclass that overrides them receives these values during construction.
     */
    public EditTextDialog(ThemedActivity activity, String str, String str2, List<? extends ActionButton> list, Function1<? super String, Pair<Boolean, String>> validator, Options options) {
        super(activity, Layout.edit_text_dialog, options);
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(list, "buttons");
        Intrinsics.checkNotNullParameter(validator, "onValidate");
        Intrinsics.checkNotNullParameter(options, "options");
        this.title = str;
        this.hint = str2;
        setButtons(list);
        setValidator(validator);
    }

    // The SD card option counts as selected only when the SD layout was clicked.
    private final void updateSelection(View view) {
        this.storageSelected = Intrinsics.areEqual(view, getBinding().sdLayout);

        // The clicked option gets the selection border; the other option's background is cleared
        // in the branch that follows.
        if (view != null) {
            view.setBackgroundResource(DrawableResources.rounded_border_selection);
        }

        // SD chosen: the SD label and icon take the main text color, and the internal option is
        // dimmed to the secondary color and the theme icon tint.
        if (this.storageSelected) {
            TextView textView = getBinding().sdLabel;
            ThemeApplier themeApplier = ThemeApplier.INSTANCE;
            textView.setTextColor(themeApplier.getCurrentTheme().getTextColor());
            ImageView imgSd = getBinding().sdIcon;
            Intrinsics.checkNotNullExpressionValue(imgSd, "binding.imgSd");
            themeApplier.tintImage(imgSd, themeApplier.getCurrentTheme().getTextColor());
            getBinding().mobileLabel.setTextColor(themeApplier.getCurrentTheme().getSecondaryTextColor());
            themeApplier.applyIconTint(CollectionsKt.listOf(new ImageView[]{getBinding().mobileIcon}));
            getBinding().mobileLayout.setBackground(null);
            return;
        }
        // Any view other than the SD layout, including null, selects internal storage and dims the
        // SD option.
        TextView textView2 = getBinding().mobileLabel;
        ThemeApplier themeApplier2 = ThemeApplier.INSTANCE;
        textView2.setTextColor(themeApplier2.getCurrentTheme().getTextColor());
        ImageView imgMob = getBinding().mobileIcon;
        Intrinsics.checkNotNullExpressionValue(imgMob, "binding.imgMob");
        themeApplier2.tintImage(imgMob, themeApplier2.getCurrentTheme().getTextColor());
        getBinding().sdLabel.setTextColor(themeApplier2.getCurrentTheme().getSecondaryTextColor());
        themeApplier2.applyIconTint(CollectionsKt.listOf(new ImageView[]{getBinding().sdIcon}));
        getBinding().sdLayout.setBackground(null);
    }

    /**
     * Both option click handlers do the same thing; updateSelection tells the options apart by
     * comparing the clicked view with sdLayout.
     */
    private static final void onFirstOptionClick(EditTextDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.updateSelection(view);
    }

    private static final void onSecondOptionClick(EditTextDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.updateSelection(view);
    }

    /**
     * Close icon handler: with a valid input it runs the subclass's primary action, for
     * NewFolderDialog createFolder, then dismisses; otherwise it stays open and shows the error.
     * The validator is called a second time to fetch the message.
     */
    private static final void onCloseClick(EditTextDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if ((Boolean) dialog.getValidator().invoke(dialog.inputText).getFirst()) {
            dialog.getPrimaryAction().invoke();
            dialog.dismiss();
        } else {
            dialog.getBinding().inputLayout.setError((CharSequence) dialog.getValidator().invoke(dialog.inputText).getSecond());
        }
    }

    /**
     * Positive handler: the button's own onClick runs only after the validator accepts inputText,
     * then the dialog closes; a rejected input leaves it open with the validator's message, e.g.
     * "Please input a name" for an empty folder name.
     */
    private static final void onPositiveClick(EditTextDialog dialog, ActionButton action, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(action, "$it");
        if ((Boolean) dialog.getValidator().invoke(dialog.inputText).getFirst()) {
            action.onClick();
            dialog.dismiss();
        } else {
            dialog.getBinding().inputLayout.setError((CharSequence) dialog.getValidator().invoke(dialog.inputText).getSecond());
        }
    }

    /**
     * Negative and neutral handlers run the button's action and dismiss without validating, so
     * they close even with an invalid input.
     */
    private static final void onNegativeClick(ActionButton action, EditTextDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(action, "$it");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        action.onClick();
        dialog.dismiss();
    }

    private static final void onNeutralClick(ActionButton action, EditTextDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(action, "$it");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        action.onClick();
        dialog.dismiss();
    }

    public Function1<? super String, Pair<Boolean, String>> getValidator() {
        return this.validator;
    }

    public void setValidator(Function1<? super String, Pair<Boolean, String>> callback) {
        Intrinsics.checkNotNullParameter(callback, "<set-?>");
        this.validator = callback;
    }

    public final StorageDialogBinding getBinding() {
        return (StorageDialogBinding) this.binding.getValue();
    }

    /**
     * Run by the close icon after validation succeeds; each subclass decides what confirming
     * means.
     */
    public abstract Function0<Unit> getPrimaryAction();

    public final String getInputText() {
        return this.inputText;
    }

    public final void setInputText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.inputText = str;
    }

    public final boolean isStorageSelected() {
        return this.storageSelected;
    }

    @Override
    public void setupOptions() {
        getBinding().positiveButton.setTextColor(ThemeApplier.INSTANCE.getCurrentTheme().getHeaderTextColor());
        getBinding().negativeButton.setTextColor(ThemeApplier.INSTANCE.getCurrentTheme().getButtonTextColor());
        getBinding().neutralButton.setTextColor(ThemeApplier.INSTANCE.getCurrentTheme().getButtonTextColor());

        Context context = getContext();
        String sdCardPath = null;
        // Without a context or settings the path stays null; null and an empty string both count
        // as no SD card.
        AppSettings config = context != null ? DirectoryUtilsKt.getConfig(context) : null;
        if (config != null) {
            sdCardPath = config.getSdCardPath();
        }

        boolean isSdCardPath = false;
        if (sdCardPath != null) {
            if (sdCardPath.length() > 0) {
                isSdCardPath = true;
            }
        }

        // The storage choice is only offered when creating a folder and an SD card is known.
        if (isSdCardPath && this instanceof NewFolderDialog) {
            LinearLayout storageView = getBinding().storageView;
            Intrinsics.checkNotNullExpressionValue(storageView, "binding.storageView");
            ViewUtils.show(storageView);
            getBinding().storageText.setTextColor(ThemeApplier.INSTANCE.getCurrentTheme().getSecondaryTextColor());

            getBinding().mobileLayout.setOnClickListener(view -> onFirstOptionClick(this, view));
            getBinding().sdLayout.setOnClickListener(view -> onSecondOptionClick(this, view));

            // Starts with internal storage selected, so storageSelected is false until the SD
            // option is clicked.
            updateSelection(getBinding().mobileLayout);
        }

        View view = getRoot();

        View imgClose = null;
        // The close icon is looked up in the root view by id and wired only if it exists and is an
        // ImageView.
        View find = view != null ? view.findViewById(ViewIds.imgClose) : null;
        if (find instanceof ImageView) {
            imgClose = find;
        }

        ImageView imageView = (ImageView) imgClose;
        if (imageView != null) {
            imageView.setOnClickListener(view1 -> onCloseClick(this, view1));
        }

        // Each button is matched by kind to one of three fixed views; a later button of the same
        // kind overwrites the earlier label and listener, and a button of none of these kinds is
        // skipped.
        Iterator<? extends ActionButton> iterator = getButtons().iterator();

        while (iterator.hasNext()) {
            ActionButton action = iterator.next();

            if (action instanceof PositiveButton) {
                TextView positiveButton = getBinding().positiveButton;
                Intrinsics.checkNotNullExpressionValue(positiveButton, "binding.positiveButton");
                ViewUtils.show(positiveButton);

                getBinding().positiveButton.setText(action.getLabel());
                getBinding().positiveButton.setOnClickListener(view12 -> onPositiveClick(this, action, view12));
            } else if (action instanceof NegativeButton) {
                TextView negativeButton = getBinding().negativeButton;
                Intrinsics.checkNotNullExpressionValue(negativeButton, "binding.negativeButton");
                ViewUtils.show(negativeButton);

                getBinding().negativeButton.setText(action.getLabel());
                getBinding().negativeButton.setOnClickListener(view13 -> onNegativeClick(action, this, view13));
            } else if (action instanceof NeutralButton) {
                TextView neutButton = getBinding().neutralButton;
                Intrinsics.checkNotNullExpressionValue(neutButton, "binding.neutButton");
                ViewUtils.show(neutButton);

                getBinding().neutralButton.setText(action.getLabel());
                getBinding().neutralButton.setOnClickListener(view13 -> onNeutralClick(action, this, view13));
            }
        }

        // Both input views must exist; the null checks fail with an exception if either is
        // missing.
        TextInputLayout inputLayout = (TextInputLayout) findViewSafely(ViewIds.inputField);
        Intrinsics.checkNotNull(inputLayout);
        inputLayout.setHint(this.hint);

        MyEditText myEditText = (MyEditText) findViewSafely(ViewIds.inputText);
        Intrinsics.checkNotNull(myEditText);
        // Prefills any text already held in inputText, then the watcher keeps inputText in step
        // with edits.
        myEditText.setText(this.inputText);
        TextWatcherUtils.addTextChangedListener(myEditText, new InputTextWatcher(inputLayout, this));
        ThemeApplier.INSTANCE.tintEditText(myEditText);
        myEditText.requestFocus();
    }

    public void setButtons(List<? extends ActionButton> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.buttons = list;
    }

    public List<? extends ActionButton> getButtons() {
        return this.buttons;
    }

    /**
     * Defaults constructor: mask bit 8 replaces buttons with an empty list, 16 the validator with
     * RejectingValidator, and 32 the options with ones titled from str with a set icon resource.
     * NewFolderDialog passes 56, which sets all three.
     */
    public EditTextDialog(ThemedActivity themedActivity, String str, String str2, List list, Function1 validator, Options options, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(themedActivity, str, str2, (i & 8) != 0 ? new ArrayList<>() : list, (i & 16) != 0 ? RejectingValidator.INSTANCE : validator, (i & 32) != 0 ? new Options().withTitle(str).withIconRes(DrawableResources.fingerprint_success) : options);
    }
}
