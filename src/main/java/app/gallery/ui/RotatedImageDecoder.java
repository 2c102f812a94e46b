/*
 * Decoder for the subsampling image view that loads the whole image through Glide, counter-rotated
 * by the stored angle. The given signature keys the request, so Glide's cache can tell apart
 * results for different rotations or versions of the same URI.
 */
package app.gallery.ui;

import app.gallery.imaging.RotateTransformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder;

import java.util.concurrent.ExecutionException;

public final class RotatedImageDecoder implements ImageDecoder {
    private final int rotation;
    private final com.bumptech.glide.load.Key signature;

    @Override
    public Bitmap decode(Context context, Uri uri) throws InterruptedException, ExecutionException {
        RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).signature(this.signature).fitCenter();
        // Negating the rotation undoes it. Integer.MIN_VALUE is Glide's original-size marker, so
        // the bitmap is not scaled down to a target size. The blocking get() requires a background
        // thread and surfaces load failures as ExecutionException.
        return Glide.with(context).asBitmap().load(uri).apply(options).transform(new RotateTransformation(-this.rotation)).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
    }

    public RotatedImageDecoder(int rotation, com.bumptech.glide.load.Key signature) {
        this.rotation = rotation;
        this.signature = signature;
    }
}
