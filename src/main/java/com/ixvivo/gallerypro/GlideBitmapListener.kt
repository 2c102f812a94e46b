/*
 * Glide request listener for bitmap loads. It logs any load failure and lets Glide carry on
 * normally in both the success and the failure case.
 */
package com.ixvivo.gallerypro

import com.bumptech.glide.load.DataSource
import android.graphics.Bitmap
import app.resources2.logError
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideBitmapListener : RequestListener<Bitmap> {

    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        return shouldSkipBitmap(resource, model, target, dataSource, isFirstResource)
    }

    private fun shouldSkipBitmap(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // Returning false means the listener has not consumed the result, so Glide still delivers
        // the bitmap to the target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        logError(e)
        // Returning false after logging lets Glide's own failure handling, such as the target's
        // onLoadFailed, still run.
        return false
    }
}
