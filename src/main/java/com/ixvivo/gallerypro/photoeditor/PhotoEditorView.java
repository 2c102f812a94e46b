/*
 * Keeps the photo being edited in a centred ImageView at child index 0 and stacks text and sticker
 * views above it. Each of those views starts in the middle and is then dragged through its
 * translation. saveAsBitmap copies the photo's bitmap and draws every other child, then any extra
 * layers it is given, into that copy through the inverse of the screen mapping. That way each
 * overlay lands on the pixels it covers on screen. The result or failure goes to the
 * BitmapListener on the calling thread, before saveAsBitmap returns.
 */
package com.ixvivo.gallerypro.photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The editor's frame: an image (getSource()) that fills the view, under whatever the editor adds
 * on top: texts and stickers, placed in the middle and moved by a finger, and drawn into the image
 * by saveAsBitmap.
 */
public class PhotoEditorView extends RelativeLayout {
    private final ImageView source;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.source = new ImageView(context);
        this.source.setAdjustViewBounds(true);
        this.source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT, TRUE);
        // Index 0 keeps the photo under every overlay added later, because later children draw on
        // top.
        addView(this.source, 0, params);
    }

    public ImageView getSource() {
        return this.source;
    }

    /** Adds a text over the image in the given font and colour. */
    public TextView addText(String text, Typeface typeface, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        if (typeface != null) {
            view.setTypeface(typeface);
        }
        // Text views keep their natural width.
        addOverlay(view, LayoutParams.WRAP_CONTENT);
        return view;
    }

    /** Adds a sticker over the image, a third of the frame wide. */
    public ImageView addImage(Bitmap bitmap) {
        ImageView view = new ImageView(getContext());
        view.setImageBitmap(bitmap);
        view.setAdjustViewBounds(true);
        // Example: a 900-pixel-wide frame gives a 300-pixel-wide sticker. Before the first layout
        // getWidth() is 0, so the sticker keeps its bitmap's own width.
        addOverlay(view, getWidth() > 0 ? getWidth() / 3 : LayoutParams.WRAP_CONTENT);
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addOverlay(View view, int width) {
        LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT, TRUE);
        addView(view, params);
        // The last raw pointer position, shared only by this overlay's listener calls. Raw screen
        // coordinates are used because event.getX() is measured from the view, and the view itself
        // moves while it is dragged.
        final float[] last = new float[2];
        view.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                v.setTranslationX(v.getTranslationX() + event.getRawX() - last[0]);
                v.setTranslationY(v.getTranslationY() + event.getRawY() - last[1]);
            }
            // Recording the position on every action, ACTION_DOWN included, makes the first move
            // measure from where the finger landed.
            last[0] = event.getRawX();
            last[1] = event.getRawY();
            // Consuming every event keeps the drag on this overlay and away from the views below
            // it.
            return true;
        });
    }

    /** Takes away the texts and stickers. */
    public void clearOverlays() {
        // Walking from the end means a removal never shifts a child that is still to be visited.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != this.source) {
                removeViewAt(i);
            }
        }
    }

    /**
     * Gives the listener a copy of the image, at the image's own size, with the texts and stickers
     * drawn in and then the given layers (views lying over this frame, such as the drawing).
     */
    public void saveAsBitmap(BitmapListener listener, View... layers) {
        Bitmap result;
        try {
            Drawable drawable = this.source.getDrawable();
            if (!(drawable instanceof BitmapDrawable)) {
                throw new IllegalStateException("No image in the editor");
            }
            // A mutable ARGB_8888 copy, so drawing on it leaves the displayed bitmap untouched.
            result = ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            // The frame's points map to the image's pixels through the inverse of the image
            // view's matrix, moved by where the image view sits in the frame.
            Matrix toFrame = new Matrix(this.source.getImageMatrix());
            // Example: a 2000-pixel-wide photo shown 1000 wide has a scale of 0.5, so the inverse
            // doubles. A sticker 100 pixels right of the photo's left edge on screen then lands
            // 200 pixels into the image. The added translation covers the space around the photo
            // when it is centred inside the frame.
            toFrame.postTranslate(this.source.getLeft() + this.source.getPaddingLeft(), this.source.getTop() + this.source.getPaddingTop());
            Matrix toImage = new Matrix();
            // Before layout the image view has no width, and the canvas keeps the identity
            // mapping, so overlays are drawn at their frame coordinates.
            if (this.source.getWidth() > 0 && !toFrame.invert(toImage)) {
                throw new IllegalStateException("The image has no size on screen");
            }
            Canvas canvas = new Canvas(result);
            canvas.concat(toImage);
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != this.source) {
                    // drawChild applies each overlay's position and drag translation, the same as
                    // when the frame draws it on screen.
                    drawChild(canvas, getChildAt(i), getDrawingTime());
                }
            }
            for (View layer : layers) {
                canvas.save();
                // The difference of left and top edges gives the layer's offset from this frame
                // when both views share one parent.
                canvas.translate(layer.getLeft() - getLeft(), layer.getTop() - getTop());
                layer.draw(canvas);
                canvas.restore();
            }
        } catch (Exception e) {
            listener.onFailure(e);
            return;
        } catch (OutOfMemoryError e) {
            listener.onFailure(new Exception(e));
            return;
        }
        listener.onLoaded(result);
    }
}
