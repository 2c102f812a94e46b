package com.ixvivo.gallerypro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;


import app.resources2.AppSettings;
import app.resources2.GalleryUtilsKt;
import app.resources2.ViewIds;
import com.orhanobut.hawk.Hawk;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** J10: a PIN turned on in SecurityActivity is the lock the app's lock check asks for; turning it off stops the asking. */
@RunWith(RobolectricTestRunner.class)
public class SecurityLockTest {

    private static Boolean[] lockCheck(ThemedActivity screen) {
        Boolean[] result = {null};
        GalleryUtilsKt.runWhenThemed(screen, false, ok -> {
            result[0] = ok;
            return Unit.INSTANCE;
        });
        return result;
    }

    @Test
    public void pinFromSecurityScreenIsAskedForUntilTurnedOff() {
        AppSettings.setPin("");
        Hawk.put("pattern", "0");
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        View pinSwitch = security.findViewById(com.ixvivo.gallerypro.R.id.active_security_switch);
        pinSwitch.performClick();
        Intent setupIntent = Shadows.shadowOf(security).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), setupIntent.getComponent().getClassName());
        Shadows.shadowOf(security).getNextStartedActivityForResult(); // the set-up start, also listed there
        PinActivity setup = Robolectric.buildActivity(PinActivity.class, setupIntent).setup().get();
        LockFromSettingsTest.type(setup, "1234");
        setup.findViewById(ViewIds.btnAction).performClick();
        LockFromSettingsTest.type(setup, "1234");
        setup.findViewById(ViewIds.btnAction).performClick();
        assertTrue(setup.isFinishing());

        Boolean[] unlocked = lockCheck(security);
        assertNull(unlocked[0]);
        ShadowActivity.IntentForResult ask = Shadows.shadowOf(security).getNextStartedActivityForResult();
        assertEquals(PinActivity.class.getName(), ask.intent.getComponent().getClassName());
        PinActivity lock = Robolectric.buildActivity(PinActivity.class, ask.intent).setup().get();
        LockFromSettingsTest.type(lock, "9999");
        assertFalse(lock.isFinishing());
        lock = Robolectric.buildActivity(PinActivity.class, ask.intent).setup().get();
        LockFromSettingsTest.type(lock, "1234");
        assertTrue(lock.isFinishing());
        Shadows.shadowOf(security).receiveResult(ask.intent, Shadows.shadowOf(lock).getResultCode(), null);
        assertEquals(Boolean.TRUE, unlocked[0]);

        pinSwitch.performClick();
        assertEquals(Boolean.TRUE, lockCheck(security)[0]);
        assertNull(Shadows.shadowOf(security).getNextStartedActivityForResult());
    }
}
