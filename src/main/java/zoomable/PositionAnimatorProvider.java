package zoomable;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;

public interface PositionAnimatorProvider {
    /**
     * Gives callers access to this object's ViewPositionAnimator instance.
     */
    ViewPositionAnimator getPositionAnimator();
}
