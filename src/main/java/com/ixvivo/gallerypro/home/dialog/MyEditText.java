/*
 * An EditText whose colors come from two values: the background drawable is tinted with the accent
 * color, the text uses the text color, hints use it at half alpha, and links use the accent.
 */
package com.ixvivo.gallerypro.home.dialog;

import extensions.ColorUtils;
import extensions.DrawableUtils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

public final class MyEditText extends EditText {
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void applyColors(int textColor, int accentColor) {
        Drawable background = getBackground();
        if (background != null) {
            // The background is mutated before tinting so the tint stays on this view and does not
            // spread to other views that share the same drawable state.
            Drawable mutate = background.mutate();
            if (mutate != null) {
                DrawableUtils.tint(mutate, accentColor);
            }
        }
        setTextColor(textColor);
        setHintTextColor(ColorUtils.withAlpha(textColor, 0.5f));
        setLinkTextColor(accentColor);
    }
}
