/*
 * Holds a paint color and stroke width as a value type: equals and hashCode both use both fields,
 * comparing the width with Float.compare and hashing it by its bit pattern.
 */
package app.editor;

import android.graphics.Color;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaintOptions {
    private int color;
    private float strokeWidth;

    public PaintOptions(int color, float strokeWidth) {
        this.color = color;
        this.strokeWidth = strokeWidth;
    }

    public final int getColor() {
        return color;
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaintOptions)) return false;

        PaintOptions that = (PaintOptions) other;

        if (color != that.color) return false;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with floatToIntBits in hashCode.
        return Float.compare(strokeWidth, that.strokeWidth) == 0;
    }

    @Override
    public int hashCode() {
        int result = color;
        result = 31 * result + Float.floatToIntBits(strokeWidth);
        return result;
    }

    @Override
    public String toString() {
        return "PaintOptions(color=" + color + ", strokeWidth=" + strokeWidth + ")";
    }

    // Bits set in the mask select the default color (opaque black) and stroke width.
    public PaintOptions(int color, float strokeWidth, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 gives Color.BLACK and width 5.0 whatever was passed; mask 2 keeps the
        // given color and uses width 5.0.
        this((mask & 1) != 0 ? Color.BLACK : color, (mask & 2) != 0 ? 5.0F : strokeWidth);
    }
}
