/*
 * Applies the current palette to the views a screen hands over through ThemeBinder. applyTheme
 * passes each group of views to a helper that sets a background, a tint or a text color, then
 * styles the optional panel and bottom navigation. Every color is looked up through
 * getCurrentTheme, which reads the stored mode on each call and resolves the time-of-day mode from
 * the current local hour, so results can change between calls. The accent color is resolved once
 * in the static initializer, so the class must not load before the application context exists.
 */
package app.gallery.ui;

import app.resources2.ColorIds;
import app.resources2.DrawableResources;
import app.resources2.AppSettings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvivo.gallerypro.home.MyApplication;
import com.ixvivo.gallerypro.home.dialog.MyEditText;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class ThemeApplier {
    public static final ThemeApplier INSTANCE;
    /**
     * Resolved once at class load from the appGreen resource and never refreshed afterwards.
     */
    private static final int accentColor;

    private ThemeApplier() {
    }

    /**
     * Each list is iterated directly, so a null list throws, while null elements inside a list are
     * skipped by every helper.
     */
    public final void applyTheme(ThemeBinder binder) {
        applySurfaceBackgrounds(binder.getCards());
        applyPrimaryBackgrounds(binder.getBackgrounds());
        applyIconTint(binder.getIcons());
        applyAccentIcons(binder.getAccentIcons());
        applySecondaryText(binder.getTexts());
        applyTextColors(binder.getInputs());
        View panel = binder.getPanel();
        if (panel != null) {
            applyRoundedBackground(panel);
        }

        BottomNavigationView navigationView = binder.getBottomNavigation();
        if (navigationView != null) {
            // Tints the rounded-rectangle drawable with the palette's background color rather than
            // setting a plain color.
            navigationView.setBackground(AppSettings.instance.getTintedIcon(DrawableResources.ic_rectangle_rounded, getCurrentTheme().getBackgroundColor()));
            // A negated attribute matches views without that state, so the first entry covers
            // unchecked items and the second covers checked ones.
            int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
            // Unchecked items use the secondary icon color. Checked items use the fixed accent
            // color in dark mode and the icon color in light mode. The same list colors both icons
            // and labels.
            int[] colors = new int[]{getCurrentTheme().getSecondaryIconColor(), isDarkTheme() ? accentColor : getCurrentTheme().getIconColor()};
            ColorStateList list = new ColorStateList(states, colors);
            navigationView.setItemIconTintList(list);
            navigationView.setItemTextColor(list);
        }

    }

    public final ThemeColors getCurrentTheme() {
        // Stored mode 0 means light, 2 means follow the clock, and any other value, including 1,
        // falls through to dark.
        int theme = extensions.DirectoryUtilsKt.getConfig(MyApplication.Companion.getAppContext()).getCurrentTheme();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        ThemeColors colors;
        // mode 2 follows the time of day: light from 07:00 to 18:59
        if (theme == 2) {
            // For example, hours 7 through 18 give light, while 19 through 6 give dark.
            if (hour < 19 && hour > 6) {
                theme = 0;
            } else {
                theme = 1;
            }
        }

        if (theme != 0) {
            colors = DarkTheme.instance;
        } else {
            colors = LightTheme.instance;
        }

        return colors;
    }

    public final int getAccentColor() {
        return accentColor;
    }

    public final boolean isDarkTheme() {
        // Compares the resolved palette rather than the stored mode, so the time-of-day mode is
        // judged by the current hour.
        return this.getCurrentTheme() instanceof DarkTheme;
    }

    public final void tintRadioButton(AppCompatRadioButton radioButton) {
        int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
        // Both states get the same highlight color, so the button tint does not change on
        // checking. The label text color is then applied through applyTextColors.
        int[] colors = new int[]{INSTANCE.getCurrentTheme().getHighlightColor(), INSTANCE.getCurrentTheme().getHighlightColor()};
        radioButton.setSupportButtonTintList(new ColorStateList(states, colors));
        this.applyTextColors(kotlin.collections.CollectionsKt.listOf(new AppCompatRadioButton[]{radioButton}));
    }

    /**
     * Chooses between two rounded drawable resources, loaded from the application context rather
     * than the view's own context.
     */
    public final void applyRoundedBackground(View view) {
        Drawable background;
        if (this.isDarkTheme()) {
            Context appContext = MyApplication.Companion.getAppContext();
            background = ContextCompat.getDrawable(appContext, DrawableResources.black_rounded_background);
        } else {
            Context appContext = MyApplication.Companion.getAppContext();
            background = ContextCompat.getDrawable(appContext, DrawableResources.light_rounded_background);
        }

        view.setBackground(background);
    }

    /**
     * Elements are cast to View, so any other type throws ClassCastException. A CardView gets its
     * color through setCardBackgroundColor, which keeps the card's own background drawable, while
     * any other view gets a plain background color.
     */
    public final void applySurfaceBackgrounds(List list) {
        Iterator iterator = list.iterator();

        while (true) {
            View it;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                it = (View) iterator.next();
            } while (it == null);

            if (it instanceof CardView) {
                ((CardView) it).setCardBackgroundColor(INSTANCE.getCurrentTheme().getSurfaceColor());
            } else {
                it.setBackgroundColor(INSTANCE.getCurrentTheme().getSurfaceColor());
            }
        }

    }

    public final void tintEditText(View view) {
        // Only MyEditText views are styled; any other view is ignored without error.
        if (view instanceof MyEditText) {
            ((MyEditText)view).applyColors(getCurrentTheme().getTextColor(), getCurrentTheme().getHighlightColor());
        }

    }

    public final void applyIconTint(List list) {
        Iterator iterator = list.iterator();

        while (true) {
            ImageView it;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                it = (ImageView) iterator.next();
            } while (it == null);

            it.setColorFilter(INSTANCE.getCurrentTheme().getIconColor());
        }

    }

    public final void tintImage(ImageView imgView, int colorId) {
        // The value goes straight to setColorFilter, so it must be a color int and not a resource
        // id.
        imgView.setColorFilter(colorId);
    }

    /**
     * Skips null elements and paints each remaining view with the palette's background color.
     */
    public final void applyPrimaryBackgrounds(List list) {
        Iterator iterator = list.iterator();

        while (true) {
            View it;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                it = (View) iterator.next();
            } while (it == null);

            it.setBackgroundColor(INSTANCE.getCurrentTheme().getBackgroundColor());
        }

    }

    /**
     * Same loop as applyIconTint, but uses the secondary icon color.
     */
    public final void applyAccentIcons(List list) {
        Iterator iterator = list.iterator();

        while (true) {
            ImageView it;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                it = (ImageView) iterator.next();
            } while (it == null);

            it.setColorFilter(INSTANCE.getCurrentTheme().getSecondaryIconColor());
        }

    }

    /**
     * Skips null elements and sets each remaining TextView to the secondary text color.
     */
    public final void applySecondaryText(List list) {
        Iterator iterator = list.iterator();

        while (true) {
            TextView it;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                it = (TextView) iterator.next();
            } while (it == null);

            it.setTextColor(INSTANCE.getCurrentTheme().getSecondaryTextColor());
        }

    }

    /**
     * Every non-null TextView gets the primary text color. EditText instances and their subclasses
     * also get the secondary text color for hints.
     */
    public final void applyTextColors(List list) {
        Iterator iterator = list.iterator();

        while (true) {
            TextView it;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                it = (TextView) iterator.next();
            } while (it == null);

            if (it instanceof EditText) {
                ((EditText)it).setHintTextColor(INSTANCE.getCurrentTheme().getSecondaryTextColor());
            }

            it.setTextColor(INSTANCE.getCurrentTheme().getTextColor());
        }

    }

    static {
        INSTANCE = new ThemeApplier();
        // Needs a valid application context at class load; a missing color resource would make
        // class initialization fail.
        accentColor = ContextCompat.getColor(MyApplication.Companion.getAppContext(), ColorIds.appGreen);
    }
}
