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
        this.fill.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
    }

    public void setFillColor(int color) {
        this.fill.setColor(color);
        setBackground(this.fill);
    }
}
