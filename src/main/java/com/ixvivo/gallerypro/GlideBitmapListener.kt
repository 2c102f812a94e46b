package com.ixvivo.gallerypro

import L0.a_2
import android.graphics.Bitmap
import app.resources2.logError
import com.bumptech.glide.load.engine.GlideException
import d1.g_2
import e1.i_2

/**
 * Logs load failures only. Both callbacks always return false.
 */
class GlideBitmapListener : g_2<Bitmap> {

    override fun a(resource: Bitmap?, model: Any?, target: i_2<Bitmap>?, dataSource: a_2?, isFirstResource: Boolean): Boolean {
        return shouldSkipBitmap(resource, model, target, dataSource, isFirstResource)
    }

    private fun shouldSkipBitmap(resource: Bitmap?, model: Any?, target: i_2<Bitmap>?, dataSource: a_2?, isFirstResource: Boolean): Boolean {
        // Its arguments are never read.
        return false
    }

    override fun c(e: GlideException?, model: Any?, target: i_2<Bitmap>?, isFirstResource: Boolean): Boolean {
        // The exception may be null.
        logError(e)
        return false
    }
}
