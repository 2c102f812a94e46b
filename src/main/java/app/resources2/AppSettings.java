/*
 * Keeps the app's preferences. Most values live in the Hawk key-value store under string keys. The
 * fingerprint and recycle bin flags go to the config object from DirectoryUtilsKt. useDefaultView
 * lives only in a static field. Instance methods are reached through the singleton and static ones
 * through the class, but both read and write the same store. getThumbnailSize combines two Hawk
 * keys with the screen width. setShowOnlyVideos is the one writer that also changes in-memory
 * state.
 */
package app.resources2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.graphics.drawable.DrawableCompat;

import com.ixvivo.gallerypro.home.MyApplication;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.orhanobut.hawk.Hawk;

import extensions.DirectoryUtilsKt;

/**
 * Each getter passes Hawk.get a default and casts the result. A value stored under a key with
 * another type throws ClassCastException.
 */
public final class AppSettings {
    /**
     * Single shared object through which the non-static getters and setters are called. It holds
     * no state of its own.
     */
    public static final AppSettings instance = new AppSettings();
    /**
     * Not persisted, so it is true again after each process start. setShowOnlyVideos sets it to
     * false whenever the stored filter actually changes.
     */
    private static boolean useDefaultView = true;

    private AppSettings() {
    }

    public final boolean getUseDefaultView() {
        return useDefaultView;
    }

    public final void setUseDefaultView(boolean value) {
        useDefaultView = value;
    }

    /**
     * Returns the fixed 350 in list mode; otherwise it derives the size from the screen width and
     * the stored column count. A stored count of 0 makes the int division throw
     * ArithmeticException.
     */
    public static final int getThumbnailSize(Context applicationContext, boolean isAlbum) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // The column count defaults to 2 when the key is absent.
        Integer num = (Integer) Hawk.get(isAlbum ? "text_album" : "text_folder", 2);
        // List mode uses a fixed size
        if (getBooleanSetting(isAlbum ? "ALBUM_IS_LIST" : "FOLDER_IS_LIST")) {
            return 350;
        }
        Resources resources = applicationContext.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Throws NullPointerException if null was stored under the key.
        Intrinsics.checkNotNullExpressionValue(num, "def");
        // The int division runs before the multiply. Example: a width of 1080 with the default 2
        // gives 540, times 1.5 is 810. A width of 1000 with 3 gives 333, times 1.5 is 499.5, cut
        // to 499.
        return (int) ((displayMetrics.widthPixels / num.intValue()) * 1.5d);
    }

    /**
     * An absent key reads as false, so callers can't tell "never set" from "set to false".
     */
    public static final boolean getBooleanSetting(String key) {
        Object value = Hawk.get(key, Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(value, "get(key, false)");
        return ((Boolean) value).booleanValue();
    }

    public final boolean putBoolean(String key, boolean value) {
        return Hawk.put(key, Boolean.valueOf(value));
    }

    public static final boolean isPatternVisible() {
        // Defaults to true. setPatternVisible writes this exact key string, so the two must stay
        // identical or reads fall back to the default.
        Object value = Hawk.get("showSHOW_PATTERN_VISIBLE", Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(value, "get(SHOW_PATTERN_VISIBLE, true)");
        return ((Boolean) value).booleanValue();
    }

    public static final void setPatternVisible(boolean visible) {
        Hawk.put("showSHOW_PATTERN_VISIBLE", Boolean.valueOf(visible));
    }

    public static final String getPin() {
        // An absent or null pin yields the empty string rather than null. The value is read twice,
        // once to test and once to return.
        if (Hawk.get("pin") == null) {
            return "";
        }
        Object value = Hawk.get("pin");
        Intrinsics.checkNotNullExpressionValue(value, "get(\"pin\")");
        return (String) value;
    }

    public static final void setPin(String pin) {
        Intrinsics.checkNotNullParameter(pin, "pin");
        Hawk.put("pin", pin);
    }

    public static final boolean isFavPasswordVisible() {
        Object value = Hawk.get("showSHOW_FAV_PASSWORD", Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(value, "get(SHOW_FAV_PASSWORD, true)");
        return ((Boolean) value).booleanValue();
    }

    public static final void setFavPasswordVisible(boolean visible) {
        Hawk.put("showSHOW_FAV_PASSWORD", Boolean.valueOf(visible));
    }

    /**
     * Reads the app config, not the Hawk store, so it ignores the keys handled in this class.
     */
    public static final boolean isFingerprintEnabled() {
        return DirectoryUtilsKt.getConfig(MyApplication.Companion.getInstance()).isUseFingerPrint();
    }

    public static final void setFingerprintEnabled(boolean enabled) {
        DirectoryUtilsKt.getConfig(MyApplication.Companion.getInstance()).setUseFingerPrint(enabled);
    }

    // Intentionally does nothing
    public static final void setPlaceholder(boolean placeholder) {
    }

    public final Drawable getTintedIcon(int id, int color) {
        return tintDrawable(ContextCompat.getDrawable(MyApplication.Companion.getInstance(), id), color);
    }

    /**
     * drawable must not be null: checkNotNull throws NullPointerException, which also covers
     * getTintedIcon when the id yields no drawable.
     */
    public static final Drawable tintDrawable(Drawable drawable, int color) {
        Intrinsics.checkNotNull(drawable);
        Drawable wrapped = DrawableCompat.wrap(drawable);
        Intrinsics.checkNotNullExpressionValue(wrapped, "wrap(unwrappedDrawable!!)");
        // The tint is set on the wrapper, so callers must use the returned drawable rather than
        // the one they passed in.
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public final boolean isShowDeleteMsg() {
        Object value = Hawk.get("showDeleteMsg", Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(value, "get(SHOW_DELETE_MSG, true)");
        return ((Boolean) value).booleanValue();
    }

    public final boolean isSettingChanged() {
        // Defaults to false until setSettingChanged stores a value.
        Object value = Hawk.get("settingChanged", Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(value, "get(SETTING_CHANGED, false)");
        return ((Boolean) value).booleanValue();
    }

    public final void setSettingChanged(boolean changed) {
        Hawk.put("settingChanged", Boolean.valueOf(changed));
    }

    public final boolean isShowDefaultEdit() {
        Object value = Hawk.get("showDefaultEdit", Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(value, "get(SHOW_DEFAULT_EDIT, true)");
        return ((Boolean) value).booleanValue();
    }

    public final boolean isShowDefaultVideoPlayer() {
        Object value = Hawk.get("showDefaultVideoPlayer", Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(value, "get(SHOW_DEFAULT_VIDEO_PLAYER, true)");
        return ((Boolean) value).booleanValue();
    }

    public final boolean isShowOnlyVideos() {
        Object value = Hawk.get("showOnlyVideos", Boolean.FALSE);
        Intrinsics.checkNotNullExpressionValue(value, "get(SHOW_ONLY_VIDEO, false)");
        return ((Boolean) value).booleanValue();
    }

    public final void setShowOnlyVideos(boolean onlyVideos) {
        // The stored value is compared before the write, so only a real change clears
        // useDefaultView. Example: stored false and passed true clears it; passing false again
        // leaves it as it was.
        if (isShowOnlyVideos() != onlyVideos) {
            useDefaultView = false;
        }
        Hawk.put("showOnlyVideos", Boolean.valueOf(onlyVideos));
    }

    public static final boolean isUseRecycleBin() {
        return DirectoryUtilsKt.getConfig(MyApplication.Companion.getInstance()).isUseRecycleBin();
    }
}
