package app.gallery.ui;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

/**
 * Base binder for screens to extend. Panel and navigation return null, which applyTheme skips.
 * Subclasses override only the getters for the groups they have.
 */
public abstract class EmptyThemeBinder implements ThemeBinder {
    @Override
    public List getTexts() {
        return I5.o_2.g();
    }

    @Override
    public List getCards() {
        return I5.o_2.g();
    }

    @Override
    public List getBackgrounds() {
        return I5.o_2.g();
    }

    @Override
    public View getPanel() {
        return null;
    }

    @Override
    public BottomNavigationView getBottomNavigation() {
        return null;
    }

    @Override
    public List getIcons() {
        return I5.o_2.g();
    }

    @Override
    public List getAccentIcons() {
        return I5.o_2.g();
    }

    @Override
    public List getInputs() {
        return I5.o_2.g();
    }
}
