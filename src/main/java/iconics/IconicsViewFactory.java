package iconics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import w4.b_2;

/**
 * The factory to create an icon for the iconics views.
 */
public abstract class IconicsViewFactory extends x4.a_2
{

    /**
     * Builds an icon from the IconicsImageView attributes in attrs. Each chained call is passed
     * one styled attribute index, and j() produces the returned icon.
     */
    public static b_2 createIcon(final Context context,
                                      final AttributeSet attrs)
    {
        //Obtain the styled attributes
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                                                                     B4.b_2.IconicsImageView);
        // The finally block recycles the TypedArray even when building the icon throws, so the
        // array is never used after this method returns.
        try
        {
            //Create the icon using the fluent API to fill it
            return new x4.b_2(context,
                                typedArray).l(B4.b_2.IconicsImageView_iiv_icon)
                    .d(B4.b_2.IconicsImageView_iiv_color)
                    .n(B4.b_2.IconicsImageView_iiv_size)
                    .m(B4.b_2.IconicsImageView_iiv_padding)
                    .e(B4.b_2.IconicsImageView_iiv_contour_color)
                    .f(B4.b_2.IconicsImageView_iiv_contour_width)
                    .a(B4.b_2.IconicsImageView_iiv_background_color)
                    .h(B4.b_2.IconicsImageView_iiv_corner_radius)
                    .b(B4.b_2.IconicsImageView_iiv_background_contour_color)
                    .c(B4.b_2.IconicsImageView_iiv_background_contour_width).j();
        } finally
        {
            //return the TypedArray to the pool
            typedArray.recycle();
        }
    }


}
