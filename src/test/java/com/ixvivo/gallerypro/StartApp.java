/*
 * Runs the app from its manifest launcher as a device would and reports where it ends up. Each
 * activity is built from the intent its predecessor started, and the loop follows these intents
 * for up to ten hops, answering the permission panel along the way when asked to. The last
 * screen's texts are printed, and its decor view is saved as a PNG with any showing dialog it owns
 * drawn over it. System properties choose the media folder to copy, whether to allow the
 * permission, and the output path; none of them is required.
 */
package com.ixvivo.gallerypro;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;


/**
 * The README's start: does the host's part, as a phone would. It starts the launcher activity that the
 * manifest names, follows each activity it starts, prints the texts of the screen it ends on and saves a
 * PNG of it (-Dstart.png, default target/start.png), with a dialog or sheet open on it.
 * -Dstart.permission=granted taps Grant on the permission panel and answers the app's request with
 * Allow; -Dstart.media=DIR copies the folders of DIR onto the device's storage, whose media store
 * (host.MediaStoreStandIn) answers from them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        String media = System.getProperty("start.media");
        // The copy happens before launch, so the media store provider already sees the files when
        // the app first queries it.
        if (media != null) copy(new File(media), android.os.Environment.getExternalStorageDirectory());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // The first activity in the app's own package that matches MAIN and LAUNCHER is taken; if
        // none matches, the run stops with an exception.
        String name = found.isEmpty() ? null : found.get(0).activityInfo.name;
        if (name == null) throw new IllegalStateException("no launcher activity in the manifest");
        launch.setClassName(app, name);
        Activity screen = start(launch);
        // The cap of ten hops stops two activities that keep starting each other from looping
        // forever. The loop also ends when a screen starts nothing, or starts an implicit intent
        // with no component.
        for (int hops = 0; hops < 10; hops++) {
            // Two seconds of looper time let each screen run its delayed steps before the intent
            // it started is read.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            // allow is called on every hop while the property is set; on a screen with no visible
            // Grant button and no recorded request it does nothing.
            if ("granted".equals(System.getProperty("start.permission"))) allow(screen);
            Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            screen = start(next);
        }
        ShadowLooper.idleMainLooper();
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(root);
        File png = new File(System.getProperty("start.png", "target/start.png"));
        // Math.max keeps the bitmap at least 1 by 1, because createBitmap rejects a zero width or
        // height when the root was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs that are still showing and whose context unwraps to this screen are
            // printed and drawn, so a dialog left over from an earlier hop is skipped.
            if (!dialog.isShowing() || owner(dialog.getContext()) != screen) continue;
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
            // Each dialog's decor is drawn onto the same canvas at its origin, on top of the
            // screen.
            dialog.getWindow().getDecorView().draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /** Taps the permission panel's Grant as a user would, and allows what the app then asks for, and only that. */
    private static void allow(Activity screen) {
        View grant = screen.findViewById(app.resources2.ViewIds.btnAccess);
        if (grant != null && grant.isShown()) grant.performClick();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(screen).getLastRequestedPermission();
        if (asked == null) return;
        // Granting in the shadow first makes later permission checks pass; the result callback
        // then delivers the grant the way the system would.
        Shadows.shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]); // each PERMISSION_GRANTED (0)
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class named by the intent's component is loaded and must be an Activity, because
        // asSubclass throws ClassCastException otherwise.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Starting " + type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        // setup drives the activity through create, start and resume and makes it visible, so the
        // returned screen is resumed.
        return controller.setup().get();
    }

    private static void copy(File from, File to) throws java.io.IOException {
        File[] children = from.listFiles();
        // listFiles returns null when from is not a readable directory, so a missing start.media
        // path copies nothing.
        if (children == null) return;
        // Recurses into subfolders under the same names and overwrites any file of the same name
        // already on storage.
        to.mkdirs();
        for (File child : children) {
            if (child.isDirectory()) copy(child, new File(to, child.getName()));
            else java.nio.file.Files.copy(child.toPath(), new File(to, child.getName()).toPath(),
                    java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so the texts of
        // hidden panels are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
