/*
 * Opens the SQLite file gallery.db at schema version 1 and gives out one shared helper per
 * process. The helper holds a DAO for each of its four tables: directories, media, favorites and
 * date_takens. onCreate builds the tables only when the file is first made, and it does not run
 * again on an existing file. Every table keys its rows by a UNIQUE path column, so a plain insert
 * of a second row for the same path fails.
 */
package com.ixvivo.gallerypro.home.databases

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import dao.DateTakenDao
import dao.DirectoryDao
import dao.FavoriteDao
import dao.MediaDao

// The app's cache of folders and media, plus favourites and the recycle bin (media rows whose
// deleted_ts is set, their path stored as "recycle_bin/<original path>").
class GalleryDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "gallery.db", null, 1) {

    /**
     * Each DAO is built once, with this helper, and kept for the helper's lifetime; the getters
     * below always return these same objects.
     */
    private val directoryDao = DirectoryDao(this)
    private val mediaDao = MediaDao(this)
    private val favoritesDao = FavoriteDao(this)
    private val dateTakenDao = DateTakenDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE directories (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT NOT NULL UNIQUE, " +
                "thumbnail TEXT, filename TEXT, media_count INTEGER, last_modified INTEGER, date_taken INTEGER, " +
                "size INTEGER, location INTEGER, media_types INTEGER, sort_value TEXT)"
        )
        db.execSQL(
            "CREATE TABLE media (id INTEGER PRIMARY KEY AUTOINCREMENT, filename TEXT, full_path TEXT NOT NULL UNIQUE, " +
                "parent_path TEXT, last_modified INTEGER, date_taken INTEGER, size INTEGER, type INTEGER, " +
                "video_duration INTEGER, is_favorite INTEGER, deleted_ts INTEGER)"
        )
        // Lets lookups of a folder's media by parent_path use the index instead of scanning the
        // whole media table.
        db.execSQL("CREATE INDEX media_parent ON media(parent_path)")
        db.execSQL(
            "CREATE TABLE favorites (id INTEGER PRIMARY KEY AUTOINCREMENT, full_path TEXT NOT NULL UNIQUE, " +
                "filename TEXT, parent_path TEXT)"
        )
        db.execSQL(
            "CREATE TABLE date_takens (id INTEGER PRIMARY KEY AUTOINCREMENT, full_path TEXT NOT NULL UNIQUE, " +
                "filename TEXT, parent_path TEXT, date_taken INTEGER, last_fixed INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun directoryDao() = directoryDao

    fun mediaDao() = mediaDao

    fun favoritesDao() = favoritesDao

    fun dateTakensDao() = dateTakenDao

    companion object {
        @Volatile
        private var db: GalleryDatabase? = null

        /**
         * Double-checked locking: once the helper exists, the volatile read skips the lock, and
         * the second check inside the lock stops two threads from both building one. The singleton
         * keeps only the application context, so it holds on to no activity.
         */
        @JvmStatic
        fun getInstance(context: Context): GalleryDatabase =
            db ?: synchronized(this) { db ?: GalleryDatabase(context.applicationContext).also { db = it } }
    }
}
