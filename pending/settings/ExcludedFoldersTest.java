package com.ixvivo.gallerypro.excluded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog3.ExcludeFolderDialog;
import app.gallery.AppSettings;
import app.resources2.ViewIds;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import unnamed.DirectoryUtilsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** J9: excluding a folder stores it where the folder scan reads it; a tap on its row and Remove brings it back. */
@RunWith(RobolectricTestRunner.class)
public class ExcludedFoldersTest {

    private static void tapPositive(ExcludedFoldersActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.requireView().findViewById(ViewIds.positiveButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void excludeThenRemove() {
        ExcludedFoldersActivity activity = Robolectric.buildActivity(ExcludedFoldersActivity.class).setup().get();
        AppSettings config = DirectoryUtilsKt.getConfig(activity);
        String path = "/storage/emulated/0/DCIM/Private";

        new ExcludeFolderDialog(activity, CollectionsKt.listOf(path), () -> Unit.INSTANCE)
                .show(activity.getSupportFragmentManager(), "exclude");
        tapPositive(activity, "exclude");
        assertTrue(config.getExcludedFolders().contains(path));

        activity = Robolectric.buildActivity(ExcludedFoldersActivity.class).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.excluded_albums);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        tapPositive(activity, "removeExcluded");
        assertTrue(config.getExcludedFolders().isEmpty());
    }
}
