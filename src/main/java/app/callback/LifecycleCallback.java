package app.callback;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;

public interface LifecycleCallback {
    void onEvent(DataEmitter event, ByteBufferList loadRequest);

    class NoOpLifecycleCallback implements LifecycleCallback {
        @Override
        public void onEvent(DataEmitter event, ByteBufferList loadRequest) {
            // Always gives the data back to the buffer pool, whatever the emitter.
            loadRequest.recycle();
        }
    }
}
