/*
 * Typed access to the gallery's persisted settings, built on the BaseConfig preferences returned
 * by getPrefs(). Plain getters read one key with a default, and where a setter exists it writes
 * that same key with apply(), so each pair must keep identical key literals. Grid column counts
 * choose one of four keys from screen orientation and getScrollHorizontally(), while per-folder
 * group and view modes use keys built from the lower-cased folder path. Lock state comes from Hawk
 * and app.resources2.AppSettings, which isFolderProtected combines with PasswordSettings. Folder
 * sets are read, copied, changed and written back as a whole.
 */
package app.gallery;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

import app.resources2.IntegerResources;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Environment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Apart from the showHidden field and the constant isAlwaysEnabled, every getter defined here
 * reads preferences, Hawk, resources or the base class on each call, so separate instances see
 * each other's writes.
 */
public final class AppSettings extends com.simplemobiletools.commons.helpers.BaseConfig {
    /**
     * Shared factory.
     */
    public static final Factory FACTORY = new Factory();
    /**
     * Snapshot of isShowHiddenMedia() || isTemporarilyShowHidden() taken in the constructor and
     * returned by isShowHidden(); no method here writes it again, so
     * setTemporarilyShowHidden(true) on this instance leaves isShowHidden() as it was.
     */
    private boolean showHidden;

    /**
     * Only holds create; the private constructor leaves FACTORY as its sole instance.
     */
    public static final class Factory {
        private Factory() {
        }

        public final AppSettings create(Context context) {
            // A null context fails here with Kotlin's null-check exception before any instance
            // exists.
            Intrinsics.checkNotNullParameter(context, "context");
            return new AppSettings(context);
        }
    }

    public AppSettings(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Computed after super(context) has run, from the two stored flags: show_hidden_media
        // false with temporarily_show_hidden true gives true, and both false gives false.
        this.showHidden = isShowHiddenMedia() || isTemporarilyShowHidden();
    }

    /**
     * Used when nothing is stored under the current key. getScrollHorizontally() picks the horizontal-scroll resource,
     * matching the key directoryColumnKey picks.
     */
    private final int defaultDirectoryColumns() {
        return getContext().getResources().getInteger(getScrollHorizontally() ? IntegerResources.directory_columns_horizontal_scroll : IntegerResources.directory_columns_vertical_scroll);
    }

    /**
     * Media counterpart of defaultDirectoryColumns, used by getMediaColumnCount only when the key
     * from mediaColumnKey has nothing stored.
     */
    private final int defaultMediaColumns() {
        return getContext().getResources().getInteger(getScrollHorizontally() ? IntegerResources.media_columns_horizontal_scroll : IntegerResources.media_columns_vertical_scroll);
    }

    private final String directoryColumnKey() {
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, and any other value uses a
        // landscape key. Portrait with getScrollHorizontally() false gives "dir_column_cnt"; landscape with getScrollHorizontally() true
        // gives "dir_landscape_horizontal_column_cnt". Getter and setter both go through here, so
        // each of the four pairings keeps its own count.
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? getScrollHorizontally() ? "dir_horizontal_column_cnt" : "dir_column_cnt" : getScrollHorizontally() ? "dir_landscape_horizontal_column_cnt" : "dir_landscape_column_cnt";
    }

    /**
     * Default for getEverShownFolders: the internal storage root, the public DCIM, downloads and
     * Pictures folders, a Screenshots folder inside Pictures, and two fixed media subfolders under
     * the internal root. A new set is built on each call, and equal paths collapse because it is a
     * HashSet.
     */
    private final HashSet defaultEverShownFolders() {
        return SetsKt.hashSetOf(new String[]{
                getInternalStoragePath(),
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM
                ).getAbsolutePath(),
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                ).getAbsolutePath(),
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                ).getAbsolutePath(),
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                ).getAbsolutePath() + "/Screenshots",
                getInternalStoragePath() + "/WhatsApp/Media/WhatsApp Images",
                getInternalStoragePath() + "/WhatsApp/Media/WhatsApp Video"
        });
    }

    /**
     * Same four-way choice as directoryColumnKey with media_ prefixes, e.g. landscape with
     * vertical scrolling gives media_landscape_column_cnt; the media count getter and setter both
     * use it.
     */
    private final String mediaColumnKey() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? getScrollHorizontally() ? "media_horizontal_column_cnt" : "media_column_cnt" : getScrollHorizontally() ? "media_landscape_horizontal_column_cnt" : "media_landscape_column_cnt";
    }

    public final boolean isAllowPhotoGestures() {
        return getPrefs().getBoolean("allow_photo_gestures", false);
    }

    public final boolean isShowRecycleBinLast() {
        return getPrefs().getBoolean("show_recycle_bin_last", false);
    }

    /**
     * Writes only the key for the current orientation and getScrollHorizontally() value; the other three stored counts
     * are left as they were.
     */
    public final void setMediaColumnCount(int value) {
        getPrefs().edit().putInt(mediaColumnKey(), value).apply();
    }

    public final boolean isAllowZoomingImages() {
        return getPrefs().getBoolean("allow_zooming_images", true);
    }

    public final boolean isShowThumbnailVideoDuration() {
        return getPrefs().getBoolean("show_thumbnail_video_duration", false);
    }

    public final void setPatternVisible(boolean value) {
        // Fully qualified because this class has the same simple name; the flag lives in
        // app.resources2.AppSettings, not in getPrefs(), and isPatternVisible reads it back from
        // there.
        app.resources2.AppSettings.setPatternVisible(value);
    }

    /**
     * Returns true with no stored preference behind it.
     */
    public final boolean isAlwaysEnabled() {
        return true;
    }

    public final int getSlideshowAnimation() {
        return getPrefs().getInt("slideshow_animation", 1);
    }

    /**
     * Only false has an effect: it stores "0" under Hawk's pattern key and deletes PatternsDo,
     * after which isPatternProtection() returns false; passing true leaves Hawk untouched.
     */
    public final void setPatternProtection(boolean value) {
        if (!value) {
            Hawk.put("pattern", "0");
            Hawk.delete("PatternsDo");
        }
    }

    public final long getBannerAdTimeLine() {
        return getPrefs().getLong("bannerAdTimeLine", 0L);
    }

    public final int getSlideshowInterval() {
        return getPrefs().getInt("slideshow_interval", 5);
    }

    /**
     * Only false has an effect: it stores an empty PIN, which isPinProtection() treats as no PIN;
     * passing true leaves the stored PIN as it was.
     */
    public final void setPinProtection(boolean value) {
        if (!value) {
            app.resources2.AppSettings.setPin("");
        }
    }

    public final boolean isDarkBackground() {
        return getPrefs().getBoolean("dark_background", false);
    }

    public final boolean isSlideshowMoveBackwards() {
        return getPrefs().getBoolean("slideshow_move_backwards", false);
    }

    public final void setProtectForAppLock(boolean value) {
        // Shares its literal key with isProtectForAppLock(); if the two literals ever differed,
        // reads would fall back to the default true regardless of what was written.
        getPrefs().edit().putBoolean("IS_PROTECT_FOR_APP_LOCAK", value).apply();
    }

    public final boolean isBottomActions() {
        return getPrefs().getBoolean("bottom_actions", true);
    }

    public final boolean isSlideshowRandomOrder() {
        return getPrefs().getBoolean("slideshow_random_order", false);
    }

    public final void setProtectForDelete(boolean value) {
        getPrefs().edit().putBoolean("IS_PROTECT_FOR_DELETE", value).apply();
    }

    public final boolean isCropThumbnails() {
        return getPrefs().getBoolean("crop_thumbnails", true);
    }

    public final boolean isSpamFoldersChecked() {
        return getPrefs().getBoolean("spam_folders_checked", false);
    }

    public final void setProtectForFavorite(boolean value) {
        getPrefs().edit().putBoolean("IS_PROTECT_FOR_FAVORITE", value).apply();
    }

    public final int getCurrentTheme() {
        return getPrefs().getInt("current_theme", 0);
    }

    public final String getTempFolderPath() {
        String string = getPrefs().getString("temp_folder_path", "");
        Intrinsics.checkNotNull(string);
        return string;
    }

    public final void setRenamePaths(Set renameItems) {
        Intrinsics.checkNotNullParameter(renameItems, "renameItems");
        // Replaces the whole RenamePath set in one apply(); addRenamePath builds the new set from
        // a copy of getRenamePaths() and calls this.
        getPrefs().edit().remove("RenamePath").putStringSet("RenamePath", renameItems).apply();
    }

    /**
     * Independent of skip_delete_confirmation: each flag has its own key and setter, and nothing
     * here derives one from the other.
     */
    public final boolean isTempSkipDeleteConfirmation() {
        return getPrefs().getBoolean("temp_skip_delete_confirmation", false);
    }

    /** Settings' "Delete Files" switch: delete without asking first (the delete confirmation is skipped). */
    public final boolean isSkipDeleteConfirmation() {
        return getPrefs().getBoolean("skip_delete_confirmation", false);
    }

    public final void setSkipDeleteConfirmation(boolean value) {
        getPrefs().edit().putBoolean("skip_delete_confirmation", value).apply();
    }

    public final void setReviewShowed(boolean value) {
        getPrefs().edit().putBoolean("isReviewShowed", value).apply();
    }

    public final boolean isTemporarilyShowExcluded() {
        return getPrefs().getBoolean("temporarily_show_excluded", false);
    }

    public final void setSlideshowInterval(int value) {
        getPrefs().edit().putInt("slideshow_interval", value).apply();
    }

    public final boolean isDeleteEmptyFolders() {
        return getPrefs().getBoolean("delete_empty_folders", false);
    }

    public final boolean isTemporarilyShowHidden() {
        // Read once by the constructor for showHidden, as well as on each direct call.
        return getPrefs().getBoolean("temporarily_show_hidden", false);
    }

    public final void setSpamFoldersChecked(boolean value) {
        getPrefs().edit().putBoolean("spam_folders_checked", value).apply();
    }

    public final int getAlbumColumnCount() {
        // List album view forces one column; otherwise the stored count for the current
        // orientation and scroll direction, e.g. portrait with vertical scrolling and nothing
        // stored returns the directory_columns_vertical_scroll resource.
        return isListViewAlbum() ? 1 : getDirectoryColumnCount();
    }

    public final long getAdToday() {
        return getPrefs().getLong("adToday", 0L);
    }

    public final void setTempFolderPath(String tempFolderPath) {
        Intrinsics.checkNotNullParameter(tempFolderPath, "tempFolderPath");
        // A null path is rejected before anything is written, so this setter never stores null
        // under temp_folder_path.
        getPrefs().edit().putString("temp_folder_path", tempFolderPath).apply();
    }

    public final int getDirectoryColumnCount() {
        // Key and default are both re-derived per call, so rotating the device or changing scroll
        // direction switches which stored count comes back without any write.
        return getPrefs().getInt(directoryColumnKey(), defaultDirectoryColumns());
    }

    public final long getAdToday2() {
        return getPrefs().getLong("adToday2", 0L);
    }

    public final void setTempSkipDeleteConfirmation(boolean value) {
        getPrefs().edit().putBoolean("temp_skip_delete_confirmation", value).apply();
    }

    public final long getUpdateAppDayReqDay1() {
        return getPrefs().getLong("updateAppDayReqDay1", 0L);
    }

    public final void setTemporarilyShowHidden(boolean value) {
        getPrefs().edit().putBoolean("temporarily_show_hidden", value).apply();
    }

    public final int getDirectorySortOrder() {
        return getPrefs().getInt("directory_sort_order", 1026);
    }

    public final boolean isUseBuiltInEditor() {
        return getPrefs().getBoolean("usebuiltineditor", true);
    }

    public final void setTermsApplied(boolean value) {
        getPrefs().edit().putBoolean("TERMS_APPLIED", value).apply();
    }

    public final boolean isUseBuiltInVideo() {
        return getPrefs().getBoolean("usebuiltinvideo", true);
    }

    public final void setThirdPartyIntent(boolean value) {
        getPrefs().edit().putBoolean("is_third_party_intent", value).apply();
    }

    public final Set getEverShownFolders() {
        // The default set argument is evaluated before getStringSet runs, so it is built on every
        // call even when ever_shown_folders is already stored.
        Set<String> stringSet = getPrefs().getStringSet("ever_shown_folders", defaultEverShownFolders());
        Intrinsics.checkNotNull(stringSet);
        return stringSet;
    }

    public final boolean isUseFingerPrint() {
        return getPrefs().getBoolean("IS_USE_FINGER_PRINT", false);
    }

    public final void setAdToday(long value) {
        getPrefs().edit().putLong("adToday", value).apply();
    }

    public final Set<String> getExcludedFolders() {
        // With nothing stored, a new empty set comes back; methods here that change the folders
        // copy the result first, as removeExcludedFolder and addExcludedFolders do.
        Set<String> stringSet = getPrefs().getStringSet("excluded_folders", new HashSet());
        Intrinsics.checkNotNull(stringSet);
        return stringSet;
    }

    public final boolean isUseRecycleBin() {
        return getPrefs().getBoolean("use_recycle_bin", true);
    }

    public final void setAdToday2(long value) {
        getPrefs().edit().putLong("adToday2", value).apply();
    }

    public final int getExtendedDetailsMask() {
        return getPrefs().getInt("extended_details", 152);
    }

    public final int getViewTypeFiles() {
        return getPrefs().getInt("view_type_files", 1);
    }

    public final long getAdOpenCount() {
        return getPrefs().getLong("adOpenCount", 0L);
    }

    public final void setAdOpenCount(long value) {
        getPrefs().edit().putLong("adOpenCount", value).apply();
    }

    public final int getFileLoadingPriority() {
        return getPrefs().getInt("file_loading_priority", 1);
    }

    public final int getVisibleBottomActions() {
        return getPrefs().getInt("visible_bottom_actions", 47);
    }

    public final void setUpdateAppDayReqDay1(long value) {
        getPrefs().edit().putLong("updateAppDayReqDay1", value).apply();
    }

    public final int getFilterMedia() {
        // The default comes from EditorPaths.getDefaultFilterMedia(), which returns 31.
        return getPrefs().getInt("filter_media", EditorPaths.getDefaultFilterMedia());
    }

    public final boolean isPatternVisible() {
        return app.resources2.AppSettings.isPatternVisible();
    }

    public final void setUseBuiltInEditor(boolean value) {
        getPrefs().edit().putBoolean("usebuiltineditor", value).apply();
    }

    public final int getGroupFolderMode(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        SharedPreferences preferences = getPrefs();
        // Lower-casing makes the lookup case-insensitive: "/DCIM" and "/dcim" both read
        // group_folder_/dcim.
        String lowerPath = path.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerPath, "this as java.lang.String).toLowerCase()");
        // Falls back to the global getGroupBy() value, default 1, when the folder has no entry of
        // its own.
        int mode = preferences.getInt("group_folder_" + lowerPath, getGroupBy());
        // For any path other than "show_all", a mode with bit 32 set is returned minus 33, e.g.
        // stored 33 gives 0 and 34 gives 1; for "show_all" or a mode without that bit the value
        // comes back unchanged. The comparison uses the original path, not the lower-cased one.
        return !Intrinsics.areEqual(path, "show_all") && (mode & 32) != 0 ? mode - 33 : mode;
    }

    public final boolean isPatternProtection() {
        // Both conditions are required: Hawk's pattern must equal "1" (a missing value counts as
        // "0") and a PatternsDo entry must exist, so setPatternProtection(false) turns this off by
        // failing both.
        return "1".equals(Hawk.get("pattern", "0")) && Hawk.get("PatternsDo") != null;
    }

    public final void setUseBuiltInVideo(boolean value) {
        getPrefs().edit().putBoolean("usebuiltinvideo", value).apply();
    }

    public final int getFolderViewType(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        SharedPreferences preferences = getPrefs();
        String lowerPath = path.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerPath, "this as java.lang.String).toLowerCase()");
        // Same lower-cased path key scheme as getGroupFolderMode, with view_type_folder_ keys and
        // getViewTypeFiles(), default 1, as the fallback.
        return preferences.getInt("view_type_folder_" + lowerPath, getViewTypeFiles());
    }

    public final boolean isPinProtection() {
        // True while the PIN held by app.resources2.AppSettings is non-empty;
        // setPinProtection(false) is what empties it here.
        return !app.resources2.AppSettings.getPin().isEmpty();
    }

    public final void setUseFingerPrint(boolean value) {
        getPrefs().edit().putBoolean("IS_USE_FINGER_PRINT", value).apply();
    }

    public final int getGroupBy() {
        return getPrefs().getInt("group_by", 1);
    }

    public final boolean isProtectForAppLock() {
        // Defaults to true when never written, as do isProtectForDelete and isProtectForFavorite;
        // each reads the literal its setter writes.
        return getPrefs().getBoolean("IS_PROTECT_FOR_APP_LOCAK", true);
    }

    public final void setUseRecycleBin(boolean value) {
        getPrefs().edit().putBoolean("use_recycle_bin", value).apply();
    }

    public final boolean isHideExtendedDetails() {
        return getPrefs().getBoolean("hide_extended_details", false);
    }

    public final boolean isProtectForDelete() {
        return getPrefs().getBoolean("IS_PROTECT_FOR_DELETE", true);
    }

    public final void setVideoOn(boolean value) {
        getPrefs().edit().putBoolean("IS_VIDEO_ON", value).apply();
    }

    public final boolean isHideSystemUi() {
        return getPrefs().getBoolean("hide_system_ui", false);
    }

    public final boolean isProtectForFavorite() {
        return getPrefs().getBoolean("IS_PROTECT_FOR_FAVORITE", true);
    }

    public final Set<String> getIncludedFolders() {
        Set<String> stringSet = getPrefs().getStringSet("included_folders", new HashSet());
        Intrinsics.checkNotNull(stringSet);
        return stringSet;
    }

    public final boolean isReviewShowed() {
        return getPrefs().getBoolean("isReviewShowed", false);
    }

    public final long getLastBinCheck() {
        return getPrefs().getLong("last_bin_check", 0L);
    }

    public final boolean isTermsApplied() {
        return getPrefs().getBoolean("TERMS_APPLIED", false);
    }

    public final int getLastEditorBrushSize() {
        return getPrefs().getInt("last_editor_brush_size", 50);
    }

    public final boolean isThirdPartyIntent() {
        return getPrefs().getBoolean("is_third_party_intent", false);
    }

    public final int getLastEditorCropAspectRatio() {
        return getPrefs().getInt("last_editor_crop_aspect_ratio", 0);
    }

    public final boolean isVideoOn() {
        return getPrefs().getBoolean("IS_VIDEO_ON", true);
    }

    public final float getLastEditorCropOtherAspectRatioX() {
        // Defaults X 2.0 and Y 1.0 give a 2.0 / 1.0 = 2:1 custom ratio until either value is
        // saved; each axis has its own key and setter.
        return getPrefs().getFloat("last_editor_crop_other_aspect_ratio_x_2", 2.0f);
    }

    public final void removeExcludedFolder(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // Works on a copy; when path is not in the set, the unchanged contents are still written
        // back through setExcludedFolders.
        HashSet set = new HashSet(getExcludedFolders());
        set.remove(path);
        setExcludedFolders(set);
    }

    public final float getLastEditorCropOtherAspectRatioY() {
        return getPrefs().getFloat("last_editor_crop_other_aspect_ratio_y_2", 1.0f);
    }

    public final void setAdTimeLine(long value) {
        getPrefs().edit().putLong("adTimeLine", value).apply();
    }

    public final int getLastEditorDrawColor() {
        // With nothing saved, the draw color is the base class getPrimaryColor(), so it follows
        // that color until setLastEditorDrawColor stores a value.
        return getPrefs().getInt("last_editor_draw_color", getPrimaryColor());
    }

    public final void setAdTimeLineFbBanner(long value) {
        getPrefs().edit().putLong("adTimeLineFBBanner", value).apply();
    }

    public final int getLastEditorTextColor() {
        return getPrefs().getInt("last_editor_textColor", -1);
    }

    public final void setAdTimeLineFbInter(long value) {
        getPrefs().edit().putLong("adTimeLineFBInter", value).apply();
    }

    public final long getLastReviewFlow() {
        return getPrefs().getLong("lastReviewFlow", 0L);
    }

    public final void setLastReviewFlow(long value) {
        getPrefs().edit().putLong("lastReviewFlow", value).apply();
    }

    public final void setAllMediaCount(int value) {
        getPrefs().edit().putInt("all_media_cnt", value).apply();
    }

    public final boolean isListViewAlbum() {
        return getPrefs().getBoolean("list_view_album", false);
    }

    public final void setBannerAdTimeLine(long value) {
        getPrefs().edit().putLong("bannerAdTimeLine", value).apply();
    }

    public final boolean isListViewDetails() {
        return getPrefs().getBoolean("list_view_details", false);
    }

    public final void setCurrentTheme(int value) {
        getPrefs().edit().putInt("current_theme", value).apply();
    }

    public final boolean isLoopSlideshow() {
        return getPrefs().getBoolean("loop_slideshow", false);
    }

    public final void setDirectoryColumnCount(int value) {
        getPrefs().edit().putInt(directoryColumnKey(), value).apply();
    }

    public final boolean isMaxBrightness() {
        return getPrefs().getBoolean("max_brightness", false);
    }

    public final void setDirectorySortOrder(int value) {
        getPrefs().edit().putInt("directory_sort_order", value).apply();
    }

    public final int getDetailsColumnCount() {
        // List details view forces one column; otherwise getMediaColumnCount() for the current
        // orientation and scroll direction.
        return isListViewDetails() ? 1 : getMediaColumnCount();
    }

    public final void setExcludedFolders(Set excludedFolders) {
        Intrinsics.checkNotNullParameter(excludedFolders, "excludedFolders");
        // Stores the set exactly as given, empty paths included; only addExcludedFolders filters
        // them out before calling here.
        getPrefs().edit().remove("excluded_folders").putStringSet("excluded_folders", excludedFolders).apply();
    }

    public final int getMediaColumnCount() {
        return getPrefs().getInt(mediaColumnKey(), defaultMediaColumns());
    }

    public final void setIncludedFolders(Set includedFolders) {
        Intrinsics.checkNotNullParameter(includedFolders, "includedFolders");
        getPrefs().edit().remove("included_folders").putStringSet("included_folders", includedFolders).apply();
    }

    public final void setLastBinCheck(long value) {
        getPrefs().edit().putLong("last_bin_check", value).apply();
    }

    public final void addExcludedFolder(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // Goes through addExcludedFolders, so the existing entries are merged in and an empty path
        // is dropped there.
        HashSet<String> hashSetOf = new HashSet<>(Arrays.asList(path));
        addExcludedFolders(hashSetOf);
    }

    public final Set<String> getPinnedFolders() {
        Set<String> stringSet = getPrefs().getStringSet("pinned_folders", new HashSet());
        Intrinsics.checkNotNull(stringSet);
        return stringSet;
    }

    public final void setLastEditorBrushSize(int value) {
        getPrefs().edit().putInt("last_editor_brush_size", value).apply();
    }

    public final void addExcludedFolders(Set paths) {
        Intrinsics.checkNotNullParameter(paths, "paths");
        HashSet set = new HashSet(getExcludedFolders());
        // Merging into a HashSet removes duplicates: stored {"/a"} plus {"/a", "", "/b"} gives
        // {"/a", "", "/b"}.
        set.addAll(paths);
        Collection arrayList = new ArrayList();
        for (Object obj : set) {
            // Zero-length entries are skipped, so the set written for that example is {"/a",
            // "/b"}, and an empty path already stored is removed too.
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        setExcludedFolders(kotlin.collections.CollectionsKt.toHashSet(arrayList));
    }

    public final Set getRenamePaths() {
        Set<String> stringSet = getPrefs().getStringSet("RenamePath", new HashSet());
        Intrinsics.checkNotNull(stringSet);
        return stringSet;
    }

    public final void setLastEditorCropAspectRatio(int value) {
        getPrefs().edit().putInt("last_editor_crop_aspect_ratio", value).apply();
    }

    public final void addIncludedFolder(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        HashSet set = new HashSet(getIncludedFolders());
        // The path is added as given; unlike addExcludedFolder, empty paths are not filtered out.
        set.add(path);
        setIncludedFolders(set);
    }

    public final int getScreenRotation() {
        return getPrefs().getInt("screen_rotation", 0);
    }

    public final void setLastEditorCropOtherAspectRatioX(float value) {
        getPrefs().edit().putFloat("last_editor_crop_other_aspect_ratio_x_2", value).apply();
    }

    public final void addRenamePath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // Copy: the set returned by SharedPreferences must not be modified in place
        Set renamePaths = new HashSet(getRenamePaths());
        // A path already in the set leaves it the same, but the set is still written back.
        renamePaths.add(path);
        setRenamePaths(renamePaths);
    }

    public final boolean isShowHidden() {
        return this.showHidden;
    }

    public final void setLastEditorCropOtherAspectRatioY(float value) {
        getPrefs().edit().putFloat("last_editor_crop_other_aspect_ratio_y_2", value).apply();
    }

    public final long getAdTimeLine() {
        return getPrefs().getLong("adTimeLine", 0L);
    }

    public final boolean isShowAll() {
        return getPrefs().getBoolean("show_all", false);
    }

    public final void setLastEditorDrawColor(int value) {
        getPrefs().edit().putInt("last_editor_draw_color", value).apply();
    }

    public final long getAdTimeLineFbBanner() {
        return getPrefs().getLong("adTimeLineFBBanner", 0L);
    }

    public final boolean isShowExtendedDetails() {
        return getPrefs().getBoolean("show_extended_details", false);
    }

    public final void setLastEditorTextColor(int value) {
        getPrefs().edit().putInt("last_editor_textColor", value).apply();
    }

    public final long getAdTimeLineFbInter() {
        return getPrefs().getLong("adTimeLineFBInter", 0L);
    }

    public final boolean isShowHiddenMedia() {
        return getPrefs().getBoolean("show_hidden_media", false);
    }

    public final void setLastFilePickerPath(String lastFilepickerPath) {
        Intrinsics.checkNotNullParameter(lastFilepickerPath, "lastFilepickerPath");
        getPrefs().edit().putString("last_filepicker_path", lastFilepickerPath).apply();
    }

    public final int getAllMediaCount() {
        return getPrefs().getInt("all_media_cnt", 3);
    }

    /** Media the folder screen keeps cached in the database; while 0 a folder is always loaded. */
    public final int getCachedCount() {
        return getPrefs().getInt("cached_count", 0);
    }

    /** Whether opening a folder asks the media scanner to look at it again. */
    public final boolean getScanFolderOnOpen() {
        return getPrefs().getBoolean("scan_folder_on_open", false);
    }

    public final boolean isShowHighestQuality() {
        return getPrefs().getBoolean("show_highest_quality", true);
    }

    public final void setListViewAlbum(boolean value) {
        getPrefs().edit().putBoolean("list_view_album", value).apply();
    }

    public final boolean isAllowDownGesture() {
        return getPrefs().getBoolean("allow_down_gesture", true);
    }

    public final boolean isShowMediaCount() {
        return getPrefs().getBoolean("show_media_count", true);
    }

    public final void setListViewDetails(boolean value) {
        getPrefs().edit().putBoolean("list_view_details", value).apply();
    }

    public final boolean isAllowInstantChange() {
        return getPrefs().getBoolean("allow_instant_change", false);
    }

    public final boolean isShowRecycleBinAtFolders() {
        return getPrefs().getBoolean("show_recycle_bin_at_folders", false);
    }

    public final void setMaxBrightness(boolean value) {
        getPrefs().edit().putBoolean("max_brightness", value).apply();
    }

    public final String getSdPath() {
        // Alias for the base class getSdCardPath(), with no storage of its own.
        return getSdCardPath();
    }

    /** A folder is protected while a lock exists and hidden folders are locked. */
    public final boolean isFolderProtected(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // Short-circuits left to right: PasswordSettings is created only when a PIN or pattern
        // exists, and the path test runs last. Any path containing "/." counts, e.g.
        // "/storage/x/.private/y" does and "/storage/x/photos" does not.
        return (isPinProtection() || isPatternProtection()) && new gallery.PasswordSettings(getContext()).isPasswordOnHidden() && path.contains("/.");
    }

    public final long getLastLaunchTime() {
        return getPrefs().getLong("last_launch_time", 0L);
    }

    public final void setLastLaunchTime(long value) {
        getPrefs().edit().putLong("last_launch_time", value).apply();
    }

    public final boolean isUpdateCheckEnabled() {
        return getPrefs().getBoolean("update_check_enabled", true);
    }

    public final long getLastUpdateTime() {
        return getPrefs().getLong("last_update_time", 0L);
    }

    public final void setLastUpdateTime(long value) {
        getPrefs().edit().putLong("last_update_time", value).apply();
    }

    public final String getSdTreeUri() {
        // Alias for the base getTreeUri(); getUsbTreeUri does the same for getOTGTreeUri().
        return getTreeUri();
    }

    public final String getUsbTreeUri() {
        return getOTGTreeUri();
    }

    public final String getLastUsedPath() {
        return getLastCopyPath();
    }

    public final void setLastUsedPath(String value) {
        // Writes through setLastCopyPath, so this and getLastUsedPath share one stored value with
        // the base class copy path.
        setLastCopyPath(value);
    }
}
