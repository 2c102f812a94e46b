package app.imageload;

import app.callback2.ExceptionCallback;
import app.callback2.WritableCallback;

import body.RequestBody;

import request.LoadOptions;

import stream.ByteSink;
import stream.EventLoop;
import stream.LoadRequest;

/**
 * Wraps a request body to report write progress. Every other call goes straight to the wrapped
 * body or sink.
 */
class ProgressDelegate implements RequestBody {
    RequestBody delegate;
    ProgressListener listener;
    public ProgressDelegate(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }
    @Override
    public String describe() {
        return delegate.describe();
    }

    @Override
    public void open(final LoadOptions options, final ByteSink sink, ExceptionCallback error) {
        // The total is read once, before opening, so progress is measured against the length
        // reported at that moment.
        final int max = delegate.length();
        delegate.open(options, new ByteSink() {
            int prog;
            @Override
            public void end() {
                sink.end();
            }

            @Override
            public EventLoop getEventLoop() {
                return sink.getEventLoop();
            }

            @Override
            public boolean isOpen() {
                return sink.isOpen();
            }

            @Override
            public WritableCallback getWritableCallback() {
                return sink.getWritableCallback();
            }

            @Override
            public void write(LoadRequest buffer) {
                // Only what the sink actually took counts. With 4096 bytes remaining before the
                // write and 1024 after, progress grows by 3072. A write the sink takes nothing
                // from still triggers a callback with unchanged progress.
                int consumed = buffer.remaining();
                sink.write(buffer);
                consumed = consumed - buffer.remaining();
                prog += consumed;
                listener.onProgress(prog, max);
            }

            @Override
            public void setWritableCallback(WritableCallback writableCallback) {
                sink.setWritableCallback(writableCallback);
            }

            @Override
            public void setEndCallback(ExceptionCallback callback) {
                sink.setEndCallback(callback);
            }
        }, error);
    }

    @Override
    public int length() {
        return delegate.length();
    }
}
