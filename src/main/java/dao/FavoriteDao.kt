/*
 * Keeps the favorites table, one row per favorite path with its file name and parent folder.
 * Delete and rename both match on full_path, and MediaDao.getFavorites checks the same column with
 * a subquery.
 */
package dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import models.FileDirItem

class FavoriteDao(private val helper: SQLiteOpenHelper) {

    fun insertDirectory(item: FileDirItem) {
        val values = ContentValues().apply {
            put("full_path", item.path)
            put("filename", item.name)
            put("parent_path", item.parentPath)
        }
        helper.writableDatabase.insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun deleteFavorite(path: String) {
        helper.writableDatabase.delete("favorites", "full_path = ?", arrayOf(path))
    }

    fun updatePath(newFilename: String, newFullPath: String, newParentPath: String, oldPath: String) {
        val values = ContentValues().apply {
            put("filename", newFilename)
            put("full_path", newFullPath)
            put("parent_path", newParentPath)
        }
        // A rename carries the favorite along. Replace-on-conflict means a clash with an existing
        // row replaces that row.
        helper.writableDatabase.updateWithOnConflict("favorites", values, "full_path = ?", arrayOf(oldPath), SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getRootDirs(): ArrayList<String> {
        val list = ArrayList<String>()
        // Only full_path is read, in table order.
        helper.readableDatabase.query("favorites", arrayOf("full_path"), null, null, null, null, null).use { c ->
            while (c.moveToNext()) list.add(c.getString(0))
        }
        return list
    }
}
