/*
 * Checks locks set on the settings screen through to the next launch. A test turns a protection on
 * in SettingsFragmentActivity, completes the PinActivity or PatternActivity it starts for a
 * result, and hands that result back. It then starts Splash and checks whether the screen Splash
 * starts is a lock or HomeActivity. Lock screens are built from the intents captured by the
 * shadows, and their outcome is read from shadow result codes. The helpers type digits through the
 * numpad adapter, draw patterns with synthetic touches and find the ConfirmDialog fragment; type,
 * enter, dialog and launch are not private so that other tests can call them.
 */
package com.ixvivo.gallerypro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.ConfirmDialog;
import app.resources2.ViewIds;
import com.ixvivo.gallerypro.home.HomeActivity;
import com.ixvivo.gallerypro.home.view.SettingsFragmentActivity;
import com.ixvivo.gallerypro.home.view.SettingsScreenTest;
import com.ixvivo.gallerypro.support.PatternLockView;
import extensions.DirectoryUtilsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

/** A lock set from the settings screen is the lock asked for at the next launch; turning it off stops the asking. */
@RunWith(RobolectricTestRunner.class)
public class LockFromSettingsTest {

    @Before
    public void permissionHeldAndConfigFresh() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        DirectoryUtilsKt.getConfig(RuntimeEnvironment.getApplication()).setLastLaunchTime(System.currentTimeMillis());
        // no update offered (the stand-in's values outlive a test)
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Map.of("isUpdateApp", false));
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Every started screen is laid out through SettingsScreenTest.layout so its views get
        // sizes; draw relies on the pattern view's width and height.
        SettingsScreenTest.layout(activity);
        return activity;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void type(Activity pin, String digits) {
        RecyclerView numpad = pin.findViewById(ViewIds.numpad);
        RecyclerView.Adapter adapter = numpad.getAdapter();
        for (char c : digits.toCharArray()) {
            // Digits '1' to '9' map to positions 0 to 8 and '0' to position 10, so '4' presses
            // position 3; position 9 is never typed.
            int position = c == '0' ? 10 : c - '1';
            // Holders are created and bound straight from the adapter rather than taken from
            // laid-out rows, so each click reaches the listener bound for that position even
            // without a layout pass.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(numpad, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            holder.itemView.performClick();
        }
    }

    // Each PIN typed, then Next / Confirm.
    static void enter(Activity pin, String... pins) {
        for (String p : pins) {
            type(pin, p);
            pin.findViewById(ViewIds.btnAction).performClick();
        }
    }

    static ConfirmDialog dialog(SettingsFragmentActivity settings) {
        // Returns the first ConfirmDialog among the screen's fragments, or null when none is
        // showing.
        for (androidx.fragment.app.Fragment f : settings.getSupportFragmentManager().getFragments()) if (f instanceof ConfirmDialog) return (ConfirmDialog) f;
        return null;
    }

    // Draws through the dots at these cells (0..8, row by row) in one stroke.
    private static void draw(Activity patternScreen, int... cells) {
        PatternLockView view = patternScreen.findViewById(ViewIds.pattern_lock_view);
        // Each cell is a third of the view; cell n sits in column n % 3 and row n / 3 and is
        // touched at its centre, so cell 5 in a 300×300 view is hit at (250, 150).
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (cells[i] % 3 + 0.5f) * w, y = (cells[i] / 3 + 0.5f) * h;
            // The first cell gets DOWN, the last UP and the rest MOVE; with one cell the i == 0
            // test comes first, so only a DOWN is sent.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times t + i keep the stroke's events in increasing time order.
            view.onTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
        }
    }

    // Starts the launcher; returns the first screen it starts (the lock screen, or Home).
    static Intent launch(Splash[] splash) {
        // The Splash is stored in the caller's one-element array so a lock result can later be
        // handed to that same Splash; calling again replaces it.
        splash[0] = Robolectric.buildActivity(Splash.class).setup().get();
        // One second of main-looper time lets Splash start its next screen before the started
        // intent is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return Shadows.shadowOf(splash[0]).getNextStartedActivity();
    }

    private static void assertHomeOpened(Splash splash) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // Once Splash has the lock's result, the next screen it starts must be HomeActivity.
        assertEquals(HomeActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    // The settings screen's lock check (turning a protection off) answered with the right PIN.
    private static void unlockWithPin(SettingsFragmentActivity settings, String pin) {
        ShadowActivity.IntentForResult ask = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        PinActivity lock = start(PinActivity.class, ask.intent);
        type(lock, pin);
        // The lock's result code is handed back with no data intent.
        Shadows.shadowOf(settings).receiveResult(ask.intent, Shadows.shadowOf(lock).getResultCode(), null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1080dp-h2200dp") // the settings list's rows stay on the screen
    public void aPinSetInSettingsIsAskedAtLaunchUntilTurnedOff() {
        SettingsFragmentActivity settings = SettingsScreenTest.open();
        // Switching "Set Pin" on starts PinActivity for a result, which is checked by class before
        // it is used.
        SettingsScreenTest.toggle(settings, "Set Pin");
        ShadowActivity.IntentForResult setup = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(PinActivity.class.getName(), setup.intent.getComponent().getClassName());
        PinActivity pin = start(PinActivity.class, setup.intent);
        enter(pin, "1234", "4321");
        assertFalse(pin.isFinishing()); // a mismatch is refused; the user starts again
        // After the refused pair, cancel restarts the entry so the next two PINs are read as a new
        // first and confirm.
        pin.findViewById(ViewIds.btnCancel).performClick();
        enter(pin, "1234", "1234");
        assertTrue(pin.isFinishing());
        // The setup result is handed back to settings; only then must the stored config show PIN
        // protection on.
        Shadows.shadowOf(settings).receiveResult(setup.intent, Shadows.shadowOf(pin).getResultCode(), null);
        assertTrue(DirectoryUtilsKt.getConfig(settings).isPinProtection());

        Splash[] splash = {null};
        Intent ask = launch(splash);
        assertEquals(PinActivity.class.getName(), ask.getComponent().getClassName());
        PinActivity lock = start(PinActivity.class, ask);
        type(lock, "9999");
        assertFalse(lock.isFinishing());
        // After the wrong PIN, a new lock screen is built from the same request rather than
        // clearing the digits typed on the first.
        lock = start(PinActivity.class, ask);
        type(lock, "1234");
        assertTrue(lock.isFinishing());
        Shadows.shadowOf(splash[0]).receiveResult(ask, Shadows.shadowOf(lock).getResultCode(), null);
        assertHomeOpened(splash[0]);

        // "Protect for App Lock" off: the launch no longer asks, though the PIN stays.
        SettingsScreenTest.toggle(settings, "Protect for App Lock");
        // Switching app lock off first asks for the PIN through the settings screen's own lock
        // check.
        unlockWithPin(settings, "1234");
        assertFalse(DirectoryUtilsKt.getConfig(settings).isProtectForAppLock());
        assertEquals(HomeActivity.class.getName(), launch(splash).getComponent().getClassName());
        // It is switched back on, again confirmed by PIN, so the steps below start with app lock
        // on.
        SettingsScreenTest.toggle(settings, "Protect for App Lock");
        unlockWithPin(settings, "1234");

        // Turning the PIN off, then No: the list's switch shows the PIN still set.
        SettingsScreenTest.layout(settings);
        RecyclerView list = settings.findViewById(ViewIds.settingsRv);
        int pinRow = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            // The "Set Pin" row is found by title among the rows on screen; pinRow stays -1 if the
            // row is not laid out, which the tall screen qualifier avoids.
            if ("Set Pin".contentEquals(((android.widget.TextView) list.getChildAt(i).findViewById(ViewIds.title)).getText())) pinRow = list.getChildAdapterPosition(list.getChildAt(i));
        }
        list.findViewHolderForAdapterPosition(pinRow).itemView.findViewById(ViewIds.switchMode).performClick();
        ShadowLooper.idleMainLooper();
        // Answering the confirm dialog this way must leave both the row's switch and the stored
        // setting on.
        dialog(settings).getRoot().findViewById(ViewIds.positiveButton).performClick();
        SettingsScreenTest.layout(settings);
        assertTrue(((android.widget.CompoundButton) list.findViewHolderForAdapterPosition(pinRow).itemView.findViewById(ViewIds.switchMode)).isChecked());
        assertTrue(DirectoryUtilsKt.getConfig(settings).isPinProtection());

        // Removing the PIN asks for it once, then the launch asks no more.
        SettingsScreenTest.toggle(settings, "Set Pin");
        // The other dialog answer goes on to ask for the PIN once before protection is removed.
        dialog(settings).getRoot().findViewById(ViewIds.negativeButton).performClick();
        unlockWithPin(settings, "1234");
        assertFalse(DirectoryUtilsKt.getConfig(settings).isPinProtection());
        assertEquals(HomeActivity.class.getName(), launch(splash).getComponent().getClassName());
    }

    @Test
    public void aHiddenPatternSetInSettingsIsAskedAtLaunch() {
        SettingsFragmentActivity settings = SettingsScreenTest.open();
        SettingsScreenTest.toggle(settings, "Set Pattern");
        ShadowActivity.IntentForResult setup = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        PatternActivity pattern = start(PatternActivity.class, setup.intent);
        // The same pattern, the top row then the middle-right cell, is drawn twice: once to set it
        // and once to confirm it.
        draw(pattern, 0, 1, 2, 5);
        pattern.findViewById(ViewIds.btnAction).performClick();
        draw(pattern, 0, 1, 2, 5);
        pattern.findViewById(ViewIds.btnAction).performClick();
        assertTrue(pattern.isFinishing());
        Shadows.shadowOf(settings).receiveResult(setup.intent, Shadows.shadowOf(pattern).getResultCode(), null);
        assertTrue(DirectoryUtilsKt.getConfig(settings).isPatternProtection());
        // Turning "Pattern Draw Visible" off must store the pattern as not visible.
        SettingsScreenTest.toggle(settings, "Pattern Draw Visible");
        assertFalse(DirectoryUtilsKt.getConfig(settings).isPatternVisible());

        Splash[] splash = {null};
        Intent ask = launch(splash);
        PatternActivity lock = start(PatternActivity.class, ask);
        // The lock view's normalStateColor field is read directly; 0, a fully transparent colour,
        // means the dots are drawn hidden.
        assertEquals(0, (int) org.robolectric.util.ReflectionHelpers.getField(lock.findViewById(ViewIds.pattern_lock_view), "normalStateColor")); // drawn hidden
        // A wrong pattern, down the left column then right along the bottom row, must leave the
        // lock open.
        draw(lock, 0, 3, 6, 7);
        assertFalse(lock.isFinishing());
        draw(lock, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
        Shadows.shadowOf(splash[0]).receiveResult(ask, Shadows.shadowOf(lock).getResultCode(), null);
        assertHomeOpened(splash[0]);
    }

    @Test
    public void fingerprintNeedsALockAndThenUnlocksTheLaunch() {
        ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // The shadow sensor reports hardware present and one enrolled fingerprint, so the
        // fingerprint option can be offered.
        sensor.setDefaultFingerprints(1);
        SettingsFragmentActivity settings = SettingsScreenTest.open();
        SettingsScreenTest.toggle(settings, "Use Finger Print");
        // With no PIN or pattern set, the fingerprint switch does not stay on; the settings screen
        // shows a dialog instead.
        assertFalse(DirectoryUtilsKt.getConfig(settings).isUseFingerPrint());
        dialog(settings).getRoot().findViewById(ViewIds.neutButton).performClick(); // "Pattern or Pin Required": Set Pin
        ShadowActivity.IntentForResult setup = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        PinActivity pin = start(PinActivity.class, setup.intent);
        enter(pin, "2580", "2580");
        Shadows.shadowOf(settings).receiveResult(setup.intent, Shadows.shadowOf(pin).getResultCode(), null);
        // Once a PIN is set through that dialog, fingerprint use is stored as on.
        assertTrue(DirectoryUtilsKt.getConfig(settings).isUseFingerPrint());

        Splash[] splash = {null};
        PinActivity lock = start(PinActivity.class, launch(splash));
        // A successful fingerprint alone must finish the launch lock with RESULT_OK, with no PIN
        // typed.
        sensor.authenticationSucceeds();
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(lock).getResultCode());
    }
}
