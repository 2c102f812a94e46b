package app.imageload;

import android.content.Context;

import async.FutureCallback;
import async.ListenableFuture;

import contract.Delegating;

import request.LoadOptions;

import stream.LoadEvent;

import java.lang.reflect.Type;

/**
 * Builds image load requests, target attachments and decoders. LoadInfo records the key, source,
 * priority, options and time of one load.
 */
public interface RequestFactory {
    public static class LoadInfo {
        LoadEvent key;
        LoadSource source;
        LoadPriority priority;
        LoadOptions options;
        long timestamp;
        /**
         * The timestamp comes second in the argument list, ahead of source, so the arguments do
         * not follow the field order.
         */
        public LoadInfo(LoadEvent key, long timestamp, LoadSource source, LoadPriority priority, LoadOptions options) {
            this.timestamp = timestamp;
            this.key = key;
            this.source = source;
            this.priority = priority;
            this.options = options;
        }

        public LoadEvent getKey() {
            return key;
        }

        public LoadPriority getPriority() {
            return priority;
        }

        public LoadOptions getOptions() {
            return options;
        }

        public LoadSource getSource() {
            return source;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    ListenableFuture newRequest(Context context, GlideRequests r, String uri, String key, int widthHint, int heightHint, boolean asBitmap);
    ListenableFuture newLoadRequest(Context context, GlideRequests r, final LoadOptions options);
    ListenableFuture attachTarget(final GlideRequests r, final LoadOptions key, final FutureCallback callback);
    Delegating newDecoder(GlideRequests r, LoadOptions key, Type resultType);
}
