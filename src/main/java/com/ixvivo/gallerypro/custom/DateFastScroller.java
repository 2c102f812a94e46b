package com.ixvivo.gallerypro.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A fast-scroll handle along the right edge of a list: it follows the list's scroll position, and
 * dragging it scrolls the list to the same fraction. Pull to refresh is off while it is dragged.
 */
public class DateFastScroller extends View {
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbWidth;
    private final float thumbHeight;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private float fraction;
    private boolean dragging;
    private boolean refreshWasEnabled;

    public DateFastScroller(Context context) {
        this(context, null);
    }

    public DateFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        this.thumbWidth = 6 * density;
        this.thumbHeight = 48 * density;
        this.thumbPaint.setColor(Color.GRAY);
    }

    public void attachRecycler(RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (!dragging) {
                    int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                    fraction = range > 0 ? rv.computeVerticalScrollOffset() / (float) range : 0;
                    setVisibility(range > 0 ? VISIBLE : INVISIBLE);
                    invalidate();
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.recyclerView == null || this.recyclerView.getAdapter() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < getWidth() - 4 * this.thumbWidth) {
                    return false;
                }
                this.dragging = true;
                if (this.swipeRefreshLayout != null) {
                    this.refreshWasEnabled = this.swipeRefreshLayout.isEnabled();
                    this.swipeRefreshLayout.setEnabled(false);
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                float track = getHeight() - this.thumbHeight;
                this.fraction = track > 0 ? Math.max(0, Math.min(1, (event.getY() - this.thumbHeight / 2) / track)) : 0;
                int count = this.recyclerView.getAdapter().getItemCount();
                if (count > 0) {
                    this.recyclerView.scrollToPosition(Math.min(count - 1, Math.round(this.fraction * (count - 1))));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.dragging = false;
                if (this.swipeRefreshLayout != null) {
                    this.swipeRefreshLayout.setEnabled(this.refreshWasEnabled);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = this.fraction * (getHeight() - this.thumbHeight);
        canvas.drawRoundRect(new RectF(getWidth() - this.thumbWidth, top, getWidth(), top + this.thumbHeight), this.thumbWidth / 2, this.thumbWidth / 2, this.thumbPaint);
    }
}
