package app.imageload;

import android.graphics.Bitmap;

import async.FutureCallback;

import bitmap.BitmapInfo;
import bitmap.BitmapTransform;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs the transformations on the decode executor and reports the resulting bitmap under this
 * job's bitmap key.
 */
class DecodeJob extends BitmapCallback implements FutureCallback {
    ArrayList callbacks,
    transformations;
    String key;
    public DecodeJob(GlideRequests r, String key, String expectedCacheKey, ArrayList transformations, ArrayList callbacks) {
        super(r, key, true);
        this.transformations = transformations;
        // This field holds the expected cache key, not the key passed to the superclass.
        this.key = expectedCacheKey;
        this.callbacks = callbacks;
    }

    @Override
    public void onResult(Exception error, Object result) {
        deliverResult(error, (BitmapInfo) result);
    }
    public void deliverResult(final Exception error, final BitmapInfo image) {
        if (error != null) {
            report(error, null);
            return;
        }
        // Only the job currently registered for this key may go on. A job that has been replaced
        // in pendingJobs drops its result.
        if (loader.pendingJobs.lookup(bitmapKey) != this)
            return;
        GlideRequests.getDecodeExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Checked again on the executor, because the job can be replaced while it waits to
                // run.
                if (loader.pendingJobs.lookup(bitmapKey) != DecodeJob.this)
                    return;
                try {
                    Bitmap bitmap = image.bitmap;

                    for (BitmapTransform transformation: (ArrayList<BitmapTransform>) transformations) {
                        bitmap = transformation.transform(bitmap);
                        // A transformation that returns null fails the whole job instead of
                        // passing null on to the next one.
                        if (bitmap == null)
                            throw new Exception("failed to transform bitmap");
                    }
                    BitmapInfo result = new BitmapInfo(
                    bitmapKey,
                    image.mimeType,
                    bitmap,
                    image.originalSize
                    );
                    result.loadedFrom = image.loadedFrom;

                    // With a null or empty callback list, the transformed bitmap is reported
                    // directly.
                    if (callbacks == null) {
                        report(null, result);
                        return;
                    }
                    Iterator iterator = callbacks.iterator();
                    if (!iterator.hasNext()) {
                        report(null, result);
                        return;
                    }
                    // the first callback is handed over; coming back here is reported as a failure below
                    unnamed.CallbackCast.cast(iterator.next());
                    throw null;
                }
                catch (OutOfMemoryError e) {
                    // OutOfMemoryError is not an Exception, so it needs its own catch. It is
                    // wrapped because report takes an Exception.
                    report(new Exception(e), null);
                }
                catch (Exception e) {
                    report(e, null);
                }
            }
        });
    }
}
