/*
 * Lays out equal thirds of the padded width and height as cells and keeps the chosen cells as an
 * ordered list of distinct cells. A touch down empties the list and leaves wrong mode, and each
 * move adds the dots the finger passes. onDraw reads the same list, the view mode and the finger
 * position, so every change to them is followed by invalidate. Listener lists are copied before
 * each round of calls, so a listener may add or remove listeners while it is being called.
 */
package com.ixvivo.gallerypro.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A 3x3 pattern lock. Dragging a finger over the dots selects them in order; listeners get the
 * selected cells while drawing (onProgress) and when the finger lifts (onComplete). View mode 2
 * (wrong) paints the pattern in the wrong-state color until it is cleared or a new one starts.
 * In stealth mode neither the selected dots nor the path are shown.
 */
public class PatternLockView extends View {
    public static final int SIZE = 3;
    public static final int MODE_CORRECT = 0;
    public static final int MODE_WRONG = 2;

    /** One dot of the grid; index = row * 3 + column. */
    public static class PatternCell {
        /**
         * Equality and hashing use only index, so a fresh cell built from a row and column matches
         * the same cell in the pattern. Cells inside the grid run from index 0 to 8.
         */
        public int index;
        public int row;
        public int column;

        public PatternCell(int row, int column) {
            this.row = row;
            this.column = column;
            this.index = row * SIZE + column;
        }

        public int getIndex() {
            return this.index;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PatternCell && ((PatternCell) o).index == this.index;
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.index);
        }

        @Override
        public String toString() {
            return "PatternCell(" + this.index + ")";
        }
    }

    private final List<PatternLockListener> listeners = new ArrayList<>();
    /**
     * Cells in the order chosen, never repeated, because addCell refuses a cell already present.
     */
    private final ArrayList<PatternCell> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalStateColor = Color.WHITE;
    private int correctStateColor = Color.WHITE;
    private int wrongStateColor = Color.RED;
    private int viewMode = MODE_CORRECT;
    private boolean inStealthMode;
    /**
     * Finger position for the trailing line in onDraw; -1 means no finger is down.
     */
    private float touchX = -1;
    private float touchY = -1;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pathPaint.setStyle(Paint.Style.STROKE);
        this.pathPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pathPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void addPatternLockListener(PatternLockListener listener) {
        this.listeners.add(listener);
    }

    public void removePatternLockListener(PatternLockListener listener) {
        this.listeners.remove(listener);
    }

    public void clearPattern() {
        this.pattern.clear();
        this.viewMode = MODE_CORRECT;
        // Also clears the finger position, so no trailing line is drawn.
        this.touchX = this.touchY = -1;
        invalidate();
        for (PatternLockListener l : new ArrayList<>(this.listeners)) {
            l.onCleared();
        }
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setNormalStateColor(int color) {
        this.normalStateColor = color;
        invalidate();
    }

    public void setCorrectStateColor(int color) {
        this.correctStateColor = color;
        invalidate();
    }

    public void setWrongStateColor(int color) {
        this.wrongStateColor = color;
        invalidate();
    }

    public List<PatternCell> getPattern() {
        // A copy, so a list handed to listeners or callers does not change as the drawing goes on.
        return new ArrayList<>(this.pattern);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(int column) {
        // Example: a width of 300 with no padding gives 100-pixel cells, with centres at 50, 150
        // and 250.
        return getPaddingLeft() + (column + 0.5f) * cellWidth();
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * cellHeight();
    }

    /** The cell whose dot is under (x, y): within 35% of a cell's size from its centre. */
    private PatternCell cellAt(float x, float y) {
        float w = cellWidth();
        float h = cellHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        // Example of a point just outside the grid: x of -10 with cells of 100 gives (int)(-0.1) =
        // 0, so column 0. Its centre at 50 is 60 away, beyond the 35 radius, so the point still
        // misses.
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        if (column < 0 || column >= SIZE || row < 0 || row >= SIZE) {
            return null;
        }
        float radius = 0.35f * Math.min(w, h);
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        // Example: cells of 100 give a hit radius of 35. A point at x 160 in column 1, whose
        // centre is 150, is 10 off and hits; one at x 190 is 40 off and misses. Passing between
        // dots therefore picks nothing.
        return dx * dx + dy * dy <= radius * radius ? new PatternCell(row, column) : null;
    }

    private boolean addCell(PatternCell cell) {
        if (cell == null || this.pattern.contains(cell)) {
            return false;
        }
        if (!this.pattern.isEmpty()) {
            // A straight jump over a dot (e.g. 0 to 2) selects the dot in between first
            PatternCell last = this.pattern.get(this.pattern.size() - 1);
            int dr = cell.row - last.row;
            int dc = cell.column - last.column;
            // Both steps even means a jump of two along every axis that changed. So 0 to 2 adds 1,
            // 0 to 8 adds 4, and 6 to 0 adds 3. A move such as 0 to 5 has an odd row step and adds
            // nothing.
            if (dr % 2 == 0 && dc % 2 == 0) {
                PatternCell middle = new PatternCell(last.row + dr / 2, last.column + dc / 2);
                if (!this.pattern.contains(middle)) {
                    // A middle dot that is already chosen is not added again.
                    this.pattern.add(middle);
                }
            }
        }
        this.pattern.add(cell);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture starts from an empty pattern. Listeners hear onStarted here, not
                // onCleared.
                this.pattern.clear();
                this.viewMode = MODE_CORRECT;
                for (PatternLockListener l : new ArrayList<>(this.listeners)) {
                    l.onStarted();
                }
                // fall through: the down point may already be on a dot
            case MotionEvent.ACTION_MOVE:
                boolean added = false;
                // The historical samples batched into this event are checked too, so a fast swipe
                // does not skip a dot it crossed between frames.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    added |= addCell(cellAt(event.getHistoricalX(i), event.getHistoricalY(i)));
                }
                added |= addCell(cellAt(event.getX(), event.getY()));
                this.touchX = event.getX();
                this.touchY = event.getY();
                // onProgress fires only when a dot was added, not on every move.
                if (added) {
                    List<PatternCell> progress = getPattern();
                    for (PatternLockListener l : new ArrayList<>(this.listeners)) {
                        l.onProgress(progress);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // The lift point may land on one more dot.
                addCell(cellAt(event.getX(), event.getY()));
                this.touchX = this.touchY = -1;
                invalidate();
                // A lift with no dot chosen reports nothing.
                if (!this.pattern.isEmpty()) {
                    List<PatternCell> complete = getPattern();
                    for (PatternLockListener l : new ArrayList<>(this.listeners)) {
                        l.onComplete(complete);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is dropped, and listeners hear onCleared.
                clearPattern();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int stateColor = this.viewMode == MODE_WRONG ? this.wrongStateColor : this.correctStateColor;
        // Stealth mode hides the path and the chosen dots, except in wrong mode, where they are
        // always shown.
        boolean showPath = !this.inStealthMode || this.viewMode == MODE_WRONG;
        // Example: 100-pixel cells give dots of radius 8, and chosen dots get radius 12.
        float radius = 0.08f * Math.min(cellWidth(), cellHeight());
        if (showPath && !this.pattern.isEmpty()) {
            this.pathPaint.setColor(stateColor);
            PatternCell prev = null;
            for (PatternCell cell : this.pattern) {
                if (prev != null) {
                    canvas.drawLine(centerX(prev.column), centerY(prev.row), centerX(cell.column), centerY(cell.row), this.pathPaint);
                }
                prev = cell;
            }
            // The trailing line runs from the last chosen dot to the finger. prev is always set
            // here because the pattern is not empty.
            if (this.touchX >= 0) {
                canvas.drawLine(centerX(prev.column), centerY(prev.row), this.touchX, this.touchY, this.pathPaint);
            }
        }
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                boolean selected = showPath && this.pattern.contains(new PatternCell(row, column));
                this.dotPaint.setColor(selected ? stateColor : this.normalStateColor);
                canvas.drawCircle(centerX(column), centerY(row), selected ? radius * 1.5f : radius, this.dotPaint);
            }
        }
    }
}
