/*
 * Declares the base colours a palette must supply and derives every other role from them through
 * default methods. A palette can override any default to give that role a colour of its own.
 */
package app.gallery.ui;

/**
 * A palette (LightTheme or DarkTheme). The roles the screens ask for beyond the palette's own
 * colours map onto those colours.
 */
public interface ThemeColors {
    /**
     * The abstract getters are the palette's own colours; every getter with a body has a default.
     */
    int getBorderColor();

    int getIconColor();

    int getMutedColor();

    int getTextColor();

    int getHighlightColor();

    int getSecondaryIconColor();

    int getBackgroundColor();

    int getSecondaryTextColor();

    /** A colour resource id, not a colour value. */
    int getTitleTextColorRes();

    int getSurfaceColor();

    /**
     * Primary and status bar colours follow the background, so the bars match the screen.
     */
    default int getPrimaryColor() {
        return getBackgroundColor();
    }

    default int getStatusBarColor() {
        return getBackgroundColor();
    }

    default int getButtonColor() {
        return getSurfaceColor();
    }

    default int getCardColor() {
        return getSurfaceColor();
    }

    default int getDefaultIconColor() {
        return getIconColor();
    }

    default int getTitleColor() {
        return getTextColor();
    }

    default int getPrimaryTextColor() {
        return getTextColor();
    }

    default int getHeaderTextColor() {
        return getTextColor();
    }

    default int getButtonTextColor() {
        return getTextColor();
    }

    default int getMessageColor() {
        return getSecondaryTextColor();
    }

    /** Text drawn on the highlight colour (the chosen option). */
    default int getHighlightTextColor() {
        return getBackgroundColor();
    }

    /** Fill of an option that is not chosen. */
    default int getFillColor() {
        return getSurfaceColor();
    }

    /** A switch's thumb when off. */
    default int getNeutralColor() {
        return getMutedColor();
    }

    /** A switch's track. */
    default int getTrackColor() {
        return getBorderColor();
    }

    /** The text colour as "#RRGGBB", for HTML font tags. */
    default String getColorHex() {
        // Masks off the alpha byte, so 0xFF2196F3 prints as "#2196F3"; %06X pads with zeros, so
        // 0xFF0000FF gives "#0000FF".
        return String.format("#%06X", 0xFFFFFF & getTextColor());
    }
}
