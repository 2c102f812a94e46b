/*
 * Tries the market: link first, which a store app handles. If no activity takes it, the same
 * package id goes to the store's web page in whatever app opens https links.
 */
package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page in the store, for the update prompt; the web page where no store app answers.
 */
public final class StoreLauncher {
    private StoreLauncher() {
    }

    /**
     * Uses the running app's own package name, so the page is always this app's.
     */
    public static void openStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
