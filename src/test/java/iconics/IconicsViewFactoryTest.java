/*
 * Checks that createIcon reads the iiv_color attribute from a view's attribute set, here built by
 * Robolectric with "#ff0000", into the colour of the IconicsDrawable it returns.
 */
package iconics;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconicsViewFactoryTest {
    @Test
    public void iconTakesItsColourFromTheViewsAttributes() {
        IconicsDrawable icon = IconicsViewFactory.createIcon(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.iiv_color, "#ff0000").build());
        // "#ff0000" parses to fully opaque red, the same int as Color.RED.
        assertEquals(Color.RED, icon.getColor());
    }
}
