/*
 * Caches media rows in the media table and returns them as Medium objects. A row is live while
 * deleted_ts is 0 and is in the recycle bin once it holds a deletion time, so every listing picks
 * one side of that split. Deletes, renames and binning all address rows by full_path, and writes
 * use replace-on-conflict. deleteOlderThan is the only method that also removes files, under the
 * app's files folder.
 */
package dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ixvivo.gallerypro.home.MyApplication
import models.Medium
import java.io.File

class MediaDao(private val helper: SQLiteOpenHelper) {

    /**
     * Shared by every listing: runs the selection on the whole table and maps each row through
     * read.
     */
    private fun query(selection: String, args: Array<String>): ArrayList<Medium> {
        val list = ArrayList<Medium>()
        helper.readableDatabase.query("media", null, selection, args, null, null, null).use { c ->
            while (c.moveToNext()) list.add(read(c))
        }
        return list
    }

    /**
     * Arguments are positional and must follow Medium's constructor order. is_favorite is stored
     * as an integer, so any non-zero value reads as true.
     */
    private fun read(c: Cursor) = Medium(
        c.getLong(c.getColumnIndexOrThrow("id")),
        c.getString(c.getColumnIndexOrThrow("filename")) ?: "",
        c.getString(c.getColumnIndexOrThrow("full_path")),
        c.getString(c.getColumnIndexOrThrow("parent_path")) ?: "",
        c.getLong(c.getColumnIndexOrThrow("last_modified")),
        c.getLong(c.getColumnIndexOrThrow("date_taken")),
        c.getLong(c.getColumnIndexOrThrow("size")),
        c.getInt(c.getColumnIndexOrThrow("type")),
        c.getInt(c.getColumnIndexOrThrow("video_duration")),
        c.getInt(c.getColumnIndexOrThrow("is_favorite")) != 0,
        c.getLong(c.getColumnIndexOrThrow("deleted_ts"))
    )

    fun getMediaByFolder(path: String): List<Medium> = query("parent_path = ? AND deleted_ts = 0", arrayOf(path))

    /**
     * A medium counts as a favorite through its own flag or through its path appearing in the
     * favorites table.
     */
    fun getFavorites(): List<Medium> =
        query("deleted_ts = 0 AND (is_favorite = 1 OR full_path IN (SELECT full_path FROM favorites))", arrayOf())

    fun getRecycleBin(): List<Medium> = query("deleted_ts != 0", arrayOf())

    fun getAllMedia(): List<Medium> = query("deleted_ts = 0", arrayOf())

    /**
     * Counts live rows only, and narrows queryNumEntries' Long to Int.
     */
    fun getCount(): Int = android.database.DatabaseUtils.queryNumEntries(helper.readableDatabase, "media", "deleted_ts = 0").toInt()

    fun removeMedia(medium: Medium) = deleteByPath(medium.path)

    fun insertAll(media: List<Medium>) {
        val db = helper.writableDatabase
        // One transaction for the whole batch: the rows commit together, and an exception before
        // setTransactionSuccessful rolls all of them back.
        db.beginTransaction()
        try {
            media.forEach {
                val values = ContentValues().apply {
                    put("filename", it.name)
                    put("full_path", it.path)
                    put("parent_path", it.parentPath)
                    put("last_modified", it.modified)
                    put("date_taken", it.taken)
                    put("size", it.size)
                    put("type", it.type)
                    put("video_duration", it.videoDuration)
                    put("is_favorite", if (it.isFavorite) 1 else 0)
                    put("deleted_ts", it.deletedTS)
                }
                // A row that clashes with an existing one replaces it, so a rescan can write known
                // media again.
                db.insertWithOnConflict("media", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun deleteByPath(path: String) {
        helper.writableDatabase.delete("media", "full_path = ?", arrayOf(path))
    }

    fun deleteMediumPath(path: String) = deleteByPath(path)

    fun deleteMedia(vararg media: Medium) {
        media.forEach { deleteByPath(it.path) }
    }

    fun updatePath(newFilename: String, newFullPath: String, newParentPath: String, oldPath: String) {
        val values = ContentValues().apply {
            put("filename", newFilename)
            put("full_path", newFullPath)
            put("parent_path", newParentPath)
        }
        helper.writableDatabase.updateWithOnConflict("media", values, "full_path = ?", arrayOf(oldPath), SQLiteDatabase.CONFLICT_REPLACE)
    }

    // Moves a medium into the recycle bin (or back, with deletedTS 0) under its new path.
    fun updateDeleted(newPath: String, deletedTS: Long, oldPath: String) {
        val values = ContentValues().apply {
            put("full_path", newPath)
            put("deleted_ts", deletedTS)
        }
        // Only the path and the deletion time change; filename and parent_path keep their old
        // values.
        helper.writableDatabase.updateWithOnConflict("media", values, "full_path = ?", arrayOf(oldPath), SQLiteDatabase.CONFLICT_REPLACE)
    }

    // Purges the bin entries deleted before ts: their files (under filesDir, where the row's
    // "recycle_bin/..." path points) and their rows.
    fun deleteOlderThan(ts: Long) {
        // The cut-off is strict, so a row stamped exactly ts stays. File deletes are attempted
        // first and their results are not checked before the rows go.
        query("deleted_ts != 0 AND deleted_ts < ?", arrayOf(ts.toString())).forEach {
            File(MyApplication.appContext.filesDir, it.path).delete()
        }
        helper.writableDatabase.delete("media", "deleted_ts != 0 AND deleted_ts < ?", arrayOf(ts.toString()))
    }

    fun clearRecycleBin() {
        // Removes every binned row in one statement; no files are touched here.
        helper.writableDatabase.delete("media", "deleted_ts != ?", arrayOf("0"))
    }
}
