/*
 * A text view on a rounded background whose color comes from setFillColor, with helpers for a
 * trailing check mark, a bold or normal style and a text size in a given unit.
 */
package com.ixvivo.gallerypro.custom;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text label on a rounded, filled background whose fill color callers set (theme rows, dialog buttons). */
public class CustomText extends AppCompatTextView {
    private final GradientDrawable fill = new GradientDrawable();

    public CustomText(Context context) {
        this(context, null);
    }

    public CustomText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8dp in pixels, which is 24 on a density-3 screen.
        this.fill.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
    }

    /** Shows a check mark at the end of the label when checked. */
    public void setChecked(boolean checked) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? app.resources2.DrawableResources.ic_select : 0, 0);
    }

    public void setTextStyle(boolean bold) {
        setTypeface(null, bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }

    public void setTextSizeUnit(int unit, float size) {
        setTextSize(unit, size);
    }

    public void setFillColor(int color) {
        this.fill.setColor(color);
        // The same drawable is reused for every color change, so the corner radius set in the
        // constructor stays.
        setBackground(this.fill);
    }
}
