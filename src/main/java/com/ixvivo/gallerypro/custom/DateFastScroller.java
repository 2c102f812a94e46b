/*
 * attachRecycler must be called before drawing or touches do anything. It wires a scroll listener
 * that moves the handle with the list, while touches on the edge strip move the list with the
 * handle. handleTop is the state both directions share, and dragging decides which one leads.
 * SwipeRefreshLayout's enabled state is saved on touch down and restored on release.
 */
package com.ixvivo.gallerypro.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Fast-scroll handle along the right edge of the media grid. The handle follows the list; dragging
 * it scrolls the list to the same fraction of its items. Pull-to-refresh is held off while dragging.
 */
public class DateFastScroller extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF handle = new RectF();
    private final float handleWidth;
    private final float handleHeight;
    private RecyclerView recycler;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Holds the refresh layout's enabled state from before the drag, so it can be restored exactly
     * when the drag ends.
     */
    private boolean refreshWasEnabled;
    private boolean dragging;
    private float handleTop;

    public DateFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The handle is 6dp wide and 48dp high, which is 12 by 96 pixels on a density-2 screen.
        this.handleWidth = 6 * density;
        this.handleHeight = 48 * density;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        // Uses the theme's accent color, or a fixed fallback when the theme has none.
        this.paint.setColor(a.getColor(0, 0xFF888888));
        a.recycle();
    }

    public void attachRecycler(RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // While dragging, the touch places the handle, so the list scrolls it causes must
                // not move the handle back.
                if (!dragging) {
                    followList();
                }
            }
        });
    }

    /** Whether the list is longer than it is high, so that there is something to scroll. */
    private boolean canScroll() {
        // Also false before attachRecycler, so nothing is drawn and touches pass through.
        return recycler != null && recycler.computeVerticalScrollRange() > recycler.computeVerticalScrollExtent();
    }

    private float track() {
        // The room the handle's top can move in; zero when the view is shorter than the handle.
        return Math.max(0, getHeight() - handleHeight);
    }

    private void followList() {
        int range = recycler.computeVerticalScrollRange() - recycler.computeVerticalScrollExtent();
        // Range 3000 and offset 1500 give 0.5. With a 1000-pixel view and a 96-pixel handle,
        // handleTop becomes 0.5 × 904 = 452.
        float fraction = range <= 0 ? 0 : recycler.computeVerticalScrollOffset() / (float) range;
        handleTop = Math.min(1, fraction) * track();
        invalidate();
    }

    private void scrollListTo(float y) {
        // The touch is taken as the handle's center and clamped to 0..1. At y 500 in that view,
        // (500 − 48) / 904 = 0.5.
        float fraction = track() == 0 ? 0 : Math.max(0, Math.min(1, (y - handleHeight / 2) / track()));
        handleTop = fraction * track();
        RecyclerView.Adapter<?> adapter = recycler.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count > 0) {
            // With 200 items, a fraction of 0.5 jumps to item 100. A fraction of 1 is capped at
            // the last item, 199.
            int position = Math.min(count - 1, (int) (fraction * count));
            RecyclerView.LayoutManager manager = recycler.getLayoutManager();
            // scrollToPositionWithOffset puts the item at the top of the list; other layout
            // managers only bring it into view.
            if (manager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
            } else {
                recycler.scrollToPosition(position);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!canScroll()) {
            return;
        }
        handle.set(getWidth() - handleWidth, handleTop, getWidth(), handleTop + handleHeight);
        canvas.drawRoundRect(handle, handleWidth / 2, handleWidth / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the strip along the edge takes the handle; the rest reaches the list.
                if (!canScroll() || event.getX() < getWidth() - 4 * handleWidth) {
                    // The strip is four handle widths wide, 24 pixels at density 1. Returning
                    // false lets the list take the gesture.
                    return false;
                }
                dragging = true;
                if (swipeRefresh != null) {
                    refreshWasEnabled = swipeRefresh.isEnabled();
                    // Pull-to-refresh is switched off so the drag is not taken as a pull.
                    swipeRefresh.setEnabled(false);
                }
                if (getParent() != null) {
                    // Keeps parent views from taking over the gesture once the drag has started.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scrollListTo(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    scrollListTo(event.getY());
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && swipeRefresh != null) {
                    // The layout is restored only if this view disabled it; a touch that never
                    // started a drag changes nothing.
                    swipeRefresh.setEnabled(refreshWasEnabled);
                }
                boolean wasDragging = dragging;
                dragging = false;
                // The up or cancel event is consumed only when it ended a drag.
                return wasDragging;
            default:
                return dragging;
        }
    }
}
