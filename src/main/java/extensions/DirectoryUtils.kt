/*
 * Context and activity helpers behind the folder and media screens. Folders come from the
 * directories table and media from the media table, both reached through GalleryDatabase.
 * loadDirectories and loadMedia filter them in a background block by the hidden, excluded,
 * included and media-type settings and hand the result to a callback; loadMedia also sorts and
 * groups. Both then prune rows whose files are gone. Sorting reads one flag int: 1 name, 32 path,
 * 4 size, 2 modified, otherwise date taken, with 1024 for descending and 16384 for random.
 */
@file:JvmName("DirectoryUtilsKt")

package extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.provider.MediaStore
import android.widget.ImageView
import androidx.documentfile.provider.DocumentFile
import app.gallery.AppSettings
import app.gallery.ui.MediaScanner
import app.resources2.StringIds
import app.resources2.logError
import app.resources2.logErrorMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.ixvivo.gallerypro.ThemedActivity
import com.ixvivo.gallerypro.home.databases.GalleryDatabase
import concurrency.runInBackground
import dao.DateTakenDao
import dao.DirectoryDao
import dao.FavoriteDao
import dao.MediaDao
import commons.models.MediaFile
import filters.FolderFilter
import filters.MediaTypes
import models.Directory
import models.FileDirItem
import models.MediaGroupPart
import models.Medium
import models.ThumbnailItem
import strings.DetailStringRes
import svg.SvgSoftwareLayerSetter
import tasks.MediaScanTask
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Each access calls AppSettings.FACTORY.create with the application context, so whether settings
 * objects are shared depends on that factory.
 */
val Context.config: AppSettings
    get() = AppSettings.FACTORY.create(applicationContext)

// The plain-call form Kotlin callers use (getConfig(ctx)); Java calls the property getter.
@JvmName("configOf")
fun getConfig(context: Context): AppSettings = context.config

fun Context.getDirectoryDao(): DirectoryDao {
    return GalleryDatabase.getInstance(applicationContext).directoryDao()
}

/**
 * Returns the same DAO as getDirectoryDao; both go through the GalleryDatabase instance for the
 * application context.
 */
fun Context.getDirectoryWriteDao(): DirectoryDao {
    return GalleryDatabase.getInstance(applicationContext).directoryDao()
}

/**
 * Maps a file system path to the DocumentFile under the matching tree grant, or to null when any
 * step fails. deleteFile, createOutputStream, getFileOutputStream and createDirectorySync use it.
 */
fun Context.getDocumentFile(path: String): DocumentFile? {
    val isOtg = isPathOnOTG(path)

    // The root is stripped and one leading separator dropped, so "<SD card>/DCIM/x.jpg" becomes
    // "DCIM/x.jpg". A path outside the chosen root keeps its full text and is still walked from
    // that tree.
    var relativePath = path.removePrefix(if (isOtg) usbPath else sdCardPath)
    if (relativePath.startsWith(File.separator)) {
        relativePath = relativePath.substring(1)
    }

    return try {
        val treeUri =
            Uri.parse(if (isOtg) getStorageConfig().usbTreeUri else getStorageConfig().sdTreeUri)
        // Walks the tree one path segment at a time, from the path's USB or SD card root. Once a
        // segment is not found the document stays null, so any missing level gives null. Example:
        // "<SD card>/DCIM/Camera" is looked up as "DCIM" then "Camera". Leading and doubled
        // separators are dropped. Any exception also yields null.
        var document = DocumentFile.fromTreeUri(applicationContext, treeUri)
        val parts = relativePath.split("/").filter { it.isNotEmpty() }

        for (part in parts) {
            // findFile lists the current level's children at every step, so the cost grows with
            // both the depth and the size of each folder.
            document = document?.findFile(part)
        }
        document
    } catch (e: Exception) {
        null
    }
}

fun Context.getFavoritesDao(): FavoriteDao = GalleryDatabase.getInstance(applicationContext).favoritesDao()

/**
 * Every DAO accessor goes through GalleryDatabase.getInstance with the application context, so all
 * callers share whatever that instance holds.
 */
fun Context.getMediaDao(): MediaDao = GalleryDatabase.getInstance(applicationContext).mediaDao()

fun Context.getDateTakenDao(): DateTakenDao = GalleryDatabase.getInstance(applicationContext).dateTakensDao()

/**
 * Deletes cached directory rows whose folder no longer exists on disk. Despite the function's
 * name, a folder that exists but holds no media is kept.
 */
fun Context.removeEmptyDirectories(dirs: ArrayList<Directory>?) {
    // A null argument means every stored directory is checked. Favorites, the recycle bin and the
    // temp folder are never removed even if their path is missing.
    val list = dirs ?: getDirectoryWriteDao().getDirectories()
    // Read once before the loop and handed to every existence check.
    val otgPath = config.otgPath

    list.filter {
        !it.isFavorites() && !it.isRecycleBin() && !getDoesFilePathExist(
            it.path,
            otgPath
        ) && it.path != config.tempFolderPath
    }
        .forEach {
            // A failed delete only skips that directory, and the remaining ones are still
            // processed.
            try {
                getDirectoryWriteDao().deleteDirectory(it.path)
            } catch (ignored: Exception) {

            }
        }
}

/**
 * Builds the sort_value text stored with each directory, from the global folder sort flags.
 */
fun Context.getSortValue(
    media: ArrayList<Medium>,
    path: String,
    name: String,
    size: Long
): String {
    // This is the global folder order, not a per-folder setting.
    val flags = config.directorySortOrder
    // Flag bits checked in priority order: 1 name, 32 path, 4 size, 2 modified, 8 taken. If none
    // of these is set, the value is "0" unless the list is empty. Bit 1024 only picks which end of
    // the order is used.
    return when {
        // Name, path and size return their raw value without looking at media, so an empty list
        // still gets a value in these three cases. Example: size 2048 gives "2048".
        flags and 1 != 0 -> name
        flags and 32 != 0 -> path
        flags and 4 != 0 -> size.toString()
        else -> {
            val sorted = when {
                // sortedWith returns a new list, so the caller's media order is left alone.
                flags and 2 != 0 -> media.sortedWith(compareBy<Medium> { it.modified })
                flags and 8 != 0 -> media.sortedWith(compareBy<Medium> { it.taken })
                else -> media
            }
            // The early return exits getSortValue itself, so an empty media list always gives "".
            // Descending sorts take the last item of the ascending order, which is the largest
            // value. Example: flags 1026 (2 | 1024) sorts by modified and returns the newest
            // modified time.
            val mediaItem = if (sorted.isEmpty()) return "" else {
                if (flags.isSortingAscending()) sorted.first() else sorted.last()
            }
            when {
                flags and 2 != 0 -> mediaItem.modified
                flags and 8 != 0 -> mediaItem.taken
                else -> 0L
            }.toString()
        }
    }
}

/**
 * Returns one _ID from the external Files collection, or 0 when none can be read.
 */
@SuppressLint("NewApi")
fun Context.getLatestMediaId(): Long {
    // The Files collection spans images, videos and other files, so the row found can be of any
    // type.
    val uri = MediaStore.Files.getContentUri("external")
    val projection = arrayOf(MediaStore.Images.ImageColumns._ID)
    val selection = emptyArray<String>()
    try {
        // From Q on, the limit goes through the Bundle arguments. Older releases take the LIMIT
        // appended to the sort order string. On Q and later the row is picked by newest DATE_ADDED
        // with size > 0; before Q it is the highest _ID. A null or empty cursor, or any exception,
        // yields 0.
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val limitSelection = createQueryArgs(null, selection, "DESC", false)

            // Wrapping the single cursor in an array lets firstNotNullOfOrNull return null for
            // both a null cursor and an empty one. The cursor is closed by use either way.
            arrayOf(contentResolver.query(uri, projection, limitSelection, null))
        } else {
            arrayOf(
                contentResolver.query(
                    uri,
                    projection,
                    null,
                    selection,
                    "${MediaStore.Images.ImageColumns._ID} DESC LIMIT 1"
                )
            )
        }).firstNotNullOfOrNull { cursor -> cursor?.use { if (cursor.moveToFirst()) cursor.getLongValue(MediaStore.Images.ImageColumns._ID) else null } } ?: 0
    } catch (e: Exception) {
        // The error is logged and control falls through to the final return of 0.
        logError(e)
    }
    return 0
}

@SuppressLint("NewApi")
fun Context.getLatestDateTaken(
    uri: Uri = MediaStore.Files.getContentUri("external"),
): Long {
    val projection = arrayOf(MediaStore.Images.ImageColumns.DATE_TAKEN)
    val selection = emptyArray<String>()
    try {
        // Uses the same two query paths as getLatestMediaId: a Bundle of query arguments from Q
        // on, and LIMIT in the sort string before Q.
        return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The sort column set by createQueryArgs is overwritten with DATE_TAKEN, so the single
            // row returned has the newest date taken. The SIZE > 0 filter still applies.
            val limitSelection = createQueryArgs(null, selection, "DESC", false).apply {
                putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.ImageColumns.DATE_TAKEN))
            }

            arrayOf(contentResolver.query(uri, projection, limitSelection, null))
        } else {
            arrayOf(
                contentResolver.query(
                    uri,
                    projection,
                    null,
                    selection,
                    "${MediaStore.Images.ImageColumns.DATE_TAKEN} DESC LIMIT 1"
                )
            )
        }).firstNotNullOfOrNull { cursor -> cursor?.use { if (cursor.moveToFirst()) cursor.getLongValue(MediaStore.Images.ImageColumns.DATE_TAKEN) else null } }
            ?: 0L
    } catch (e: Exception) {
        // The error is logged, and the final return gives 0, as a null cursor or an empty result
        // also does.
        logError(e)
    }
    return 0L
}

//------------------------------------------------------

fun Context.loadDirectories(
    onlyVideos: Boolean = false,
    onlyImages: Boolean = false,
    includeHidden: Boolean = false,
    skipExcludedFilter: Boolean = false,
    callback: (ArrayList<Directory>) -> Unit,
) {
    // Everything below runs inside the block given to concurrency.runInBackground, so the callback
    // is invoked on whatever thread runs that block.
    runInBackground {
        try {
            // Raises the current thread's priority slightly; a failure to do so is ignored.
            Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE)
        } catch (ignored: Exception) {
        }

        // A database error gives an empty list, so the callback still runs, with no folders.
        val dirs: ArrayList<Directory> = try {
            getDirectoryDao().getDirectories()
        } catch (e: Exception) {
            ArrayList()
        }

        // The recycle bin folder stays in the list only when the setting to show it among the
        // folders is on.
        if (!config.isShowRecycleBinAtFolders) {
            dirs.removeAll {
                it.isRecycleBin()
            }
        }

        // Shared cache of "<dir>/.nomedia" to whether that directory is hidden. It is seeded with
        // true for every .nomedia folder MediaStore knows about. FolderFilter and the hidden-label
        // step below add results to it as they resolve paths, so later lookups can reuse them.
        val shouldShowHidden = config.isShowHiddenMedia || includeHidden
        // Temporarily showing excluded folders, or the caller's skip flag, empties the exclusion
        // set rather than changing the filter.
        val excludedFolders =
            if (config.isTemporarilyShowExcluded || skipExcludedFilter) HashSet<String>() else config.excludedFolders
        val includedFolders = config.includedFolders
        val noMediaPaths = HashMap<String, Boolean>()
        getNoMediaFolders().forEach {
            noMediaPaths["$it/.nomedia"] = true
        }

        // filter keeps the order of dirs and builds a new list; dirs itself is not changed here.
        val visibleDirs = dirs.filter {
            FolderFilter.passes(
                it.path,
                excludedFolders,
                includedFolders,
                shouldShowHidden,
                noMediaPaths,
                onResolved = { path, hasNoMedia -> noMediaPaths[path] = hasNoMedia }
            )
        }

        val filterMedia = config.filterMedia

        val smallMedia = ArrayList<Directory>()
        when {
            // Bits 2 and 1 of mediaTypes mark folders that hold videos and images, the same values
            // loadMedia tests on each medium's type. Example: mediaTypes 3 shows under both
            // onlyVideos and onlyImages.
            onlyVideos -> visibleDirs.forEach {
                if (it.mediaTypes and 2 != 0) {
                    smallMedia.add(it)
                }
            }

            onlyImages -> visibleDirs.forEach {
                if (it.mediaTypes and 1 != 0) {
                    smallMedia.add(it)
                }
            }

            else -> {
                // Otherwise a folder shows when any media type it holds is switched on in
                // filterMedia. Example: filterMedia 1 and mediaTypes 6 share no bit, so the folder
                // is dropped, while mediaTypes 5 would pass.
                visibleDirs.forEach {
                    if (filterMedia and 1 != 0 && (it.mediaTypes and 1 != 0) ||
                        filterMedia and 2 != 0 && (it.mediaTypes and 2 != 0) ||
                        filterMedia and 4 != 0 && (it.mediaTypes and 4 != 0) ||
                        filterMedia and 8 != 0 && (it.mediaTypes and 8 != 0) ||
                        filterMedia and 16 != 0 && (it.mediaTypes and 16 != 0) ||
                        filterMedia and 32 != 0 && (it.mediaTypes and 32 != 0)
                    ) {
                        smallMedia.add(it)
                    }
                }
            }
        }

        // Hidden labels are applied only when hidden folders can be shown at all.
        if (shouldShowHidden) {
            val hiddenString = resources.getString(StringIds.hidden)
            smallMedia.forEach {
                val noMediaKey = "${it.path}/.nomedia"
                // A cached answer for the folder's own .nomedia wins. Otherwise
                // doesThisOrParentHaveNoMedia decides, and every path it resolves is stored back
                // into the cache through the callback.
                val hasNoMedia = if (noMediaPaths.keys.contains(noMediaKey)) noMediaPaths[noMediaKey]!! else
                    it.path.doesThisOrParentHaveNoMedia(noMediaPaths) { path, isNoMedia ->
                        noMediaPaths["$path/.nomedia"] = isNoMedia
                    }
                // The label is always stripped before it is re-added, so running this again never
                // stacks suffixes. Example: with hiddenString "hidden", "Camera hidden" becomes
                // "Camera" and then "Camera hidden" again. Included folders never get the label,
                // even under a .nomedia.
                it.name = if (hasNoMedia && !FolderFilter.isIncludedPath(it.path, includedFolders)) {
                    "${it.name.removeSuffix(hiddenString).trim()} $hiddenString"
                } else {
                    it.name.removeSuffix(hiddenString).trim()
                }
            }
        }

        // The clone is shallow, so entries renamed above are the same objects in smallMedia and in
        // the list handed to the callback.
        val dirsToShow = smallMedia.clone() as ArrayList<Directory>
        val filteredDirs = ArrayList<Directory>()
        val pathSet = HashSet<String>()

        // Two entries whose paths normalize to the same value are collapsed. Only the first one in
        // list order is kept.
        dirsToShow.forEach {
            // FolderFilter.normalize decides which paths count as the same; HashSet.add returns
            // false for a repeat, which skips it.
            val normalizedPath = FolderFilter.normalize(it.path)

            if (pathSet.add(normalizedPath)) {
                filteredDirs.add(it)
            }
        }

        // The UI gets its list before any stale rows are removed. Only the directories that passed
        // the filters are checked for removal.
        callback(filteredDirs)
        // Runs on the same thread right after the callback returns, so a slow callback delays the
        // pruning.
        removeEmptyDirectories(smallMedia)
    }
}

/**
 * Builds ContentResolver query arguments. Limit 1 and offset 0 by default give a single row. Rows
 * are sorted by TITLE only for "ALPHABET" and by DATE_ADDED otherwise. The SIZE > 0 selection
 * skips zero-byte entries.
 */
private fun createQueryArgs(
    selection: String? = null,
    selectionArgs: Array<String>,
    sortingMode: String,
    ascending: Boolean,
    limit: Int = 1,
    offset: Int = 0
): Bundle {
    return Bundle().apply {
        putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
        putInt(ContentResolver.QUERY_ARG_OFFSET, offset)

        if (sortingMode == "ALPHABET") {
            putStringArray(
                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                arrayOf(MediaStore.Images.ImageColumns.TITLE)
            )
        } else {
            putStringArray(
                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                arrayOf(MediaStore.Images.ImageColumns.DATE_ADDED)
            )
        }

        // Only the ascending flag sets the direction. The "DESC" that callers pass as sortingMode
        // matters only in not being "ALPHABET", which picks DATE_ADDED.
        val sortDir =
            if (!ascending) ContentResolver.QUERY_SORT_DIRECTION_DESCENDING else ContentResolver.QUERY_SORT_DIRECTION_ASCENDING
        putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, sortDir)
        putString(
            ContentResolver.QUERY_ARG_SQL_SELECTION,
            "${MediaStore.Images.ImageColumns.SIZE} > ?"
        )
        putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, arrayOf("0"))
    }
}

//------------------------------------------------------

fun Context.sortDirectories(source: ArrayList<Directory>, useSecondaryGroup: Boolean = false): ArrayList<Directory> {
    // An empty list returns before the settings are read, so no pinning is applied to it.
    if (source.isEmpty()) {
        return source
    }
    val sorting = config.directorySortOrder
    // Sorting runs on a copy, so the caller's list keeps its order. An empty source is returned as
    // the same instance.
    val directories = source.clone() as ArrayList<Directory>
    when {
        // random order
        sorting and 16384 != 0 -> {
            // Random order still goes through pinning, so pinned folders, the temp folder and a
            // trailing recycle bin keep their places.
            directories.shuffle()
            return applyPinnedDirectories(directories)
        }
        // descending
        sorting and 1024 != 0 -> {
            // The descending branch uses the same key order as the ascending branch below, with o1
            // and o2 swapped in each comparator.
            when {
                // String.compareTo is case-sensitive, so in ascending order "Zoo" sorts before
                // "apple".
                sorting and 1 != 0 -> {
                    if (directories.size > 1) {
                        directories.sortWith { o1, o2 ->
                            o2.name.compareTo(o1.name)
                        }
                    }
                }
                sorting and 32 != 0 -> {
                    if (directories.size > 1) {
                        directories.sortWith { o1, o2 ->
                            o2.path.compareTo(o1.path)
                        }
                    }
                }
                sorting and 4 != 0 -> {
                    if (directories.size > 1) {
                        directories.sortWith { o1, o2 ->
                            o2.size.compareTo(o1.size)
                        }
                    }
                }
                sorting and 2 != 0 -> {
                    if (directories.size > 1) {
                        // Prefers the modified time of the member that lastByModified picks from
                        // the chosen media group, and falls back to the directory's own modified
                        // time when the groups or that member are missing.
                        directories.sortWith { o1, o2 ->
                            val o2Media = getDirectoryMediaSource(useSecondaryGroup, o2)?.lastByModified
                            val o2Modified = if (o2Media != null) {
                                o2Media.modified
                            } else {
                                o2.modified
                            }
                            val o1Media = getDirectoryMediaSource(useSecondaryGroup, o1)?.lastByModified
                            val o1Modified = if (o1Media != null) {
                                o1Media.modified
                            } else {
                                o1.modified
                            }

                            // The reversed operands put the newest first. Example: with o1 at 300
                            // and o2 at 100 the result is negative, so the folder at 300 comes
                            // first.
                            o2Modified.compareTo(o1Modified)
                        }
                    }
                }
                else -> {
                    // Any flag set not caught above, including 8 alone or no key bit at all, sorts
                    // by date taken.
                    if (directories.size > 1) {
                        directories.sortWith { o1, o2 ->
                            val o2Media = getDirectoryMediaSource(useSecondaryGroup, o2)?.lastByTaken
                            val o2DateTaken = if (o2Media != null) {
                                o2Media.taken
                            } else {
                                o2.taken
                            }
                            val o1Media = getDirectoryMediaSource(useSecondaryGroup, o1)?.lastByTaken
                            val o1DateTaken = if (o1Media != null) {
                                o1Media.taken
                            } else {
                                o1.taken
                            }

                            o2DateTaken.compareTo(o1DateTaken)
                        }
                    }
                }
            }
        }

        else -> {
            when {
                sorting and 1 != 0 -> {
                    if (directories.size > 1) {
                        directories.sortWith { o1, o2 ->
                            o1.name.compareTo(o2.name)
                        }
                    }
                }
                sorting and 32 != 0 -> {
                    if (directories.size > 1) {
                        directories.sortWith { o1, o2 ->
                            o1.path.compareTo(o2.path)
                        }
                    }
                }
                sorting and 4 != 0 -> {
                    if (directories.size > 1) {
                        directories.sortWith { o1, o2 ->
                            o1.size.compareTo(o2.size)
                        }
                    }
                }
                // Ascending takes the firstByModified member, while descending above takes
                // lastByModified, so each direction compares the member at its own end of the
                // group.
                sorting and 2 != 0 -> {
                    if (directories.size > 1) {
                        directories.sortWith { o1, o2 ->
                            val o1Media = getDirectoryMediaSource(useSecondaryGroup, o1)?.firstByModified
                            val o1Modified = if (o1Media != null) {
                                o1Media.modified
                            } else {
                                o1.modified
                            }
                            val o2Media = getDirectoryMediaSource(useSecondaryGroup, o2)?.firstByModified
                            val o2Modified = if (o2Media != null) {
                                o2Media.modified
                            } else {
                                o2.modified
                            }

                            // Ascending example: 100 against 300 compares negative, so the older
                            // folder comes first.
                            o1Modified.compareTo(o2Modified)
                        }
                    }
                }
                else -> {
                    if (directories.size > 1) {
                        directories.sortWith { o1, o2 ->
                            val o1Media = getDirectoryMediaSource(useSecondaryGroup, o1)?.firstByTaken
                            val o1DateTaken = if (o1Media != null) {
                                o1Media.taken
                            } else {
                                o1.taken
                            }
                            val o2Media = getDirectoryMediaSource(useSecondaryGroup, o2)?.firstByTaken
                            val o2DateTaken = if (o2Media != null) {
                                o2Media.taken
                            } else {
                                o2.taken
                            }

                            o1DateTaken.compareTo(o2DateTaken)
                        }
                    }
                }
            }
        }
    }

    // Pinning runs after sorting, so pinned folders keep their sorted order among themselves at
    // the front.
    return applyPinnedDirectories(directories)
}

/**
 * Chooses which of the directory's two media groups drives date sorting; null when mediaGroups is
 * absent.
 */
private fun getDirectoryMediaSource(
    useSecondaryGroup: Boolean,
    directory: Directory
): MediaGroupPart? {
    return if (useSecondaryGroup) {
        directory.mediaGroups?.secondary
    } else {
        directory.mediaGroups?.primary
    }
}

/**
 * Sorts in place with the same bit meanings as sortDirectories. Random (16384) is not handled
 * here: with none of 1, 32, 4 or 2 set, items are ordered by taken.
 */
fun Context.sortMedia(source: ArrayList<Medium>, sortFlags: Int) {
    // sortWith is a stable sort, so items with equal keys keep their earlier relative order.
    when {
        // descending
        sortFlags and 1024 != 0 -> {
            when {
                sortFlags and 1 != 0 -> {
                    if (source.size > 1) {
                        source.sortWith { o1, o2 ->
                            o2.name.compareTo(o1.name)
                        }
                    }
                }
                sortFlags and 32 != 0 -> {
                    if (source.size > 1) {
                        source.sortWith { o1, o2 ->
                            o2.path.compareTo(o1.path)
                        }
                    }
                }
                sortFlags and 4 != 0 -> {
                    if (source.size > 1) {
                        source.sortWith { o1, o2 ->
                            o2.size.compareTo(o1.size)
                        }
                    }
                }
                sortFlags and 2 != 0 -> {
                    if (source.size > 1) {
                        source.sortWith { o1, o2 ->
                            o2.modified.compareTo(o1.modified)
                        }
                    }
                }
                else -> {
                    if (source.size > 1) {
                        source.sortWith { o1, o2 ->
                            o2.taken.compareTo(o1.taken)
                        }
                    }
                }
            }
        }

        else -> {
            when {
                sortFlags and 1 != 0 -> {
                    if (source.size > 1) {
                        source.sortWith { o1, o2 ->
                            o1.name.compareTo(o2.name)
                        }
                    }
                }
                sortFlags and 32 != 0 -> {
                    if (source.size > 1) {
                        source.sortWith { o1, o2 ->
                            o1.path.compareTo(o2.path)
                        }
                    }
                }
                sortFlags and 4 != 0 -> {
                    if (source.size > 1) {
                        source.sortWith { o1, o2 ->
                            o1.size.compareTo(o2.size)
                        }
                    }
                }
                sortFlags and 2 != 0 -> {
                    if (source.size > 1) {
                        source.sortWith { o1, o2 ->
                            o1.modified.compareTo(o2.modified)
                        }
                    }
                }
                else -> {
                    if (source.size > 1) {
                        source.sortWith { o1, o2 ->
                            o1.taken.compareTo(o2.taken)
                        }
                    }
                }
            }
        }
    }
}

fun Context.sortMediaForFolder(
    source: ArrayList<Medium>,
    folder: String
) {
    // Per-folder flags come from config.getFolderSorting, keyed by the folder path; loadMedia
    // passes "show_all" for the merged view.
    sortMedia(source, config.getFolderSorting(folder))
}

/**
 * Picks the medium that leads a folder under that folder's sort flags, from the group's
 * precomputed ends: first-by members when ascending, last-by members when descending. Flags with
 * none of 1, 32, 4 or 2 set use date taken.
 */
fun Context.getPreviewMedium(source: MediaGroupPart, folder: String): Medium? {
    val sorting = config.getFolderSorting(folder)
    return when {
        // descending
        sorting and 1024 != 0 -> {
            when {
                sorting and 1 != 0 -> source.lastByName
                sorting and 32 != 0 -> source.lastByPath
                sorting and 4 != 0 -> source.lastBySize
                sorting and 2 != 0 -> source.lastByModified
                else -> source.lastByTaken
            }
        }

        else -> {
            when {
                sorting and 1 != 0 -> source.firstByName
                sorting and 32 != 0 -> source.firstByPath
                sorting and 4 != 0 -> source.firstBySize
                sorting and 2 != 0 -> source.firstByModified
                else -> source.firstByTaken
            }
        }
    }
}

/**
 * Looks up one file's date taken in MediaStore by its path.
 */
fun Context.getMediaDateTaken(path: String): Long {
    val projection = arrayOf(MediaStore.Images.ImageColumns.DATE_TAKEN)
    val uri = MediaStore.Files.getContentUri("external")
    // Matches the DATA column exactly, so the path must be written the way MediaStore stores it.
    val selection = "${MediaStore.MediaColumns.DATA} = ?"
    val selectionArgs = arrayOf(path)

    try {
        // Returns 0 when the cursor is null, no row matches the path, or the query throws.
        val cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)
            ?: return 0
        cursor.use {
            if (cursor.moveToFirst()) {

                return cursor.getLongValue(MediaStore.Images.ImageColumns.DATE_TAKEN)
            }
        }
    } catch (ignored: Exception) {
    }

    return 0L
}

// 2 for SD card paths, 3 for OTG paths, 1 otherwise
fun Context.getFolderProtectionType(path: String): Int {
    return when {
        // The SD card is checked first, so a path that matches both roots counts as SD card.
        isPathOnSD(path) -> 2
        isPathOnOTG(path) -> 3
        else -> 1
    }
}

fun Context.getFolderTitle(path: String): String {
    val humanizedPath = humanizePath(path)
    // Keeps the text after the last "/". The whole string is returned when there is none.
    return humanizedPath.substring(humanizedPath.lastIndexOf("/") + 1)
}

fun Context.getFilesDir(): File = this.filesDir

/**
 * The absolute path of filesDir/recycle_bin, computed from filesDir on each access.
 */
val Context.recycleBinPath: String
    get() = File(filesDir, "recycle_bin").absolutePath

// The folder binned files are copied into; emptying the bin deletes it.
fun Context.getRecycleBin(): File = File(recycleBinPath)

// Number of photo and video rows MediaStore holds; a change means media came or went.
fun Context.getLatestMediaCount(): Long {
    val uri = MediaStore.Files.getContentUri("external")
    val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?"
    val args = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString())
    return try {
        // Only the row count is used, and projecting just _ID keeps the cursor small. Any failure
        // counts as 0.
        contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns._ID), selection, args, null)?.use { it.count.toLong() } ?: 0L
    } catch (e: Exception) {
        0L
    }
}

/**
 * A plain file returns its own length. Unreadable directories and entries that are neither files
 * nor directories count as 0.
 */
fun File.getDirectorySize(): Long {
    if (!isDirectory) {
        return length()
    }
    // Sums lengths through every subfolder. Example: a folder with files of 10 and 20 bytes and a
    // subfolder holding 5 bytes gives 35.
    return listFiles()?.fold(0L) { acc, sub ->
        acc + when {
            sub?.isDirectory == true -> sub.getDirectorySize()
            sub?.isFile == true -> sub.length()
            else -> 0L
        }
    } ?: 0L
}

fun Context.renameInDatabase(oldPath: String, newPath: String) {
    // Both tables get the name and parent derived from newPath; oldPath only selects which rows
    // change.
    val newFilename = newPath.getFilenameFromPath()
    val newParentPath = newPath.getParentPath()
    try {
        // Media rows are updated before favorites. If the media update throws, the favorites
        // update is skipped silently.
        getMediaDao().updatePath(newFilename, newPath, newParentPath, oldPath)
        getFavoritesDao().updatePath(newFilename, newPath, newParentPath, oldPath)
    } catch (ignored: Exception) {
    }
}

fun Context.deleteFromRecycleBin(path: String) {
    // Rewrites a real recycle bin path to the "recycle_bin" form used in the media table. For
    // paths outside recycleBinPath, replace changes nothing and the path is deleted as given.
    deleteMediaByPath(path.replace(recycleBinPath, "recycle_bin"))
}

/**
 * Database errors are swallowed, so the caller learns nothing of a failure.
 */
fun Context.deleteMediaByPath(path: String) {
    try {
        getMediaDao().deleteByPath(path)
    } catch (ignored: Exception) {
    }
}

/**
 * true adds or replaces the favorites row for path, and false deletes any row with that exact
 * path.
 */
fun Context.saveOrRemoveDirectory(path: String, isFavorites: Boolean) {
    if (isFavorites) {
        getFavoritesDao().insertDirectory(createFileItem(path))
    } else {
        getFavoritesDao().deleteFavorite(path)
    }
}

fun Context.createFileItem(path: String): FileDirItem {
    return FileDirItem(null, path, path.getFilenameFromPath(), path.getParentPath())
}

private fun deleteFileTree(file: File): Boolean {
    if (file.isDirectory) {
        // Child results are ignored. The return value only reflects the final delete, which fails
        // if any child is still there. An unreadable directory is deleted directly.
        val files = file.listFiles() ?: return file.delete()
        for (child in files) {
            deleteFileTree(child)
        }
    }
    return file.delete()
}

/**
 * Returns false for every path, so each caller in this file takes its non-OTG branch.
 */
fun Context.isUsingOtg(path: String): Boolean {
    return false
}

/**
 * Returns at once; the folder work runs inside the block given to runInBackground.
 */
fun Context.deleteFolderAsync(path: String) {
    runInBackground {
        deleteFolder(path)
    }
}

/**
 * Deletes one file or folder and reports the result through callback on the UI thread. The SAF
 * document and the recursive delete are fallbacks tried only after File.delete fails.
 */
fun ThemedActivity.deleteFile(
    fileDirItem: MediaFile,
    allowDeleteFolder: Boolean = false,
    callback: ((Boolean) -> Unit)? = null
) {
    val path = fileDirItem.path
    val file = File(path)
    var res = false

    // The direct delete counts as done when the file is already gone, meaning it does not exist
    // and has length 0. If File.delete fails, the SAF document is tried before giving up.
    if (!isPathOnOTG(path)) {
        res = true
        // File.delete removes only files and empty folders, so a non-empty folder falls through to
        // the SAF document.
        if ((file.exists() || file.length() != 0L) && !file.delete()) {
            val document = getDocumentFile(path)
            if (document == null || !document.delete()) {
                res = false
            }
        }
    }

    // A successful delete is rescanned so MediaStore drops the path. The callback then runs on the
    // UI thread.
    if (res) {
        rescanPath(path)
        runOnUiThread {
            callback?.invoke(true)
        }
    } else {
        // After a failure, a restricted path with allowDeleteFolder gets a recursive delete. cond
        // is true when that recursive delete, or else the earlier attempt, failed.
        val cond = if (isRestrictedPath(file.absolutePath) && allowDeleteFolder) {
            !deleteFileTree(file)
        } else {
            !res
        }
        // Since isUsingOtg is false here, the callback gets !cond on the UI thread, so a recursive
        // delete that worked reports true.
        if (cond && isUsingOtg(path)) {
            requestFolderAccess(path) { success ->
                if (success) {
                    deleteFileWithSaf(fileDirItem, allowDeleteFolder, callback)
                }
            }
        } else {
            runOnUiThread {
                callback?.invoke(!cond)
            }
        }
    }
}

fun Context.deleteFolder(path: String) {
    // Reloads the folder's cached media, rescans it, and writes the scan result back. Cached media
    // that the scan no longer finds are then removed from the media table.
    loadMedia(path) { media ->
        MediaScanTask(applicationContext, path, false, false, false) { scannedMediaList ->
            runInBackground {
                val mediaToUpdate = ArrayList<Medium>()
                scannedMediaList.forEach {
                    // Only Medium entries of the scan are written to the media table; other
                    // ThumbnailItem kinds are skipped.
                    if (it is Medium) {
                        mediaToUpdate.add(it)
                    }
                }
                try {
                    getMediaDao().insertAll(mediaToUpdate)
                    // contains relies on Medium equality to decide which cached entries count as
                    // gone. Removal goes through deleteFromRecycleBin, which maps recycle bin
                    // paths back to their stored form and deletes any other path as it is.
                    media.filter { !scannedMediaList.contains(it) }.forEach {
                        val mediumPath = (it as? Medium)?.path
                        if (mediumPath != null) {
                            deleteFromRecycleBin(mediumPath)
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        }.execute()
    }
}

fun ThemedActivity.showCouldNotCreateFile(path: String) {
    val base = getString(DetailStringRes.could_not_create_file)
    val error = String.format(base, path)
    // Clears the remembered last used path and only logs the message. Nothing is shown on screen
    // here.
    getStorageConfig().lastUsedPath = ""
    logErrorMessage(error)
}

/**
 * Lists the folders holding a .nomedia file, as far as MediaStore has indexed them.
 */
fun Context.getNoMediaFolders(): ArrayList<String> {
    val folders = ArrayList<String>()
    val uri = MediaStore.Files.getContentUri("external")
    val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
    val selection =
        "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? AND ${MediaStore.Files.FileColumns.TITLE} LIKE ?"
    val selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_NONE.toString(), "%.nomedia%")
    val otgPath = config.otgPath
    var cursor: Cursor? = null

    try {
        // Rows come newest modified first, which is also the order of the returned folders.
        cursor = contentResolver.query(uri, projection, selection, selectionArgs,
            MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        )
        // MediaStore indexes .nomedia files with MEDIA_TYPE_NONE. LIKE matches loosely, so the
        // exact name check and the existence check drop look-alike names and stale rows. A null
        // DATA value skips to the next row, because continue in a do-while goes on to the loop
        // condition.
        if (cursor?.moveToFirst() == true) {
            do {
                val path = cursor.getStringValue(MediaStore.Files.FileColumns.DATA) ?: continue
                val innerFile = File(path)
                val curPath = innerFile.absolutePath

                if (
                    getDoesFilePathExist(curPath, otgPath)
                    && innerFile.name == ".nomedia"
                ) {
                    // parent is the folder holding .nomedia; loadDirectories and hiddenFolderTitle
                    // append "/.nomedia" again to build their cache keys.
                    folders.add(innerFile.parent)
                }
            } while (cursor.moveToNext())
        }
    } catch (ignored: Exception) {
    } finally {
        // Closed in finally, so the cursor is released even when reading a row throws.
        cursor?.close()
    }

    return folders
}

/**
 * Builds a folder's display name and adds the hidden label when the folder or a parent holds
 * .nomedia and the folder is not an included one.
 */
fun Context.hiddenFolderTitle(path: String, hidden: String, includedFolders: Set<String>, noMediaFolders: ArrayList<String>): String {
    val folderName = getFolderName(path) // 文件夹名
    val noMediaPaths = HashMap<String, Boolean>()
    noMediaFolders.forEach {
        noMediaPaths["$it/.nomedia"] = true
    }

    // Builds a fresh cache on every call and passes no callback, so nothing resolved here is kept.
    return if (path.doesThisOrParentHaveNoMedia(noMediaPaths, null) && !FolderFilter.isIncludedPath(path, includedFolders)) {
        "$folderName $hidden"
    } else {
        folderName
    }
}

/**
 * Storage roots and the pseudo paths "favorites" and "recycle_bin" get localized names; every
 * other path shows its last segment.
 */
fun Context.getFolderName(path: String): String {
    return when {
        path == internalStoragePath -> getString(DetailStringRes.internal) // 内部存储
        path == sdCardPath -> getString(DetailStringRes.sd_card) // SD卡
        path == usbPath -> getString(DetailStringRes.usb) // U盘
        path == "favorites" -> getString(DetailStringRes.favorites) // 收藏
        path == "recycle_bin" -> getString(DetailStringRes.recycle_bin) // 回收站
        else -> path.getFilenameFromPath() // 默认取文件夹名
    }
}

/**
 * Any exception while walking the cache folder is printed and gives 0.
 */
fun Context.getCacheSize(): Long {
    try {
        return cacheDir.getDirectorySize()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 0L
}

fun Context.clearCacheDir() {
    try {
        // The result of deleteRecursively is not checked. It stops at the first failure and, once
        // the folder is empty, removes cacheDir itself too.
        deleteRecursively(cacheDir)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Stops at the first child that fails. Returns false for null or a path that is neither a file nor
 * a directory. list() is forced non-null, so an unreadable directory throws; clearCacheDir catches
 * this.
 */
fun deleteRecursively(file: File?): Boolean {
    if (file == null) return false
    return if (file.isDirectory) {
        for (child in file.list()!!) {
            if (!deleteRecursively(File(file, child))) return false
        }
        file.delete()
    } else {
        if (file.isFile) return file.delete()
        false
    }
}

fun Activity.openPath(path: String, forceChooser: Boolean) {
    val filename = path.removePrefix("file://")

    openPathIntent(filename, forceChooser, packageName)
}

/**
 * Opens a stream for writing path and creates missing parent folders first; it returns null after
 * logging when the stream cannot be opened.
 */
fun ThemedActivity.createOutputStream(
    path: String,
    mimeType: String,
    documentFile: DocumentFile? = null
): OutputStream? {
    val targetFile = File(path)
    var stream: OutputStream? = null

    // OTG targets write through a SAF document: the one given, else the parent folder's document,
    // else a parent created inside the grandparent. Other paths open a FileOutputStream.
    if (isUsingOtg(path)) {
        val targetDocumentFile: DocumentFile? = if (documentFile != null) {
            documentFile
        } else {
            val isAccessibleDir =
                getDoesFilePathExist(targetFile.parentFile.absolutePath)
            if (isAccessibleDir) {
                getDocumentFile(targetFile.parent)
            } else {
                val grandParentDocument =
                    getDocumentFile(targetFile.parentFile.parent)
                grandParentDocument!!.createDirectory(targetFile.parentFile.name)
                    ?: getDocumentFile(targetFile.parentFile.absolutePath)
            }
        }

        if (targetDocumentFile == null) {
            showCouldNotCreateFile(targetFile.parent)
            return null
        }

        try {
            // If createFile returns null, an existing document at the path is looked up instead.
            val newDocumentFile = targetDocumentFile.createFile(mimeType, path.getFilenameFromPath())
                ?: getDocumentFile(path)
            stream = applicationContext.contentResolver.openOutputStream(newDocumentFile!!.uri)
        } catch (e: Exception) {
            logError(e)
        }
    } else {
        // The mkdirs result is not checked. A failure surfaces when FileOutputStream throws, which
        // is logged and returns null.
        if (targetFile.parentFile?.exists() == false) {
            targetFile.parentFile.mkdirs()
        }

        try {
            stream = FileOutputStream(targetFile)
        } catch (e: Exception) {
            logError(e)
        }
    }
    return stream
}

/**
 * Hands the caller an OutputStream for the item, or null, through callback rather than as a return
 * value.
 */
fun ThemedActivity.getFileOutputStream(fileDirItem: MediaFile, allowCreatingNewFile: Boolean, callback: (OutputStream?) -> Unit) {
    // The OTG branch asks for folder access first and calls back later; the plain branch calls
    // back before this function returns.
    if (isUsingOtg(fileDirItem.path)) {
        requestFolderAccess(fileDirItem.path) { success ->
            if (!success) return@requestFolderAccess
            var fileItem = getDocumentFile(fileDirItem.path)
            if (fileItem == null && allowCreatingNewFile) {
                // With allowCreatingNewFile, a missing file falls back to its parent folder,
                // inside which the file is created below.
                fileItem = getDocumentFile(fileDirItem.parentPath)
            }

            if (fileItem == null) {
                showCouldNotCreateFile(fileDirItem.path)
                callback(null)
                return@requestFolderAccess
            }

            if (!getDoesFilePathExist(fileDirItem.path)) {
                fileItem = fileItem.createFile("", fileDirItem.name)
                    ?: getDocumentFile(fileDirItem.path)
            }

            // canWrite is checked before opening; a stream that cannot be opened is logged and
            // reported as null.
            if (fileItem != null && fileItem.canWrite()) {
                try {
                    val fos = applicationContext.contentResolver.openOutputStream(fileItem.uri)
                    callback(fos)
                } catch (e: FileNotFoundException) {
                    logError(e)
                    callback(null)
                }
                return@requestFolderAccess
            }

            showCouldNotCreateFile(fileDirItem.path)
            callback(null)
        }
    } else {
        val file = File(fileDirItem.path)
        // Creates missing parent directories first. The callback runs synchronously with null if
        // the stream cannot be opened, and the caller must close a non-null stream.
        file.parentFile?.run {
            if (!exists()) {
                file.parentFile.mkdirs()
            }
        }
        try {
            val fos = FileOutputStream(file)
            callback(fos)
        } catch (e: Exception) {
            callback(null)
        }
    }
}

/**
 * Builds the grouped media list for one folder, the merged view (empty path) or a pseudo path,
 * from the media table rather than MediaStore, then prunes rows whose files are gone.
 */
fun Context.loadMedia(
    path: String,
    onlyVideos: Boolean = false,
    onlyImages: Boolean = false,
    callback: (ArrayList<ThumbnailItem>) -> Unit
) {
    runInBackground {
        // One scanner serves folder discovery, sort flags and grouping for this whole call.
        val scanner = MediaScanner(this)
        val directories = when {
            // An empty path means every folder found by the scanner. "favorites" and "recycle_bin"
            // are pseudo paths whose media come from the database.
            path.isEmpty() -> {
                scanner.scanFolders()
            }
            else -> arrayListOf(path)
        }

        var media: List<Medium> = ArrayList()

        // For the two pseudo paths the media come from the database here; directories still holds
        // the pseudo path, so the per-folder query below also runs with it as parent_path.
        if (path == "favorites") {
            (media as ArrayList<Medium>).addAll(getMediaDao().getFavorites())
        }

        if (path == "recycle_bin") {
            (media as ArrayList<Medium>).addAll(getRecycleBinMedia())
        }

        // portraits are stored in "img_" subfolders
        if (config.filterMedia and 32 != 0) {
            val tempDirectories = ArrayList<String>()

            // Portrait subfolders are looked for one level below each folder, matching the "img_"
            // prefix without regard to case, and are then read like any other folder.
            directories.forEach {
                File(it).listFiles()?.filter {
                    it.name.startsWith("img_", true) && it.isDirectory
                }?.forEach { tempDirectories.add(it.absolutePath) }
            }

            directories.addAll(tempDirectories)
        }

        val shouldShowHidden = config.isShowHiddenMedia

        // Protected folders are left out only when listing everything. A folder opened directly by
        // path is always read.
        val foldersToScan = directories.filter { path.isNotEmpty() || !config.isFolderProtected(it) }

        foldersToScan.forEach {
            try {
                // Each folder is queried separately, so a failing query only drops that folder's
                // media.
                val dirMedia = getMediaDao().getMediaByFolder(it)
                (media as ArrayList<Medium>).addAll(dirMedia)
            } catch (ignored: Exception) {
            }
        }

        // 需要过滤隐藏文件 要去除 media 里路径包含/. 的数据
        if (!shouldShowHidden) {
            // Drops any medium with a path segment starting with ".", which covers hidden files
            // and files inside hidden folders.
            media = media.filter { !it.path.contains("/.") }
        }

        // 页签显示的文件类型 mask
        val filterMedia = config.filterMedia
        media = if (onlyVideos) {
            media.filter {
                // Type 2 is video and 1 is image, the same values the directory mediaTypes bits
                // use.
                it.type == 2
            }
        } else if (onlyImages) {
            media.filter {
                it.type == 1
            }
        } else {
            // Each medium's type is a single bit, kept when filterMedia has that bit set. Example:
            // filterMedia 3 keeps types 1 and 2 and drops type 4.
            media.filter {
                (filterMedia and 1 != 0 && it.type == 1) ||
                        (filterMedia and 2 != 0 && it.type == 2) ||
                        (filterMedia and 4 != 0 && it.type == 4) ||
                        (filterMedia and 8 != 0 && it.type == 8) ||
                        (filterMedia and 16 != 0 && it.type == 16) ||
                        (filterMedia and 32 != 0 && it.type == 32)
            }
        }

        // The merged view with no path is sorted and grouped under the "show_all" key.
        val currentFolder = path.ifEmpty { "show_all" }
        // applySortFlags runs before the in-place sort and groupMedia, so grouping sees media
        // already in the folder's sort order.
        scanner.applySortFlags(media as ArrayList<Medium>, config.getFolderSorting(currentFolder))

        sortMediaForFolder(media, currentFolder)
        // groupMedia receives the sorted media and returns the ThumbnailItem list that is handed
        // to the callback.
        val allDirs = scanner.groupMedia(
            media, currentFolder
        )

        // The callback gets a copy, so it does not share the list that groupMedia returned.
        callback(
            allDirs.clone() as ArrayList<ThumbnailItem>
        )

        // drop cached media whose files no longer exist
        val otgPath = config.otgPath
        try {
            val mediaToDelete = ArrayList<Medium>()
            // Runs after the callback on its own thread. Recycle bin entries are removed by path
            // one at a time. Everything else is deleted from the media table in one batch, and
            // favorites rows for those paths are removed too.
            Thread {
                // Checks every listed medium against the file system, and nothing waits for this
                // thread to finish.
                media.filter { !getDoesFilePathExist(it.path, otgPath) }.forEach {
                    if (it.path.startsWith(recycleBinPath)) {
                        deleteFromRecycleBin(it.path)
                    } else {
                        mediaToDelete.add(it)
                    }
                }

                if (mediaToDelete.isNotEmpty()) {
                    // Favorites rows are removed only for media flagged isFavorite; a favorite
                    // recorded only in the favorites table keeps its row.
                    getMediaDao().deleteMedia(*mediaToDelete.toTypedArray())
                    mediaToDelete.filter { it.isFavorite }.forEach {
                        getFavoritesDao().deleteFavorite(it.path)
                    }
                }
            }.start()
        } catch (ignored: Exception) {
        }
    }
}

/**
 * Returns the binned media with their paths rewritten to real files under recycleBinPath.
 */
fun Context.getRecycleBinMedia(): ArrayList<Medium> {
    val recycleBin = try {
        getMediaDao().getRecycleBin() as ArrayList<Medium>
    } catch (e: Exception) {
        ArrayList()
    }

    recycleBin.forEach {
        // File joins recycleBinPath with the rest of the stored path, so the slash left after
        // removing the prefix does not double up.
        it.path = File(recycleBinPath, it.path.removePrefix("recycle_bin")).toString()
    }
    // Recycle bin rows store their path with the filesDir prefix replaced by "recycle_bin". This
    // turns them back into real files, so "recycle_bin/a.jpg" becomes "<filesDir>/a.jpg".
    // deleteFromRecycleBin applies the reverse mapping before deleting by path.
    return recycleBin
}

/**
 * Turns one folder's cached media into a Directory: thumbnail, display name, count, end dates,
 * size, type mask and sort value.
 */
fun Context.buildDirectory(
    path: String,
    curMedia: ArrayList<Medium>,
    albumCovers: ArrayList<*>,
    hiddenString: String,
    includedFolders: Set<String>,
    getProperFileSize: Boolean,
    noMediaFolders: ArrayList<String>
): Directory {
    val otgPath = config.otgPath
    // Grouping runs on curMedia in its current order; only the Medium entries of the result are
    // used, to pick the thumbnail.
    val mediaGroups = MediaScanner(this).groupMedia(curMedia, path)

    // album cover entries are not handled; any entry fails here
    if (albumCovers.isNotEmpty()) {
        throw NullPointerException()
    }

    val children = mediaGroups.filterIsInstance<Medium>().toMutableList() as ArrayList<Medium>
    // Uses the first grouped medium whose file still exists, or "" when none does. OTG thumbnails
    // are rewritten to their public form so they can be loaded.
    var thumbnail = children.firstOrNull { getDoesFilePathExist(it.path, otgPath) }?.path ?: ""
    if (config.otgPath.isNotEmpty() && thumbnail.startsWith(config.otgPath)) {
        thumbnail = thumbnail.getOtgPublicPath(applicationContext)
    }

    val sortAscending = config.directorySortOrder.isSortingAscending()
    val defaultMedium = Medium(0L, "", "", "", 0L, 0L, 0L, 0, 0, false, 0L)
    val firstItem = curMedia.firstOrNull() ?: defaultMedium
    val lastItem = curMedia.lastOrNull() ?: defaultMedium
    val folderName = hiddenFolderTitle(path, hiddenString, includedFolders, noMediaFolders)
    // Takes the smaller of the two ends when ascending and the larger otherwise. The ends only
    // hold the extremes if curMedia is already sorted. Example: modified values 100 at the first
    // item and 300 at the last give 100 ascending and 300 descending. An empty list falls back to
    // defaultMedium, so both values are 0.
    val lastModified = if (sortAscending) {
        Math.min(firstItem.modified, lastItem.modified)
    } else {
        Math.max(firstItem.modified, lastItem.modified)
    }
    val dateTaken = if (sortAscending) {
        Math.min(firstItem.taken, lastItem.taken)
    } else {
        Math.max(firstItem.taken, lastItem.taken)
    }
    var size = 0L
    // Without getProperFileSize the size stays 0, so a size-based sort value for this directory is
    // "0".
    if (getProperFileSize) {
        // Sums the sizes stored with the cached media; no file is read.
        size = curMedia.map { it.size }.sum()
    }

    // MediaTypes builds the bit mask that loadDirectories later tests for onlyVideos, onlyImages
    // and filterMedia.
    val mediaTypes = MediaTypes.getTypeMask(curMedia)
    // getSortValue receives the display name, which may carry the hidden label, so a name sort
    // value includes that label.
    val sortValue = getSortValue(curMedia, path, folderName, size)

    // The location field receives getFolderProtectionType's value, which DirectoryDao stores in
    // the location column.
    return Directory(
        null,
        path,
        thumbnail,
        folderName,
        curMedia.size,
        lastModified,
        dateTaken,
        size,
        getFolderProtectionType(path),
        mediaTypes,
        sortValue
    )
}

fun Context.getFavoritePaths(): ArrayList<String> {
    return try {
        // Any failure yields an empty list rather than an exception.
        getFavoritesDao().getRootDirs()
    } catch (e: Exception) {
        ArrayList()
    }
}

/**
 * Bit 1024 marks descending order; ascending means the bit is clear. Example: 1026 gives false and
 * 2 gives true.
 */
fun Int.isSortingAscending(): Boolean = this and 1024 == 0

fun Context.loadImage(
    type: Int,
    path: String,
    target: ImageView,
    horizontalScroll: Boolean,
    animateGifs: Boolean,
    cropThumbnails: Boolean,
    skipMemoryCacheAtPaths: ArrayList<String>?
) {
    // PNG images go through loadPng. Types 1, 2, 8 and 32 otherwise go through loadJpg, 4 through
    // loadGif and 16 through loadSVG. Any other type leaves target untouched.
    when (type) {
        1, 2, 8, 32 -> {
            // isPng is only checked for type 1, so a PNG reported under another type goes through
            // loadJpg.
            if (type == 1 && path.isPng()) {
                loadPng(path, target, cropThumbnails, skipMemoryCacheAtPaths)
            } else {
                loadJpg(path, target, cropThumbnails, skipMemoryCacheAtPaths)
            }
        }
        4 -> loadGif(path, target, cropThumbnails, skipMemoryCacheAtPaths)
        16 -> loadSVG(path, target, cropThumbnails)
    }
}

fun Context.loadJpg(path: String, target: ImageView, cropThumbnails: Boolean, skipMemoryCacheAtPaths: ArrayList<String>?) {
    // The file signature is part of the cache key, so a changed signature loads a fresh entry.
    // Paths listed in skipMemoryCacheAtPaths bypass the memory cache.
    val options = RequestOptions()
        .signature(path.getFileSignature())
        .skipMemoryCache(skipMemoryCacheAtPaths != null && skipMemoryCacheAtPaths.contains(path))
        .priority(Priority.LOW)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    // Glide is bound to the application context, so these requests are not tied to an activity's
    // lifecycle.
    val builder = Glide.with(applicationContext)
        .load(path)

    // Glide RequestOptions are changed in place, so the crop choice needs no reassignment. It must
    // be set before apply() below.
    if (cropThumbnails) {
        options.centerCrop()
    } else {
        options.fitCenter()
    }

    builder.apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(target)
}

fun Context.loadPng(path: String, target: ImageView, cropThumbnails: Boolean, skipMemoryCacheAtPaths: ArrayList<String>?) {
    // The same caching rules as loadJpg, but decoded as a bitmap with ARGB_8888 preferred and
    // shown without a cross-fade.
    val options = RequestOptions()
        .signature(path.getFileSignature())
        .skipMemoryCache(skipMemoryCacheAtPaths != null && skipMemoryCacheAtPaths.contains(path))
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .priority(Priority.LOW)
        .format(DecodeFormat.PREFER_ARGB_8888)

    val builder = Glide.with(applicationContext)
        .asBitmap()
        .load(path)

    if (cropThumbnails) {
        options.centerCrop()
    } else {
        options.fitCenter()
    }

    builder.apply(options).into(target)
}

fun Context.loadSVG(path: String, target: ImageView, cropThumbnails: Boolean) {
    // The scale type is set on the view directly because these options apply no crop or fit
    // transform.
    target.scaleType = if (cropThumbnails) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER

    // Only the signature is set, so SVG requests keep Glide's default cache strategy and priority.
    val options = RequestOptions().signature(path.getFileSignature())
    Glide.with(applicationContext)
        .`as`(PictureDrawable::class.java)
        .listener(SvgSoftwareLayerSetter())
        .load(path)
        .apply(options)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(target)
}

fun Context.loadGif(path: String, target: ImageView, cropThumbnails: Boolean, skipMemoryCacheAtPaths: ArrayList<String>?) {
    // The same options as loadJpg, on an asGif request and without the cross-fade.
    val options = RequestOptions()
        .signature(path.getFileSignature())
        .skipMemoryCache(skipMemoryCacheAtPaths != null && skipMemoryCacheAtPaths.contains(path))
        .priority(Priority.LOW)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    val builder = Glide.with(applicationContext)
        .asGif()
        .load(path)

    if (cropThumbnails) {
        options.centerCrop()
    } else {
        options.fitCenter()
    }

    builder.apply(options).into(target)
}

fun ThemedActivity.createDirectorySync(directory: String): Boolean {
    // An existing directory counts as success. Otherwise the result is mkdirs, which is false when
    // any level could not be created.
    if (getDoesFilePathExist(directory)) {
        return true
    }

    if (isUsingOtg(directory)) {
        // Only the last level is created through SAF, so the parent must already exist as a
        // document.
        val documentFile = getDocumentFile(directory.getParentPath()) ?: return false
        val newDir = documentFile.createDirectory(directory.getFilenameFromPath())
            ?: getDocumentFile(directory)
        return newDir != null
    }

    return File(directory).mkdirs()
}

/**
 * Mutates and returns the same list. Steps run in this order: pinned folders move to the front,
 * then the temp folder moves ahead of everything including pins, then the recycle bin is moved to
 * the very end when both settings ask for it.
 */
fun Context.applyPinnedDirectories(dirs: ArrayList<Directory>): ArrayList<Directory> {
    val foundFolders = ArrayList<Directory>()
    // Pinned folders match by exact path string.
    val pinnedFolders = config.pinnedFolders

    dirs.forEach {
        if (pinnedFolders.contains(it.path)) {
            foundFolders.add(it)
        }
    }

    dirs.removeAll(foundFolders)
    // removeAll followed by addAll(0, ...) keeps the pinned folders in their current relative
    // order.
    dirs.addAll(0, foundFolders)

    if (config.tempFolderPath.isNotEmpty()) {
        val newFolder = dirs.firstOrNull { it.path == config.tempFolderPath }
        if (newFolder != null) {
            dirs.remove(newFolder)
            dirs.add(0, newFolder)
        }
    }

    // keep the recycle bin at the end when requested
    if (config.isShowRecycleBinAtFolders && config.isShowRecycleBinLast) {
        // Only the first recycle bin entry is moved.
        val binIndex = dirs.indexOfFirst { it.isRecycleBin() }
        if (binIndex != -1) {
            val bin = dirs.removeAt(binIndex)
            // add appends, so the bin goes after every other folder, pinned ones and the temp
            // folder included.
            dirs.add(bin)
        }
    }
    return dirs
}
