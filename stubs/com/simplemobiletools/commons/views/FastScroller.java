// Stand-in for Simple-Commons (com.github.SimpleMobileTools:Simple-Commons, not served here): the
// library's fast-scroll handle beside a list. Callers set isHorizontal and call updateBubbleColors();
// the bubble takes the theme's accent color.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FastScroller extends FrameLayout {
    private boolean isHorizontal;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isHorizontal() {
        return this.isHorizontal;
    }

    public void setHorizontal(boolean horizontal) {
        this.isHorizontal = horizontal;
    }

    /** Tints the handle and bubble (the children) with the theme's accent color. */
    public void updateBubbleColors() {
        // Unlike the library, which uses the app's saved primary color, this reads the theme's
        // colorAccent; without it, 0 tints backgrounds transparent.
        TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int color = a.getColor(0, 0);
        a.recycle();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Drawable background = child.getBackground();
            if (background != null) {
                background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
