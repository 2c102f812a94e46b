package app.gallery;

import I5.L_2;

import U5.l_2;

import app.resources2.IntegerResources;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Typed access to stored settings. Each getter reads one preference key, and its default applies
 * only while that key has never been written. Each setter writes the same key with apply(), which
 * queues the write and returns without waiting for disk.
 */
public final class AppSettings extends J4.b_2 {
    /**
     * Shared factory. The constructor it calls ignores its marker argument, so null is passed.
     */
    public static final Factory FACTORY = new Factory(null);
    private boolean showHidden;

    public static final class Factory {
        private Factory() {
        }

        /**
         * The marker is ignored; this only delegates to the private constructor.
         */
        public Factory(U5.g_2 marker) {
            this();
        }

        public final AppSettings create(Context context) {
            l_2.f(context, "context");
            return new AppSettings(context);
        }
    }

    public AppSettings(Context context) {
        super(context);
        l_2.f(context, "context");
        // Captured once here. Later calls to setTemporarilyShowHidden, or a change to
        // show_hidden_media, do not alter isShowHidden on this instance; a new AppSettings reads
        // them again.
        this.showHidden = isShowHiddenMedia() || isTemporarilyShowHidden();
    }

    /**
     * Used when nothing is stored under the current key. E() picks the horizontal-scroll resource,
     * matching the key directoryColumnKey picks.
     */
    private final int defaultDirectoryColumns() {
        return g().getResources().getInteger(E() ? IntegerResources.directory_columns_horizontal_scroll : IntegerResources.directory_columns_vertical_scroll);
    }

    private final int defaultMediaColumns() {
        return g().getResources().getInteger(E() ? IntegerResources.media_columns_horizontal_scroll : IntegerResources.media_columns_vertical_scroll);
    }

    private final String directoryColumnKey() {
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT, and any other value uses a
        // landscape key. Portrait with E() false gives "dir_column_cnt"; landscape with E() true
        // gives "dir_landscape_horizontal_column_cnt". Getter and setter both go through here, so
        // each of the four pairings keeps its own count.
        return g().getResources().getConfiguration().orientation == 1 ? E() ? "dir_horizontal_column_cnt" : "dir_column_cnt" : E() ? "dir_landscape_horizontal_column_cnt" : "dir_landscape_column_cnt";
    }

    /**
     * Fallback for ever_shown_folders only while that key is absent. Once any set is stored, these
     * entries are no longer supplied.
     */
    private final HashSet defaultEverShownFolders() {
        return L_2.e(new String[]{
                s(),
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
                "internalStoragePath/WhatsApp/Media/WhatsApp Images",
                "internalStoragePath/WhatsApp/Media/WhatsApp Video"
        });
    }

    private final String mediaColumnKey() {
        // Same four-way choice as directoryColumnKey, using media_ prefixed keys.
        return g().getResources().getConfiguration().orientation == 1 ? E() ? "media_horizontal_column_cnt" : "media_column_cnt" : E() ? "media_landscape_horizontal_column_cnt" : "media_landscape_column_cnt";
    }

    public final boolean isAllowPhotoGestures() {
        return C().getBoolean("allow_photo_gestures", false);
    }

    public final boolean isShowRecycleBinLast() {
        return C().getBoolean("show_recycle_bin_last", false);
    }

    /**
     * Writes only the key for the current orientation and E() value; the other three stored counts
     * are left as they were.
     */
    public final void setMediaColumnCount(int value) {
        C().edit().putInt(mediaColumnKey(), value).apply();
    }

    public final boolean isAllowZoomingImages() {
        return C().getBoolean("allow_zooming_images", true);
    }

    public final boolean isShowThumbnailVideoDuration() {
        return C().getBoolean("show_thumbnail_video_duration", false);
    }

    public final void setPatternVisible(boolean value) {
        C().edit().putBoolean("IS_PATTERN_VISIBLE", value).apply();
    }

    /**
     * Not backed by a preference; the result is true whatever is stored.
     */
    public final boolean isAlwaysEnabled() {
        return true;
    }

    public final int getSlideshowAnimation() {
        return C().getInt("slideshow_animation", 1);
    }

    public final void setPatternProtection(boolean value) {
        C().edit().putBoolean("IS_PATTERN_PROTECTION", value).apply();
    }

    public final long getBannerAdTimeLine() {
        return C().getLong("bannerAdTimeLine", 0L);
    }

    public final int getSlideshowInterval() {
        return C().getInt("slideshow_interval", 5);
    }

    public final void setPinProtection(boolean value) {
        C().edit().putBoolean("IS_PIN_PROTECTION", value).apply();
    }

    public final boolean isDarkBackground() {
        return C().getBoolean("dark_background", false);
    }

    public final boolean isSlideshowMoveBackwards() {
        return C().getBoolean("slideshow_move_backwards", false);
    }

    public final void setProtectForAppLock(boolean value) {
        C().edit().putBoolean("IS_PROTECT_FOR_APP_LOCAK", value).apply();
    }

    public final boolean isBottomActions() {
        return C().getBoolean("bottom_actions", true);
    }

    public final boolean isSlideshowRandomOrder() {
        return C().getBoolean("slideshow_random_order", false);
    }

    public final void setProtectForDelete(boolean value) {
        C().edit().putBoolean("IS_PROTECT_FOR_DELETE", value).apply();
    }

    public final boolean isCropThumbnails() {
        return C().getBoolean("crop_thumbnails", true);
    }

    public final boolean isSpamFoldersChecked() {
        return C().getBoolean("spam_folders_checked", false);
    }

    public final void setProtectForFavorite(boolean value) {
        C().edit().putBoolean("IS_PROTECT_FOR_FAVORITE", value).apply();
    }

    public final int getCurrentTheme() {
        return C().getInt("current_theme", 0);
    }

    public final String getTempFolderPath() {
        String string = C().getString("temp_folder_path", "");
        l_2.c(string);
        return string;
    }

    public final void setRenamePaths(Set renameItems) {
        l_2.f(renameItems, "renameItems");
        // Replaces the whole stored set. Single paths are added through addRenamePath.
        C().edit().remove("RenamePath").putStringSet("RenamePath", renameItems).apply();
    }

    public final boolean isTempSkipDeleteConfirmation() {
        return C().getBoolean("temp_skip_delete_confirmation", false);
    }

    public final void setReviewShowed(boolean value) {
        C().edit().putBoolean("isReviewShowed", value).apply();
    }

    public final boolean isTemporarilyShowExcluded() {
        return C().getBoolean("temporarily_show_excluded", false);
    }

    public final void setSlideshowInterval(int value) {
        C().edit().putInt("slideshow_interval", value).apply();
    }

    public final boolean isDeleteEmptyFolders() {
        return C().getBoolean("delete_empty_folders", false);
    }

    public final boolean isTemporarilyShowHidden() {
        return C().getBoolean("temporarily_show_hidden", false);
    }

    public final void setSpamFoldersChecked(boolean value) {
        C().edit().putBoolean("spam_folders_checked", value).apply();
    }

    /**
     * Album list view always shows one column; otherwise the stored directory count for the
     * current orientation applies.
     */
    public final int getAlbumColumnCount() {
        return isListViewAlbum() ? 1 : getDirectoryColumnCount();
    }

    public final long getAdToday() {
        return C().getLong("adToday", 0L);
    }

    public final void setTempFolderPath(String tempFolderPath) {
        l_2.f(tempFolderPath, "tempFolderPath");
        C().edit().putString("temp_folder_path", tempFolderPath).apply();
    }

    public final int getDirectoryColumnCount() {
        return C().getInt(directoryColumnKey(), defaultDirectoryColumns());
    }

    public final long getAdToday2() {
        return C().getLong("adToday2", 0L);
    }

    public final void setTempSkipDeleteConfirmation(boolean value) {
        C().edit().putBoolean("temp_skip_delete_confirmation", value).apply();
    }

    public final long getUpdateAppDayReqDay1() {
        return C().getLong("updateAppDayReqDay1", 0L);
    }

    public final void setTemporarilyShowHidden(boolean value) {
        C().edit().putBoolean("temporarily_show_hidden", value).apply();
    }

    public final int getDirectorySortOrder() {
        return C().getInt("directory_sort_order", 1026);
    }

    public final boolean isUseBuiltInEditor() {
        return C().getBoolean("usebuiltineditor", true);
    }

    public final void setTermsApplied(boolean value) {
        C().edit().putBoolean("TERMS_APPLIED", value).apply();
    }

    public final boolean isUseBuiltInVideo() {
        return C().getBoolean("usebuiltinvideo", true);
    }

    public final void setThirdPartyIntent(boolean value) {
        C().edit().putBoolean("is_third_party_intent", value).apply();
    }

    public final Set getEverShownFolders() {
        // The returned set is the one the preferences hold. Copy it before changing it, as the add
        // and remove helpers do.
        Set<String> stringSet = C().getStringSet("ever_shown_folders", defaultEverShownFolders());
        l_2.c(stringSet);
        return stringSet;
    }

    public final boolean isUseFingerPrint() {
        return C().getBoolean("IS_USE_FINGER_PRINT", false);
    }

    public final void setAdToday(long value) {
        C().edit().putLong("adToday", value).apply();
    }

    public final Set getExcludedFolders() {
        Set<String> stringSet = C().getStringSet("excluded_folders", new HashSet());
        l_2.c(stringSet);
        return stringSet;
    }

    public final boolean isUseRecycleBin() {
        return C().getBoolean("use_recycle_bin", true);
    }

    public final void setAdToday2(long value) {
        C().edit().putLong("adToday2", value).apply();
    }

    public final int getExtendedDetailsMask() {
        return C().getInt("extended_details", 152);
    }

    public final int getViewTypeFiles() {
        return C().getInt("view_type_files", 1);
    }

    public final void setAdOpenCount(long value) {
        C().edit().putLong("adOpenCount", value).apply();
    }

    public final int getFileLoadingPriority() {
        return C().getInt("file_loading_priority", 1);
    }

    public final int getVisibleBottomActions() {
        return C().getInt("visible_bottom_actions", 47);
    }

    public final void setUpdateAppDayReqDay1(long value) {
        C().edit().putLong("updateAppDayReqDay1", value).apply();
    }

    public final int getFilterMedia() {
        // The default comes from EditorPaths.getDefaultFilterMedia, which returns 31.
        return C().getInt("filter_media", EditorPaths.getDefaultFilterMedia());
    }

    public final boolean isPatternVisible() {
        return C().getBoolean("IS_PATTERN_VISIBLE", true);
    }

    public final void setUseBuiltInEditor(boolean value) {
        C().edit().putBoolean("usebuiltineditor", value).apply();
    }

    /**
     * Per-folder grouping. Falls back to the global group_by value when the folder has no entry of
     * its own.
     */
    public final int getGroupFolderMode(String path) {
        l_2.f(path, "path");
        SharedPreferences preferences = C();
        // The key uses the lowercased path, so "/DCIM" and "/dcim" share one entry. The "show_all"
        // check below uses the path as given.
        String lowerPath = path.toLowerCase();
        l_2.e(lowerPath, "this as java.lang.String).toLowerCase()");
        int mode = preferences.getInt("group_folder_" + lowerPath, getGroupBy());
        // For a path other than "show_all" with bit 32 set, 33 is subtracted: a stored 33 yields 0
        // and 35 yields 2. "show_all" keeps the raw value.
        return !l_2.a(path, "show_all") && (mode & 32) != 0 ? mode - 33 : mode;
    }

    public final boolean isPatternProtection() {
        return C().getBoolean("IS_PATTERN_PROTECTION", false);
    }

    public final void setUseBuiltInVideo(boolean value) {
        C().edit().putBoolean("usebuiltinvideo", value).apply();
    }

    /**
     * Lowercased as in getGroupFolderMode. A folder without its own entry follows view_type_files,
     * default 1.
     */
    public final int getFolderViewType(String path) {
        l_2.f(path, "path");
        SharedPreferences preferences = C();
        String lowerPath = path.toLowerCase();
        l_2.e(lowerPath, "this as java.lang.String).toLowerCase()");
        return preferences.getInt("view_type_folder_" + lowerPath, getViewTypeFiles());
    }

    public final boolean isPinProtection() {
        return C().getBoolean("IS_PIN_PROTECTION", false);
    }

    public final void setUseFingerPrint(boolean value) {
        C().edit().putBoolean("IS_USE_FINGER_PRINT", value).apply();
    }

    public final int getGroupBy() {
        return C().getInt("group_by", 1);
    }

    public final boolean isProtectForAppLock() {
        return C().getBoolean("IS_PROTECT_FOR_APP_LOCAK", true);
    }

    public final void setUseRecycleBin(boolean value) {
        C().edit().putBoolean("use_recycle_bin", value).apply();
    }

    public final boolean isHideExtendedDetails() {
        return C().getBoolean("hide_extended_details", false);
    }

    public final boolean isProtectForDelete() {
        return C().getBoolean("IS_PROTECT_FOR_DELETE", true);
    }

    public final void setVideoOn(boolean value) {
        C().edit().putBoolean("IS_VIDEO_ON", value).apply();
    }

    public final boolean isHideSystemUi() {
        return C().getBoolean("hide_system_ui", false);
    }

    public final boolean isProtectForFavorite() {
        return C().getBoolean("IS_PROTECT_FOR_FAVORITE", true);
    }

    /**
     * Same rule as the other folder sets: copy before editing.
     */
    public final Set getIncludedFolders() {
        Set<String> stringSet = C().getStringSet("included_folders", new HashSet());
        l_2.c(stringSet);
        return stringSet;
    }

    public final boolean isReviewShowed() {
        return C().getBoolean("isReviewShowed", false);
    }

    public final long getLastBinCheck() {
        return C().getLong("last_bin_check", 0L);
    }

    public final boolean isTermsApplied() {
        return C().getBoolean("TERMS_APPLIED", false);
    }

    public final int getLastEditorBrushSize() {
        return C().getInt("last_editor_brush_size", 50);
    }

    public final boolean isThirdPartyIntent() {
        return C().getBoolean("is_third_party_intent", false);
    }

    public final int getLastEditorCropAspectRatio() {
        return C().getInt("last_editor_crop_aspect_ratio", 0);
    }

    public final boolean isVideoOn() {
        return C().getBoolean("IS_VIDEO_ON", true);
    }

    public final float getLastEditorCropOtherAspectRatioX() {
        // With both defaults the custom crop ratio is 2.0 : 1.0, width twice the height.
        return C().getFloat("last_editor_crop_other_aspect_ratio_x_2", 2.0f);
    }

    /**
     * Works on a copy so the stored set is never changed in place. Removing an absent path still
     * rewrites the set unchanged.
     */
    public final void removeExcludedFolder(String path) {
        l_2.f(path, "path");
        HashSet set = new HashSet(getExcludedFolders());
        set.remove(path);
        setExcludedFolders(set);
    }

    public final float getLastEditorCropOtherAspectRatioY() {
        return C().getFloat("last_editor_crop_other_aspect_ratio_y_2", 1.0f);
    }

    public final void setAdTimeLine(long value) {
        C().edit().putLong("adTimeLine", value).apply();
    }

    public final int getLastEditorDrawColor() {
        return C().getInt("last_editor_draw_color", D());
    }

    public final void setAdTimeLineFbBanner(long value) {
        C().edit().putLong("adTimeLineFBBanner", value).apply();
    }

    public final int getLastEditorTextColor() {
        return C().getInt("last_editor_textColor", -1);
    }

    public final void setAdTimeLineFbInter(long value) {
        C().edit().putLong("adTimeLineFBInter", value).apply();
    }

    public final long getLastReviewFlow() {
        return C().getLong("lastReviewFlow", 0L);
    }

    public final void setAllMediaCount(int value) {
        C().edit().putInt("all_media_cnt", value).apply();
    }

    public final boolean isListViewAlbum() {
        return C().getBoolean("list_view_album", false);
    }

    public final void setBannerAdTimeLine(long value) {
        C().edit().putLong("bannerAdTimeLine", value).apply();
    }

    public final boolean isListViewDetails() {
        return C().getBoolean("list_view_details", false);
    }

    public final void setCurrentTheme(int value) {
        C().edit().putInt("current_theme", value).apply();
    }

    public final boolean isLoopSlideshow() {
        return C().getBoolean("loop_slideshow", false);
    }

    public final void setDirectoryColumnCount(int value) {
        C().edit().putInt(directoryColumnKey(), value).apply();
    }

    public final boolean isMaxBrightness() {
        return C().getBoolean("max_brightness", false);
    }

    public final void setDirectorySortOrder(int value) {
        C().edit().putInt("directory_sort_order", value).apply();
    }

    /**
     * Details list view forces one column; otherwise the media count for the current orientation
     * applies.
     */
    public final int getDetailsColumnCount() {
        return isListViewDetails() ? 1 : getMediaColumnCount();
    }

    public final void setExcludedFolders(Set excludedFolders) {
        l_2.f(excludedFolders, "excludedFolders");
        // Replaces the whole stored set, so an empty set clears every exclusion.
        C().edit().remove("excluded_folders").putStringSet("excluded_folders", excludedFolders).apply();
    }

    public final int getMediaColumnCount() {
        return C().getInt(mediaColumnKey(), defaultMediaColumns());
    }

    public final void setIncludedFolders(Set includedFolders) {
        l_2.f(includedFolders, "includedFolders");
        C().edit().remove("included_folders").putStringSet("included_folders", includedFolders).apply();
    }

    public final void setLastBinCheck(long value) {
        C().edit().putLong("last_bin_check", value).apply();
    }

    public final void addExcludedFolder(String path) {
        l_2.f(path, "path");
        // Goes through addExcludedFolders, so an empty path is dropped rather than stored.
        HashSet<String> hashSetOf = new HashSet<>(Arrays.asList(path));
        addExcludedFolders(hashSetOf);
    }

    public final Set getPinnedFolders() {
        Set<String> stringSet = C().getStringSet("pinned_folders", new HashSet());
        l_2.c(stringSet);
        return stringSet;
    }

    public final void setLastEditorBrushSize(int value) {
        C().edit().putInt("last_editor_brush_size", value).apply();
    }

    /**
     * Merges into a copy of the stored set; the HashSet collapses duplicates and empty strings are
     * filtered out. Stored {"/a"} plus {"/a", ""} saves {"/a"}.
     */
    public final void addExcludedFolders(Set paths) {
        l_2.f(paths, "paths");
        HashSet set = new HashSet(getExcludedFolders());
        set.addAll(paths);
        Collection arrayList = new ArrayList();
        for (Object obj : set) {
            if (((String) obj).length() > 0) {
                arrayList.add(obj);
            }
        }
        setExcludedFolders(I5.o_2.S(arrayList));
    }

    public final Set getRenamePaths() {
        Set<String> stringSet = C().getStringSet("RenamePath", new HashSet());
        l_2.c(stringSet);
        return stringSet;
    }

    public final void setLastEditorCropAspectRatio(int value) {
        C().edit().putInt("last_editor_crop_aspect_ratio", value).apply();
    }

    /**
     * Unlike addExcludedFolders, empty paths are not filtered here.
     */
    public final void addIncludedFolder(String path) {
        l_2.f(path, "path");
        HashSet set = new HashSet(getIncludedFolders());
        set.add(path);
        setIncludedFolders(set);
    }

    public final int getScreenRotation() {
        return C().getInt("screen_rotation", 0);
    }

    public final void setLastEditorCropOtherAspectRatioX(float value) {
        C().edit().putFloat("last_editor_crop_other_aspect_ratio_x_2", value).apply();
    }

    public final void addRenamePath(String path) {
        l_2.f(path, "path");
        // Copy: the set returned by SharedPreferences must not be modified in place
        Set renamePaths = new HashSet(getRenamePaths());
        renamePaths.add(path);
        setRenamePaths(renamePaths);
    }

    /**
     * Returns the value captured in the constructor, not a fresh read.
     */
    public final boolean isShowHidden() {
        return this.showHidden;
    }

    public final void setLastEditorCropOtherAspectRatioY(float value) {
        C().edit().putFloat("last_editor_crop_other_aspect_ratio_y_2", value).apply();
    }

    public final long getAdTimeLine() {
        return C().getLong("adTimeLine", 0L);
    }

    public final boolean isShowAll() {
        return C().getBoolean("show_all", false);
    }

    public final void setLastEditorDrawColor(int value) {
        C().edit().putInt("last_editor_draw_color", value).apply();
    }

    public final long getAdTimeLineFbBanner() {
        return C().getLong("adTimeLineFBBanner", 0L);
    }

    public final boolean isShowExtendedDetails() {
        return C().getBoolean("show_extended_details", false);
    }

    public final void setLastEditorTextColor(int value) {
        C().edit().putInt("last_editor_textColor", value).apply();
    }

    public final long getAdTimeLineFbInter() {
        return C().getLong("adTimeLineFBInter", 0L);
    }

    public final boolean isShowHiddenMedia() {
        return C().getBoolean("show_hidden_media", false);
    }

    public final void setLastFilePickerPath(String lastFilepickerPath) {
        l_2.f(lastFilepickerPath, "lastFilepickerPath");
        C().edit().putString("last_filepicker_path", lastFilepickerPath).apply();
    }

    public final int getAllMediaCount() {
        return C().getInt("all_media_cnt", 3);
    }

    public final boolean isShowHighestQuality() {
        return C().getBoolean("show_highest_quality", true);
    }

    public final void setListViewAlbum(boolean value) {
        C().edit().putBoolean("list_view_album", value).apply();
    }

    public final boolean isAllowDownGesture() {
        return C().getBoolean("allow_down_gesture", true);
    }

    public final boolean isShowMediaCount() {
        return C().getBoolean("show_media_count", true);
    }

    public final void setListViewDetails(boolean value) {
        C().edit().putBoolean("list_view_details", value).apply();
    }

    public final boolean isAllowInstantChange() {
        return C().getBoolean("allow_instant_change", false);
    }

    public final boolean isShowRecycleBinAtFolders() {
        return C().getBoolean("show_recycle_bin_at_folders", false);
    }

    public final void setMaxBrightness(boolean value) {
        C().edit().putBoolean("max_brightness", value).apply();
    }
}
