/*
 * Callback that receives a RectF to apply.
 */
package zoomable;

import android.graphics.RectF;

public interface RectConsumer {
    void applyRect(RectF rect);
}
