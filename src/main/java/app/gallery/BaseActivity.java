/*
 * Gives themed screens one call that paints the window background, status bar, navigation bar and
 * toolbar title from the palette ThemeApplier currently holds.
 */
package app.gallery;

import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import com.ixvivo.gallerypro.ThemedActivity;

import app.gallery.ui.ThemeApplier;
import app.gallery.ui.ThemeColors;

/**
 * A themed screen whose views follow the light or dark palette (ThemeApplier). After a screen has
 * recoloured its own views, onThemeApplied paints the window and the system bars in the same
 * palette.
 */
public abstract class BaseActivity extends ThemedActivity {

    public void onThemeApplied() {
        ThemeColors colors = ThemeApplier.INSTANCE.getCurrentTheme();
        Window window = getWindow();
        window.getDecorView().setBackgroundColor(colors.getBackgroundColor());
        window.setStatusBarColor(colors.getStatusBarColor());
        // The navigation bar takes the background colour rather than the status bar colour.
        window.setNavigationBarColor(colors.getBackgroundColor());
        // Only a Toolbar is recoloured; a screen without one, or with another view type under that
        // id, is left as it is.
        View toolbar = findViewById(app.resources2.ViewIds.toolbar);
        if (toolbar instanceof Toolbar) ((Toolbar) toolbar).setTitleTextColor(colors.getTextColor());
    }
}
