/*
 * Works out every colour a screen draws with from a base theme number and two stored colours.
 * updateTheme and load overwrite primary and accent from the preferences. setBaseTheme switches
 * the theme and, in mono mode, overwrites both colours with black or white, so whichever of these
 * calls runs last wins. The other getters derive their values from the current fields on each
 * call, so a change shows up on the next read.
 */
package gallery;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.resources2.StringIds;

/**
 * The colours of a screen: primary and accent from the preferences, the rest from the base theme
 * (0 light, 1 dark, 2 black). setBaseTheme picks the theme, updateTheme rereads the preferences.
 */
public class PaletteHelper {
    public static final int LIGHT = 0;
    public static final int DARK = 1;
    public static final int AMOLED = 2;

    private final Context context;
    private int baseTheme = LIGHT;
    /**
     * These are used until updateTheme runs and are passed to getInt as the fallback, so a missing
     * preference keeps the current colour.
     */
    private int primaryColor = Color.parseColor("#263238");
    private int accentColor = Color.parseColor("#009688");

    public PaletteHelper(Context context) {
        this.context = context;
    }

    /** mono makes primary and accent follow the base theme (black/white) instead of the preferences. */
    public void setBaseTheme(int baseTheme, boolean mono) {
        this.baseTheme = baseTheme;
        if (mono) {
            // Any theme other than LIGHT counts as dark here: light gets a white bar with a black
            // accent, and dark and black get the reverse.
            primaryColor = baseTheme == LIGHT ? Color.WHITE : Color.BLACK;
            accentColor = baseTheme == LIGHT ? Color.BLACK : Color.WHITE;
        }
    }

    public void updateTheme() {
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        primaryColor = prefs.getInt(context.getString(StringIds.preference_primary_color), primaryColor);
        accentColor = prefs.getInt(context.getString(StringIds.preference_accent_color), accentColor);
    }

    /** Rereads the colours before an adapter draws with them. */
    public void load() {
        updateTheme();
    }

    /** The colour a cover is drawn from while none is loaded: the primary colour. */
    public int getDominantColor() {
        return primaryColor;
    }

    /** A placeholder filled with the dominant colour. */
    public android.graphics.drawable.Drawable getDrawable() {
        // One pixel is enough, since a BitmapDrawable stretches it over its bounds and gives a
        // solid fill.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(getDominantColor());
        return new android.graphics.drawable.BitmapDrawable(context.getResources(), bitmap);
    }

    public int getBaseTheme() {
        return baseTheme;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getPrimaryLightColor() {
        // Moves each channel halfway to 255 with integer division: black becomes 127, 127, 127 and
        // white stays white.
        return Color.argb(255, (Color.red(primaryColor) + 255) / 2, (Color.green(primaryColor) + 255) / 2, (Color.blue(primaryColor) + 255) / 2);
    }

    public int getTextColor() {
        // Dark and black themes both take the light text.
        return baseTheme == LIGHT ? Color.parseColor("#212121") : Color.parseColor("#FAFAFA");
    }

    public int getSubTextColor() {
        return baseTheme == LIGHT ? Color.parseColor("#757575") : Color.parseColor("#BDBDBD");
    }

    public int getBackgroundColor() {
        // A value outside the three constants falls through to the light background.
        switch (baseTheme) {
            case DARK: return Color.parseColor("#212121");
            case AMOLED: return Color.BLACK;
            default: return Color.parseColor("#FAFAFA");
        }
    }

    /** Cards and dialogs, one step off the background. */
    public int getSecondaryColor() {
        switch (baseTheme) {
            case DARK: return Color.parseColor("#303030");
            case AMOLED: return Color.parseColor("#0F0F0F");
            default: return Color.WHITE;
        }
    }

    public int getDividerColor() {
        return baseTheme == LIGHT ? Color.parseColor("#1F000000") : Color.parseColor("#1FFFFFFF");
    }

    public int getIconColor() {
        return baseTheme == LIGHT ? Color.parseColor("#616161") : Color.parseColor("#E0E0E0");
    }

    public int getHighlightColor() {
        return baseTheme == LIGHT ? Color.parseColor("#E0E0E0") : Color.parseColor("#424242");
    }

    /** Text readable on the primary colour. */
    public int getContrastColor() {
        // Weighted brightness from 0 to 255. White, as mono light mode sets it, gives 255 and so
        // dark text; black gives 0 and so white text.
        int y = (299 * Color.red(primaryColor) + 587 * Color.green(primaryColor) + 114 * Color.blue(primaryColor)) / 1000;
        return y >= 149 ? Color.parseColor("#333333") : Color.WHITE;
    }

    /** A spinner adapter whose rows use the theme's text and background colours. */
    public ArrayAdapter getSpinnerAdapter(ArrayList items) {
        // The rows call the helper's getters when they are drawn, so a theme change shows on rows
        // drawn after it.
        return new ArrayAdapter<Object>(context, android.R.layout.simple_spinner_dropdown_item, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return tint(super.getView(position, convertView, parent));
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = tint(super.getDropDownView(position, convertView, parent));
                // Only the open drop-down rows get the card colour; the closed spinner view keeps
                // its own background.
                view.setBackgroundColor(getSecondaryColor());
                return view;
            }

            private View tint(View view) {
                // A row that is not a TextView is returned untouched.
                if (view instanceof TextView) ((TextView) view).setTextColor(getTextColor());
                return view;
            }
        };
    }
}
