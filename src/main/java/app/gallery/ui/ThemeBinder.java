/*
 * Contract a screen implements to hand ThemeApplier the groups of views to restyle; the panel and
 * navigation view may be null.
 */
package app.gallery.ui;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

public interface ThemeBinder {
    List getTexts();

    List getCards();

    List getBackgrounds();

    View getPanel();

    BottomNavigationView getBottomNavigation();

    List getIcons();

    List getAccentIcons();

    List getInputs();
}
