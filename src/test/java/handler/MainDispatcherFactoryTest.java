/*
 * Checks that createHandler gives a Handler whose sent messages are marked asynchronous when its
 * flag is true and are left unmarked when it is false, and that mainDispatcher has been set.
 */
package handler;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainDispatcherFactoryTest {
    @Test
    public void asyncHandlerSendsAsynchronousMessages() {
        Handler async = MainDispatcherFactoryKt.createHandler(Looper.getMainLooper(), true);
        // The message carries an empty callback, so sending it runs nothing when the main looper
        // handles it.
        Message m = Message.obtain(async, () -> { });
        async.sendMessage(m);
        assertTrue(m.isAsynchronous());
        Handler plain = MainDispatcherFactoryKt.createHandler(Looper.getMainLooper(), false);
        Message p = Message.obtain(plain, () -> { });
        plain.sendMessage(p);
        assertFalse(p.isAsynchronous());
        assertNotNull(MainDispatcherFactoryKt.mainDispatcher);
    }
}
