/*
 * Tests the branches of the Splash launch screen by setting, before launch, the state it reads:
 * the storage permission, the stored PIN, the last launch time and the remote-config defaults.
 * launch builds Splash and advances the main looper by one second. The tests then read the intent
 * it started, the panels in its binding, or the update sheet fragment it shows. Permission answers
 * are delivered by hand through onRequestPermissionsResult, because Robolectric records the
 * request without answering it.
 */
package com.ixvivo.gallerypro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvivo.gallerypro.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import app.binding.SplashBinding;
import app.resources2.ViewIds;
import extensions.DirectoryUtilsKt;

import static org.robolectric.Shadows.shadowOf;

/** The launch: the permission panel, the app lock, the daily remote-config refresh, the update offer, Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Kept so that turn can send a configuration change to the Splash that launch built.
     */
    private ActivityController<Splash> controller;

    private Splash launch() {
        controller = Robolectric.buildActivity(Splash.class).setup();
        // The one-second advance runs everything Splash posted to the main looper within that
        // time, delayed steps included, before the test inspects it.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return controller.get();
    }

    /** Held from an earlier launch: the permission that the app asks for. */
    private static void grant() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The user's answer to the app's own request: grants what it asked for (Allow) or nothing (Deny). */
    private static void answer(Splash splash, boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // A new int array is all zeros, and zero is PERMISSION_GRANTED, so on Allow the results
        // stay as made and only the shadow's grants change; on Deny every entry is filled with
        // PERMISSION_DENIED.
        int[] results = new int[asked.requestedPermissions.length];
        if (allow) shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
        else java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** Turns the phone to landscape while the screen is open. */
    private void turn() {
        // The "+land" qualifier adds landscape to the current qualifiers, and configurationChange
        // then applies it to the open activity as a device rotation would.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        ShadowLooper.idleMainLooper();
    }

    private static void update(boolean offered) {
        Map<String, Object> values = new HashMap<>();
        values.put("isUpdateApp", offered);
        // The two values move together: offered sets isUpdateApp on with CurrentCode 13, and not
        // offered sets it off with 12.
        values.put("CurrentCode", offered ? 13L : 12L);
        values.put("updateAppDayReq", 1L);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
        // launched earlier today: no refresh of the config, which would reset these values
        DirectoryUtilsKt.getConfig(RuntimeEnvironment.getApplication()).setLastLaunchTime(System.currentTimeMillis());
    }

    @Test
    public void withoutPermissionThePanelShowsAndADenialShowsTheFailurePanel() {
        Splash splash = launch();
        SplashBinding binding = Splash.getBinding(splash);
        assertEquals(View.VISIBLE, binding.viewPermission.getVisibility());
        binding.accessButton.performClick();
        // The Deny answer goes through Splash's own result handler, which must switch to the
        // failure panel; that panel's exit button then finishes the activity.
        answer(splash, false);
        assertEquals(View.VISIBLE, binding.viewPermissionFail.getVisibility());
        binding.exitButton.performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantAllowedOpensHomeThatStaysAndListsTheFolder() throws Exception {
        // The media provider is registered before launch so that Home's folder scan reads from
        // host.MediaStoreStandIn, which answers from the files written to storage.
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(camera, "a.jpg"))) {
            // An 8 by 8 JPEG gives the folder one real image, so Home is expected to list it as
            // "Camera (1)".
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Splash splash = launch();
        Splash.getBinding(splash).accessButton.performClick();
        answer(splash, true);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        TextView folder = null;
        // Home's folder list fills in asynchronously, so this polls up to 100 rounds of 100 ms of
        // looper time plus a 50 ms sleep, about 15 seconds, and then goes on with folder possibly
        // still null.
        for (int i = 0; i < 100 && folder == null; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            folder = findText(home.get().findViewById(ViewIds.directories_grid), "Camera (1)");
        }
        assertFalse(home.get().isFinishing());
        assertEquals(View.VISIBLE, folder.getVisibility());
        home.pause().stop().destroy();
    }

    @Test
    public void withPermissionTheFirstLaunchOfTheDayRefreshesTheConfigAndOpensHome() {
        grant();
        // A last launch time of 0 makes this the first launch of the day, so Splash refreshes the
        // remote config, and CurrentCode is expected to read 12 afterwards.
        DirectoryUtilsKt.getConfig(RuntimeEnvironment.getApplication()).setLastLaunchTime(0L);
        Splash splash = launch();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(12L, FirebaseRemoteConfig.getInstance().getLong("CurrentCode"));
    }

    @Test
    public void aSetPinIsAskedForBeforeHome() {
        grant();
        app.resources2.AppSettings.setPin("1234");
        Splash splash = launch();
        // With a PIN stored, Splash starts PinActivity for a result instead of starting Home,
        // under request code 9991.
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(PinActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(9991, next.requestCode);
        app.resources2.AppSettings.setPin("");
    }

    @Test
    public void anUpdateAboveThisBuildIsOfferedAndLaterGoesOnToHome() {
        grant();
        update(true);
        Splash splash = launch();
        // The update sheet is found as the first fragment that Splash's fragment manager holds.
        View sheet = splash.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(View.GONE, sheet.findViewById(ViewIds.imgClose).getVisibility()); // no way out but the buttons
        turn();
        // After the rotation the sheet is looked up again, because a configuration change can
        // replace the fragment and its views; its Later button must still lead on to Home.
        sheet = splash.getSupportFragmentManager().getFragments().get(0).getView();
        findText(sheet, "Later").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateNowOpensTheStoreAndClosesWithoutHome() {
        grant();
        update(true);
        Splash splash = launch();
        findText(splash.getSupportFragmentManager().getFragments().get(0).getView(), "Update Now").performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        // Update Now starts an ACTION_VIEW intent. After a second of looper time Splash has
        // finished without starting any further activity.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Depth-first search that visits children in index order and returns the first TextView whose
     * text equals the string exactly, or null when none does.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
