/*
 * Drives the excluded-folders screen through a full round. The add button opens the shared folder
 * picker, and an "excludeFolder" sheet offers the picked path and each of its parents. The chosen
 * path lands in AppSettings' excluded folders. A second instance of the screen then lists it, and
 * tapping the row opens a "removeExcluded" sheet whose confirm empties the setting, after one
 * detour proving the sheet does not outlive a recreation.
 */
package com.ixvivo.gallerypro.excluded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.AppSettings;
import app.resources2.ViewIds;
import com.ixvivo.gallerypro.home.FolderOperationsTest;
import extensions.DirectoryUtilsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Excluding a folder (add, pick, then the folder or one of its parents) stores it where the folder scan reads it;
 * a tap on its row and Remove brings it back.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcludedFoldersTest {

    /**
     * Idles the main looper first so pending fragment transactions commit before the lookup; gives
     * null when no fragment has the tag.
     */
    private static DialogFragment sheet(ExcludedFoldersActivity activity, String tag) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void excludeAParentThenRemove() {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        assertTrue(new File(root, "Pictures/Trips").mkdirs());
        ExcludedFoldersActivity activity = Robolectric.buildActivity(ExcludedFoldersActivity.class).setup().get();
        AppSettings config = DirectoryUtilsKt.getConfig(activity);

        activity.findViewById(ViewIds.fabAdd).performClick();
        FolderOperationsTest.pickFolder("Pictures", "Trips");
        DialogFragment exclude = sheet(activity, "excludeFolder");
        RadioGroup group = exclude.requireView().findViewById(ViewIds.exclude_folder_radio_group);
        List<String> choices = new ArrayList<>();
        // Reads the radio labels in order: the picked folder, then each parent up to the storage
        // root, with the first starting checked.
        for (int i = 0; i < group.getChildCount(); i++) choices.add(((RadioButton) group.getChildAt(i)).getText().toString());
        assertEquals(List.of(root + "/Pictures/Trips", root + "/Pictures", root), choices);
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
        ((RadioButton) group.getChildAt(1)).performClick();
        // With the second button chosen, confirming stores root/Pictures alone, not Trips.
        exclude.requireView().findViewById(ViewIds.positiveButton).performClick();
        assertEquals(List.of(root + "/Pictures"), new ArrayList<>(config.getExcludedFolders()));

        // A controller is kept so recreate() can be called; each loop pass re-reads its activity
        // because recreation swaps the instance.
        ActivityController<ExcludedFoldersActivity> screen = Robolectric.buildActivity(ExcludedFoldersActivity.class).setup();
        // A sheet the system rebuilds with its screen has lost its title, buttons and content: it closes, and a tap asks again.
        for (boolean recreate : new boolean[]{true, false}) {
            activity = screen.get();
            RecyclerView list = activity.findViewById(ViewIds.excluded_albums);
            // measure(0, 0) passes unspecified specs; the explicit layout then attaches the row so
            // it can be clicked.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 2000);
            assertEquals(1, list.getChildCount());
            list.getChildAt(0).performClick();
            if (recreate) {
                // Called only for its idle, so the sheet is showing before the recreation.
                sheet(activity, "removeExcluded");
                screen.recreate();
                assertNull(sheet(screen.get(), "removeExcluded"));
            }
        }
        // After the second pass, the sheet opened by the fresh tap is confirmed, and the idle lets
        // the removal finish before the setting is read.
        sheet(activity, "removeExcluded").requireView().findViewById(ViewIds.positiveButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(config.getExcludedFolders().isEmpty());
    }
}
