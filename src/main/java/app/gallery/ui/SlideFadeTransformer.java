/*
 * Page transformer that cancels the pager's sideways slide so pages stay in place and cross-fade
 * instead.
 */
package app.gallery.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class SlideFadeTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position){
        // Offsetting by width times -position cancels the scroll offset the pager applies, so each
        // page stays put.
        view.setTranslationX((float)view.getWidth() * -position);
        float alpha;
        // Inside (-1, 1) alpha is 1 minus |position|, and at or beyond ±1 it is 0; for example,
        // position -0.25 gives 0.75.
        if (!(position <= (float)-1) && !(position >= (float)1)) {
            if (position == 0.0F) {
                alpha = 1.0F;
            } else {
                alpha = 1.0F - Math.abs(position);
            }
        } else {
            alpha = 0.0F;
        }

        view.setAlpha(alpha);
    }
}
