/*
 * Callback that takes a RectF and a padding value to adjust the rectangle.
 */
package zoomable;

import android.graphics.RectF;

public interface RectAdjuster {
    void adjustRect(RectF rect, float padding);
}
