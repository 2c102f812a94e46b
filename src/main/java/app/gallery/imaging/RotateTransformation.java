/*
 * Rotates images during a Glide load and identifies each rotation to Glide's caches. The disk
 * cache key, equals and hashCode all derive from degrees, so loads at different angles are cached
 * separately and loads at equal angles share entries.
 */
package app.gallery.imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** A Glide transformation that turns the bitmap by the given degrees (clockwise for positive values). */
public final class RotateTransformation extends BitmapTransformation {
    private static final String ID = "app.gallery.imaging.RotateTransformation";
    private final float degrees;

    public RotateTransformation(float degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Multiples of 360, including 0 and -360, return the input bitmap untouched.
        if (degrees % 360f == 0f) {
            return toTransform;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A rotation other than a right angle enlarges the bitmap to its bounding box; filtering
        // smooths the resampled pixels.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + degrees).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && ((RotateTransformation) o).degrees == degrees;
    }

    @Override
    public int hashCode() {
        return (ID + degrees).hashCode();
    }
}
