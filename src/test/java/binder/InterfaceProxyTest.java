/*
 * Pairs an InterfaceStub that records the last call's code and string with an InterfaceProxy that
 * wraps that same stub as its binder. Checks that both two-way and one-way calls deliver their
 * code and data.
 */
package binder;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterfaceProxyTest {
    private static final String DESCRIPTOR = "test.IEcho";

    static class Stub extends InterfaceStub {
        int code = -1;
        String text;

        Stub() {
            super(DESCRIPTOR);
        }

        @Override
        protected boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            // The assertions expect the caller's string here, so the token the request parcel
            // starts with must already be consumed before onTransactInternal runs.
            text = data.readString();
            // When no reply parcel is passed, as one-way calls allow, no no-exception header is
            // written.
            if (reply != null)
                reply.writeNoException();
            return true;
        }
    }

    static class Proxy extends InterfaceProxy {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }

        void call(int code, String text, boolean oneWay) throws RemoteException {
            Parcel data = obtainParcelWithToken();
            data.writeString(text);
            if (oneWay)
                transactAsync(code, data);
            else
                transactAndRead(code, data);
        }
    }

    @Test
    public void callsCarryTheirCodeAndData() throws Exception {
        Stub stub = new Stub();
        Proxy proxy = new Proxy(stub);
        proxy.call(5, "two-way", false);
        // The stub is an in-process binder, so its fields are already set when call returns.
        assertEquals(5, stub.code);
        assertEquals("two-way", stub.text);
        proxy.call(7, "one-way", true);
        assertEquals(7, stub.code);
        assertEquals("one-way", stub.text);
    }
}
