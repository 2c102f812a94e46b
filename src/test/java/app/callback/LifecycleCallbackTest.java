/*
 * Checks that the no-op lifecycle callback still drains the buffer list it is handed, leaving
 * nothing remaining, even with a null emitter.
 */
package app.callback;

import static org.junit.Assert.assertEquals;

import com.koushikdutta.async.ByteBufferList;

import org.junit.Test;

import java.nio.ByteBuffer;

public class LifecycleCallbackTest {
    @Test
    public void noOpCallbackDropsTheDataItIsHanded() {
        ByteBufferList data = new ByteBufferList(ByteBuffer.wrap(new byte[]{1, 2, 3}));
        new LifecycleCallback.NoOpLifecycleCallback().onEvent(null, data);
        assertEquals(0, data.remaining());
    }
}
