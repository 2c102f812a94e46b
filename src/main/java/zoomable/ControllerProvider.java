package zoomable;

import com.alexvasilkov.gestures.GestureController;

public interface ControllerProvider {
    /**
     * Gives callers access to this object's GestureController instance.
     */
    GestureController getController();
}
