// Stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper, not served here):
// the crop view of the photo editor, with the library's calls an editor makes. It shows a bitmap
// fitted in the view with a crop window (dragged by its corners or moved as a whole, kept at the
// aspect ratio when one is fixed), and rotates, flips and crops the bitmap for real.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final int HANDLE_NONE = 0, HANDLE_MOVE = 1, HANDLE_TL = 2, HANDLE_TR = 3, HANDLE_BL = 4, HANDLE_BR = 5;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final float density;
    private final Matrix displayMatrix = new Matrix();
    private Bitmap bitmap;
    /** The crop window in bitmap pixels. */
    private final RectF cropWindow = new RectF();
    private boolean fixAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private int handle = HANDLE_NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = context.getResources().getDisplayMetrics().density;
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(Color.WHITE);
        this.dimPaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetCropWindow();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        if (this.fixAspectRatio != fixAspectRatio) {
            this.fixAspectRatio = fixAspectRatio;
            resetCropWindow();
        }
    }

    /** Fixes the crop window to aspectRatioX:aspectRatioY. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.fixAspectRatio = true;
        resetCropWindow();
    }

    /** Rotates the image by degrees (a multiple of 90, clockwise when positive). */
    public void rotateImage(int degrees) {
        if (this.bitmap == null) {
            return;
        }
        // The bitmap itself is replaced by a rotated copy and the crop window goes back to its
        // start, whereas the library keeps the source bitmap, turns the crop window with the image
        // and applies the rotation only when cropping.
        Matrix m = new Matrix();
        m.postRotate(degrees);
        transform(m);
    }

    public void flipImageHorizontally() {
        Matrix m = new Matrix();
        m.postScale(-1, 1);
        transform(m);
    }

    public void flipImageVertically() {
        Matrix m = new Matrix();
        m.postScale(1, -1);
        transform(m);
    }

    private void transform(Matrix m) {
        if (this.bitmap == null) {
            return;
        }
        this.bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), m, true);
        resetCropWindow();
    }

    /** The crop window in the image's pixels. */
    public Rect getCropRect() {
        // Rotations and flips have replaced the bitmap, so after them this rect is in the turned
        // image's pixels, unlike the library, whose crop rect is given in the source bitmap's
        // pixels.
        if (this.bitmap == null) {
            return null;
        }
        Rect r = new Rect(Math.round(this.cropWindow.left), Math.round(this.cropWindow.top),
                Math.round(this.cropWindow.right), Math.round(this.cropWindow.bottom));
        r.intersect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        return r;
    }

    /** The image inside the crop window, or null when there is no image. */
    public Bitmap getCroppedImage() {
        Rect r = getCropRect();
        if (r == null || r.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(this.bitmap, r.left, r.top, r.width(), r.height());
    }

    /** The whole image, or the largest centred window at the fixed aspect ratio. */
    private void resetCropWindow() {
        if (this.bitmap == null) {
            this.cropWindow.setEmpty();
        } else {
            float w = this.bitmap.getWidth();
            float h = this.bitmap.getHeight();
            if (this.fixAspectRatio) {
                float ratio = this.aspectRatioX / (float) this.aspectRatioY;
                float cw = Math.min(w, h * ratio);
                float ch = cw / ratio;
                this.cropWindow.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
            } else {
                // The window starts as the whole image here, whereas the library by default leaves
                // a padding of a tenth of the image around it.
                this.cropWindow.set(0, 0, w, h);
            }
        }
        invalidate();
    }

    private void updateDisplayMatrix() {
        this.displayMatrix.reset();
        if (this.bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The image is always fitted whole in the view here; the library by default also zooms in
        // as the crop window gets small.
        float scale = Math.min(getWidth() / (float) this.bitmap.getWidth(), getHeight() / (float) this.bitmap.getHeight());
        this.displayMatrix.postScale(scale, scale);
        this.displayMatrix.postTranslate((getWidth() - this.bitmap.getWidth() * scale) / 2, (getHeight() - this.bitmap.getHeight() * scale) / 2);
    }

    private float scale() {
        float[] v = new float[9];
        this.displayMatrix.getValues(v);
        return v[Matrix.MSCALE_X] > 0 ? v[Matrix.MSCALE_X] : 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.bitmap == null || !isEnabled()) {
            return false;
        }
        updateDisplayMatrix();
        Matrix inverse = new Matrix();
        this.displayMatrix.invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        float x = p[0];
        float y = p[1];
        float touch = 24 * this.density / scale();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the four corners and the inside of the window can be grabbed here; the
                // library's overlay also lets each edge be dragged on its own.
                RectF c = this.cropWindow;
                if (near(x, y, c.left, c.top, touch)) {
                    this.handle = HANDLE_TL;
                } else if (near(x, y, c.right, c.top, touch)) {
                    this.handle = HANDLE_TR;
                } else if (near(x, y, c.left, c.bottom, touch)) {
                    this.handle = HANDLE_BL;
                } else if (near(x, y, c.right, c.bottom, touch)) {
                    this.handle = HANDLE_BR;
                } else if (c.contains(x, y)) {
                    this.handle = HANDLE_MOVE;
                } else {
                    this.handle = HANDLE_NONE;
                    return false;
                }
                this.lastX = x;
                this.lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (this.handle == HANDLE_MOVE) {
                    moveWindow(x - this.lastX, y - this.lastY);
                } else if (this.handle != HANDLE_NONE) {
                    dragCorner(x, y, 2 * touch);
                }
                this.lastX = x;
                this.lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.handle = HANDLE_NONE;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private static boolean near(float x, float y, float px, float py, float radius) {
        return Math.abs(x - px) <= radius && Math.abs(y - py) <= radius;
    }

    private void moveWindow(float dx, float dy) {
        RectF c = this.cropWindow;
        dx = Math.max(-c.left, Math.min(dx, this.bitmap.getWidth() - c.right));
        dy = Math.max(-c.top, Math.min(dy, this.bitmap.getHeight() - c.bottom));
        c.offset(dx, dy);
    }

    /** Moves the dragged corner to (x, y), the opposite corner staying put; min is the smallest side. */
    private void dragCorner(float x, float y, float min) {
        RectF c = this.cropWindow;
        boolean left = this.handle == HANDLE_TL || this.handle == HANDLE_BL;
        boolean top = this.handle == HANDLE_TL || this.handle == HANDLE_TR;
        float anchorX = left ? c.right : c.left;
        float anchorY = top ? c.bottom : c.top;
        float maxW = left ? anchorX : this.bitmap.getWidth() - anchorX;
        float maxH = top ? anchorY : this.bitmap.getHeight() - anchorY;
        float w = Math.max(min, Math.min(Math.abs(x - anchorX), maxW));
        float h = Math.max(min, Math.min(Math.abs(y - anchorY), maxH));
        if (this.fixAspectRatio) {
            float ratio = this.aspectRatioX / (float) this.aspectRatioY;
            h = w / ratio;
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
        }
        w = Math.min(w, maxW);
        h = Math.min(h, maxH);
        c.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY, left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bitmap == null) {
            return;
        }
        updateDisplayMatrix();
        canvas.drawBitmap(this.bitmap, this.displayMatrix, this.bitmapPaint);
        RectF image = new RectF(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
        RectF window = new RectF(this.cropWindow);
        this.displayMatrix.mapRect(image);
        this.displayMatrix.mapRect(window);
        canvas.drawRect(image.left, image.top, image.right, window.top, this.dimPaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, this.dimPaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, this.dimPaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, this.dimPaint);
        this.borderPaint.setStrokeWidth(2 * this.density);
        canvas.drawRect(window, this.borderPaint);
        if (this.handle != HANDLE_NONE) { // the thirds while the window is dragged
            this.borderPaint.setStrokeWidth(this.density);
            for (int i = 1; i < 3; i++) {
                float gx = window.left + window.width() * i / 3;
                float gy = window.top + window.height() * i / 3;
                canvas.drawLine(gx, window.top, gx, window.bottom, this.borderPaint);
                canvas.drawLine(window.left, gy, window.right, gy, this.borderPaint);
            }
        }
    }
}
