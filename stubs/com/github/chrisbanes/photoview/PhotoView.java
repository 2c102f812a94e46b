// Stand-in for PhotoView (com.github.chrisbanes:photoview, not served here): an ImageView that fits
// its image, zooms with a pinch or a double tap (1x, 3x), pans the zoomed image, and tells the
// photo-tap listener where a single tap fell on the image.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    /**
     * PhotoView defaults to scales 1, 1.75 and 3, which can be changed; here they are fixed at 1,
     * 3 and 5.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 3f;
    private static final float MAX_SCALE = 5f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener photoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * factor));
                factor = target / getScale();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(PhotoView.this, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles between 3x and 1x, jumping at once, where PhotoView steps through its
                // scales and animates each change.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                setScale(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // Drags pan the image, but a fling does not carry it on, unlike PhotoView.
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public float getScale() {
        float[] v = new float[9];
        this.suppMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focalX, float focalY) {
        // Clamps an out-of-range scale to 1..5, where PhotoView's setScale throws
        // IllegalArgumentException.
        float factor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale)) / getScale();
        this.suppMatrix.postScale(factor, factor, focalX, focalY);
        applyMatrix();
    }

    /** Where the image is drawn, in view pixels. */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        this.drawMatrix.set(this.baseMatrix);
        this.drawMatrix.postConcat(this.suppMatrix);
        this.drawMatrix.mapRect(rect);
        return rect;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (this.suppMatrix != null) { // null while the super constructor sets android:src
            resetMatrix();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Fits the image in the view (centre inside) at scale 1. */
    private void resetMatrix() {
        this.suppMatrix.reset();
        this.baseMatrix.reset();
        Drawable d = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && w > 0 && h > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            this.baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the image over the view (no empty edge where it is larger, centred where smaller), then shows it. */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            this.suppMatrix.postTranslate(dx, dy);
        }
        this.drawMatrix.set(this.baseMatrix);
        this.drawMatrix.postConcat(this.suppMatrix);
        setImageMatrix(this.drawMatrix);
    }
}
