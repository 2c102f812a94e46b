/*
 * Keeps the conflict dialog's last choice in the app's default-named shared preferences file
 * (package name plus "_preferences").
 */
package app.config

import android.content.Context

/**
 * The last answer of the file-conflict dialog, offered again next time: the resolution code
 * (1 skip, 2 overwrite, 3 merge, 4 keep both) and whether it applied to all conflicts.
 */
class ConflictPrefs(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Defaults to true and resolution 1 until a value is saved; apply writes in the background.
     */
    var isApplyToAll: Boolean
        get() = prefs.getBoolean("last_conflict_apply_to_all", true)
        set(value) = prefs.edit().putBoolean("last_conflict_apply_to_all", value).apply()

    var conflictResolution: Int
        get() = prefs.getInt("last_conflict_resolution", 1)
        set(value) = prefs.edit().putInt("last_conflict_resolution", value).apply()
}
