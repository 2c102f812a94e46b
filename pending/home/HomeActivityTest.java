package com.ixvivo.gallerypro.home;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.resources2.ViewIds;

/** Home started with folders of media on the device's storage, as the launch starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private File root;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(host.MediaStoreStandIn.class, "media");
        root = Environment.getExternalStorageDirectory();
    }

    private static File image(File dir, String name) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Waits (advancing the clock) until the grid shows the expected "name (count)" rows, then compares. */
    private static void assertFolders(HomeActivity home, List<String> expected) throws Exception {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 150 && !rows.equals(expected); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            RecyclerView grid = home.findViewById(ViewIds.directories_grid);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            rows = new ArrayList<>();
            for (int c = 0; c < grid.getChildCount(); c++) {
                rows.add(((TextView) grid.getChildAt(c).findViewById(ViewIds.photo_path)).getText().toString());
            }
            java.util.Collections.sort(rows);
        }
        assertEquals(expected, rows);
    }

    @Test
    public void showsFoldersWithCountsThenOnlyVideoFoldersThenANewFile() throws Exception {
        File camera = new File(root, "DCIM/Camera");
        image(camera, "a.jpg");
        image(camera, "b.jpg");
        try (FileOutputStream clip = new FileOutputStream(new File(camera, "clip.mp4"))) {
            clip.write(new byte[64]);
        }
        image(new File(root, "Pictures/Trips"), "c.jpg");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFolders(home, List.of("Camera (2)", "Trips (1)"));

        home.getBinding().videoMode.performClick();
        assertFolders(home, List.of("Camera (1)"));
        assertEquals("ON", home.getBinding().btnOnOff.getText().toString());

        home.getBinding().videoMode.performClick();
        image(new File(root, "Pictures/Trips"), "d.jpg");
        assertFolders(home, List.of("Camera (2)", "Trips (2)"));
    }
}
