/*
 * Each getter reads one key of the private "Prefs" SharedPreferences file and returns a built-in
 * default when the key is missing. Each setter writes with apply(). Folder sort keys lowercase the
 * path, so "/Storage/DCIM" and "/storage/dcim" share one key, and a folder without one falls back
 * to getSorting().
 */
package com.simplemobiletools.commons.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Environment;

/**
 * Stands for Simple-Commons' BaseConfig (com.github.SimpleMobileTools:Simple-Commons, not served
 * here): the SharedPreferences-backed settings every screen shares. Only the members the app calls.
 */
public class BaseConfig {
    private final Context context;
    private final SharedPreferences prefs;

    public BaseConfig(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    public final Context getContext() {
        return context;
    }

    public final SharedPreferences getPrefs() {
        return prefs;
    }

    public final boolean getScrollHorizontally() {
        return prefs.getBoolean("scroll_horizontally", false);
    }

    public final void setScrollHorizontally(boolean value) {
        prefs.edit().putBoolean("scroll_horizontally", value).apply();
    }

    public final String getInternalStoragePath() {
        return prefs.getString("internal_storage_path", Environment.getExternalStorageDirectory().getAbsolutePath().replaceAll("/$", ""));
    }

    public final String getSdCardPath() {
        return prefs.getString("sd_card_path_2", "");
    }

    public final void setSdCardPath(String value) {
        prefs.edit().putString("sd_card_path_2", value).apply();
    }

    public final String getOTGPath() {
        return prefs.getString("otg_real_path_2", "");
    }

    public final void setOTGPath(String value) {
        prefs.edit().putString("otg_real_path_2", value).apply();
    }

    public final String getTreeUri() {
        return prefs.getString("tree_uri_2", "");
    }

    public final void setTreeUri(String value) {
        prefs.edit().putString("tree_uri_2", value).apply();
    }

    public final String getOTGTreeUri() {
        return prefs.getString("otg_tree_uri_2", "");
    }

    public final void setOTGTreeUri(String value) {
        prefs.edit().putString("otg_tree_uri_2", value).apply();
    }

    public final String getLastCopyPath() {
        return prefs.getString("last_copy_path", "");
    }

    public final void setLastCopyPath(String value) {
        prefs.edit().putString("last_copy_path", value).apply();
    }

    public final int getPrimaryColor() {
        return prefs.getInt("primary_color_2", Color.parseColor("#F57C00"));
    }

    public final int getBackgroundColor() {
        return prefs.getInt("background_color", Color.parseColor("#FFFFFF"));
    }

    public final int getNavigationBarColor() {
        return prefs.getInt("navigation_bar_color", Color.BLACK);
    }

    public final boolean getUseEnglish() {
        return prefs.getBoolean("use_english", false);
    }

    public final boolean getKeepLastModified() {
        return prefs.getBoolean("keep_last_modified", true);
    }

    public final int getSorting() {
        return prefs.getInt("sort_order", 1026);
    }

    public final int getFolderSorting(String path) {
        return prefs.getInt("sort_folder_" + path.toLowerCase(), getSorting());
    }

    public final void saveCustomSorting(String path, int value) {
        prefs.edit().putInt("sort_folder_" + path.toLowerCase(), value).apply();
    }

    public final boolean hasCustomSorting(String path) {
        return prefs.contains("sort_folder_" + path.toLowerCase());
    }

    public final int getTextColor() {
        return prefs.getInt("text_color", Color.parseColor("#FF333333"));
    }

    public final boolean getWasOTGHandled() {
        return prefs.getBoolean("was_otg_handled_2", false);
    }

    public final void setWasOTGHandled(boolean value) {
        prefs.edit().putBoolean("was_otg_handled_2", value).apply();
    }

    public final String getDateFormat() {
        return prefs.getString("date_format", "dd.MM.yyyy");
    }

    public final boolean getEnablePullToRefresh() {
        return prefs.getBoolean("enable_pull_to_refresh", true);
    }
}
