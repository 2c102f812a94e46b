/*
 * Turns the result of the app-lock step that Splash starts, through GalleryUtilsKt.runWithAppLock,
 * into the next launch step. On false it closes the splash screen. On true it checks the
 * last-launch time in the shared config. On the first launch of a new day it refreshes Firebase
 * Remote Config and waits for the fetch. Otherwise it waits half a second. Either way it then
 * enters Splash's update check, whose continuation opens the home screen.
 */
package com.ixvivo.gallerypro;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import com.ixvivo.gallerypro.home.HomeActivity;
import com.ixvivo.gallerypro.home.MyApplication;

import java.util.Calendar;

import startup.StartupHelper;
import extensions.DirectoryUtilsKt;

/**
 * A Kotlin Function1 over a Boolean. invoke unboxes the argument, so anything that isn't a Boolean
 * fails the cast.
 */
final class PermissionCallback extends Lambda implements Function1 {
    final Splash splash;

    public final void invokeResult(boolean permissionGranted) {
        if (permissionGranted) {
            Calendar calendarInstance = Calendar.getInstance();
            // Only the day of the year is read, so the year is ignored. A last launch on 5 March
            // of last year matches 5 March this year and skips the refresh.
            calendarInstance.setTimeInMillis(DirectoryUtilsKt.getConfig(splash).getLastLaunchTime());
            // The stored launch time is compared by day number only.
            int i = calendarInstance.get(Calendar.DAY_OF_YEAR);
            // Refresh the remote config only on the first launch of a day
            if (Calendar.getInstance().get(Calendar.DAY_OF_YEAR) != i) {
                // The new time is saved before the fetch starts, so a failed or slow fetch still
                // counts as today's refresh.
                DirectoryUtilsKt.getConfig(splash).setLastLaunchTime(Calendar.getInstance().getTimeInMillis());
                // RemoteConfigSettingsInit sets a zero minimum fetch interval on the builder, so
                // cached values aren't kept back by their age.
                FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = RemoteConfigKt.remoteConfigSettings(RemoteConfigSettingsInit.INSTANCE);
                MyApplication.Companion companion = MyApplication.Companion;
                companion.getRemoteConfig().setConfigSettingsAsync(firebaseRemoteConfigSettings);
                // Defaults from the XML resource supply any key that the fetch doesn't deliver.
                companion.getRemoteConfig().setDefaultsAsync(R.xml.remote_config_defaults);
                Task<Boolean> taskFetchAndActivate = companion.getRemoteConfig().fetchAndActivate();
                // The listener is tied to the splash activity's lifecycle. The task's outcome is
                // never inspected, so success and failure both go on to launchHome.
                taskFetchAndActivate.addOnCompleteListener(splash, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        onFetchComplete(splash, task);
                    }
                });
                // Returning here keeps the delayed path below for days when no fetch was started.
                return;
            }
            Handler handler = new Handler();
            // On a day that already had its refresh there is no fetch, only a 500 ms pause on the
            // current thread's looper before continuing.
            handler.postDelayed(() -> onDelayDone(splash), 500L);
            return;
        }
        // A false result closes the splash without opening the home screen.
        splash.finish();
    }

    /**
     * Both continuations only check their arguments for null and then share launchHome.
     */
    private static void onFetchComplete(Splash splash, Task task) {
        Intrinsics.checkNotNullParameter(splash, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        launchHome(splash);
    }

    private static void onDelayDone(Splash splash) {
        Intrinsics.checkNotNullParameter(splash, "this$0");
        launchHome(splash);
    }

    /**
     * Runs Splash's update check first. The continuation may run later, after a dialog choice. It
     * initialises StartupHelper, starts HomeActivity and finishes the splash so that back doesn't
     * return here.
     */
    private static final void launchHome(final Splash splash) {
        Splash.runUpdateCheck(splash, () -> {
            StartupHelper.INSTANCE.init(splash);
            splash.startActivity(new Intent(splash, HomeActivity.class));
            splash.finish();
            return Unit.INSTANCE;
        });
    }

    @Override
    public Object invoke(Object object) {
        invokeResult(((Boolean) object).booleanValue());
        return Unit.INSTANCE;
    }

    /**
     * super(1) gives the lambda's arity to Kotlin.
     */
    PermissionCallback(Splash splash) {
        super(1);
        this.splash = splash;
    }
}
