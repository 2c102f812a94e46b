package com.ixvivo.gallerypro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.ConfirmDialog;
import app.resources2.AppSettings;
import app.resources2.GalleryUtilsKt;
import app.resources2.ViewIds;
import com.ixvivo.gallerypro.home.view.SettingsFragmentActivity;
import com.ixvivo.gallerypro.support.PatternLockView;
import kotlin.Unit;
import unnamed.DirectoryUtilsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import com.orhanobut.hawk.Hawk;

/** J10: a lock set from the settings screen is the lock asked for afterwards; turning it off stops the asking. */
@RunWith(RobolectricTestRunner.class)
public class LockFromSettingsTest {

    @Before
    public void noLock() {
        AppSettings.setPin("");
        Hawk.put("pattern", "0");
        Hawk.delete("PatternsDo");
    }

    private static SettingsFragmentActivity openSettings() {
        SettingsFragmentActivity activity = Robolectric.buildActivity(SettingsFragmentActivity.class).setup().get();
        com.ixvivo.gallerypro.home.view.SettingsScreenTest.layout(activity);
        return activity;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        com.ixvivo.gallerypro.home.view.SettingsScreenTest.layout(activity);
        return activity;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void type(Activity pin, String digits) {
        RecyclerView numpad = pin.findViewById(ViewIds.numpad);
        RecyclerView.Adapter adapter = numpad.getAdapter();
        for (char c : digits.toCharArray()) {
            int position = c == '0' ? 10 : c - '1';
            RecyclerView.ViewHolder holder = adapter.createViewHolder(numpad, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            holder.itemView.performClick();
        }
    }

    // Draws through the dots at these cells (0..8, row by row) in one stroke.
    private static void draw(Activity patternScreen, int... cells) {
        PatternLockView view = patternScreen.findViewById(ViewIds.patternLockView);
        float w = view.getWidth() / 3f, h = view.getHeight() / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (cells[i] % 3 + 0.5f) * w, y = (cells[i] / 3 + 0.5f) * h;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.onTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0));
        }
    }

    // Runs the app's lock check on a screen; returns what it reported, null while it is asking.
    private static Boolean[] lockCheck(ThemedActivity screen) {
        Boolean[] result = {null};
        GalleryUtilsKt.runWhenThemed(screen, false, ok -> {
            result[0] = ok;
            return Unit.INSTANCE;
        });
        return result;
    }

    @Test
    public void aPinSetInSettingsIsAskedForThenTurnedOff() {
        SettingsFragmentActivity settings = openSettings();
        com.ixvivo.gallerypro.home.view.SettingsScreenTest.toggle(settings, "Set Pin");
        ShadowActivity.IntentForResult setup = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(PinActivity.class.getName(), setup.intent.getComponent().getClassName());
        PinActivity pin = start(PinActivity.class, setup.intent);
        type(pin, "1234");
        pin.findViewById(ViewIds.btnAction).performClick();
        type(pin, "1234");
        pin.findViewById(ViewIds.btnAction).performClick();
        Shadows.shadowOf(settings).receiveResult(setup.intent, Activity.RESULT_OK, null);
        assertTrue(DirectoryUtilsKt.getConfig(settings).isPinProtection());

        // The next screen's lock check asks for the PIN: a wrong one is refused, the right one goes on.
        SecurityActivity next = start(SecurityActivity.class, new Intent());
        Boolean[] unlocked = lockCheck(next);
        ShadowActivity.IntentForResult ask = Shadows.shadowOf(next).getNextStartedActivityForResult();
        assertEquals(PinActivity.class.getName(), ask.intent.getComponent().getClassName());
        PinActivity lock = start(PinActivity.class, ask.intent);
        type(lock, "9999");
        assertFalse(lock.isFinishing());
        lock = start(PinActivity.class, ask.intent);
        type(lock, "1234");
        assertTrue(lock.isFinishing());
        Shadows.shadowOf(next).receiveResult(ask.intent, Shadows.shadowOf(lock).getResultCode(), null);
        assertEquals(Boolean.TRUE, unlocked[0]);

        // Turning the lock off asks for it once, then no more.
        com.ixvivo.gallerypro.home.view.SettingsScreenTest.toggle(settings, "Set Pin");
        ConfirmDialog confirm = null;
        for (Fragment f : settings.getSupportFragmentManager().getFragments()) if (f instanceof ConfirmDialog) confirm = (ConfirmDialog) f;
        confirm.getRoot().findViewById(ViewIds.negativeButton).performClick();
        ShadowActivity.IntentForResult off = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        Shadows.shadowOf(settings).receiveResult(off.intent, Activity.RESULT_OK, null);
        assertFalse(DirectoryUtilsKt.getConfig(settings).isPinProtection());
        assertEquals(Boolean.TRUE, lockCheck(next)[0]);
        assertNull(Shadows.shadowOf(next).getNextStartedActivityForResult());
    }

    @Test
    public void aPatternSetInSettingsIsAskedFor() {
        SettingsFragmentActivity settings = openSettings();
        com.ixvivo.gallerypro.home.view.SettingsScreenTest.toggle(settings, "Set Pattern");
        ShadowActivity.IntentForResult setup = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        PatternActivity pattern = start(PatternActivity.class, setup.intent);
        draw(pattern, 0, 1, 2, 5);
        draw(pattern, 0, 1, 2, 5);
        assertTrue(pattern.isFinishing());
        Shadows.shadowOf(settings).receiveResult(setup.intent, Shadows.shadowOf(pattern).getResultCode(), null);
        assertTrue(DirectoryUtilsKt.getConfig(settings).isPatternProtection());

        SecurityActivity next = start(SecurityActivity.class, new Intent());
        Boolean[] unlocked = lockCheck(next);
        ShadowActivity.IntentForResult ask = Shadows.shadowOf(next).getNextStartedActivityForResult();
        PatternActivity lock = start(PatternActivity.class, ask.intent);
        draw(lock, 0, 3, 6, 7);
        assertFalse(lock.isFinishing());
        draw(lock, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
        Shadows.shadowOf(next).receiveResult(ask.intent, Shadows.shadowOf(lock).getResultCode(), null);
        assertEquals(Boolean.TRUE, unlocked[0]);
    }
}
