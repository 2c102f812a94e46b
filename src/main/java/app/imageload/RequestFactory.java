/*
 * Contract for creating Ion load requests, attaching result callbacks and building decoders. It
 * also defines LoadInfo, a value object describing one load: its data emitter, a timestamp, where
 * the data was served from, the response headers and the request. LoadInfo fields are set only by
 * its constructor and exposed through getters.
 */
package app.imageload;

import android.content.Context;

import async.FutureCallback;
import async.ListenableFuture;

import contract.Delegating;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.http.AsyncHttpRequest;
import com.koushikdutta.ion.HeadersResponse;
import com.koushikdutta.ion.Ion;

import java.lang.reflect.Type;

public interface RequestFactory {
    public static class LoadInfo {
        DataEmitter key;
        LoadSource source;
        HeadersResponse priority;
        AsyncHttpRequest options;
        long timestamp;
        /**
         * The argument order differs from the field order: the timestamp comes second, between the
         * emitter and the source.
         */
        public LoadInfo(DataEmitter key, long timestamp, LoadSource source, HeadersResponse priority, AsyncHttpRequest options) {
            this.timestamp = timestamp;
            this.key = key;
            this.source = source;
            this.priority = priority;
            this.options = options;
        }

        public DataEmitter getKey() {
            return key;
        }

        public HeadersResponse getPriority() {
            return priority;
        }

        public AsyncHttpRequest getOptions() {
            return options;
        }

        public LoadSource getSource() {
            return source;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    ListenableFuture newRequest(Context context, Ion r, String uri, String key, int widthHint, int heightHint, boolean asBitmap);
    ListenableFuture newLoadRequest(Context context, Ion r, final AsyncHttpRequest options);
    ListenableFuture attachTarget(final Ion r, final AsyncHttpRequest key, final FutureCallback callback);
    Delegating newDecoder(Ion r, AsyncHttpRequest key, Type resultType);
}
