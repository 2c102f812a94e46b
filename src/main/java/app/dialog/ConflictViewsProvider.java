/*
 * Holds the six views of the file conflict dialog (four radio buttons, a title and a checkbox) so
 * they can be handed to the theming code as one object. FileConflictDialog builds one in
 * setupOptions and passes it to ThemeApplier. The constructor sets each final field once, and
 * getInputs returns all six in constructor order.
 */
package app.dialog;

import kotlin.collections.CollectionsKt;

import android.widget.TextView;

import app.gallery.ui.EmptyThemeBinder;

import com.simplemobiletools.commons.views.MyAppCompatCheckbox;
import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.List;

public final class ConflictViewsProvider extends EmptyThemeBinder {
    final MyCompatRadioButton keepBothRadio;
    final MyTextView titleText;
    final MyAppCompatCheckbox applyToAllCheckbox;
    final MyCompatRadioButton mergeRadio;
    final MyCompatRadioButton overwriteRadio;
    final MyCompatRadioButton skipRadio;

    ConflictViewsProvider(final MyCompatRadioButton keepBothRadio, final MyTextView titleText, final MyAppCompatCheckbox applyToAllCheckbox, final MyCompatRadioButton mergeRadio, final MyCompatRadioButton overwriteRadio, final MyCompatRadioButton skipRadio) {
        this.keepBothRadio = keepBothRadio;
        this.titleText = titleText;
        this.applyToAllCheckbox = applyToAllCheckbox;
        this.mergeRadio = mergeRadio;
        this.overwriteRadio = overwriteRadio;
        this.skipRadio = skipRadio;
    }

    @Override
    public List getInputs() {
        // The array is typed TextView, the common base of all six views, and listOf turns it into
        // a list of six.
        return CollectionsKt.listOf(new TextView[] { this.keepBothRadio, this.titleText, this.applyToAllCheckbox, this.mergeRadio, this.overwriteRadio, this.skipRadio });
    }
}
