/*
 * Reads and writes rows of the directories table through a shared SQLiteOpenHelper. Reads map
 * every column into a Directory and turn null text into empty strings. Writes use
 * replace-on-conflict, so a row that clashes with an existing one replaces it instead of failing.
 * Deletes match the exact path string.
 */
package dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import models.Directory

class DirectoryDao(private val helper: SQLiteOpenHelper) {

    fun getDirectories(): ArrayList<Directory> {
        val list = ArrayList<Directory>()
        // Loads the whole table with no filter and no ORDER BY, so the list follows SQLite's row
        // order; use closes the cursor.
        helper.readableDatabase.query("directories", null, null, null, null, null, null).use { c ->
            while (c.moveToNext()) {
                list.add(
                    Directory(
                        c.getLong(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("path")),
                        c.getString(c.getColumnIndexOrThrow("thumbnail")) ?: "",
                        c.getString(c.getColumnIndexOrThrow("filename")) ?: "",
                        c.getInt(c.getColumnIndexOrThrow("media_count")),
                        c.getLong(c.getColumnIndexOrThrow("last_modified")),
                        c.getLong(c.getColumnIndexOrThrow("date_taken")),
                        c.getLong(c.getColumnIndexOrThrow("size")),
                        c.getInt(c.getColumnIndexOrThrow("location")),
                        c.getInt(c.getColumnIndexOrThrow("media_types")),
                        c.getString(c.getColumnIndexOrThrow("sort_value")) ?: ""
                    )
                )
            }
        }
        return list
    }

    fun insert(directory: Directory) {
        // The id is left out of these values.
        val values = ContentValues().apply {
            put("path", directory.path)
            put("thumbnail", directory.thumbnail)
            put("filename", directory.name)
            put("media_count", directory.mediaCount)
            put("last_modified", directory.modified)
            put("date_taken", directory.taken)
            put("size", directory.size)
            put("location", directory.location)
            put("media_types", directory.mediaTypes)
            put("sort_value", directory.sortValue)
        }
        helper.writableDatabase.insertWithOnConflict("directories", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun deleteDirectory(path: String) {
        helper.writableDatabase.delete("directories", "path = ?", arrayOf(path))
    }

    fun deleteDirPath(path: String) = deleteDirectory(path)

    /**
     * The recycle bin row is stored under the literal path "recycle_bin", the same pseudo path
     * getFolderName in DirectoryUtils matches.
     */
    fun deleteRecycleBin() = deleteDirectory("recycle_bin")
}
