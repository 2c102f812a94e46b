/*
 * Checks that PlatformRandom draws from the calling thread's ThreadLocalRandom and keeps
 * nextInt(3, 7) within 3 to 6.
 */
package app.random;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ThreadLocalRandom;

// Under Robolectric: kotlin.random.Random reads android.os.Build when first loaded.
@RunWith(RobolectricTestRunner.class)
public class PlatformRandomTest {
    @Test
    public void kotlinRandomDrawsFromTheThreadsRandom() {
        PlatformRandom random = new PlatformRandom();
        // ThreadLocalRandom.current() is per thread, so sameness holds for the thread running the
        // check.
        assertSame(ThreadLocalRandom.current(), random.getImpl());
        for (int i = 0; i < 100; i++) {
            int n = random.nextInt(3, 7);
            assertTrue(n >= 3 && n < 7);
        }
    }
}
