/*
 * Keeps a gallery's folder list in step with the device's media by asking MediaStore which folders
 * hold images or videos, rescanning the folders that changed, and writing the results to the media
 * and directory databases. handleCommand starts a run, and scan then drives collectPaths,
 * buildGroups and queryMedia in turn. The object shares state across runs: a cached directories
 * list, the set of folder paths seen, the media waiting for insertion and a loading flag that
 * keeps two scans from running at once. Progress and results reach subscribers as MediaGet and
 * SplitMedia events posted from coroutines.
 */
package app.gallery.ui

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.resources2.postEvent
import com.ixvivo.gallerypro.home.MyApplication
import extensions.fileName
import extensions.isVideo
import extensions.normalizePath
import helpers.SdkCheck
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import models.Directory
import models.MediaGroupPart
import models.MediaGroups
import models.Medium
import extensions.buildDirectory
import extensions.config
import extensions.getDirectoryWriteDao
import extensions.getFavoritePaths
import extensions.getMediaDao
import extensions.getNoMediaFolders
import extensions.loadDirectories
import java.io.File

object MediaLoader {
    /**
     * Result of a finished scan: newDir holds every folder that was scanned and medias holds every
     * medium found, including those already stored in the database.
     */
    class SplitMedia(val newDir : MutableList<String>, val medias : MutableList<Medium>)
    /**
     * MediaGet holds a copy of the directories list taken when the event is made, so a scan that
     * goes on changing the list does not change what subscribers read.
     */
    data class MediaGet(val listDirs : MutableList<Directory>)
    /**
     * Replaced on every command after the previous instance is cancelled; scan dereferences it
     * with !!, so it must be set before scan runs.
     */
    private var scanner: FileOps? = null



    enum class MediaCommand {
        GET_ALL_MEDIA
    }

    /**
     * Folder paths gathered from MediaStore; entries are only added, so the set grows across runs
     * and a later run skips paths it has already seen.
     */
    private val scannedPaths: MutableSet<String> = HashSet()
    private var primaryVolume = ""
    /**
     * In-memory cache of directories; it is filled once from the database when empty, then patched
     * in place by each scan.
     */
    private val directories: MutableList<Directory> = mutableListOf()
    /**
     * Media found in this run that were not already in the database; cleared at the start of each
     * command and inserted in one batch at the end of scan.
     */
    private val selectedMedia: MutableList<Medium> = mutableListOf()
    private val context = MyApplication.appContext

    fun handleCommand(mediaCommand: MediaCommand) {
        scanner?.setCancelled(true)
        scanner = FileOps(context)

        if (mediaCommand == MediaCommand.GET_ALL_MEDIA) {
            // A second GET_ALL_MEDIA while a scan runs is ignored. loading is reset at the end of
            // scan(), or when scan() fails.
            if(!loading) {
                loading = true
                selectedMedia.clear()
                if (directories.isEmpty()) {
                    // The first MediaGet carries the cached directories before any scanning, so
                    // subscribers can show them while the scan runs inside this callback.
                    context.loadDirectories {
                        directories.addAll(it)
                        val event = MediaGet(directories.toMutableList())
                        GlobalScope.launch {
                            postEvent(event)
                        }
                        try {
                            scan()
                        } catch (e: Exception) {
                            loading = false
                            throw e
                        }
                    }
                }
                else {
                    try {
                        scan()
                    } catch (e: Exception) {
                        loading = false
                        throw e
                    }
                }
            }
        }
    }
    /**
     * Set in handleCommand and cleared at the end of scan or when scan throws.
     */
    private var loading = false
    /**
     * Runs on the caller's thread and blocks on database work; it needs scanner to be set and
     * directories to be loaded.
     */
    private fun scan() {
        val context = this.context
        collectPaths(queryMedia(context, getImagesUri()), true, false)
        collectPaths(queryMedia(context, getVideosUri()), false, true)

        val favoritePaths = context.getFavoritePaths()
        // Before Android R an empty map is passed, so scanFolder gets no preloaded taken dates.
        val dateTakens = if (SdkCheck.isRPlus) scanner!!.loadDateTakens() else HashMap()
        val lastModifieds = scanner!!.loadLastModifieds()

        val foldersToScan: MutableSet<String> = HashSet()
        val allMedia: MutableList<Medium> = mutableListOf()
        // Starts from every folder MediaStore reported, then the loop below drops cached folders
        // whose timestamp is unchanged and whose groups are already built.
        foldersToScan.addAll(scannedPaths)

        for (dir in directories) {
            val current = File(dir.path)
            // Example: a cached folder with modified equal to its lastModified and non-null
            // mediaGroups is skipped; if either differs, or the folder is cached but not in
            // MediaStore, it is rescanned.
            if (dir.modified == current.lastModified() && dir.mediaGroups != null) {
                foldersToScan.remove(dir.path)
            } else {
                foldersToScan.add(dir.path)
            }
        }

        var i = 0
        for (folder in foldersToScan) {
            i++

            // Get all files from file system



            val includedFolders = context.config.includedFolders
            // Tests one bit of the sort order; the result is only passed on to buildDirectory.
            val getProperFileSize = (context.config.directorySortOrder and 4) != 0

            val mediaItems = scanner!!.scanFolder(
                folder, false, false, true,
                true, true, favoritePaths, false,
                dateTakens, lastModifieds, false
            )

            // Create fast lookup map of existing file paths
            val existingMediaMap: MutableMap<String, Boolean> = HashMap()
            for (item in mediaItems) {
                existingMediaMap[item.path] = true
            }

            // Compare with DB
            val dbMediaList = context.getMediaDao().getMediaByFolder(folder)
            val deleteList: MutableList<Medium> = mutableListOf()

            for (dbItem in dbMediaList) {
                val path: String? = dbItem.path
                if (path != null && !existingMediaMap.containsKey(path)) {
                    deleteList.add(dbItem)
                }

                // After this loop, a path maps to true only if it is on disk but not in the
                // database, and only such items reach selectedMedia below.
                existingMediaMap[dbItem.path] = false
            }

            // Remove from DB (if any)
            if (deleteList.isNotEmpty()) {
                // Blocks until the deletion finishes, so the rows are gone before this folder's
                // directory row is rewritten.
                runBlocking(Dispatchers.IO) {
                    context.getMediaDao().deleteMedia(*deleteList.toTypedArray())
                }
            }

            if(mediaItems.isNotEmpty())
            {
                allMedia.addAll(mediaItems)

                // Media from recycle_bin still count in allMedia but are never queued for
                // insertion.
                if (folder != "recycle_bin") {
                    for (item in mediaItems) {
                        if(existingMediaMap[item.path] == true)
                            selectedMedia.add(item)
                    }
                }
                val groups=buildGroups(mediaItems)

                val dir = context.buildDirectory(folder, mediaItems, ArrayList<Any>(), "hidden", includedFolders, getProperFileSize,
                    context.getNoMediaFolders()
                )
                dir.mediaGroups=groups
                if (context.config.sdCardPath
                    .isNotEmpty() && folder.startsWith(context.config.sdCardPath)) dir.location = 2
                // An existing cache entry is updated field by field, so its object stays the same
                // for anyone holding a reference to it.
                val currentDir=directories.find { it.path==folder }
                if(currentDir!=null)
                {
                    currentDir.name=dir.name
                    currentDir.location=dir.location
                    currentDir.mediaCount=dir.mediaCount
                    currentDir.mediaTypes=dir.mediaTypes
                    currentDir.modified=dir.modified
                    currentDir.size=dir.size
                    currentDir.sortValue=dir.sortValue
                    currentDir.thumbnail=dir.thumbnail
                    currentDir.taken=dir.taken
                    currentDir.mediaGroups=dir.mediaGroups
                }
                val isNew=currentDir==null

                if(isNew)
                    directories.add(dir)
                // Run in background

                Thread {
                    try{
                        if (isNew) {
                            context.getDirectoryWriteDao().insert(dir)
                        } else {
                            // path is unique, so the row is replaced with the folder's new values.
                            context.getDirectoryWriteDao().insert(dir)
                        }
                    }
                    catch (e : Exception){

                    }


                }.start()

                // With more than 5 folders, a progress event follows every fifth folder. Example:
                // with 12 folders, events may follow folders 5 and 10; i counts empty folders too,
                // but the event is only posted when the fifth folder has media.
                if (foldersToScan.size>5 && i%5 == 0)
                {
                    val event = MediaGet(directories.toMutableList())
                    GlobalScope.launch {
                        postEvent(event)
                    }
                }
            }
            else{
                // A folder with no media loses its database row and its cache entry.
                SdkCheck.runSafely {
                    context.getDirectoryWriteDao().deleteDirectory(folder)
                }
                directories.removeAll { it.path == folder }
            }
        }

        // This final MediaGet is posted even when no folder changed.
        val event = MediaGet(directories.toMutableList())
        GlobalScope.launch {
            postEvent(event)
        }


        // loading is cleared only after insertAll completes, so a new scan cannot overlap this
        // DB write.
        runBlocking(Dispatchers.IO) {
            context.getMediaDao().insertAll(
                selectedMedia
            )

            loading=false
            // SplitMedia is posted only after insertAll returns and loading is cleared.
            GlobalScope.launch {
                postEvent(
                    SplitMedia(
                        foldersToScan.toMutableList(),
                        allMedia
                    )
                )
            }
        }
    }

    /**
     * The first video seeds videoGroup and the first image seeds imageGroup, with that item in all
     * eight slots and a count of 0. From then on every item goes to both existing groups, with
     * true for the image group and false for the video group, plus its isVideo flag. A folder
     * holding only images leaves secondary null.
     */
    private fun buildGroups(mediaItems: MutableList<Medium>): MediaGroups {
        var videoGroup:MediaGroupPart? = null
        var imageGroup:MediaGroupPart? = null
        val groups= MediaGroups()
        for (item in mediaItems)
        {
            val isVideo=isVideo(item.path)
            if(isVideo && videoGroup==null)
                videoGroup=MediaGroupPart(item,item,item,item,item,item,item,item,0)
            if(!isVideo && imageGroup==null)
                imageGroup=MediaGroupPart(item,item,item,item,item,item,item,item,0)
            imageGroup?.addMedia(item,true,isVideo)
            videoGroup?.addMedia(item,false,isVideo)
        }
        groups.primary=imageGroup
        groups.secondary=videoGroup
        return groups
    }


    private fun getImagesUri(): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri("external") else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    private fun getVideosUri(): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Video.Media.getContentUri("external") else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }

    private fun collectPaths(cursor: Cursor?, dumpIfEmpty: Boolean, dumpVideos: Boolean) {
        if (cursor != null) {
            cursor.use { cursor ->
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if queryMedia's projection lacks a column, so
                    // this list must match the one built there for the same SDK level.
                    val dirId: Int = cursor.getColumnIndexOrThrow("bucket_id")
                    val dirName: Int = cursor.getColumnIndexOrThrow("bucket_display_name")
                    val id: Int = cursor.getColumnIndexOrThrow("_id")
                    val name: Int = cursor.getColumnIndexOrThrow("_display_name")
                    val added: Int = cursor.getColumnIndexOrThrow("date_added")
                    val modified: Int = cursor.getColumnIndexOrThrow("date_modified")
                    val sized: Int = cursor.getColumnIndexOrThrow("_size")

                    // Path column indexes
                    val pathId: Int
                    val relId: Int
                    val volId: Int

                    if (SdkCheck.isQPlus) {
                        // Android 10+
                        relId = cursor.getColumnIndexOrThrow("relative_path")
                        volId = cursor.getColumnIndexOrThrow("volume_name")
                        pathId = 0          // unused
                    } else {
                        // Android 9-
                        pathId = cursor.getColumnIndexOrThrow("_data")
                        relId = 0           // unused
                        volId = 0           // unused
                    }

                    // Runs once per media row, so many files in one folder produce the same path;
                    // the scannedPaths check makes each folder count once.
                    do {
                        // Determine volume prefix
                        val volume = cursor.getString(volId)
                        val prefix =
                            if (volume == "external_primary") {
                                // The internal storage path is read from config once and then kept
                                // for the life of the object.
                                if (primaryVolume.isEmpty())
                                    primaryVolume = context.config.internalStoragePath
                                primaryVolume
                            } else {
                                context.config.sdCardPath
                            }

                        // Build the folder path
                        val path: String = if (SdkCheck.isQPlus) {
                            // Android 10+
                            val rel = cursor.getString(relId) ?: continue
                            // Example: prefix /p with relative_path DCIM/Camera/ gives
                            // /p/DCIM/Camera. A row with no relative_path is skipped.
                            prefix + File.separator + rel.removeSuffix(File.separator)
                        } else {
                            // Android 9
                            val fullPath = cursor.getString(pathId)
                            // _data is the file; its folder is what gets scanned.
                            normalizePath(File(fullPath).parent ?: fullPath)
                        }

                        // ------ Avoid scanning folders already processed ------
                        if (scannedPaths.contains(path)) continue

                        val fileName= fileName(path)

                        // ------ Use the folder name's letter case as found on disk ------
                        var fdirName: String = fileName

                        // Lists the parent directory to find the entry whose name matches the
                        // folder name ignoring case; if none matches or the parent can't be
                        // listed, the name from the path is kept.
                        val parent=File(path).parentFile
                        if (parent!=null) {
                            val children=parent.list()
                            if(children!=null) {
                                fdirName=children.firstOrNull { it.equals(fileName, true) } ?: fileName
                            }
                        }

                        // The stored key takes the folder name's letter case from the parent
                        // listing, in the last name of the path only, while the check above
                        // compares the path as MediaStore reports it.
                        scannedPaths.add(path.substringBeforeLast(fileName) + fdirName + path.substringAfterLast(fileName))

                    } while (cursor.moveToNext())
                }
            }
        }
    }

    /**
     * Rows come newest first by _id. It returns null when the resolver gives no cursor, and
     * collectPaths treats that as no media.
     */
    fun queryMedia(context: Context, contentUri: Uri): Cursor? {
        val projections:ArrayList<String> = arrayListOf("_id","_data","relative_path","volume_name","_display_name","bucket_display_name","bucket_id","date_added","date_modified","_size")
        // Android 10 and later use relative_path and volume_name, while older versions use _data.
        // Only the columns that collectPaths reads for the running version are requested.
        if(SdkCheck.isQPlus)
            projections.remove("_data")
        else{
            projections.remove("relative_path")
            projections.remove("volume_name")
        }

        val query=context.contentResolver.query(contentUri,projections.toTypedArray(),null,null,"_id DESC")
        return query
    }
}
