/*
 * Builds an IconicsDrawable from the IconicsImageView attributes in an XML AttributeSet.
 * createIcon obtains the styled attributes and points an IconicsAttrsExtractor at each attribute
 * index: icon, color, size, padding, contour, background and corner radius. It then returns the
 * drawable that extractNonNull builds.
 */
package iconics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.context.IconicsAttrsApplier;
import com.mikepenz.iconics.context.IconicsAttrsExtractor;
import com.mikepenz.iconics.view.R;

/**
 * The factory to create an icon for the iconics views.
 */
public abstract class IconicsViewFactory extends IconicsAttrsApplier
{

    /**
     * The class is abstract and this method is static, so it is called without creating an
     * instance.
     */
    public static IconicsDrawable createIcon(final Context context,
                                      final AttributeSet attrs)
    {
        //Obtain the styled attributes
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                                                                     R.styleable.IconicsImageView);
        // The return value is computed before the finally block runs. The TypedArray is therefore
        // recycled after extraction, and it is also recycled when extraction throws.
        try
        {
            //Create the icon using the fluent API to fill it
            return new IconicsAttrsExtractor(context,
                                typedArray).iconId(R.styleable.IconicsImageView_iiv_icon)
                    .colorsId(R.styleable.IconicsImageView_iiv_color)
                    .sizeId(R.styleable.IconicsImageView_iiv_size)
                    .paddingId(R.styleable.IconicsImageView_iiv_padding)
                    .contourColorId(R.styleable.IconicsImageView_iiv_contour_color)
                    .contourWidthId(R.styleable.IconicsImageView_iiv_contour_width)
                    .backgroundColorId(R.styleable.IconicsImageView_iiv_background_color)
                    .cornerRadiusId(R.styleable.IconicsImageView_iiv_corner_radius)
                    .backgroundContourColorId(R.styleable.IconicsImageView_iiv_background_contour_color)
                    .backgroundContourWidthId(R.styleable.IconicsImageView_iiv_background_contour_width).extractNonNull();
        } finally
        {
            //return the TypedArray to the pool
            typedArray.recycle();
        }
    }


}
