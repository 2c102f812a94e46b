package com.ixvivo.gallerypro.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The editor's drawing layer: each finger stroke becomes a path in the current color and width. */
public class EditorDrawCanvas extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private int color = Color.RED;
    private float brushSize;
    private Path current;

    public EditorDrawCanvas(Context context) {
        this(context, null);
    }

    public EditorDrawCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.brushSize = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setBrushSize(float brushSize) {
        this.brushSize = brushSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(this.color);
                paint.setStrokeWidth(this.brushSize);
                this.current = new Path();
                this.current.moveTo(event.getX(), event.getY());
                this.current.lineTo(event.getX() + 0.1f, event.getY());
                this.paths.add(this.current);
                this.paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.current != null) {
                    this.current.lineTo(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.current = null;
                break;
            default:
                return super.onTouchEvent(event);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < this.paths.size(); i++) {
            canvas.drawPath(this.paths.get(i), this.paints.get(i));
        }
    }
}
