/*
 * Sends a request through a RemoteProxy to an in-process RemoteStub and reads back the reply the
 * stub wrote.
 */
package app.ipc;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteProxyTest {
    private static final String DESCRIPTOR = "test.IUpper";

    @Test
    public void transactReturnsTheStubsReply() throws Exception {
        RemoteStub stub = new RemoteStub(DESCRIPTOR) {
            @Override
            protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) {
                // The reply carries the no-exception header first. The assertion below reads the
                // string straight away, so transact is expected to have consumed that header.
                reply.writeNoException();
                reply.writeString(code + ":" + data.readString().toUpperCase());
                return true;
            }
        };
        RemoteProxy proxy = new RemoteProxy(stub, DESCRIPTOR) {
        };
        Parcel data = proxy.newRequestParcel();
        data.writeString("abc");
        Parcel reply = proxy.transact(3, data);
        // The stub joins the code and the upper-cased request: 3 and "abc" give "3:ABC".
        assertEquals("3:ABC", reply.readString());
        reply.recycle();
    }
}
