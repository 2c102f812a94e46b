/*
 * Maps data classes to ResourceEncoder instances in registration order. get returns the encoder of
 * the first entry whose class equals the requested class or is one of its supertypes, or null if
 * none matches. Both methods lock the registry.
 */
package app.lookup;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    private final List entries = new ArrayList();

    public synchronized void add(Class dataClass, ResourceEncoder resourceEncoder) {
        Entry entry = new Entry(dataClass, resourceEncoder);
        entries.add(entry);
    }

    public synchronized ResourceEncoder get(Class _resourceClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry entry = (Entry) entries.get(i);
            // Earlier entries win, so an encoder added first for Object hides every later, more
            // specific one.
            if (entry.handles(_resourceClass)) {
                return entry.encoder;
            }
        }
        return null;
    }

    private static final class Entry {
        final ResourceEncoder encoder;
        private final Class dataClass;

        Entry(Class _dataClass, ResourceEncoder _encoder) {
            dataClass = _dataClass;
            encoder = _encoder;
        }

        boolean handles(Class _dataClass) {
            return dataClass.isAssignableFrom(_dataClass);
        }
    }
}
