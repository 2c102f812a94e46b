/*
 * Base ThemeBinder in which every list getter returns an empty list and the panel and
 * bottom-navigation getters return null, so subclasses override only the groups their screen has.
 * ThemeApplier skips a null panel or navigation view, and its loops over empty lists do nothing.
 */
package app.gallery.ui;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

public abstract class EmptyThemeBinder implements ThemeBinder {
    @Override
    public List getTexts() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public List getCards() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public List getBackgrounds() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public View getPanel() {
        // A null panel makes ThemeApplier.applyTheme skip the rounded background.
        return null;
    }

    @Override
    public BottomNavigationView getBottomNavigation() {
        return null;
    }

    @Override
    public List getIcons() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public List getAccentIcons() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    @Override
    public List getInputs() {
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
