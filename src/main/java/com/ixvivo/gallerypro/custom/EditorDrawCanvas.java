/*
 * Collects finger strokes as Path objects, each stored in insertion order with the PaintOptions in
 * force when it ended, and paints them all on every redraw. onTouchEvent builds the line in
 * progress, and onDraw paints the stored lines and then that one with one shared Paint. undo and
 * clear change the map and then ask for a redraw.
 */
package com.ixvivo.gallerypro.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.editor.PaintOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The editor's drawing layer over the photo: a finger draws a line in the current colour and width
 * (the draw panel's colour, width bar and undo button set them); each finished line keeps the
 * colour and width it was drawn with, and undo takes back the last one.
 */
public class EditorDrawCanvas extends View {
    /**
     * Insertion order is the drawing order, and it lets undo find the newest line as the last key.
     */
    private final LinkedHashMap<Path, PaintOptions> paths = new LinkedHashMap<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PaintOptions paintOptions = new PaintOptions(Color.BLACK, 5f);
    private Path path = new Path();
    private float lastX;
    private float lastY;

    public EditorDrawCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void updateColor(int color) {
        // Builds a new PaintOptions instead of changing the old one, so the object already stored
        // with earlier lines keeps its colour.
        paintOptions = new PaintOptions(color, paintOptions.getStrokeWidth());
    }

    /** The width of the lines drawn next, in pixels. */
    public void updateBrushSize(int size) {
        paintOptions = new PaintOptions(paintOptions.getColor(), Math.max(1, size));
    }

    public void undo() {
        if (paths.isEmpty()) {
            return;
        }
        // The map offers no direct access to its last key, so the loop walks every key and keeps
        // the last one.
        Path last = null;
        for (Path p : paths.keySet()) {
            last = p;
        }
        paths.remove(last);
        invalidate();
    }

    /** Takes away all the lines. */
    public void clear() {
        paths.clear();
        path.reset();
        invalidate();
    }

    private void applyPaint(PaintOptions options) {
        paint.setColor(options.getColor());
        paint.setStrokeWidth(options.getStrokeWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Map.Entry<Path, PaintOptions> entry : paths.entrySet()) {
            applyPaint(entry.getValue());
            canvas.drawPath(entry.getKey(), paint);
        }
        // The unfinished line is drawn last, on top, with the current options; after ACTION_UP it
        // is an empty new Path and draws nothing.
        applyPaint(paintOptions);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous touch point is the control point, and the curve ends halfway to the
                // new point: from (10,10) to (20,30) it ends at (15,20), and ACTION_UP's lineTo
                // closes the last half.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                // A tap without moving still leaves a dot.
                if (x == lastX && y == lastY) {
                    path.lineTo(x, y + 0.1f);
                }
                // The line is stored and then replaced by a new Path, so the next ACTION_DOWN's
                // reset cannot wipe the stored one.
                paths.put(path, paintOptions);
                path = new Path();
                break;
            default:
                // Other actions, such as extra pointers, are not consumed, redraw nothing and
                // leave lastX and lastY as they were.
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
