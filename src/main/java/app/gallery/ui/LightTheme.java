/*
 * Supplies the light palette through the ThemeColors contract as a single shared instance.
 * ThemeApplier picks it for stored mode 0, or for mode 2 between hours 7 and 18. Each color getter
 * parses its hex string with Color.parseColor on every call. The title getter returns a resource
 * id instead of a color int.
 */
package app.gallery.ui;

import app.resources2.ColorIds;

import android.graphics.Color;

public final class LightTheme implements ThemeColors {
    public static final LightTheme instance;

    private LightTheme() {
    }

    @Override
    public int getBorderColor() {
        return Color.parseColor("#E9E9E9");
    }

    @Override
    public int getIconColor() {
        return Color.parseColor("#0A0A0A");
    }

    @Override
    public int getMutedColor() {
        return Color.parseColor("#5C5C5C");
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#0A0A0A");
    }

    @Override
    public int getHighlightColor() {
        // Unlike the dark palette, the highlight here is its own color rather than a copy of the
        // text color.
        return Color.parseColor("#21AC54");
    }

    @Override
    public int getSecondaryIconColor() {
        return Color.parseColor("#5C5C5C");
    }

    @Override
    public int getBackgroundColor() {
        return Color.parseColor("#FFFFFF");
    }

    @Override
    public int getSecondaryTextColor() {
        return Color.parseColor("#818181");
    }

    @Override
    public int getTitleTextColorRes() {
        // Returns a color resource id, not a color int, so it must be resolved against a Context
        // like the dark palette's title value.
        return ColorIds.md_dark_text;
    }

    @Override
    public int getSurfaceColor() {
        return Color.parseColor("#F5F5F5");
    }

    static {
        instance = new LightTheme();
    }
}
