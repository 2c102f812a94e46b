/*
 * Runs a chain of Ion bitmap transforms on a decoded bitmap on Ion's bitmap executor, then reports
 * the result. Ion delivers the decoded bitmap through onResult. deliverResult reports errors at
 * once; otherwise it checks that this job is still the one tagged under bitmapKey in pendingJobs,
 * both before and after the hop to the executor, so a replaced job drops its work. Transforms run
 * in list order and any null output aborts with an error. Post-processors then modify the finished
 * BitmapInfo before report publishes it.
 */
package app.imageload;

import android.graphics.Bitmap;

import async.FutureCallback;

import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.bitmap.BitmapInfo;
import com.koushikdutta.ion.bitmap.PostProcess;
import com.koushikdutta.ion.bitmap.Transform;

import java.util.ArrayList;
import java.util.Iterator;

class DecodeJob extends BitmapCallback implements FutureCallback {
    /**
     * callbacks holds PostProcess hooks and may be null; transformations holds Transform objects
     * applied in order.
     */
    ArrayList callbacks,
    transformations;
    String key;
    public DecodeJob(Ion r, String key, String expectedCacheKey, ArrayList transformations, ArrayList callbacks) {
        super(r, key, true);
        this.transformations = transformations;
        // Stores expectedCacheKey, not the key handed to the superclass constructor.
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
        // Checked before queueing and again inside the task, because another job can take over the
        // tag while this one waits on the executor.
        if (pendingJobs.tag(bitmapKey) != this)
            return;
        Ion.getBitmapLoadExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                if (pendingJobs.tag(bitmapKey) != DecodeJob.this)
                    return;
                try {
                    Bitmap bitmap = image.bitmap;

                    for (Transform transformation: (ArrayList<Transform>) transformations) {
                        // Each transform receives the previous one's output; with two transforms,
                        // the second works on the first one's bitmap.
                        bitmap = transformation.transform(bitmap);
                        if (bitmap == null)
                            throw new Exception("failed to transform bitmap");
                    }
                    BitmapInfo result = new BitmapInfo(
                    bitmapKey,
                    image.mimeType,
                    bitmap,
                    image.originalSize
                    );
                    // Carries over where the source image was served from, so the transformed
                    // result reports the same origin.
                    result.servedFrom = image.servedFrom;

                    // With no post-processors the result is reported as built.
                    if (callbacks == null) {
                        report(null, result);
                        return;
                    }
                    Iterator iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        // Each post-processor works on the result in place, in list order.
                        ((PostProcess) iterator.next()).postProcess(result);
                    }
                    report(null, result);
                }
                catch (OutOfMemoryError e) {
                    // OutOfMemoryError is an Error, not an Exception, so it needs its own catch
                    // and is wrapped because report takes an Exception.
                    report(new Exception(e), null);
                }
                catch (Exception e) {
                    report(e, null);
                }
            }
        });
    }
}
