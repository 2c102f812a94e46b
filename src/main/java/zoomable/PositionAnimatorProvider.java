package zoomable;

import v0.d_2;

public interface PositionAnimatorProvider {
    /**
     * Gives callers access to this object's d_2 instance.
     */
    d_2 getPositionAnimator();
}
