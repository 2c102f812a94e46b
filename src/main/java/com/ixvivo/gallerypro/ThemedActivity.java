/*
 * Base activity that applies the user's theme to the window, system bars, action bar and menu
 * icons, and carries shared file operations for its subclasses. The theme path runs from
 * preferences through loadThemeSettings (called on every resume) into the PaletteHelper and the
 * colour fields, which the bar and status methods then read. File work such as renaming, deleting,
 * copying and moving, the recycle bin and saving the editor's output mostly runs through
 * SdkCheck.runInBackground and answers through Function1 callbacks, often back on the UI thread.
 * One-shot callbacks (lock, permission, copy/move, editor result) are stored in fields between a
 * request and its result and are cleared once used. The static selectedItems set is shared by
 * every instance and is changed through the SectionSelection companion.
 */
package com.ixvivo.gallerypro;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.resources2.ColorIds;
import app.resources2.GalleryUtilsKt;
import app.resources2.StringIds;
import app.resources2.StyleIds;

import commons.DetailStringRes;
import commons.DrawableIds;
import commons.extensions.ColorConverter;
import commons.extensions.DialogUtils;
import commons.extensions.DocumentFileUtils;
import commons.extensions.DrawableUtils;
import commons.extensions.FileTypes;
import commons.extensions.FileUtils;
import commons.extensions.FormatUtils;
import commons.extensions.PathUtils;
import commons.extensions.ToastUtils;
import commons.helpers.LocaleHelper;
import commons.helpers.SdkCheck;
import commons.interfaces.CopyMoveListener;
import commons.models.MediaFile;

import dao.MediaDao;

import app.dialog.FileConflictDialog;

import editor.EditorMessages;
import app.gallery.EditorPaths;

import extensions.DirectoryUtilsKt;

import gallery.ColorUtils;
import models.Medium;
import gallery.PaletteHelper;
import gallery.PreferenceHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.dialog2.DirPickerDialog;

import app.dialog3.ConfirmDialog;
import sheets.ProgressBottomSheet;

import storage.StorageAccess;

import app.gallery.ui.ThemeApplier;

public abstract class ThemedActivity extends AppCompatActivity implements StorageAccess.ThemedHost {
    /**
     * Set to true when a runtime permission request goes out; onRequestPermissionsResult clears it
     * for any request code.
     */
    private boolean awaitingPermission;
    /**
     * Held only while a requestPermission call waits for the system dialog. It is nulled at the
     * start of each request or check and in onStop, so a result that arrives after the activity
     * stops finds no callback to call.
     */
    private Function1 permissionCallback;
    /**
     * Identifies this class's own permission requests in onRequestPermissionsResult; results with
     * any other code only go to storageAccess.
     */
    private final int permissionRequestCode = 100;
    /**
     * Set by checkAppLock and called once with true or false, from checkAppLock itself or from
     * onActivityResult for request code 9991, then nulled so a later result cannot call it again.
     */
    private Function1<? super Boolean, Unit> lockCallback;
    private LinkedHashMap conflictResolutions = new LinkedHashMap();
    /**
     * Public, but getPrefs throws until onCreate has assigned it.
     */
    public PreferenceHelper prefs;
    public PaletteHelper themeHelper;
    private Function1 resultCallback;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Starts true; startCopyMove overwrites it with its isEditorCopy argument.
     * copyMoveListener.onComplete shows its success toasts only while this is true.
     */
    private boolean fileOpActive = true;
    private Function1 copyMoveCallback;
    /**
     * The progress sheet for a copy or move; copyMoveListener dismisses it and sets it back to
     * null when the operation ends or fails.
     */
    private ProgressBottomSheet bottomSheetView;
    private boolean preserveTimestamps;
    private Function1 dismissCallback;
    private String pendingPath = "";
    /**
     * Path of the image last sent to the built-in editor; onActivityResult uses its parent folder
     * to decide where the edited copy is saved.
     */
    private String pendingEditPath = "";
    public final boolean shouldColorNavBar() {
        return this.coloredNavBar;
    }
    public final boolean shouldTranslucentStatusBar() {
        return this.translucentStatusBar;
    }
    public final boolean shouldApplyThemeToPager() {
        return this.applyThemeToPager;
    }
    public final StorageAccess getStorageAccess() {
        return storageAccess;
    }
    public final boolean getPreserveTimestamps() {
        return this.preserveTimestamps;
    }

    public final void setPreserveTimestamps(boolean preserve) {
        preserveTimestamps = preserve;
    }

    public final boolean isFileOpActive() {
        return this.fileOpActive;
    }
    public final Function1 getCopyMoveCallback() {
        return copyMoveCallback;
    }
    public final CopyMoveListener getCopyMoveListener() {
        return this.copyMoveListener;
    }
    public final ProgressBottomSheet getBottomSheetView() {
        return bottomSheetView;
    }
    public final Function1 getResultCallback() {
        return resultCallback;
    }
    public final Function1 getDismissCallback() {
        return dismissCallback;
    }
    /**
     * These three flags are read from preferences by loadThemeSettings on each resume. Before the
     * first resume they keep Java's default of false.
     */
    private boolean coloredNavBar;
    private boolean translucentStatusBar;
    private boolean applyThemeToPager;

    /**
     * StorageAccess gets this activity as its host. It is told about every permission result and
     * every resume, and its pending action runs when an activity result comes back with its own
     * request code.
     */
    private final StorageAccess storageAccess = new StorageAccess(this);
    public static final SectionSelection Companion = new SectionSelection(null);
    /**
     * Static, so the selection outlives any single activity and is shared by all of them;
     * SectionSelection is the only code that changes it.
     */
    private static final HashSet selectedItems = new HashSet();
    /**
     * Cleared in onDestroy so the static field does not keep a callback past the activity.
     */
    private static Function1 activityCallback;

    public static final HashSet getSelectedItems() {
        return selectedItems;
    }

    /**
     * Static access to the private swipeRefresh field, used by ConflictDismiss in resolveConflicts
     * to stop the refresh spinner.
     */
    public static final SwipeRefreshLayout getSwipeRefresh(ThemedActivity activity) {
        return activity.swipeRefresh;
    }

    /**
     * Hides a file or folder by adding a leading dot to its name, or shows it again by removing
     * one. If the name is already in the requested state, the callback gets the old path unchanged
     * and nothing is renamed. Example: "/sdcard/DCIM/a.jpg" with hidden=true becomes
     * "/sdcard/DCIM/.a.jpg", and the rename goes through renameFile with a ToggleHiddenCallback.
     */
    public final void renameWithDotPrefix(String oldPath, boolean hidden, Function1 callback) {
        Intrinsics.checkNotNullParameter(oldPath, "oldPath");
        String basePath = PathUtils.getParentPath(oldPath);
        String name = PathUtils.getFilenameFromPath(oldPath);
        // Early exit: hiding a name that already starts with '.', or showing one that does not
        // start with '.', needs no rename.
        if (hidden && StringsKt.startsWith(name, '.', false) || !hidden && !StringsKt.startsWith(name, '.', false)) {
            if (callback != null) callback.invoke(oldPath);
            return;
        }
        String fileName;
        if (hidden) {
            // The early return means this branch only sees names with no leading dot, so trimStart
            // changes nothing and exactly one dot is added.
            fileName = "." + StringsKt.trimStart(name, '.');
        } else {
            // Only the first character is dropped, so "..a.jpg" becomes ".a.jpg" and stays hidden.
            fileName = name.substring(1, name.length());
            Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        }
        String newPath = basePath + "/" + fileName;
        renameFile(oldPath, newPath, new ToggleHiddenCallback(callback, newPath, this, oldPath));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        // Request code 1299 matches openEditor and 9991 matches checkAppLock.
        if (RESULT_OK == resultCode) {
            if (requestCode == 1299) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // The editor returns its output Uri under the "output" extra, the same key
                    // openEditor used to pass the target. Only a "file" scheme Uri is handled
                    // further; any other result is ignored.
                    Object result = extras != null ? extras.get("output") : null;
                    if (result != null && (result instanceof Uri)) {
                        uri = (Uri) result;
                    }
                    if (uri != null && Intrinsics.areEqual(uri.getScheme(), "file")) {
                        try {
                            String filePath = uri.getPath();
                            if (filePath != null) {
                                // Picks where the edited image is saved. If the original's folder
                                // is writable, the copy goes next to the original; otherwise it
                                // goes into the editor directory. Either way it keeps the output
                                // file's own name. Example: editing "/x/DCIM/a.jpg" into cache
                                // file ".../a_cropped5.png" saves "/x/DCIM/a_cropped5.png" when
                                // /x/DCIM is writable.
                                String editedFile = GalleryUtilsKt.canWriteTo(PathUtils.getParentPath(pendingEditPath)) ? new File(PathUtils.getParentPath(pendingEditPath), new File(filePath).getName()).getPath() : new File(EditorPaths.getEditorDirPath(), new File(filePath).getName()).getPath();
                                // Copies the editor's output off the UI thread, then posts either
                                // the success handling or a failure toast back to the UI thread.
                                final class EditorSaveTask extends Lambda implements Function0 {
                                    /**
                                     * Shows where the file was saved and rescans that path so the
                                     * media store lists it. resultCallback gets the editor's cache
                                     * output path, not the saved copy's path.
                                     */
                                    private static final void onSaved(ThemedActivity activity, String savedPath, String croppedPath) {
                                        Intrinsics.checkNotNullParameter(activity, "this$0");
                                        EditorMessages.showMessage(activity, "File Saved at : " + savedPath);
                                        DialogUtils.rescanPaths(activity, CollectionsKt.arrayListOf(new String[]{savedPath}));
                                        Function1 callback = activity.getResultCallback();
                                        if (callback != null) {
                                            callback.invoke(croppedPath);
                                        }
                                    }

                                    @Override
                                    public Object invoke() {
                                        save();
                                        return Unit.INSTANCE;
                                    }

                                    public final void save() {
                                        ThemedActivity activity = ThemedActivity.this;
                                        Intrinsics.checkNotNullExpressionValue(editedFile, "toPath");
                                        // copyFile logs its own errors and returns false, so a
                                        // failed copy only shows the "editing failed" toast and
                                        // resultCallback is not called.
                                        if (activity.copyFile(filePath, editedFile)) {
                                            activity.runOnUiThread(() -> onSaved(activity, editedFile, filePath));
                                        } else {
                                            activity.runOnUiThread(() -> ToastUtils.showToast(activity, StringIds.image_editing_failed));
                                        }
                                    }

                                    EditorSaveTask() {
                                        super(0);
                                    }
                                }
                                SdkCheck.runInBackground(new EditorSaveTask());
                            }
                        } catch (Throwable t) {
                            // The stack trace is printed for any failure in this block. The Log.e
                            // fallback only runs if printing the trace itself throws.
                            try {
                                t.printStackTrace();
                            } catch (Exception e) {
                                String tag = "ERROS - uCrop";
                                String error = uri.toString();
                                Log.e(tag, error, e);
                            }
                        }
                    }
                }
            } else if (requestCode == 9991) {
                // The lock screen answered RESULT_OK, so the waiting caller is told the lock was
                // passed.
                Function1<? super Boolean, Unit> cb = lockCallback;
                if (cb != null) {
                    cb.invoke(true);
                }
                lockCallback = null;
            } else if (requestCode == StorageAccess.Companion.getRequestCode()) storageAccess.getPendingAction().invoke();
        } else if (requestCode == 9991) {
            Function1<? super Boolean, Unit> cb = lockCallback;
            if (cb != null) {
                cb.invoke(false);
            }
            lockCallback = null;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        if (ToastUtils.getConfig(newBase).getUseEnglish()) {
            super.attachBaseContext(new LocaleHelper(newBase).wrap(newBase, "en"));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared static callback is released here so it does not keep a destroyed activity
        // reachable.
        ThemedActivity.activityCallback = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The action bar's home/up button simply finishes this activity instead of navigating up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * If the permission is already held, the callback gets true at once on the caller's thread.
     * Otherwise the callback is stored and the system dialog is shown, and the answer arrives
     * later through onRequestPermissionsResult with code 100.
     */
    public final void requestPermission(int permission, Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        permissionCallback = null;
        if (ToastUtils.hasPermission(this, permission)) {
            callback.invoke(true);
        } else {
            awaitingPermission = true;
            permissionCallback = callback;
            ActivityCompat.requestPermissions(this, new String[]{ToastUtils.getPermissionString(this, permission)}, permissionRequestCode);
        }
    }

    /**
     * The path is not checked. The callback is invoked with true synchronously, before this
     * returns, and the return value is always false. Every caller's "access" step therefore
     * continues at once on the thread that called it.
     */
    public final boolean requestFolderAccess(String path, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(callback, "callback");
        callback.invoke(true);
        return false;
    }

    /**
     * Reports whether the permission is held now, without asking the user. It also drops any
     * callback stored by an earlier requestPermission that is still waiting.
     */
    public final void checkPermission(int permission, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        permissionCallback = null;
        if (ToastUtils.hasPermission(this, permission)) {
            callback.invoke(true);
        } else {
            callback.invoke(false);
        }
    }

    public final void setBaseTheme(int baseTheme, boolean mono) {
        getThemeHelper().setBaseTheme(baseTheme, mono);
    }

    public final void setResultCallback(Function1 callback) {
        resultCallback = callback;
    }

    /**
     * Returns the helper set in onCreate; calling it before then throws an
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final PreferenceHelper getPrefs() {
        PreferenceHelper helper = prefs;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("SP");
        return null;
    }

    public final void setPrefs(PreferenceHelper set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        prefs = set;
    }

    /**
     * Same contract as getPrefs: the helper only exists after onCreate, so all the colour getters
     * below throw if they are called earlier.
     */
    public final PaletteHelper getThemeHelper() {
        PaletteHelper helper = themeHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("themeHelper");
        return null;
    }

    public final void setThemeHelper(PaletteHelper set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        themeHelper = set;
    }

    /**
     * Each of these colour getters passes straight through to the PaletteHelper. They reflect the
     * base theme last applied by loadThemeSettings.
     */
    public final int getAccentColor() {
        return getThemeHelper().getAccentColor();
    }

    public final int getPrimaryColor() {
        return getThemeHelper().getPrimaryColor();
    }

    /** Text readable on the primary colour (the dialog rows' text). */
    public final int getContrastColor() {
        return getThemeHelper().getContrastColor();
    }

    public final int getTextColor() {
        return getThemeHelper().getTextColor();
    }

    public final int getSubTextColor() {
        return getThemeHelper().getSubTextColor();
    }

    public final int getPrimaryLightColor() {
        return getThemeHelper().getPrimaryLightColor();
    }

    public final int getSecondaryColor() {
        return getThemeHelper().getSecondaryColor();
    }

    public final int getDividerColor() {
        return getThemeHelper().getDividerColor();
    }

    public final int getIconColor() {
        return getThemeHelper().getIconColor();
    }

    public final int getHighlightColor() {
        return getThemeHelper().getHighlightColor();
    }

    public final int getBackgroundColor() {
        return getThemeHelper().getBackgroundColor();
    }

    /**
     * The preference holds how much transparency to apply, so it is subtracted from full opacity.
     * Example: 0 gives alpha 255 (opaque), 100 gives 155.
     */
    public final int getTransparencyAlpha() {
        return 255 - getPrefs().getInt(getString(StringIds.preference_transparency), 0);
    }

    public final void bindSwitch(Switch switchView, int accentColor) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        storageAccess.onPermissionResult(requestCode);
        awaitingPermission = false;
        if (requestCode == permissionRequestCode) {
            // An empty result array comes from a request that was interrupted. In that case the
            // stored callback is not invoked and stays in the field until the next request, check
            // or onStop.
            boolean isEmpty = grantResults.length == 0;
            if (isEmpty) return;
            Function1 cb = permissionCallback;
            if (cb != null) {
                // Only the first requested permission is checked.
                cb.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadThemeSettings();
        // The window follows the light or dark palette; a screen with its own background covers it.
        applyBackgroundColor(ThemeApplier.INSTANCE.getCurrentTheme().getBackgroundColor());
        // StorageAccess is told last, after the theme and background are in place.
        storageAccess.onResumed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops a pending permission callback so it is not called after the activity stops.
        permissionCallback = null;
    }

    @Override
    public ThemedActivity getThemedActivity() {
        return this;
    }

    public final void refreshUi() {
    }

    /**
     * Bit 1 of the mask means "use the default", which here is the configured background colour,
     * and the color argument is ignored. Example: mask 1 with color 0xFF000000 still applies the
     * config colour. A non-null last argument throws.
     */
    public static void updateBackgroundColor(ThemedActivity activity, int color, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateBackgroundColor");
        }
        activity.applyBackgroundColor((i & 1) != 0 ? ToastUtils.getConfig(activity).getBackgroundColor() : color);
    }

    public final void applyBackgroundColor(int color) {
        getWindow().getDecorView().setBackgroundColor(color);
    }

    public static void updateActionbarColor(ThemedActivity activity, int color, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateActionbarColor");
        }
        // Mask bit 1 replaces the color argument with the config's primary colour before
        // applyActionBarColor runs.
        activity.applyActionBarColor((i & 1) != 0 ? ToastUtils.getConfig(activity).getPrimaryColor() : color);
    }

    /**
     * One colour is pushed to four places: the action bar background, the title text colour chosen
     * by DialogUtils for that colour, a darkened status bar, and the recents-screen task colour.
     */
    public final void applyActionBarColor(int color) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
        ActionBar supportActionBar = getSupportActionBar();
        // The current title is read back and passed as text so DialogUtils can restyle it for the
        // new bar colour. A missing action bar gives the string "null".
        DialogUtils.updateActionBarTitle(this, String.valueOf(supportActionBar != null ? supportActionBar.getTitle() : null), color);
        applyStatusBarColor(color);
        // The TaskDescription sets no label and no icon, so only the colour changes in the recents
        // entry.
        setTaskDescription(new ActivityManager.TaskDescription(null, null, color));
    }

    public static void updateNavigationBarColor(ThemedActivity activity, int color, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateNavigationBarColor");
        }
        // Mask bit 1 picks the configured navigation bar colour instead of the color argument.
        activity.applyNavigationBarColor((i & 1) != 0 ? ToastUtils.getConfig(activity).getNavigationBarColor() : color);
    }

    public final void applyNavigationBarColor(int color) {
        // A configured navigation bar colour of -1 skips the change entirely. Any exception from
        // setNavigationBarColor is swallowed.
        if (ToastUtils.getConfig(this).getNavigationBarColor() != -1) {
            try {
                getWindow().setNavigationBarColor(color);
            } catch (Exception e) {
            }
        }
    }

    public final void applyStatusBarColor(int color) {
        // The status bar is drawn a darker shade of the colour given, not the colour itself.
        getWindow().setStatusBarColor(ColorConverter.darkenColor(color));
    }

    public static void updateMenuItemColors(ThemedActivity activity, Menu menu, boolean shouldGoBack, int color, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateMenuItemColors");
        }
        // Mask bit 2 forces shouldGoBack to false, and mask bit 4 replaces color with the config's
        // primary colour. Example: mask 6 ignores both arguments.
        activity.tintMenuIcons(menu, (i & 2) != 0 ? false : shouldGoBack, (i & 4) != 0 ? ToastUtils.getConfig(activity).getPrimaryColor() : color);
    }

    /**
     * Icons are tinted with the contrast colour of the bar colour so they stay readable on it. The
     * home indicator becomes a cross when shouldGoBack is true and a left arrow otherwise. A null
     * menu leaves both the icons and the home indicator untouched.
     */
    public final void tintMenuIcons(Menu menu, boolean shouldGoBack, int color) {
        int iconId;
        if (menu != null) {
            int newColor = ColorConverter.getContrastColor(color);
            int size = menu.size();
            for (int i = 0; i < size; i = i + 1) {
                // A failure on one item is swallowed so the remaining items are still tinted.
                try {
                    MenuItem item = menu.getItem(i);
                    if (item != null) {
                        Drawable icon = item.getIcon();
                        if (icon != null) {
                            icon.setTint(newColor);
                        }
                    }
                } catch (Exception e) {
                }
            }
            iconId = shouldGoBack ? DrawableIds.ic_cross_vector : DrawableIds.ic_arrow_left_vector;
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Drawable icon = DrawableUtils.getColoredDrawable(resources, iconId, newColor);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(icon);
            }
        }
    }

    public void updateStatusBar() {
        // Reads the flag stored by loadThemeSettings: translucent uses a see-through version of
        // the primary colour, otherwise the plain primary colour.
        if (translucentStatusBar) {
            getWindow().setStatusBarColor(ColorUtils.toTranslucent(getPrimaryColor()));
        } else {
            getWindow().setStatusBarColor(getPrimaryColor());
        }
    }

    public void updateNavigationBar() {
        // Without the coloured-nav-bar preference the navigation bar is set to black.
        if (coloredNavBar) {
            getWindow().setNavigationBarColor(getPrimaryColor());
        } else {
            getWindow().setNavigationBarColor(ContextCompat.getColor(getApplicationContext(), ColorIds.md_black_1000));
        }
    }

    /**
     * Reads the base theme index (default 0) and hands it to the helper before updateTheme is
     * called. It then caches three bar and pager flags with defaults false, true and true, which
     * the status, navigation and pager code reads later.
     */
    public final void loadThemeSettings() {
        int theme = getPrefs().getInt(getString(StringIds.preference_base_theme), 0);
        setBaseTheme(theme, false);
        getThemeHelper().updateTheme();
        boolean locColorNavBar = getPrefs().getBoolean(getString(StringIds.preference_colored_nav_bar), false);
        coloredNavBar = locColorNavBar;
        boolean locTransStatusBar = getPrefs().getBoolean(getString(StringIds.preference_translucent_status_bar), true);
        translucentStatusBar = locTransStatusBar;
        boolean locTransPagers = getPrefs().getBoolean(getString(StringIds.preference_apply_theme_pager), true);
        applyThemeToPager = locTransPagers;
    }

    public final ArrayAdapter createSpinnerAdapter(ArrayList items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The adapter comes from the PaletteHelper, so the spinner rows use the current theme.
        ArrayAdapter adapter = getThemeHelper().getSpinnerAdapter(items);
        Intrinsics.checkNotNullExpressionValue(adapter, "themeHelper.getSpinnerAdapter(items)");
        return adapter;
    }

    /**
     * Colours here come from ThemeApplier's current theme, not from themeHelper, so this and
     * updateStatusBar can give different status bar colours.
     */
    public final void applyWindowStyle() {
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before setStatusBarColor has any effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ThemeApplier.INSTANCE.getCurrentTheme().getStatusBarColor());
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // Light or dark status bar icons are chosen after the colour is set, to match the theme
        // that is now active.
        setLightStatusBar(decorView);
    }

    public final void keepScreenOn() {
        // Keeps the screen on for as long as this window is visible; nothing here clears the flag
        // again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceHelper preferences = PreferenceHelper.getInstance(getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(preferences, "getInstance(applicationContext)");
        setPrefs(preferences);
        setThemeHelper(new PaletteHelper(getApplicationContext()));
        if (this instanceof MainActivity) {
            getTheme().applyStyle(StyleIds.AppTheme, true);
        }
    }

    /**
     * Delegates to the static moveToRecycleBin, which does the copying on a background task. The
     * callback is therefore invoked from that task and is not posted to the UI thread.
     */
    public final void moveToRecycleBinAsync(ArrayList paths, Function1 callback) {
        Intrinsics.checkNotNullParameter(paths, "paths");
        moveToRecycleBin(paths, this, callback);
    }

    /**
     * Copies each path into the recycle bin and records it in the media dao. The callback gets
     * true only when every path was copied and counted; `remaining` counts down once per success.
     * A path whose copy throws is logged and left uncounted, and the loop goes on to the next.
     */
    private static final void moveToRecycleBin(ArrayList paths, ThemedActivity activity, Function1 callback) {
        // Runs one pass over all the paths on the background thread and invokes the callback once,
        // at the end, with the overall result.
        final class RecycleBinMoveTask extends Lambda implements Function0 {
            RecycleBinMoveTask() {
                super(0);
            }

            public final void process() {
                try {
                    // Counts down once per path that was copied and recorded, so it reaches 0 only
                    // if every path succeeded.
                    int remaining = paths.size();
                    String sdCardPath = DirectoryUtilsKt.getConfig(activity).getSdCardPath();
                    Iterator iterator = paths.iterator();
                    while (iterator.hasNext()) {
                        String source = (String) iterator.next();
                        // When no SD card path is configured (empty string), every path takes the
                        // plain File copy below.
                        if (sdCardPath.length() > 0) {
                            Intrinsics.checkNotNullExpressionValue(source, "source");
                            if (StringsKt.startsWith(source, sdCardPath, false)) {
                                // Files on the SD card are copied through the document provider
                                InputStream input = null;
                                OutputStream output = null;
                                try {
                                    // The whole source path is appended to the bin path, so the
                                    // original folder tree is mirrored inside the bin. Example:
                                    // bin "/b" and source "/storage/X/DCIM/a.jpg" give
                                    // "/b/storage/X/DCIM/a.jpg".
                                    String destination = DirectoryUtilsKt.getRecycleBinPath(activity) + "/" + source;
                                    DocumentFile document = FileUtils.getDocumentFile(activity, source);
                                    ContentResolver contentResolver = activity.getApplicationContext().getContentResolver();
                                    Uri uri = document != null ? document.getUri() : null;
                                    // A missing document gives a null Uri and fails this check.
                                    // The exception is caught below and the path stays uncounted.
                                    Intrinsics.checkNotNull(uri);
                                    input = contentResolver.openInputStream(uri);
                                    output = DirectoryUtilsKt.createOutputStream(activity, destination, PathUtils.getMimeType(source), null);
                                    // Copies in 8 KiB chunks until read returns -1, adding up the
                                    // bytes written so the result can be checked against the
                                    // source size.
                                    byte[] buffer = new byte[8192];
                                    Intrinsics.checkNotNull(input);
                                    int read = input.read(buffer);
                                    long copied = 0L;
                                    for (; read >= 0; read = input.read(buffer)) {
                                        Intrinsics.checkNotNull(output);
                                        output.write(buffer, 0, read);
                                        copied += (long) read;
                                    }
                                    if (output != null) {
                                        output.flush();
                                    }
                                    // A path counts as moved only if the bytes copied equal the
                                    // document's reported size and the destination now exists. A
                                    // short copy is left uncounted and is not recorded in the dao.
                                    if (DocumentFileUtils.getItemSize(document, true) == copied && FileUtils.pathExists(activity, destination)) {
                                        // Only the copy is recorded here, with the key
                                        // "recycle_bin" plus the original path and the current
                                        // time. This method does not delete the source.
                                        DirectoryUtilsKt.getMediaDao(activity).updateDeleted("recycle_bin" + source, System.currentTimeMillis(), source);
                                        remaining--;
                                    }
                                } catch (Exception e) {
                                    GalleryUtilsKt.logError(e);
                                } finally {
                                    // An exception thrown by close is not caught by the inner
                                    // catch. It reaches the outer catch, which rethrows it, ending
                                    // the task without calling the callback.
                                    if (input != null) {
                                        input.close();
                                    }
                                    if (output != null) {
                                        output.close();
                                    }
                                }
                                continue;
                            }
                        }
                        // Non-SD paths are copied with File APIs, mirroring the full source path
                        // under the bin folder in the same way.
                        File file = new File(source);
                        File target = new File(DirectoryUtilsKt.getRecycleBinPath(activity), source);
                        // The original timestamp is read before the copy so it can be put back on
                        // the copy when the keep-last-modified setting is on.
                        long lastModified = file.lastModified();
                        try {
                            // Existing targets are overwritten. The error handler rethrows the
                            // first failure, which aborts this path's copy and lands in the catch
                            // below.
                            if (FilesKt.copyRecursively(file, target, true, (failedFile, error) -> {
                                throw rethrowUnchecked(error);
                            })) {
                                MediaDao mediaDao = DirectoryUtilsKt.getMediaDao(activity);
                                String key = "recycle_bin" + source;
                                long currentTimeMillis = System.currentTimeMillis();
                                Intrinsics.checkNotNullExpressionValue(source, "source");
                                mediaDao.updateDeleted(key, currentTimeMillis, source);
                                remaining--;
                                if (DirectoryUtilsKt.getConfig(activity).getKeepLastModified()) {
                                    target.setLastModified(lastModified);
                                }
                            }
                        } catch (Exception e) {
                            GalleryUtilsKt.logError(e);
                        }
                    }
                    if (callback != null) {
                        // Example: with 3 paths where one copy fails, remaining ends at 1 and the
                        // callback gets false. An empty list gives true.
                        callback.invoke(remaining == 0);
                    }
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            }

            @Override
            public Object invoke() {
                process();
                return Unit.INSTANCE;
            }

            /**
             * Throws any Throwable, checked ones included, without declaring it. The
             * RuntimeException return type only lets callers write "throw rethrowUnchecked(e)".
             */
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        SdkCheck.runInBackground(new RecycleBinMoveTask());
    }

    /**
     * Picks one of four routes. Under scoped storage, directories are moved item by item and files
     * go through StorageAccess. Paths that need document access are renamed through
     * DocumentsContract. Other paths use File.renameTo, and if that fails the callback gets false
     * on the UI thread.
     */
    public final void renameFile(final String oldPath, final String newPath, final Function1 callback) {
        Intrinsics.checkNotNullParameter(oldPath, "oldPath");
        Intrinsics.checkNotNullParameter(newPath, "newPath");
        final File oldFile = new File(oldPath);
        if (SdkCheck.isScopedStorage()) {
            if (oldFile.isDirectory()) {
                // Only the directory's top-level images, videos and GIFs are collected; subfolders
                // are left out, and a .nomedia file makes the list empty.
                final ArrayList dirItems = new ArrayList();
                dirItems.addAll(listMediaItems(oldFile));
                StorageAccess storageAccess = this.storageAccess;
                ArrayList paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(dirItems, 10));
                Iterator it = dirItems.iterator();
                while (true) {
                    if (!it.hasNext()) break;
                    Object item = it.next();
                    paths.add(((MediaFile) item).getPath());
                }
                final class RenameTask extends Lambda implements Function0 {
                    public final void process() {
                        ToastUtils.showToastText(ThemedActivity.this, "Renaming...");
                        ThemedActivity activity = ThemedActivity.this;
                        // The "rename" is a move of the collected items into newPath. Completion
                        // is reported through copyMoveCallback, set here to a
                        // RenamedDirectoryCallback, instead of the callback passed to renameFile.
                        activity.setCopyMoveCallback(new RenamedDirectoryCallback(activity));
                        // Flags: a move (not a copy), media only, no hidden files, and
                        // isEditorCopy false, which turns off copyMoveListener's success toasts.
                        ThemedActivity.this.startCopyMove(dirItems, newPath, false, true, false, false);
                    }

                    RenameTask() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        process();
                        return Unit.INSTANCE;
                    }

                }
                // Access to every item path is requested first; StorageAccess runs RenameTask once
                // it is granted.
                storageAccess.requestAccess(paths, new RenameTask());
            } else {
                // A single file under scoped storage is handed to RenameAccessCallback once access
                // to its path is granted.
                storageAccess.requestAccess(CollectionsKt.arrayListOf(new String[]{oldFile.getPath()}), new RenameAccessCallback(oldFile, newPath, this, callback));
            }
        } else if (FileUtils.needsDocumentAccess(this, newPath)) {
            // Renames through the Storage Access Framework. All three outcomes (no matching
            // document, success, error) reach the caller's callback on the UI thread.
            final class RenameCallback extends Lambda implements Function1 {
                public final void handleCheck(boolean checkGranted) {
                    if (checkGranted) {
                        DocumentFile oldFileDocument = FileUtils.getDocumentFile(ThemedActivity.this, oldPath);
                        // A missing document, or one whose directory/file kind differs from the
                        // path on disk, gives false with no rename attempted.
                        if (oldFileDocument == null || (new File(oldPath).isDirectory() != oldFileDocument.isDirectory())) {
                            ThemedActivity.this.runOnUiThread(() -> notifyNoDocument(callback));
                            return;
                        }
                        try {
                            // A FileNotFoundException from the provider goes on to the failure
                            // below, so the media store update, rescan and success callback run
                            // only after a rename.
                            try {
                                Uri uri = oldFileDocument.getUri();
                                String fileName = PathUtils.getFilenameFromPath(newPath);
                                // Only the last path segment is passed, so the document is renamed
                                // in place and cannot be moved to another folder this way.
                                DocumentsContract.renameDocument(ThemedActivity.this.getApplicationContext().getContentResolver(), uri, fileName);
                            } catch (FileNotFoundException e) {
                                throw e;
                            }
                            // The media store is updated and both old and new paths are rescanned,
                            // so the old entry disappears and the new one is indexed.
                            FileUtils.updateInMediaStore(ThemedActivity.this, oldPath, newPath);
                            DialogUtils.rescanPaths(ThemedActivity.this, CollectionsKt.arrayListOf(new String[]{oldPath, newPath}), new RenameRescanCallback(ThemedActivity.this, newPath, oldPath));
                            ThemedActivity.this.runOnUiThread(() -> notifyRenamed(callback));
                        } catch (Exception e) {
                            GalleryUtilsKt.logError(e);
                            ThemedActivity.this.runOnUiThread(() -> notifyRenameError(callback));
                        }
                    }
                }

                RenameCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    handleCheck((Boolean) obj);
                    return Unit.INSTANCE;
                }

                private static final void notifyRenamed(Function1 callback) {
                    if (callback != null) {
                        callback.invoke(true);
                    }
                }

                private static final void notifyNoDocument(Function1 callback) {
                    if (callback != null) {
                        callback.invoke(false);
                    }
                }

                private static final void notifyRenameError(Function1 callback) {
                    if (callback != null) {
                        callback.invoke(false);
                    }
                }

            }
            // requestFolderAccess runs this callback at once with true, so the rename happens on
            // the calling thread.
            requestFolderAccess(newPath, new RenameCallback());
        } else if (new File(oldPath).renameTo(new File(newPath))) {
            if (new File(newPath).isDirectory()) {
                // For a folder, the old path is removed from the media store, the new path is
                // rescanned, and the contents are then scanned recursively after the callback has
                // been posted.
                FileUtils.deleteFromMediaStore(this, oldPath);
                final class RenameDirCallback extends Lambda implements Function0 {
                    public final void finish() {
                        ThemedActivity.this.runOnUiThread(() -> notifyDirRenamed(callback));
                        DialogUtils.scanPathRecursively(ThemedActivity.this, newPath);
                    }

                    @Override
                    public Object invoke() {
                        finish();
                        return Unit.INSTANCE;
                    }

                    private static final void notifyDirRenamed(Function1 callback) {
                        if (callback != null) {
                            callback.invoke(true);
                        }
                    }

                    RenameDirCallback() {
                        super(0);
                    }
                }
                DialogUtils.rescanPaths(this, CollectionsKt.arrayListOf(new String[]{newPath}), new RenameDirCallback());
            } else {
                // Unless the keep-last-modified setting is on, a renamed file is stamped with the
                // current time.
                if (!ToastUtils.getConfig(this).getKeepLastModified()) {
                    new File(newPath).setLastModified(System.currentTimeMillis());
                }
                FileUtils.deleteFromMediaStore(this, oldPath);
                final class RenameFileCallback extends Lambda implements Function0 {
                    public final void finish() {
                        ThemedActivity.this.runOnUiThread(() -> notifyFileRenamed(callback));
                    }

                    @Override
                    public Object invoke() {
                        finish();
                        return Unit.INSTANCE;
                    }

                    private static final void notifyFileRenamed(Function1 callback) {
                        if (callback != null) {
                            callback.invoke(true);
                        }
                    }

                    RenameFileCallback() {
                        super(0);
                    }

                }
                DialogUtils.scanPaths(this, CollectionsKt.arrayListOf(new String[]{newPath}), new RenameFileCallback());
            }
        } else {
            // Posted to the UI thread so the failure reaches the caller on the same thread as the
            // success paths.
            runOnUiThread(() -> notifyRenameFailed(callback));
        }
    }

    public final void processInBackground(final ArrayList paths, final Function0 callback) {
        Intrinsics.checkNotNullParameter(paths, "paths");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The paths, the activity and the callback are handed to a ProcessPathsTask that runs in
        // the background.
        SdkCheck.runInBackground(new ProcessPathsTask(paths, this, callback));
    }

    /**
     * With the built-in editor, EditActivity is started for result 1299. Its output is a PNG in
     * the cache directory whose name is built from the source path plus "_cropped" and a
     * timestamp. onActivityResult later copies that output next to the original or into the editor
     * folder.
     */
    public final void openEditor(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // With "Editor Mode" off another app's editor gets the file through the FileProvider.
        if (!DirectoryUtilsKt.getConfig(this).isUseBuiltInEditor()) {
            // The file is shared as a content Uri through the app's FileProvider, with read and
            // write grants, and the user picks the app from a chooser. No result comes back to
            // this activity on this route.
            Uri uri = FileProvider.getUriForFile(this, "ixvivo.gallery.photogllery.provider", new File(path));
            Intent edit = new Intent(Intent.ACTION_EDIT).setDataAndType(uri, PathUtils.getMimeType(path))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivity(Intent.createChooser(edit, "Edit with"));
            return;
        }
        Intent intent = new Intent(this, EditActivity.class);
        intent.setDataAndType(Uri.fromFile(new File(path)), PathUtils.getMimeType(path));
        intent.putExtra("output", Uri.fromFile(new File(getCacheDir(), GalleryUtilsKt.stripExtension(path) + "_cropped" + GalleryUtilsKt.timestamp() + ".png")));
        intent.putExtra(EditActivity.Companion.getExtraKey(), "true");
        startActivityForResult(intent, 1299);
        // Set after the editor is launched; the result only arrives later in onActivityResult,
        // which reads this value.
        pendingEditPath = path;
    }

    /**
     * Copy errors are logged and give false; true means the file was copied. Streams are closed in
     * either case.
     */
    public final boolean copyFile(String source, String destination) {
        // Failures other than an ordinary Exception, and exceptions thrown by close in the finally
        // block, are rethrown unchecked by sneakyThrow instead of returning false.
        try {
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(destination, "destination");
            InputStream input = null;
            OutputStream output = null;
            try {
                // The output is opened before the input, so if opening the source fails, the
                // destination may already have been created.
                output = DirectoryUtilsKt.createOutputStream(this, destination, PathUtils.getMimeType(source), null);
                input = FileUtils.getFileInputStream(this, source);
                Intrinsics.checkNotNull(input);
                Intrinsics.checkNotNull(output);
                ByteStreamsKt.copyTo(input, output, 8192);
            } catch (Exception e) {
                GalleryUtilsKt.logError(e);
                return false;
            } finally {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            }
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setLightStatusBar(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The light status bar flag exists from API 23.
        // Dark themes clear it for light icons; light themes set it for dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            if (ThemeApplier.INSTANCE.isDarkTheme()) {
                // XOR is applied only when the bit is set, so here it can only clear the
                // light-status-bar flag, never set it.
                if ((flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                    flags ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            view.setSystemUiVisibility(flags);
        }
    }

    public final void onPathSelected(String path) {
    }

    public final void setSwipeRefresh(SwipeRefreshLayout layout) {
        swipeRefresh = layout;
    }

    public final void setDismissCallback(Function1<? super Boolean, Unit> callback) {
        dismissCallback = callback;
    }

    /**
     * Mask bit 4 defaults isFromBatch to false and bit 8 defaults the callback to null; paths and
     * shouldShowToasts have no default.
     */
    public static void fixDateTakenDefault(ThemedActivity activity, ArrayList paths, boolean shouldShowToasts, boolean isFromBatch, Function0 callback, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fixDateTaken");
        }
        activity.fixDateTaken(paths, shouldShowToasts, (i & 4) != 0 ? false : isFromBatch, (i & 8) != 0 ? null : callback);
    }

    /**
     * The paths are processed by FixDateTakenTask in the background with a batch size of 50. The
     * BooleanRef, the batch list and fixedPaths are shared state for that task. The catch here
     * only covers starting the task, and its errors are logged only when toasts are on.
     */
    public final void fixDateTaken(ArrayList paths, boolean shouldShowToasts, boolean isFromBatch, Function0 callback) {
        Intrinsics.checkNotNullParameter(paths, "paths");
        if (shouldShowToasts) {
            ToastUtils.showToast(this, StringIds.fixing);
        }
        ArrayList fixedPaths = new ArrayList();
        try {
            Ref.BooleanRef ref = new Ref.BooleanRef();
            ArrayList batch = new ArrayList();
            SdkCheck.runInBackground(new FixDateTakenTask(paths, this, batch, 50, ref, isFromBatch, fixedPaths, shouldShowToasts, callback));
        } catch (Exception e) {
            if (shouldShowToasts) {
                GalleryUtilsKt.logError(e);
            }
        }
    }

    public final void setCopyMoveCallback(Function1 callback) {
        copyMoveCallback = callback;
    }

    public final void setBottomSheetView(ProgressBottomSheet view) {
        bottomSheetView = view;
    }

    public static void deleteFilesDefault(ThemedActivity activity, List files, boolean allowDeleteFolder, Function1 callback, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteFiles");
        }
        // Mask bit 2 defaults allowDeleteFolder to false and bit 4 defaults the callback to null.
        activity.deleteFiles(files, (i & 2) != 0 ? false : allowDeleteFolder, (i & 4) != 0 ? null : callback);
    }

    public static void startCopyMoveDefault(ThemedActivity activity, ArrayList files, String destinationPath, boolean copyOperation, boolean copyPhotoVideoOnly, boolean copyHidden, boolean isEditorCopy, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startCopyMove");
        }
        // Only isEditorCopy has a default: mask bit 32 sets it to true, which keeps
        // copyMoveListener's success toasts on.
        activity.startCopyMove(files, destinationPath, copyOperation, copyPhotoVideoOnly, copyHidden, (i & 32) != 0 ? true : isEditorCopy);
    }

    public static void tryDeleteFileDirItem(ThemedActivity activity, MediaFile mediaFile, boolean allowDeleteFolder, boolean deleteFromDatabase, Function1 callback, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryDeleteFileDirItem");
        }
        // Mask bit 2 defaults allowDeleteFolder to false and bit 8 defaults the callback to null;
        // deleteFromDatabase has no default.
        activity.tryDeleteFileItem(mediaFile, (i & 2) != 0 ? false : allowDeleteFolder, deleteFromDatabase, (i & 8) != 0 ? null : callback);
    }

    /**
     * Moves all deletion work off the calling thread, then continues in deleteFilesInternal on the
     * background task.
     */
    public final void deleteFiles(final List files, final boolean allowDeleteFolder, final Function1 callback) {
        Intrinsics.checkNotNullParameter(files, "files");
        final class DeleteFilesTask extends Lambda implements Function0 {
            public final void process() {
                ThemedActivity.this.deleteFilesInternal(files, allowDeleteFolder, callback);
            }

            DeleteFilesTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                process();
                return Unit.INSTANCE;
            }

        }
        SdkCheck.runInBackground(new DeleteFilesTask());
    }

    /**
     * An empty list reports success (true) on the UI thread without touching storage.
     */
    public final void deleteFilesInternal(final List files, final boolean allowDeleteFolder, final Function1 callback) {
        Intrinsics.checkNotNullParameter(files, "files");
        if (files.isEmpty()) {
            runOnUiThread(() -> notifyDeleteDone(callback));
            return;
        }
        final Ref.BooleanRef hasProblem = new Ref.BooleanRef();
        // Access is requested for the first file's path only. DeleteAccessCallback then handles
        // the whole list and shares the hasProblem flag across it.
        requestFolderAccess(((MediaFile) files.get(0)).getPath(), new DeleteAccessCallback(files, this, allowDeleteFolder, hasProblem, callback));
    }

    public final void tryDeleteFile(final MediaFile fileDirItem, final boolean allowDeleteFolder, final Function1 callback) {
        Intrinsics.checkNotNullParameter(fileDirItem, "fileDirItem");
        final class TryDeleteTask extends Lambda implements Function0 {
            public final void process() {
                // The actual delete runs on the background task, and DirectoryUtilsKt decides how
                // the item is removed.
                DirectoryUtilsKt.deleteFile(ThemedActivity.this, fileDirItem, allowDeleteFolder, callback);
            }

            TryDeleteTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                process();
                return Unit.INSTANCE;
            }

        }
        SdkCheck.runInBackground(new TryDeleteTask());
    }

    public final void tryDeleteFileItem(final MediaFile fileDirItem, boolean allowDeleteFolder, boolean deleteFromDatabase, final Function1 callback) {
        Intrinsics.checkNotNullParameter(fileDirItem, "fileDirItem");
        // The caller's callback is wrapped so TryDeleteCallback can use deleteFromDatabase and the
        // item once the file delete has finished.
        tryDeleteFile(fileDirItem, allowDeleteFolder, new TryDeleteCallback(deleteFromDatabase, callback, this, fileDirItem));
    }

    /**
     * Rejects a copy or move onto its own source, or into a destination that does not exist, with
     * a toast; in those cases the callback is never invoked. Otherwise it asks for destination
     * access and continues in CopyMoveAccessCallback.
     */
    public final void copyMoveFiles(final ArrayList fileDirItems, final String source, final String destination, final boolean isCopyOperation, final boolean copyPhotoVideoOnly, final boolean copyHidden, final Function1 callback) {
        Intrinsics.checkNotNullParameter(fileDirItems, "fileDirItems");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (Intrinsics.areEqual(source, destination)) {
            ToastUtils.showToast(this, DetailStringRes.source_and_destination_same);
        } else if (!FileUtils.pathExists(this, destination)) {
            ToastUtils.showToast(this, DetailStringRes.invalid_destination);
        } else {
            final class CopyMoveAccessCallback extends Lambda implements Function1 {
                CopyMoveAccessCallback() {
                    super(1);
                }

                public final void handleAccess(boolean hasFolderPermission) {
                    // Without folder access, copyMoveListener shows the failure toast, dismisses
                    // the progress sheet and clears any stored callback.
                    if (!hasFolderPermission) {
                        ThemedActivity.this.getCopyMoveListener().onFailed();
                        return;
                    }
                    // Stored here and invoked with the destination by copyMoveListener.onComplete,
                    // then cleared.
                    ThemedActivity.this.setCopyMoveCallback(callback);
                    Ref.IntRef totalPaths = new Ref.IntRef();
                    totalPaths.element = fileDirItems.size();
                    if (isCopyOperation) {
                        // Copies go straight to startCopyMove; mask 32 makes isEditorCopy default
                        // to true, so the success toasts are shown.
                        ThemedActivity.startCopyMoveDefault(ThemedActivity.this, fileDirItems, destination, isCopyOperation, copyPhotoVideoOnly, copyHidden, false, 32, null);
                        return;
                    }
                    // A move with neither end on the SD card or OTG storage, and a first item that
                    // is not a folder, takes a faster path: conflicts are resolved and then
                    // CopyConflictsResolvedCallback moves the files. Only the first item's kind is
                    // checked.
                    if (!FileUtils.isPathOnSd(ThemedActivity.this, source) && !FileUtils.isPathOnSd(ThemedActivity.this, destination)
                            && !FileUtils.isPathOnOtg(ThemedActivity.this, source) && !FileUtils.isPathOnOtg(ThemedActivity.this, destination)
                            && !((MediaFile) CollectionsKt.first(fileDirItems)).isDirectory()) {
                        try {
                            ThemedActivity.this.resolveConflicts(fileDirItems, destination, 0, new LinkedHashMap(),
                                    new CopyConflictsResolvedCallback(ThemedActivity.this, fileDirItems, destination, totalPaths));
                            return;
                        } catch (Exception e) {
                            GalleryUtilsKt.logError(e);
                            return;
                        }
                    }
                    ThemedActivity activity = ThemedActivity.this;
                    // Every other move asks for access to the source as well and continues in
                    // CopySourceAccessCallback.
                    activity.requestFolderAccess(source, new CopySourceAccessCallback(activity, fileDirItems, destination, isCopyOperation, copyPhotoVideoOnly, copyHidden));
                }

                @Override
                public Object invoke(Object obj) {
                    handleAccess((Boolean) obj);
                    return Unit.INSTANCE;
                }
            }
            requestFolderAccess(destination, new CopyMoveAccessCallback());
        }
    }

    /**
     * Lists a single folder level and returns only image, video and GIF files as MediaFile entries
     * with zero sizes. Subfolders are not part of the result. A null listing gives an empty list.
     */
    private final List listMediaItems(File directory) {
        File[] files = directory.listFiles();
        ArrayList list = new ArrayList();
        ArrayList collection = new ArrayList();
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "file.name");
                // Any name ending in ".nomedia" ends the scan at once with an empty list, even if
                // media files were already collected.
                if (StringsKt.endsWith(name, ".nomedia", false)) {
                    return CollectionsKt.emptyList();
                }
                if (file.isDirectory()) {
                    list.add(file);
                } else {
                    Intrinsics.checkNotNullExpressionValue(file, "file");
                    if (FileTypes.isImage(file) || FileTypes.isVideo(file) || FileTypes.isGif(file)) {
                        String absolutePath = file.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                        String fileName = file.getName();
                        Intrinsics.checkNotNullExpressionValue(fileName, "file.name");
                        collection.add(new MediaFile(absolutePath, fileName, false, 0, 0L, 0L));
                    }
                }
            }
        }
        return collection;
    }

    /**
     * Wraps each Medium as a MediaFile and hands the list to copyMoveFiles as media-only, not
     * hidden. The source is passed as "", so the same-path check there only rejects an empty
     * destination.
     */
    public final void copyMediaFiles(ArrayList mediaList, String destination, boolean isCopy, Function1 callback) {
        Intrinsics.checkNotNullParameter(mediaList, "mediaList");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(callback, "callback");
        int size = CollectionsKt.collectionSizeOrDefault(mediaList, 10);
        Collection mapped = new ArrayList(size);
        Iterator iterator = mediaList.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object item = iterator.next();
            Medium it = (Medium) item;
            String path = it.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "it.path");
            String name = it.getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.file.name");
            mapped.add(new MediaFile(path, name, false, 0, 0L, 0L));
        }
        ArrayList files = new ArrayList();
        files.addAll(mapped);
        copyMoveFiles(files, "", destination, isCopy, true, false, callback);
    }

    /**
     * Posted from renameFile when renameTo fails; it reports false.
     */
    private static final void notifyRenameFailed(Function1 callback) {
        if (callback != null) {
            callback.invoke(false);
        }
    }

    private static final void notifyDeleteDone(Function1 callback) {
        if (callback != null) {
            callback.invoke(true);
        }
    }

    /**
     * An empty list shows an error toast and the callback is not invoked. Otherwise the source
     * folder is taken from the first item, and once the user picks a folder, access is requested
     * for that source folder before FolderPickAccessCallback continues.
     */
    private static final void showFolderDialog(final ArrayList items, final ThemedActivity activity, final boolean isTrashing, final Function1 callback) {
        if (items.isEmpty()) {
            ToastUtils.showToast(activity, DetailStringRes.unknown_error_occurred);
            return;
        }
        final String parentPath = ((MediaFile) items.get(0)).getParentPath();
        final class FolderPickCallback extends Lambda implements Function1 {
            public final void onPathChosen(String selectedPath) {
                Intrinsics.checkNotNullParameter(selectedPath, "path");
                activity.requestFolderAccess(parentPath, new FolderPickAccessCallback(activity, items, parentPath, selectedPath, isTrashing, callback));
            }

            FolderPickCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onPathChosen((String) obj);
                return Unit.INSTANCE;
            }

        }
        new DirPickerDialog(activity, "Choose folder", new FolderPickCallback()).show(activity.getSupportFragmentManager(), "pickDir");
    }

    /**
     * When trashing, the user first picks a folder through showFolderDialog. Otherwise
     * StorageAccess is asked for every item's path and TrashAccessCallback continues once it is
     * granted.
     */
    public final void trashFiles(ArrayList fileDirItems, boolean isTrashing, Function1 callback) {
        Intrinsics.checkNotNullParameter(fileDirItems, "fileDirItems");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (isTrashing) {
            showFolderDialog(fileDirItems, this, isTrashing, callback);
            return;
        }
        StorageAccess storageAccess = this.storageAccess;
        ArrayList paths = new ArrayList(CollectionsKt.collectionSizeOrDefault(fileDirItems, 10));
        Iterator it = fileDirItems.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object item = it.next();
            paths.add(((MediaFile) item).getPath());
        }
        storageAccess.requestAccess(paths, new TrashAccessCallback(fileDirItems, this, isTrashing, callback));
    }

    /**
     * Deletes the recycle bin folder recursively on a background task, then clears the bin's rows
     * from the media and directory databases. The callback is invoked from that task. Any
     * exception shows a generic error toast instead.
     */
    public final void emptyRecycleBin(final Function0 callback) {
        final class EmptyBinTask extends Lambda implements Function0 {
            public final void process() {
                try {
                    FilesKt.deleteRecursively(DirectoryUtilsKt.getRecycleBin(ThemedActivity.this));
                    DirectoryUtilsKt.getMediaDao(ThemedActivity.this).clearRecycleBin();
                    DirectoryUtilsKt.getDirectoryDao(ThemedActivity.this).deleteRecycleBin();
                    ToastUtils.showToast(ThemedActivity.this, DetailStringRes.recycle_bin_emptied);
                    if (callback != null) {
                        callback.invoke();
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(ThemedActivity.this, DetailStringRes.unknown_error_occurred);
                }
            }

            EmptyBinTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                process();
                return Unit.INSTANCE;
            }

        }
        SdkCheck.runInBackground(new EmptyBinTask());
    }

    public final void showEmptyTrashDialog(final Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // "Empty" runs emptyRecycleBin with the callback; "Cancel" does nothing and the dialog
        // just closes.
        ArrayList actions = CollectionsKt.arrayListOf(new ConfirmDialog.ActionButton[]{new EmptyTrashAction(callback), new CancelTrashAction()});
        new ConfirmDialog("Trash", "Are you sure you want to empty trash ? The files will be permanently lost.", this, actions, null, 16, null).show(getSupportFragmentManager(), null);
    }

    /**
     * "Empty" button of the empty-trash dialog.
     */
    final class EmptyTrashAction implements ConfirmDialog.PositiveButton {
        /**
         * Passed unchanged to emptyRecycleBin, which invokes it after the bin and its database
         * rows are cleared.
         */
        private final Function0 callback;

        EmptyTrashAction(Function0 callback) {
            this.callback = callback;
        }

        @Override
        public String getLabel() {
            return "Empty";
        }

        @Override
        public void onClick() {
            emptyRecycleBin(callback);
        }
    }

    /**
     * Negative button of the empty-trash dialog; its click does nothing.
     */
    static final class CancelTrashAction implements ConfirmDialog.NegativeButton {
        @Override
        public String getLabel() {
            return "Cancel";
        }

        @Override
        public void onClick() {
        }
    }

    /**
     * PIN protection takes priority over pattern protection. Either lock screen answers through
     * onActivityResult with code 9991. With no lock set, the callback gets true at once and is
     * cleared.
     */
    public final void checkAppLock(Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        lockCallback = callback;
        if (DirectoryUtilsKt.getConfig(this).isPinProtection()) {
            startActivityForResult(new Intent(this, PinActivity.class), 9991);
        } else if (DirectoryUtilsKt.getConfig(this).isPatternProtection()) {
            Intent intent = new Intent(this, PatternActivity.class);
            intent.putExtra("Status", "1");
            startActivityForResult(intent, 9991);
        } else {
            Function1<? super Boolean, Unit> cb = lockCallback;
            if (cb != null) {
                cb.invoke(true);
            }
            lockCallback = null;
        }
    }

    /**
     * Public entry to the private folder-picker flow used by trashFiles.
     */
    public static final void chooseFolder(ArrayList items, ThemedActivity activity, boolean isTrashing, Function1 callback) {
        showFolderDialog(items, activity, isTrashing, callback);
    }

    /**
     * Records whether success toasts should show, then checks that the total size of the files
     * fits in the free space at the destination. A size that does not fit shows a toast and stops
     * without calling any callback. Otherwise conflicts are resolved and the work goes on in
     * CopyMoveConflictsCallback.
     */
    public final void startCopyMove(final ArrayList files, final String destinationPath, final boolean copyOperation, final boolean copyPhotoVideoOnly, final boolean copyHidden, final boolean isEditorCopy) {
        Intrinsics.checkNotNullParameter(files, "files");
        Intrinsics.checkNotNullParameter(destinationPath, "destinationPath");
        fileOpActive = isEditorCopy;
        final long availableSpace = PathUtils.getAvailableSpace(destinationPath);
        Collection mappedSet = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        Iterator it = files.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object item = it.next();
            MediaFile file = (MediaFile) item;
            Context applicationContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
            // Each item's size comes from getProperSize, which is told whether hidden files count.
            mappedSet.add(file.getProperSize(applicationContext, copyHidden));
        }
        final long sumSize = CollectionsKt.sumOfLong(mappedSet);
        // -1 means the free space is unknown, so the check is skipped. An exact fit is also
        // rejected. Example: 2 GB of files with 1.5 GB free shows the no-space toast.
        if (availableSpace != -1L && sumSize >= availableSpace) {
            String message = String.format(getString(DetailStringRes.no_space), Arrays.copyOf(new Object[]{FormatUtils.formatSize(sumSize), FormatUtils.formatSize(availableSpace)}, 2));
            Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
            ToastUtils.showToastWithDuration(this, message, Toast.LENGTH_LONG);
            return;
        }
        resolveConflicts(files, destinationPath, 0, new LinkedHashMap(), new CopyMoveConflictsCallback(isEditorCopy, this, copyOperation, files, destinationPath, copyPhotoVideoOnly, copyHidden));
    }

    /**
     * Copies or moves only the files directly inside the folder; subfolders are skipped. A
     * MediaFile that is not a directory does nothing, and the callback is not invoked.
     */
    public final void copyDirectoryContents(MediaFile directory, String destination, boolean isCopy, Function1 callback) {
        Intrinsics.checkNotNullParameter(directory, "directory");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (directory.isDirectory()) {
            String directoryPath = directory.getPath();
            File[] listFiles = new File(directoryPath).listFiles();
            Intrinsics.checkNotNullExpressionValue(listFiles, "File(directory.path).listFiles()");
            int len = listFiles.length;
            ArrayList mappedTransform = new ArrayList(len);
            for (File it : listFiles) {
                String path = it.getPath();
                Intrinsics.checkNotNullExpressionValue(path, "it.path");
                String name = it.getName();
                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                boolean isDirectory = it.isDirectory();
                mappedTransform.add(new MediaFile(path, name, isDirectory, 0, 0L, 0L));
            }
            Collection filesOnly = new ArrayList();
            Iterator iterator = mappedTransform.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object element = iterator.next();
                if (!((MediaFile) element).isDirectory()) {
                    filesOnly.add(element);
                }
            }
            ArrayList files = new ArrayList();
            files.addAll(filesOnly);
            // The folder's parent is passed as the source for copyMoveFiles' same-path and
            // storage-location checks.
            copyMoveFiles(files, directory.getParentPath(), destination, isCopy, true, false, callback);
        }
    }

    /**
     * Walks the files in order starting at index. Each target that already exists is shown in a
     * FileConflictDialog, whose callback receives the map and index to continue the walk. When
     * index reaches files.size(), the filled map is passed to callback. Files with no conflict
     * recurse directly, one stack frame each.
     */
    public final void resolveConflicts(ArrayList files, String destinationPath, int index, LinkedHashMap conflictResolutions, Function1 callback) {
        Intrinsics.checkNotNullParameter(files, "files");
        Intrinsics.checkNotNullParameter(destinationPath, "destinationPath");
        Intrinsics.checkNotNullParameter(conflictResolutions, "conflictResolutions");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (index == files.size()) {
            callback.invoke(conflictResolutions);
            return;
        }
        Object obj = files.get(index);
        Intrinsics.checkNotNullExpressionValue(obj, "files[index]");
        MediaFile file = (MediaFile) obj;
        // The target keeps the source's name inside destinationPath. Example: "/a/x.jpg" into "/b"
        // is checked as "/b/x.jpg".
        MediaFile newFileDirItem = new MediaFile(destinationPath + "/" + file.getName(), file.getName(), file.isDirectory(), 0, 0L, 0L);
        boolean isFileExist = FileUtils.pathExists(this, newFileDirItem.getPath());
        if (isFileExist) {
            // Runs when the conflict dialog is dismissed and stops any swipe-refresh spinner; a
            // screen without one is skipped.
            final class ConflictDismiss extends Lambda implements Function0 {
                public final void process() {
                    SwipeRefreshLayout swipeRefreshLayout = ThemedActivity.getSwipeRefresh(ThemedActivity.this);
                    if (swipeRefreshLayout == null) {
                        return;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                }

                ConflictDismiss() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    process();
                    return Unit.INSTANCE;
                }

            }
            // The boolean is true when the batch holds more than one file.
            new FileConflictDialog(this, newFileDirItem, 1 < files.size(), new ConflictResolutionCallback(conflictResolutions, this, files, destinationPath, callback, newFileDirItem, index), new ConflictDismiss()).show(getSupportFragmentManager(), "showfcDialog");
        } else {
            resolveConflicts(files, destinationPath, index + 1, conflictResolutions, callback);
        }
    }

    /**
     * Appends "(n)" before the extension, starting at 1, until the path is free. Example: "a.jpg"
     * gives "a(1).jpg", or "a(2).jpg" if that exists. The format always adds a dot, so "notes"
     * gives "notes(1).".
     */
    public final File createUniqueFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        File newFile;
        String absolutePath;
        int count = 1;
        do {
            String fileName = String.format("%s(%d).%s", Arrays.copyOf(new Object[]{FilesKt.getNameWithoutExtension(file), Integer.valueOf(count), FilesKt.getExtension(file)}, 3));
            Intrinsics.checkNotNullExpressionValue(fileName, "format(format, *args)");
            newFile = new File(file.getParent(), fileName);
            count = count + 1;
            absolutePath = newFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "newFile!!.absolutePath");
        } while (FileUtils.pathExists(this, absolutePath));
        return newFile;
    }

    public final void moveFilesAsync(ArrayList fileDirItems, String destination) {
        Intrinsics.checkNotNullParameter(fileDirItems, "fileDirItems");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Runs a MoveFilesTask for the items and destination in the background.
        SdkCheck.runInBackground(new MoveFilesTask(fileDirItems, destination, this));
    }

    /**
     * Lets copyFile rethrow checked exceptions without declaring them; the return type exists only
     * so callers can write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The Kotlin-callable forms of Companion's section calls (ThemedActivity.select(...) and so on).
    public static void select(MediaSection mediaSection) {
        Companion.select(mediaSection);
    }

    public static void unselect(MediaSection itemToClear) {
        Companion.unselect(itemToClear);
    }

    public static boolean isSelected(MediaSection itemToCheck) {
        return Companion.isSelected(itemToCheck);
    }

    /**
     * Stateless: every method works on the static selectedItems set, so which instance is called
     * makes no difference.
     */
    public static final class SectionSelection {
        public SectionSelection(DefaultConstructorMarker marker) {
            this();
        }

        private SectionSelection() {
        }

        /**
         * Mask bit 1 passes null, so every section stays selected.
         */
        public static void selectDefault(SectionSelection items, MediaSection mediaSection, int i, Object obj) {
            items.select((i & 1) != 0 ? null : mediaSection);
        }

        /**
         * Selects all sections and then removes the one given, so select(X) means "everything
         * except X". Example: select(VIDEOS) leaves MEDIA_ACTIVITY and ALL_MEDIA selected.
         */
        public final void select(MediaSection mediaSection) {
            ThemedActivity.getSelectedItems().addAll(MediaSection.ALL_MEDIA.getMediaSections());
            if (mediaSection != null) {
                ThemedActivity.Companion.unselect(mediaSection);
            }
        }

        public final void unselect(MediaSection itemToClear) {
            Intrinsics.checkNotNullParameter(itemToClear, "itemToClear");
            ThemedActivity.getSelectedItems().remove(itemToClear);
        }

        /**
         * Checks by enum identity whether the section is in the shared set, giving the same answer
         * as contains.
         */
        public final boolean isSelected(MediaSection itemToCheck) {
            Intrinsics.checkNotNullParameter(itemToCheck, "itemToCheck");
            Iterable mediaSections = ThemedActivity.getSelectedItems();
            Collection matches = new ArrayList();
            for (Object element : mediaSections) if ((MediaSection) element == itemToCheck) matches.add(element);
            return !matches.isEmpty();
        }
    }

    public enum MediaSection {
        MEDIA_ACTIVITY,
        ALL_MEDIA,
        VIDEOS;

        /**
         * Returns all three sections whichever constant it is called on; select calls it on
         * ALL_MEDIA only as a way to reach the list.
         */
        public final List getMediaSections() {
            return CollectionsKt.listOf(new MediaSection[]{MEDIA_ACTIVITY, ALL_MEDIA, VIDEOS});
        }
    }

    /**
     * Final step of every copy or move: shows the result toast, hands the destination to the
     * stored callback, dismisses the progress sheet, and clears both fields.
     */
    private final CopyMoveListener copyMoveListener = new CopyMoveListener() {
        @Override
        public void onComplete(boolean wasCopyingOnly, boolean copiedAll, String destinationPath) {
            Intrinsics.checkNotNullParameter(destinationPath, "destinationPath");
            // The toast is shown only when fileOpActive is true; copiedAll chooses between the
            // full and the partial message.
            if (isFileOpActive()) {
                if (wasCopyingOnly) {
                    ToastUtils.showToast(ThemedActivity.this, copiedAll ? DetailStringRes.copying_success : DetailStringRes.copying_success_partial);
                } else {
                    ToastUtils.showToast(ThemedActivity.this, copiedAll ? DetailStringRes.moving_success : DetailStringRes.moving_success_partial);
                }
            }

            Function1 callback = getCopyMoveCallback();
            // The callback runs before the fields are cleared, so a new copyMoveCallback set
            // during this call is wiped right after.
            if (callback != null) callback.invoke(destinationPath);

            BottomSheetDialogFragment view = getBottomSheetView();
            if (view != null) view.dismiss();

            setBottomSheetView(null);
            setCopyMoveCallback(null);
        }

        @Override
        public void onFailed() {
            ToastUtils.showToast(ThemedActivity.this, DetailStringRes.copy_move_failed);

            BottomSheetDialogFragment view = getBottomSheetView();
            if (view != null) view.dismiss();

            setBottomSheetView(null);
            setCopyMoveCallback(null);
        }

    };

}
