/*
 * Page transformer that leaves every page untouched, so the pager keeps its default slide.
 */
package app.gallery.ui;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position){
    }
}
