/*
 * Drives PinActivity through its keypad under Robolectric. open builds the activity with an
 * optional Status extra and lays out its window at a fixed size. tap and type press keys through
 * the keypad list's own adapter. The tests then check the PIN that AppSettings holds and whether
 * the activity finishes with RESULT_OK. The PIN tests clear the stored PIN first so that set-up
 * starts from nothing, and the unlock half of the first test relies on the PIN its set-up half
 * saved.
 */
package com.ixvivo.gallerypro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.AppSettings;
import app.resources2.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** A user sets a PIN on the keypad (enter, Next, confirm, Confirm), then unlocks with it. */
@RunWith(RobolectricTestRunner.class)
public class PinActivityTest {

    /**
     * Passing null leaves the Status extra out, which the first test uses to open the unlock
     * screen; the set-up tests pass "0".
     */
    private static PinActivity open(String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PinActivity.class);
        if (status != null) intent.putExtra("Status", status);
        PinActivity activity = Robolectric.buildActivity(PinActivity.class, intent).setup().get();
        // Measuring and laying out the decor view at 1080 by 2200 pixels, then idling the main
        // looper, gives the views real sizes and runs posted work before any key is tapped.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        ShadowLooper.idleMainLooper();
        return activity;
    }

    // Taps the key at a keypad position: the adapter makes and binds that key's view as the list
    // would, and the tap goes to the view's click listener.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void tap(Activity activity, int position) {
        RecyclerView numpad = activity.findViewById(ViewIds.numpad);
        RecyclerView.Adapter adapter = numpad.getAdapter();
        // A fresh holder is made and bound for every tap instead of reading a child of the list,
        // so a key can be pressed whether or not the RecyclerView has laid out children.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(numpad, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    // Keypad positions: 0..8 are the digits 1..9, 10 is 0, 11 deletes.
    private static void type(Activity activity, String digits) {
        for (char c : digits.toCharArray()) {
            // Maps a digit to its keypad position: c - '1' turns '1' into 0 and '9' into 8, and
            // '0' goes to 10, so "1234" taps positions 0, 1, 2 and 3.
            tap(activity, c == '0' ? 10 : c - '1');
        }
    }

    @Test
    public void setsAPinAndUnlocksWithIt() {
        AppSettings.setPin("");
        PinActivity setup = open("0");
        type(setup, "1234");
        setup.findViewById(ViewIds.btnAction).performClick();
        // The first Next only moves on to confirmation, so the activity must still be open; only
        // the matching second entry saves the PIN and finishes it.
        assertFalse(setup.isFinishing());
        type(setup, "1234");
        setup.findViewById(ViewIds.btnAction).performClick();
        assertEquals("1234", AppSettings.getPin());
        assertTrue(setup.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(setup).getResultCode());

        PinActivity lock = open(null);
        // A wrong four-digit entry does not finish the lock screen, and the four taps on position
        // 11 delete it so that the right PIN is typed into an empty field.
        type(lock, "9999");
        assertFalse(lock.isFinishing());
        for (int i = 0; i < 4; i++) {
            tap(lock, 11);
        }
        type(lock, "1234");
        // No action button is pressed here, because entering the fourth correct digit is enough to
        // finish the unlock.
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(lock).getResultCode());
    }

    @Test
    public void theSetUpTitleReadsInDark() {
        // The theme is set on the shared config before the activity opens, so the title colour
        // compared is the one DarkTheme gives.
        extensions.DirectoryUtilsKt.getConfig(RuntimeEnvironment.getApplication()).setCurrentTheme(1);
        PinActivity setup = open("0");
        android.widget.TextView title = setup.findViewById(ViewIds.tvTitle);
        assertEquals("Set Your Pin", title.getText().toString());
        assertEquals(app.gallery.ui.DarkTheme.instance.getTextColor(), title.getCurrentTextColor());
    }

    @Test
    public void aDifferentConfirmationIsNotSaved() {
        AppSettings.setPin("");
        PinActivity setup = open("0");
        type(setup, "1234");
        setup.findViewById(ViewIds.btnAction).performClick();
        type(setup, "4321");
        setup.findViewById(ViewIds.btnAction).performClick();
        // Because the confirmation 4321 differs from 1234, nothing is saved and the set-up screen
        // stays open for another try.
        assertEquals("", AppSettings.getPin());
        assertFalse(setup.isFinishing());
    }
}
