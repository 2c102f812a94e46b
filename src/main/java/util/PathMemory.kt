/*
 * Persists a folder path through Hawk, as an extension on String.
 */
package util

import com.orhanobut.hawk.Hawk

/** Stores this folder as the last one picked for a copy or move (Hawk key "last_copy_path"). */
fun String.rememberPath() {
    Hawk.put("last_copy_path", this)
}
