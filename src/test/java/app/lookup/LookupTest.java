/*
 * Checks how EntryRegistry matches decoders by data and resource class, and how it orders them by
 * bucket. Also checks that LoadPathCache tells a key never stored from one stored with no path.
 */
package app.lookup;

import static org.junit.Assert.*;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.LoadPath;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class LookupTest {
    private static ResourceDecoder decoder() {
        // Identity-based equals and hashCode let list comparisons tell the two proxies apart;
        // every other method returns null.
        return (ResourceDecoder) Proxy.newProxyInstance(LookupTest.class.getClassLoader(),
                new Class[]{ResourceDecoder.class}, (p, m, a) -> m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : null);
    }

    @Test
    public void decodersMatchByClassInBucketOrder() {
        EntryRegistry registry = new EntryRegistry();
        ResourceDecoder any = decoder();
        ResourceDecoder ints = decoder();
        registry.append("b", any, Object.class, String.class);
        registry.append("a", ints, Integer.class, String.class);
        // Integer is an Object and String is a CharSequence, so both decoders match. Buckets keep
        // the order they were first appended, b before a, until reorder moves a to the front.
        assertEquals(Arrays.asList(any, ints), registry.getMatching(Integer.class, CharSequence.class));
        registry.reorder(Collections.singletonList("a"));
        assertEquals(Arrays.asList(ints, any), registry.getMatching(Integer.class, CharSequence.class));
        // Object is not an Integer, so only the Object decoder fits; no decoder produces a Long.
        assertEquals(Collections.singletonList(any), registry.getMatching(Object.class, String.class));
        assertEquals(Collections.emptyList(), registry.getMatching(Integer.class, Long.class));
    }

    @Test
    public void loadPathCacheTellsMissFromUnknown() {
        LoadPathCache cache = new LoadPathCache();
        assertNull(cache.get(String.class, Integer.class, Long.class));
        // Storing null records a known miss, which get returns as a non-null empty path rather
        // than null.
        cache.put(String.class, Integer.class, Long.class, null);
        LoadPath miss = cache.get(String.class, Integer.class, Long.class);
        assertNotNull(miss);
        assertTrue(cache.isEmptyPath(miss));
        assertNull(cache.get(String.class, Integer.class, Object.class));
    }
}
