@file:JvmName("ConflictPrefsUtils")

package app.extensions

import android.content.Context
import app.config.ConflictPrefs

/** The remembered answers of the file-conflict dialog. */
fun getPrefs(context: Context): ConflictPrefs = ConflictPrefs(context)
