/*
 * Stores ResourceDecoder entries under string keys, with each entry recording a data class and a
 * resource class. keys holds the bucket order and buckets holds the lists; getBucket registers a
 * key on first use to keep the two in step. Both lookups walk keys in order and each bucket in
 * append order, so results come out in that priority. reorder changes only the key order and never
 * touches bucket contents.
 */
package app.lookup;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps entries in named buckets; lookups walk the buckets in their recorded order.
 */
public class EntryRegistry {
    /**
     * After reorder this may list keys that have no bucket, or repeats of a key; lookups skip
     * missing buckets.
     */
    private final List keys = new ArrayList();
    private final Map buckets = new HashMap();

    /**
     * Only append calls this, so creating the key entry and the bucket happens under one lock.
     */
    private synchronized List getBucket(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List bucket = (List) buckets.get(key);
        if (bucket == null) {
            bucket = new ArrayList();
            buckets.put(key, bucket);
        }
        return bucket;
    }

    public synchronized void append(String key, ResourceDecoder factory, Class dataClass, Class resourceClass) {
        Entry entry = new Entry(dataClass, resourceClass, factory);
        getBucket(key).add(entry);
    }

    /**
     * Returns decoders rather than entries, and a decoder appended more than once appears once per
     * matching entry.
     */
    public synchronized List getMatching(Class dataClass, Class resourceClass) {
        List result = new ArrayList();
        for (String key : (List<String>) keys) {
            List bucket = (List) buckets.get(key);
            if (bucket == null) {
                continue;
            }
            for (Object o_e : bucket) {
                Entry entry = (Entry) o_e;
                if (entry.handles(dataClass, resourceClass)) {
                    result.add(entry.factory);
                }
            }
        }
        return result;
    }

    public synchronized List getResourceClasses(Class dataClass, Class resourceClass) {
        List result = new ArrayList();
        for (String key : (List<String>) keys) {
            List bucket = (List) buckets.get(key);
            if (bucket == null) {
                continue;
            }
            for (Object o_e : bucket) {
                Entry entry = (Entry) o_e;
                // Keeps only the first occurrence; for example, Bitmap entries in bucket a and
                // again in bucket b yield one Bitmap.
                if (entry.handles(dataClass, resourceClass) && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }

    // Moves the given keys to the front; the remaining keys follow in their previous order.
    public synchronized void reorder(List keys) {
        // The copy is needed because this.keys is cleared before the old order is replayed.
        // Example: old [a, b, c] with reorder([c, x]) gives [c, x, a, b].
        List old = new ArrayList(this.keys);
        this.keys.clear();
        for (String k : (List<String>) keys) {
            this.keys.add(k);
        }
        for (String k : (List<String>) old) {
            if (!keys.contains(k)) {
                this.keys.add(k);
            }
        }
    }

    private static class Entry {
        private final Class dataClass;
        final Class resourceClass;
        final ResourceDecoder factory;

        public Entry(
                Class dataClass,
                Class resourceClass,
                ResourceDecoder factory) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.factory = factory;
        }

        public boolean handles(Class dc, Class rc) {
            // The data side accepts the given class or its subclasses, while the resource side
            // runs the other way, so asking for Object matches every resource class. Example: an
            // entry (InputStream, Bitmap) handles (FileInputStream, Object) but not (Object,
            // Bitmap).
            return dataClass.isAssignableFrom(dc) && rc.isAssignableFrom(resourceClass);
        }
    }
}
