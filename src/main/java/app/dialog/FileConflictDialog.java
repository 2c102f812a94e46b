/*
 * Bottom sheet that asks the user how to resolve an item the title reports as already existing.
 * setupOptions tints and themes the views, puts the item's name into the title and preselects a
 * radio button and the apply-to-all checkbox from ConflictPrefs. Pressing Continue runs
 * continueWithChoices, which turns the checked radio button into a resolution code, saves it and
 * the checkbox to ConflictPrefs and passes both to the choice callback before the sheet is
 * dismissed. Codes are 1 skip, 2 overwrite, 3 merge and 4 keep both.
 */
package app.dialog;

import commons.DetailStringRes;
import com.ixvivo.gallerypro.R;

import app.extensions.ConflictPrefsUtils;
import app.extensions.ViewUtils;

import app.config.ConflictPrefs;

import commons.models.MediaFile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.res.ColorStateList;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import app.dialog3.ConfirmDialog;
import app.dialog3.ThemedBottomSheet;
import app.gallery.ui.ThemeApplier;
import app.resources2.ColorIds;

import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.simplemobiletools.commons.views.MyTextView;
import com.ixvivo.gallerypro.ThemedActivity;

import java.util.Arrays;

public final class FileConflictDialog extends ThemedBottomSheet {
    /**
     * These defaults, including the no-op callbacks and applyToAll false, stay in place with the
     * no-argument constructor; the five-argument constructor replaces all four.
     */
    private MediaFile fileDirItem = new MediaFile("");
    private boolean applyToAll;
    private Function2 callback = ConflictChoiceCallback.INSTANCE;
    private Function0 callbackClose = ConflictCloseCallback.INSTANCE;
    @Override
    public void setupOptions() {
        final MyCompatRadioButton mergeRadio = (MyCompatRadioButton) findViewSafely(R.id.conflict_dialog_radio_merge);
        final MyCompatRadioButton overwriteRadio = (MyCompatRadioButton) findViewSafely(R.id.conflict_dialog_radio_overwrite);
        final MyCompatRadioButton skipRadio = (MyCompatRadioButton) findViewSafely(R.id.conflict_dialog_radio_skip);
        final MyCompatRadioButton keepBothRadio = (MyCompatRadioButton) findViewSafely(R.id.conflict_dialog_radio_keep_both);
        final MyTextView titleText = (MyTextView) findViewSafely(R.id.conflict_dialog_title);
        final MyAppCompatCheckbox applyToAllCheckbox = (MyAppCompatCheckbox) findViewSafely(R.id.conflict_dialog_apply_to_all);
        // The same color is passed as both unchecked and checked, so each button keeps one tint
        // whatever its state.
        final int color = ContextCompat.getColor(requireActivity(), ColorIds.appGreen);
        tintRadioButton(skipRadio, color, color);
        tintRadioButton(mergeRadio, color, color);
        tintRadioButton(overwriteRadio, color, color);
        tintRadioButton(keepBothRadio, color, color);
        tintCheckBox(applyToAllCheckbox, color, color);
        // Groups the six views so ThemeApplier can theme them together once the tints above are
        // set.
        ConflictViewsProvider scope = new ConflictViewsProvider(keepBothRadio, titleText, applyToAllCheckbox, mergeRadio, overwriteRadio, skipRadio);
        ThemeApplier.INSTANCE.applyTheme(scope);
        // Directories get the folder message; format then fills in the item's name as the string's
        // only argument.
        final int stringBase = !this.fileDirItem.isDirectory() ? DetailStringRes.file_already_exists : DetailStringRes.folder_already_exists;
        final String string = requireActivity().getString(stringBase);
        final String format = String.format(string, Arrays.copyOf(new Object[] { this.fileDirItem.getName() }, 1));
        titleText.setText(format);
        // The stored state is set even when the next line hides the checkbox, and
        // continueWithChoices reads and saves it either way.
        applyToAllCheckbox.setChecked(ConflictPrefsUtils.getPrefs(requireActivity()).isApplyToAll());
        ViewUtils.setVisibleIf(applyToAllCheckbox, this.applyToAll);
        // Merge is shown only when the item is a directory.
        ViewUtils.setVisibleIf(mergeRadio, this.fileDirItem.isDirectory());
        final int conflictResolution = ConflictPrefsUtils.getPrefs(requireActivity()).getConflictResolution();
        MyCompatRadioButton myCompatRadioButton;
        // A stored 2 checks overwrite and a stored 3 checks merge; any other value, for example 1,
        // checks skip.
        if (conflictResolution != 2) {
            if (conflictResolution != 3) {
                myCompatRadioButton = skipRadio;
            } else {
                myCompatRadioButton = mergeRadio;
            }
        } else {
            myCompatRadioButton = overwriteRadio;
        }
        myCompatRadioButton.setChecked(true);
    }

    public final void tintRadioButton(final AppCompatRadioButton radioButton, final int uncheckedColor, final int checkedColor) {
        // The negated attribute matches unchecked views, and ColorStateList uses the first
        // matching spec, so uncheckedColor applies when unchecked and checkedColor when checked.
        radioButton.setSupportButtonTintList(new ColorStateList(new int[][] { { -android.R.attr.state_checked }, { android.R.attr.state_checked } }, new int[] { uncheckedColor, checkedColor }));
    }

    public final void tintCheckBox(final AppCompatCheckBox checkBox, final int uncheckedColor, final int checkedColor) {
        checkBox.setSupportButtonTintList(new ColorStateList(new int[][] { { -android.R.attr.state_checked }, { android.R.attr.state_checked } }, new int[] { uncheckedColor, checkedColor }));
    }
    
    /**
     * Fields keep their defaults here, so Continue still saves the preferences but reports to the
     * no-op callback.
     */
    public FileConflictDialog() {
        this.getOptions().withPositiveButton(new ConfirmDialog.PositiveButton() {
            @Override
            public String getLabel() {
                return "Continue";
            }
            @Override
            public void onClick() {
                // Saves and reports the choice before the sheet is dismissed.
                continueWithChoices();
                dismiss();
            }
        });
    }
    private void continueWithChoices() {
        // The value stays 1 only when skip is checked.
        int conflictResolution = 1;
        final MyAppCompatCheckbox applyToAllCheckbox = (MyAppCompatCheckbox) findViewSafely(R.id.conflict_dialog_apply_to_all);
        final MyCompatRadioButton mergeRadio = (MyCompatRadioButton) findViewSafely(R.id.conflict_dialog_radio_merge);
        final MyCompatRadioButton keepBothRadio = (MyCompatRadioButton) findViewSafely(R.id.conflict_dialog_radio_keep_both);
        final MyCompatRadioButton skipRadio = (MyCompatRadioButton) findViewSafely(R.id.conflict_dialog_radio_skip);
        final RadioGroup radioGroup = (RadioGroup) findViewSafely(R.id.conflict_dialog_radio_group);
        final int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        // Merge gives 3 and keep both 4. Overwrite, or an empty group whose id is -1, gives 2.
        if (checkedRadioButtonId != skipRadio.getId()) {
            if (checkedRadioButtonId != mergeRadio.getId()) {
                if (checkedRadioButtonId != keepBothRadio.getId()) {
                    conflictResolution = 2;
                }
                else {
                    conflictResolution = 4;
                }
            }
            else {
                conflictResolution = 3;
            }
        }
        final boolean checked = applyToAllCheckbox.isChecked();
        final ConflictPrefs prefs = ConflictPrefsUtils.getPrefs(requireActivity());
        // Both values are saved before the callback runs, and setupOptions reads them back when a
        // later dialog is set up.
        prefs.setApplyToAll(checked);
        prefs.setConflictResolution(conflictResolution);
        // The int and boolean are autoboxed to Integer and Boolean, which ConflictChoiceCallback
        // casts to Number and Boolean.
        this.callback.invoke(conflictResolution, checked);
    }

    public FileConflictDialog(final ThemedActivity themedActivity, final MediaFile fileDirItem, final boolean applyToAll, final Function2 callback, final Function0 callbackClose) {
        // The sheet can be dismissed and uses the dialog_file_conflict layout. The button is
        // registered before the fields are set, but onClick reads them only when pressed.
        super(themedActivity, R.layout.dialog_file_conflict, new Options().setDismissible(true));
        this.getOptions().withPositiveButton(new ConfirmDialog.PositiveButton() {
            @Override
            public String getLabel() {
                return "Continue";
            }
            @Override
            public void onClick() {
                continueWithChoices();
                dismiss();
            }
        });
        this.fileDirItem = fileDirItem;
        this.applyToAll = applyToAll;
        this.callback = callback;
        this.callbackClose = callbackClose;
    }
}
