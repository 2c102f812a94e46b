/*
 * A layout that treats a short, nearly still touch as a click and hands a drag past the slop to a
 * parent set through setParentView. onTouchEvent records where and when the finger went down, and
 * on up it clicks if the finger moved under 100 px each way within 150 ms. When a move passes the
 * slop, the event is rewritten as a down and sent to the parent, dragStarted is set, and
 * dispatchTouchEvent then refuses events until the next down clears the flag.
 */
package com.ixvivo.gallerypro.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public final class InstantItemSwitch extends RelativeLayout {
    private boolean dragStarted;
    private ViewGroup parentView;
    private long touchDownTime;
    private float touchDownX;
    private float touchDownY;
    private float touchSlop;

    public final ViewGroup getParentView() {
        return this.parentView;
    }

    public final void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public InstantItemSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels; at density 2.0 the slop is 16 px.
        this.touchSlop = 8.0f * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!this.dragStarted) {
            return super.dispatchTouchEvent(ev);
        }
        // A new down clears the flag, but that down is still not dispatched.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.dragStarted = false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.dragStarted) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touchDownX = event.getX();
                this.touchDownY = event.getY();
                this.touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP: {
                float xDiff = this.touchDownX - event.getX();
                float yDiff = this.touchDownY - event.getY();
                // Example: down at (50,50) and up at (120,60) after 100 ms gives diffs of 70 and
                // 10, both under 100, so performClick runs; the same lift after 200 ms does not
                // click.
                if (Math.abs(xDiff) < 100.0f && Math.abs(yDiff) < 100.0f && System.currentTimeMillis() - this.touchDownTime < 150) {
                    performClick();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (this.dragStarted) {
                    return false;
                }
                float xDiff = this.touchDownX - event.getX();
                float yDiff = this.touchDownY - event.getY();
                if (!(Math.abs(xDiff) > this.touchSlop || Math.abs(yDiff) > this.touchSlop)) {
                    break;
                }
                // Past the slop the gesture is handed over to the parent as a fresh down event
                if (!this.dragStarted) {
                    event.setAction(MotionEvent.ACTION_DOWN);
                    // The x coordinate is replaced by the raw screen x while y stays in this
                    // view's coordinates.
                    event.setLocation(event.getRawX(), event.getY());
                    ViewGroup parentView = getParentView();
                    if (parentView != null) {
                        parentView.dispatchTouchEvent(event);
                    }
                }
                this.dragStarted = true;
                ViewGroup parentView = getParentView();
                if (parentView != null) {
                    parentView.dispatchTouchEvent(event);
                }
                return false;
            }
        }
        // Returning true on down claims the gesture, so this view keeps receiving the moves and
        // the up that follow.
        return true;
    }
}
