/*
 * Exercises parts of the app that run around Home rather than inside it: the NewPhotoFetcher job,
 * AdsManager's banner slot and interstitial gate, and the rating and welcome dialogs. setUp loads
 * the remote-config defaults from the app's XML before each test, and the tests then override
 * single keys or the shared config from DirectoryUtilsKt.getConfig to reach each case. openHome
 * builds Home directly, while launch goes through Splash as a real open does. controller always
 * holds the latest Home, so turn and launch act on it.
 */
package com.ixvivo.gallerypro.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ads.AdsManager;
import app.dialog2.WelcomeDialog;
import app.dialog3.RatingDialog;
import app.directory.ReviewPrompter;
import app.resources2.ViewIds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvivo.gallerypro.R;
import com.ixvivo.gallerypro.Splash;
import com.ixvivo.gallerypro.home.HomeActivity;
import com.ixvivo.gallerypro.home.jobs.NewPhotoFetcher;
import extensions.DirectoryUtilsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The media-change job, the ad slot and interstitial gate, the review prompt, the welcome dialog. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // Each test starts from the defaults in R.xml.remote_config_defaults, and tests that need
        // other values set them after this.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * Holds the most recent Home built by openHome or launch; launch destroys it first, so only
     * one Home is alive per open.
     */
    private ActivityController<HomeActivity> controller;

    private HomeActivity openHome() {
        // The launch opens Home only with the storage permission held; without it Home closes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** One open of the app from its launcher: Splash, then the Home it starts (the last one closed). */
    private HomeActivity launch() {
        // Destroying the previous Home before the next launch makes each call one separate open,
        // and the review-prompt test counts on that.
        if (controller != null) controller.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Home is built from the exact intent Splash started, carrying whatever extras Splash put
        // on it.
        controller = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Turns the phone to landscape while Home is open. */
    private void turn() {
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    private static <T> T shown(HomeActivity home, Class<T> type) {
        // Returns the first fragment of the given type on Home's manager, or null; the tests use
        // the null to tell that a dialog is not shown.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (T) f;
        return null;
    }

    @Test
    public void newPhotoJobRunsAndReschedules() throws Exception {
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "new.jpg"))) { out.write(new byte[]{1, 2, 3}); }
        NewPhotoFetcher fetcher = Robolectric.buildService(NewPhotoFetcher.class).create().get();
        fetcher.scheduleJob(ctx);
        JobScheduler scheduler = ctx.getSystemService(JobScheduler.class);
        // The scheduled job is expected to watch three content URIs for changes.
        assertEquals(3, scheduler.getPendingJob(1).getTriggerContentUris().length);
        scheduler.cancel(1); // the system runs it: it is no longer pending
        long id;
        // Reads the id the media store gave new.jpg, so the job is started with the URI of a real
        // row.
        try (Cursor c = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            id = c.getLong(0);
        }
        Uri changed = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        // The JobParameters are built by hand with job id 1, the changed URI and the media
        // authority, as the system would pass them when a watched URI changes.
        JobParameters params = new JobParameters(null, null, 1, new PersistableBundle(), new Bundle(), null, 0,
                false, false, false, new Uri[]{changed}, new String[]{"media"}, null);
        // onStartJob returning true means the work goes on after the call returns. Once the looper
        // runs, the job must have scheduled itself again and reported that it finished.
        assertTrue(fetcher.onStartJob(params));
        ShadowLooper.idleMainLooper();
        assertTrue(fetcher.hasPendingJob(ctx));
        assertTrue(shadowOf(fetcher).getIsJobFinished());
    }

    @Test
    public void adSlotStaysEmptyAndInterstitialGateCounts() {
        // The terms accepted and the review marked as shown keep the welcome and rating dialogs
        // from opening over Home.
        DirectoryUtilsKt.getConfig(ctx).setTermsApplied(true);
        DirectoryUtilsKt.getConfig(ctx).setReviewShowed(true);
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // A Wi-Fi transport on the active network gives the ad code a connection to check.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        HomeActivity home = openHome();
        AdsManager.INSTANCE.showBanner(home);
        ViewGroup slot = home.findViewById(ViewIds.adView);
        assertTrue(slot.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, slot.getVisibility());
        assertFalse(home.isFinishing());

        // maxAdsInSession 3: session counts 1 and 2 pass, 3 does not.
        AdsManager.INSTANCE.setSessionAdCount(2);
        assertTrue(AdsManager.INSTANCE.canShowInterstitial(home));
        AdsManager.INSTANCE.setSessionAdCount(3);
        assertFalse(AdsManager.INSTANCE.canShowInterstitial(home));
        // new_inter_day_cnt 1: not within the first day of the ad timeline, yes after 36 hours.
        AdsManager.INSTANCE.setSessionAdCount(1);
        Map<String, Object> remote = new HashMap<>();
        remote.put("maxAdsInSession", 3L);
        remote.put("new_inter_day_cnt", 1L);
        // From here on the gate reads these two keys from the new defaults.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        long now = Calendar.getInstance().getTimeInMillis();
        // 3_600_000 ms is one hour, so the timeline is set first 1 hour back and then 36 hours
        // back. Session count 1 stays under the limit of 3, so only the day rule decides the
        // result.
        DirectoryUtilsKt.getConfig(home).setAdTimeLine(now - 3_600_000L);
        assertFalse(AdsManager.INSTANCE.canShowInterstitial(home));
        DirectoryUtilsKt.getConfig(home).setAdTimeLine(now - 36 * 3_600_000L);
        assertTrue(AdsManager.INSTANCE.canShowInterstitial(home));
    }

    @Test
    public void ratingDialogShowsAtOpenAndEachChoiceDoesItsPart() {
        DirectoryUtilsKt.getConfig(ctx).setTermsApplied(true);
        HomeActivity home = openHome();
        // The dialog is looked up after a rotation, so it must still be on Home's fragment manager
        // after the configuration change.
        turn();
        RatingDialog dialog = shown(home, RatingDialog.class);
        dialog.getBinding().ratingBar.setRating(5f);
        dialog.getBinding().positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(DirectoryUtilsKt.getConfig(ctx).isReviewShowed());
        // A five-star submit marks the review as shown and starts the store's market URI for this
        // package.
        assertEquals("market://details?id=" + ctx.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // openHome here builds a second Home, which must not show the dialog again; the first Home
        // stays in use below.
        assertNull(shown(openHome(), RatingDialog.class)); // asked once: not again

        ReviewPrompter.instance.promptRate(home); // the settings' "Rate us"
        ShadowLooper.idleMainLooper();
        dialog = shown(home, RatingDialog.class);
        dialog.getBinding().ratingBar.setRating(3f);
        dialog.getBinding().positiveButton.performClick();
        // Three stars lead to a mailto intent instead of the store.
        assertEquals("mailto:support@mail.example", shadowOf(home).getNextStartedActivity().getDataString());

        ReviewPrompter.instance.promptRate(home);
        ShadowLooper.idleMainLooper();
        shown(home, RatingDialog.class).getBinding().negativeButton.performClick();
        // Not now starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void reviewPromptSkipsTheFirstDayThenAsksEachThirdOpenUntilASubmit() {
        // The first open shows the welcome dialog, and its continue button accepts the terms, so
        // later opens are able to show the rating dialog.
        shown(launch(), WelcomeDialog.class).getBinding().btnContinue.performClick(); // open 1
        assertNull(shown(launch(), RatingDialog.class)); // open 2, still the first day
        app.gallery.AppSettings config = DirectoryUtilsKt.getConfig(ctx);
        // Moving the ad timeline two days back puts the following opens past the first day.
        config.setAdTimeLine(config.getAdTimeLine() - TimeUnit.DAYS.toMillis(2));
        shown(launch(), RatingDialog.class).getBinding().negativeButton.performClick(); // open 3: Not now
        // Opens 4 and 5 are not every-third opens, so nothing is asked.
        assertNull(shown(launch(), RatingDialog.class));
        assertNull(shown(launch(), RatingDialog.class));
        RatingDialog dialog = shown(launch(), RatingDialog.class); // open 6, the next third
        dialog.getBinding().ratingBar.setRating(4f);
        dialog.getBinding().positiveButton.performClick();
        // A four-star submit counts as done, so opens 7 through 9 never ask again, including open
        // 9, which would be a third open.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int open = 7; open <= 9; open++) assertNull(shown(launch(), RatingDialog.class));
    }

    @Test
    public void welcomeDialogShowsOnceUntilAccepted() {
        HomeActivity home = openHome();
        turn();
        // Without setTermsApplied beforehand, Home shows the welcome dialog. Its continue button
        // sets the terms flag and closes it, and a new Home no longer shows it.
        WelcomeDialog welcome = shown(home, WelcomeDialog.class);
        welcome.getBinding().btnContinue.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(DirectoryUtilsKt.getConfig(ctx).isTermsApplied());
        assertNull(shown(home, WelcomeDialog.class));
        assertNull(shown(openHome(), WelcomeDialog.class));
    }
}
