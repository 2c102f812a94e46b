package com.ixvivo.gallerypro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvivo.gallerypro.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import app.binding.SplashBinding;
import unnamed.DirectoryUtilsKt;

import static org.robolectric.Shadows.shadowOf;

/** The launch (J1): the permission panel, the app lock, the daily remote-config refresh, the update offer, Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String[] MEDIA = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};

    private Splash launch() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        return splash;
    }

    private static void grant() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(MEDIA);
    }

    private static void update(boolean offered) {
        Map<String, Object> values = new HashMap<>();
        values.put("isUpdateApp", offered);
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
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, MEDIA, denied);
        assertEquals(View.VISIBLE, binding.viewPermissionFail.getVisibility());
        binding.exitButton.performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withPermissionTheFirstLaunchOfTheDayRefreshesTheConfigAndOpensHome() {
        grant();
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
        TextView later = findText(splash.getSupportFragmentManager().getFragments().get(0).getView(), "Later");
        later.performClick();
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
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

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
