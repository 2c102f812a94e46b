/*
 * Re-exports two drawable ids from the app's R class as constants that the commons packages can
 * use.
 */
package commons;

import com.ixvivo.gallerypro.R;

/**
 * The action bar's home indicators (res/drawable).
 */
public final class DrawableIds {
    public static final int ic_cross_vector = R.drawable.ic_cross_vector;
    public static final int ic_arrow_left_vector = R.drawable.ic_arrow_left_vector;

    /**
     * Private constructor: the class only holds constants.
     */
    private DrawableIds() {
    }
}
