/*
 * Caches LoadPath objects keyed by the data, resource and transcode classes. get returns null for
 * a key never stored and EMPTY_PATH for a key stored with a null path; callers test for the latter
 * with isEmptyPath. Lookups borrow one MultiClassKey from an AtomicReference instead of allocating
 * a new one. put always builds a new key, because the borrowed key is changed by every get.
 */
package app.lookup;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A class for storing and retrieving the permutations of {@link LoadPath LoadPaths} in a cache.
 */
public class LoadPathCache {

    // Stored in place of a missing path so that a cached miss can be told apart from no entry.
    private static final LoadPath EMPTY_PATH =
                    new LoadPath(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.singletonList(
                                    new DecodePath(
                                            Object.class,
                                            Object.class,
                                            Object.class,
                                            Collections.emptyList(),
                                            new UnitTranscoder(),
                                            null)),
                            null);

    private final ArrayMap cache = new ArrayMap();
    /**
     * Holds one spare key; getAndSet(null) gives it to a single caller, and concurrent callers
     * that find it empty build their own.
     */
    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference();

    private MultiClassKey getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public LoadPath get(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass) {
        final LoadPath cached;
        final MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            cached = (LoadPath) cache.get(key);
        }
        // The key is handed back only after the map read finishes, so no other thread changes it
        // mid-lookup; if two threads finish together, the last set wins and the other key is
        // dropped.
        reusableKey.set(key);
        return cached;
    }

    /**
     * Returns true if the given path is the placeholder stored for a missing path.
     */
    public boolean isEmptyPath(LoadPath path) {
        // A null argument means nothing was cached for that key, and it is not treated as the
        // placeholder.
        return EMPTY_PATH.equals(path);
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            LoadPath path) {
        synchronized (cache) {
            // A fresh key is stored because the reusable key is mutated on every get and would
            // corrupt the map entry.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), path != null ? path : EMPTY_PATH);
        }
    }
}
