package zoomable;

import u0.a_2;

public interface ControllerProvider {
    /**
     * Gives callers access to this object's a_2 instance.
     */
    a_2 getController();
}
