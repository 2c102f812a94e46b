/*
 * Walks the path a user takes to turn on the app lock. A launch reaches Home, Home's settings tab
 * starts the settings screen, its Security row starts SecurityActivity, and the PIN switch there
 * starts PinActivity for set-up. Each activity is built from the intent the previous one started,
 * so the chain breaks if any step stops starting the next one. LockFromSettingsTest supplies the
 * launch and the double PIN entry, and SettingsScreenTest lays out the list and finds its rows. At
 * the end the test checks which activity a launch asks for while the switch is on and after it is
 * turned off.
 */
package com.ixvivo.gallerypro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import com.ixvivo.gallerypro.home.HomeActivity;
import com.ixvivo.gallerypro.home.view.SettingsFragmentActivity;
import com.ixvivo.gallerypro.home.view.SettingsScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A PIN turned on in SecurityActivity (launcher, Home, Settings, Security) is the lock the launch asks for; turning it off stops the asking. */
@RunWith(RobolectricTestRunner.class)
public class SecurityLockTest {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w1080dp-h2200dp") // the settings list's rows stay on the screen
    public void pinFromSecurityScreenIsAskedAtLaunchUntilTurnedOff() {
        new LockFromSettingsTest().permissionHeldAndConfigFresh();
        Splash[] splash = {null};
        org.robolectric.android.controller.ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, LockFromSettingsTest.launch(splash)).setup();
        home.get().getBinding().navigationView.setSelectedItemId(ViewIds.navigation_settings);
        org.robolectric.android.controller.ActivityController<SettingsFragmentActivity> settingsScreen = Robolectric.buildActivity(
                SettingsFragmentActivity.class, Shadows.shadowOf(home.get()).getNextStartedActivity()).setup();
        SettingsFragmentActivity settings = settingsScreen.get();
        SettingsScreenTest.layout(settings);
        SettingsScreenTest.row(settings, "Security").performClick();
        // Pausing and stopping the settings screen mirrors it going behind Security, so the
        // restart and resume below are the return trip that redraws its list.
        settingsScreen.pause().stop();
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class, Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        View pinSwitch = security.findViewById(R.id.active_security_switch);
        pinSwitch.performClick();
        // The switch's effect is checked through the activity it starts, which must be
        // PinActivity.
        Intent setupIntent = Shadows.shadowOf(security).getNextStartedActivity();
        assertEquals(PinActivity.class.getName(), setupIntent.getComponent().getClassName());
        PinActivity setup = Robolectric.buildActivity(PinActivity.class, setupIntent).setup().get();
        LockFromSettingsTest.enter(setup, "1234", "1234");
        assertTrue(setup.isFinishing());

        // Back from Security: the Settings list draws each row once, the PIN on, with the rows it protects.
        security.finish();
        settingsScreen.restart().resume();
        SettingsScreenTest.layout(settings);
        RecyclerView list = settings.findViewById(ViewIds.settingsRv);
        java.util.List<String> drawn = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            drawn.add(((TextView) row.findViewById(ViewIds.title)).getText() + (((CompoundButton) row.findViewById(ViewIds.switchMode)).isChecked() ? " on" : ""));
        }
        // Comparing the list with a set of itself catches a row drawn twice; for example, two "Set
        // Pin on" entries would make the set one smaller than the list.
        assertEquals(drawn.size(), new java.util.HashSet<>(drawn).size());
        // A row whose switch is unchecked appears by its title alone, so "Security" and "Feedback"
        // match only while their switches are off.
        assertTrue(drawn.containsAll(java.util.List.of("Set Pin on", "Protect for Delete on", "Security", "Feedback")));

        // With the PIN on, a fresh launch leads to PinActivity. A second click on the same switch
        // view turns the PIN off, and after that the launch goes straight to Home.
        assertEquals(PinActivity.class.getName(), LockFromSettingsTest.launch(splash).getComponent().getClassName());
        pinSwitch.performClick();
        assertEquals(HomeActivity.class.getName(), LockFromSettingsTest.launch(splash).getComponent().getClassName());
        home.pause().stop().destroy();
    }
}
