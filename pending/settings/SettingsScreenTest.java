package com.ixvivo.gallerypro.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import app.dialog2.ThemeModeDialog;
import app.gallery.AppSettings;
import app.gallery.ui.DarkTheme;
import app.resources2.ViewIds;
import unnamed.DirectoryUtilsKt;

import com.ixvivo.gallerypro.excluded.ExcludedFoldersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** J9: the settings screen's rows, each through the list the screen draws. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        ShadowLooper.idleMainLooper();
    }

    static SettingsFragmentActivity open() {
        SettingsFragmentActivity activity = Robolectric.buildActivity(SettingsFragmentActivity.class).setup().get();
        layout(activity);
        return activity;
    }

    // The row with this title, made and bound by the list's adapter as the list would.
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(Activity activity, String title) {
        RecyclerView list = activity.findViewById(ViewIds.settingsRv);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (title.contentEquals(((TextView) holder.itemView.findViewById(ViewIds.title)).getText())) {
                return holder.itemView;
            }
        }
        fail("no row " + title);
        return null;
    }

    static void toggle(Activity activity, String title) {
        ((SwitchCompat) row(activity, title).findViewById(ViewIds.switchMode)).performClick();
        ShadowLooper.idleMainLooper();
    }

    static AppSettings config(Activity activity) {
        return DirectoryUtilsKt.getConfig(activity);
    }

    @Test
    public void darkThemeRedrawsTheScreen() {
        SettingsFragmentActivity activity = open();
        config(activity).setCurrentTheme(0);
        row(activity, "Theme Mode").performClick();
        ShadowLooper.idleMainLooper();
        ThemeModeDialog dialog = (ThemeModeDialog) activity.getSupportFragmentManager().findFragmentByTag("thennull");
        dialog.getRoot().findViewById(ViewIds.textDark).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, config(activity).getCurrentTheme());
        CardView toolbar = activity.findViewById(ViewIds.toolbar);
        assertEquals(DarkTheme.instance.getSurfaceColor(), toolbar.getCardBackgroundColor().getDefaultColor());
        assertTrue(((TextView) row(activity, "Theme Mode").findViewById(ViewIds.msg)).getText().toString().contains("Dark"));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        SettingsFragmentActivity activity = open();
        File cached = new File(activity.getCacheDir(), "thumb.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        row(activity, "Clear Cache").performClick();
        assertFalse(cached.exists());
        assertEquals("0 B", ((TextView) row(activity, "Clear Cache").findViewById(ViewIds.msg)).getText().toString());
    }

    @Test
    public void theOtherRowsOpenTheirScreens() {
        SettingsFragmentActivity activity = open();
        row(activity, "Excluded Folders").performClick();
        assertEquals(ExcludedFoldersActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(activity, "Privacy Policy").performClick();
        Intent link = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://gallery-app.example/privacy-policy/", link.getDataString());
        row(activity, "Feedback").performClick();
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("mailto:support@gallery-app.example", mail.getDataString());
    }
}
