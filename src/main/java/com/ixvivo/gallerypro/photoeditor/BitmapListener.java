/*
 * Receives the outcome of the photo editor's bitmap work: the finished bitmap, or the exception
 * that stopped it.
 */
package com.ixvivo.gallerypro.photoeditor;

import android.graphics.Bitmap;

/** Told when the editor's bitmap is ready, or why it could not be made. */
public interface BitmapListener {
    void onLoaded(Bitmap bitmap);

    void onFailure(Exception e);
}
