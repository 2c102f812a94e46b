/*
 * Runs a DecodeJob on a 4x4 bitmap. Its transform scales the bitmap to 2x2 and its post-process
 * stamps loadTime. The job then hands the result, under its own key rather than the download's, to
 * the callback registered for that key in BitmapCallback.pendingJobs. The callback may run later,
 * so a latch waits for it.
 */
package app.imageload;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Point;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.bitmap.BitmapInfo;
import com.koushikdutta.ion.bitmap.PostProcess;
import com.koushikdutta.ion.bitmap.Transform;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecodeJobTest {
    @Test
    public void transformsThenPostProcessesForTheWaitingCallback() throws Exception {
        ArrayList<Transform> transforms = new ArrayList<>();
        transforms.add(new Transform() {
            public Bitmap transform(Bitmap b) {
                return Bitmap.createScaledBitmap(b, 2, 2, false);
            }

            public String key() {
                return "half";
            }
        });
        ArrayList<PostProcess> posts = new ArrayList<>();
        posts.add(new PostProcess() {
            public void postProcess(BitmapInfo info) {
                info.loadTime = 42;
            }

            public String key() {
                return "mark";
            }
        });
        Ion ion = Ion.getDefault(RuntimeEnvironment.getApplication());
        DecodeJob job = new DecodeJob(ion, "thumb", "download", transforms, posts);
        BitmapInfo[] got = new BitmapInfo[1];
        CountDownLatch done = new CountDownLatch(1);
        // Tag and callback share the key "thumb", which the delivered info must carry.
        BitmapCallback.pendingJobs.tag("thumb", job);
        BitmapCallback.pendingJobs.add("thumb", (e, info) -> {
            got[0] = info;
            done.countDown();
        });
        Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The incoming info is keyed "download" and is 4x4; the callback is expected to see key
        // "thumb", width 2 from the transform and loadTime 42 from the post-process.
        job.onResult(null, new BitmapInfo("download", "image/png", source, new Point(4, 4)));
        // Ten seconds bounds the wait, so a lost delivery fails instead of hanging.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("thumb", got[0].key);
        assertEquals(2, got[0].bitmap.getWidth());
        assertEquals(42, got[0].loadTime);
    }
}
