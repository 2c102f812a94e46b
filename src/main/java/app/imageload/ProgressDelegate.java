/*
 * Wraps a request body so that writing it reports upload progress. write gives the wrapped body a
 * proxy DataSink that forwards every call to the real sink. On each buffer write, the proxy counts
 * the bytes the real sink actually took and passes the running total and the body's length to the
 * listener. Every other body method forwards unchanged to the wrapped body.
 */
package app.imageload;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.WritableCallback;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.async.http.body.AsyncHttpRequestBody;

class ProgressDelegate implements AsyncHttpRequestBody {
    AsyncHttpRequestBody delegate;
    ProgressListener listener;
    public ProgressDelegate(AsyncHttpRequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }
    @Override
    public String getContentType() {
        return delegate.getContentType();
    }

    @Override
    public void write(final AsyncHttpRequest options, final DataSink sink, CompletedCallback error) {
        // Length is read once before writing starts, so the listener sees the same max for the
        // whole write.
        final int max = delegate.length();
        delegate.write(options, new DataSink() {
            // Running count for this write call; each call to write builds a new proxy, so the
            // count restarts at zero.
            int prog;
            @Override
            public void end() {
                sink.end();
            }

            @Override
            public AsyncServer getServer() {
                return sink.getServer();
            }

            @Override
            public boolean isOpen() {
                return sink.isOpen();
            }

            @Override
            public WritableCallback getWriteableCallback() {
                return sink.getWriteableCallback();
            }

            @Override
            public void write(ByteBufferList buffer) {
                // The real sink may take only part of the buffer, so remaining before minus
                // remaining after gives the bytes actually sent. For example, 8192 before and 4096
                // after adds 4096. The listener is called after every write, even when nothing was
                // taken.
                int consumed = buffer.remaining();
                sink.write(buffer);
                consumed = consumed - buffer.remaining();
                prog += consumed;
                listener.onProgress(prog, max);
            }

            @Override
            public void setWriteableCallback(WritableCallback writableCallback) {
                sink.setWriteableCallback(writableCallback);
            }

            @Override
            public void setClosedCallback(CompletedCallback callback) {
                sink.setClosedCallback(callback);
            }

            @Override
            public CompletedCallback getClosedCallback() {
                return sink.getClosedCallback();
            }
        }, error);
    }

    @Override
    public int length() {
        return delegate.length();
    }

    @Override
    public void parse(DataEmitter emitter, CompletedCallback completed) {
        delegate.parse(emitter, completed);
    }

    @Override
    public boolean readFullyOnRequest() {
        return delegate.readFullyOnRequest();
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
