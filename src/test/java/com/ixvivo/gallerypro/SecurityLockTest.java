package com.ixvivo.gallerypro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixvivo.gallerypro.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J10: a PIN turned on in SecurityActivity is the lock the launch asks for; turning it off stops the asking. */
@RunWith(RobolectricTestRunner.class)
public class SecurityLockTest {

    @Test
    public void pinFromSecurityScreenIsAskedAtLaunchUntilTurnedOff() {
        new LockFromSettingsTest().permissionHeldAndConfigFresh();
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class).setup().get();
        View pinSwitch = security.findViewById(R.id.active_security_switch);
        pinSwitch.performClick();
        Intent setupIntent = Shadows.shadowOf(security).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), setupIntent.getComponent().getClassName());
        PinActivity setup = Robolectric.buildActivity(PinActivity.class, setupIntent).setup().get();
        LockFromSettingsTest.enter(setup, "1234", "1234");
        assertTrue(setup.isFinishing());

        Splash[] splash = {null};
        assertEquals(PinActivity.class.getName(), LockFromSettingsTest.launch(splash).getComponent().getClassName());
        pinSwitch.performClick();
        assertEquals(HomeActivity.class.getName(), LockFromSettingsTest.launch(splash).getComponent().getClassName());
    }
}
