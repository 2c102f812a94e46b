/*
 * Finishes a shared bitmap load. report stores a successful result in Ion's memory cache when put
 * is set. It then removes every callback queued under the key and calls each with the same
 * exception and bitmap.
 */
package app.imageload;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.async.util.HashList;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.bitmap.BitmapInfo;

import java.util.ArrayList;

/**
 * Reports a bitmap to every callback waiting under its key. The waiting callbacks are listed in
 * pendingJobs, whose tag for a key is the job that now works on it.
 */
abstract class BitmapCallback {
    /**
     * Static and shared by all jobs, keyed by bitmapKey.
     */
    static final HashList<FutureCallback<BitmapInfo>> pendingJobs = new HashList<>();

    final Ion loader;
    final String bitmapKey;
    final boolean put;

    protected BitmapCallback(Ion loader, String bitmapKey, boolean put) {
        this.loader = loader;
        this.bitmapKey = bitmapKey;
        this.put = put;
    }

    protected void report(Exception e, BitmapInfo info) {
        // Only a bitmap that was made is kept in the memory cache.
        if (put && e == null && info != null)
            loader.getBitmapCache().put(info);
        // remove returns null when nothing waits, for example when the key was already reported,
        // and then no callback runs.
        ArrayList<FutureCallback<BitmapInfo>> callbacks = pendingJobs.remove(bitmapKey);
        if (callbacks == null)
            return;
        for (FutureCallback<BitmapInfo> callback: callbacks)
            callback.onCompleted(e, info);
    }
}
