/*
 * get reads under the map's lock using a borrowed key, then returns the key for later reuse. put
 * stores a fresh key, so changes to the reusable key cannot alter stored entries. A null from get
 * means nothing, or a null list, was stored for those three classes.
 */
package app.lookup;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Caches lists keyed by three classes, reusing a single lookup key between calls. */
public class ModelLoaderListCache {
    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference();
    private final ArrayMap cache = new ArrayMap();

    public List get(Class modelClass, Class dataClass, Class resourceClass) {
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(modelClass, dataClass, resourceClass);
        } else {
            key.set(modelClass, dataClass, resourceClass);
        }
        List cached;
        synchronized (cache) {
            cached = (List) cache.get(key);
        }
        reusableKey.set(key);
        return cached;
    }

    public void put(Class modelClass, Class dataClass, Class resourceClass, List modelLoaders) {
        synchronized (cache) {
            cache.put(new MultiClassKey(modelClass, dataClass, resourceClass), modelLoaders);
        }
    }
}
