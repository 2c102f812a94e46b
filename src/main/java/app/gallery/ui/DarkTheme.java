/*
 * Supplies one fixed palette through the ThemeColors contract as a single shared instance.
 * ThemeApplier uses it whenever the stored theme mode resolves to anything other than light. Each
 * color getter parses its hex string with Color.parseColor on every call and returns an ARGB int.
 * The title getter is the exception: it returns a color resource id.
 */
package app.gallery.ui;

import app.resources2.ColorIds;

import android.graphics.Color;

public final class DarkTheme implements ThemeColors {
    public static final DarkTheme instance;

    private DarkTheme() {
    }

    @Override
    public int getBorderColor() {
        return Color.parseColor("#E9E9E9");
    }

    @Override
    public int getIconColor() {
        return Color.parseColor("#F5F5F5");
    }

    @Override
    public int getMutedColor() {
        return Color.parseColor("#5C5C5C");
    }

    @Override
    public int getTextColor() {
        return Color.parseColor("#F5F5F5");
    }

    @Override
    public int getHighlightColor() {
        // Delegates to getTextColor, so highlight and text stay identical in this palette.
        return this.getTextColor();
    }

    @Override
    public int getSecondaryIconColor() {
        return Color.parseColor("#5C5C5C");
    }

    @Override
    public int getBackgroundColor() {
        return Color.parseColor("#222127");
    }

    @Override
    public int getSecondaryTextColor() {
        return Color.parseColor("#818181");
    }

    @Override
    public int getTitleTextColorRes() {
        // This is a resource id rather than a resolved color, so callers must resolve it against a
        // Context before use.
        return ColorIds.text_title;
    }

    @Override
    public int getSurfaceColor() {
        return Color.parseColor("#0D0C15");
    }

    static {
        instance = new DarkTheme();
    }
}
