/*
 * Launch activity. It records the open, then checks storage permission. With permission it hides
 * the permission panels and runs the app-lock step. That step's PermissionCallback may refresh
 * Remote Config and calls back into runUpdateCheck, which may show an update dialog before the
 * home screen opens. Without permission it shows a panel whose buttons request access, retry or
 * exit, and the separate callback classes use static accessors to reach the binding and the
 * private steps.
 */
package com.ixvivo.gallerypro;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources2.GalleryUtilsKt;
import app.dialog3.ConfirmDialog;
import app.dialog3.ThemedBottomSheet;
import common.StoreLauncher;
import app.util.ViewUtils;
import app.binding.SplashBinding;
import app.gallery.ui.ThemeApplier;
import extensions.DirectoryUtilsKt;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.ixvivo.gallerypro.home.MyApplication;

import java.util.ArrayList;
import java.util.Calendar;

public final class Splash extends ThemedActivity {
    public static final SplashCompanion Companion = new SplashCompanion(null);
    /**
     * Process-wide counters, reached through SplashCompanion. They start at 1 and outlive any
     * single activity instance.
     */
    private static int launchCount = 1;
    private static int permissionCount = 1;
    private static int updateCount = 1;
    /**
     * Set in onCreate. Every read checks for null and throws Kotlin's uninitialized-property
     * exception rather than continuing.
     */
    private SplashBinding binding;

    /**
     * Static bridges through which the permission callback classes reach the binding and the
     * private steps of this activity.
     */
    public static final SplashBinding getBinding(Splash splash) {
        return splash.binding;
    }

    public static final void onPermissionsReady(Splash splash) {
        splash.continueWithPermissions();
    }

    public static final void runUpdateCheck(Splash splash, Function0<Unit> function0) {
        splash.checkForUpdate(function0);
    }

    /**
     * Reached when permission is already held and after a granted request. It hides both
     * permission panels, then calls runWithAppLock with a flag that is true when the app-lock
     * config is off, and gives the result to PermissionCallback.
     */
    private void continueWithPermissions() {
        SplashBinding splashBinding = this.binding;
        if (splashBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            splashBinding = null;
        }
        ConstraintLayout constraintLayout = splashBinding.viewPermission;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.viewPermission");
        ViewUtils.hide(constraintLayout);
        SplashBinding splashBinding2 = this.binding;
        if (splashBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            splashBinding2 = null;
        }
        ConstraintLayout constraintLayout2 = splashBinding2.viewPermissionFail;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "binding.viewPermissionFail");
        ViewUtils.hide(constraintLayout2);
        GalleryUtilsKt.runWithAppLock(this, !DirectoryUtilsKt.getConfig(this).isProtectForAppLock(), new PermissionCallback(this));
    }

    /**
     * function0 is the continuation. It runs at once when the feature is off or the prompt is
     * skipped, or later from "Later". "Update Now" never calls it, so the home screen isn't opened
     * on that path.
     */
    private void checkForUpdate(final Function0<Unit> function0) {
        if (!DirectoryUtilsKt.getConfig(this).isUpdateCheckEnabled()) {
            function0.invoke();
            return;
        }
        MyApplication.Companion companion = MyApplication.Companion;
        // The values are whatever Remote Config last activated, including the XML defaults.
        boolean isUpdateApp = companion.getRemoteConfig().getBoolean("isUpdateApp");
        long currentCode = companion.getRemoteConfig().getLong("CurrentCode");
        long updateAppDayReq = companion.getRemoteConfig().getLong("updateAppDayReq");
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.setTimeInMillis(DirectoryUtilsKt.getConfig(this).getLastUpdateTime());
        // This adds updateAppDayReq days. For example, an
        // answer at noon on day 10 with a value of 3 suppresses the prompt until noon on day 13.
        // The long is cast to int.
        calendarInstance.add(Calendar.DAY_OF_YEAR, (int) updateAppDayReq);
        long timeInMillis = calendarInstance.getTimeInMillis();
        // Skip the prompt while the waiting period runs, when this build is current, or when updates are off
        if (DirectoryUtilsKt.getConfig(this).getLastUpdateTime() != 0L && Calendar.getInstance().getTimeInMillis() <= timeInMillis
                || 12L >= currentCode || !isUpdateApp) {
            function0.invoke();
            return;
        }
        ArrayList<ConfirmDialog.ActionButton> buttons = CollectionsKt.arrayListOf(new ConfirmDialog.ActionButton[]{
                new ConfirmDialog.PositiveButton() {
                    @Override
                    public String getLabel() {
                        return "Update Now";
                    }

                    @Override
                    public void onClick() {
                        // Saving the time first starts the waiting period, so a reopen soon after
                        // skips the prompt.
                        saveUpdateTime(Splash.this);
                        StoreLauncher.openStore(Splash.this);
                        // The splash finishes 500 ms after the store is opened.
                        new Handler().postDelayed(() -> finishSplash(Splash.this), 500L);
                    }

                    private static void finishSplash(Splash splash) {
                        splash.finish();
                    }
                }, new ConfirmDialog.NegativeButton() {
                    @Override
                    public String getLabel() {
                        return "Later";
                    }

                    @Override
                    public void onClick() {
                        saveUpdateTime(Splash.this);
                        // "Later" also records the time, so the prompt waits out the period, then
                        // goes on to the home screen.
                        function0.invoke();
                    }
                }});
        // Neither the sheet nor the dialog can be dismissed, so the two buttons are the only way
        // on.
        ThemedBottomSheet.Options options = new ThemedBottomSheet.Options().withTitle("New Update Available").setDismissible(false);
        DialogFragment dialog = new ConfirmDialog(
                "",
                "New and improved version of the app is available now. Please update the app for better experience.",
                this,
                buttons,
                options);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), null);
    }

    private static void saveUpdateTime(Splash splash) {
        DirectoryUtilsKt.getConfig(splash).setLastUpdateTime(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Continues directly when getStorageAccess reports permission. Otherwise it shows the
     * permission panel and wires its three buttons. A denial from the grant button shows the
     * failure panel through PermissionFailCallback. A denial from the try button changes nothing,
     * through PermissionGrantCallback.
     */
    private void checkPermissionsAndStart() {
        if (getStorageAccess().checkPermissions()) {
            continueWithPermissions();
            return;
        }
        SplashBinding splashBinding = this.binding;
        SplashBinding splashBinding2 = null;
        if (splashBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            splashBinding = null;
        }
        ConstraintLayout constraintLayout = splashBinding.viewPermission;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.viewPermission");
        ViewUtils.show(constraintLayout);
        SplashBinding splashBinding3 = this.binding;
        if (splashBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            splashBinding3 = null;
        }
        splashBinding3.accessButton.setOnClickListener(view -> onGrantClick(Splash.this, view));
        SplashBinding splashBinding4 = this.binding;
        if (splashBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            splashBinding4 = null;
        }
        splashBinding4.tryButton.setOnClickListener(view -> onTryClick(Splash.this, view));
        SplashBinding splashBinding5 = this.binding;
        if (splashBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            splashBinding2 = splashBinding5;
        }
        splashBinding2.exitButton.setOnClickListener(view -> onExitClick(Splash.this, view));
    }

    private static void onGrantClick(Splash splash, View view) {
        splash.getStorageAccess().requestPermissions(new PermissionFailCallback(splash));
    }

    private static void onTryClick(Splash splash, View view) {
        splash.getStorageAccess().requestPermissions(new PermissionGrantCallback(splash));
    }

    private static void onExitClick(Splash splash, View view) {
        splash.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        GalleryUtilsKt.applyTransparentStatusBar(this);
        super.onCreate(bundle);
        // Every later step reads the binding through this.binding, so it is assigned before
        // anything else.
        SplashBinding splashBindingInflate = SplashBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(splashBindingInflate, "inflate(layoutInflater)");
        this.binding = splashBindingInflate;
        SplashBinding splashBinding = null;
        if (splashBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            splashBindingInflate = null;
        }
        setContentView(splashBindingInflate.getRoot());
        SplashBinding splashBinding2 = this.binding;
        if (splashBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            splashBinding2 = null;
        }
        splashBinding2.iconView.setBackgroundColor(ThemeApplier.INSTANCE.getCurrentTheme().getPrimaryColor());
        // Lay the content out behind the status and navigation bars
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SplashBinding splashBinding3 = this.binding;
        if (splashBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            splashBinding = splashBinding3;
        }
        splashBinding.contentLayout.setBackgroundColor(ThemeApplier.INSTANCE.getCurrentTheme().getPrimaryColor());
        // Each open of the app is counted, and the first one's time kept: the review prompt's
        // days and every-N-th open are reckoned from them.
        app.gallery.AppSettings config = DirectoryUtilsKt.getConfig(this);
        // A time of 0 means none was stored, so only the first open writes one. The count rises on
        // every onCreate, including when the activity is recreated.
        if (config.getAdTimeLine() == 0L) config.setAdTimeLine(Calendar.getInstance().getTimeInMillis());
        config.setAdOpenCount(config.getAdOpenCount() + 1L);
        // Called last, once the content view is attached, because it shows or hides views in the
        // binding.
        checkPermissionsAndStart();
    }

    /**
     * Kotlin-style companion with get and set access to the static counters. The marker
     * constructor only forwards to the private one.
     */
    public static final class SplashCompanion {
        public SplashCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final int getUpdateCount() {
            return Splash.updateCount;
        }

        public final int getLaunchCount() {
            return Splash.launchCount;
        }

        public final int getPermissionCount() {
            return Splash.permissionCount;
        }

        public final void setUpdateCount(int i) {
            Splash.updateCount = i;
        }

        public final void setLaunchCount(int i) {
            Splash.launchCount = i;
        }

        public final void setPermissionCount(int i) {
            Splash.permissionCount = i;
        }

        private SplashCompanion() {
        }
    }
}
