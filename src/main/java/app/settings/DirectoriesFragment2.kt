/*
 * Shows the device's media folders as a grid and keeps that grid current. requestMedia(false)
 * sends GET_ALL_MEDIA, and the result comes back as a MediaGet event to loadData. buildDirectories
 * drops excluded folders and keeps only folders with images, or with videos when the instance is a
 * VideoDirectoriesFragment. showDirectories stores that list, sorts a copy into DirectoryAdapter
 * and sets the grid span. A poll loop on refreshHandler runs ReloadCheck every refreshDelayMs and
 * requests a new load when the newest media changes; onPause removes the loop's callbacks, and
 * onResume starts it again. Companion functions give the helper classes in this package access to
 * private members.
 */
package app.settings

import org.greenrobot.eventbus.Subscribe
import app.binding.DirectoriesBinding
import app.adapter.DirectoryAdapter
import app.fileops.SearchBarController
import app.fileops.SelectionController
import app.gallery.ui.MediaLoader.MediaCommand
import app.gallery.ui.MediaLoader.MediaGet
import app.gallery.ui.MediaScanner
import models.Directory as MediaDirectory
import app.permissions.PermissionHelper
import app.resources2.Layout
import extensions.getPreviewMedium
import app.resources2.sendAction
import extensions.sortDirectories
import app.resources2.subscribeBus
import app.resources2.unsubscribeBus
import gallery.MediaList
import android.graphics.Paint
import android.text.format.DateFormat
import android.view.View
import commons.extensions.hasPermission
import commons.extensions.showToast
import commons.helpers.runInBackground
import com.simplemobiletools.commons.extensions.getStorageDirectories
import com.simplemobiletools.commons.extensions.hasOTGConnected
import extensions.getDoesFilePathExist
import extensions.internalStoragePath
import extensions.sdCardPath
import helpers.SdkCheck
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvivo.gallerypro.ThemedActivity
import com.ixvivo.gallerypro.home.DirMediaActivity2
import com.ixvivo.gallerypro.home.HomeActivity
import com.ixvivo.gallerypro.home.MyApplication
import com.ixvivo.gallerypro.home.jobs.NewPhotoFetcher
import java.util.ArrayList

/**
 * isVideoOnly is true only when the runtime class is VideoDirectoriesFragment. That one test
 * switches the media group used, the media type, the sort call and the extras sent when a folder
 * is opened.
 */
open class DirectoriesFragment2 : BaseFragment(), SearchBarController.SearchSource, PermissionHelper.Host {
    // Intent detection flags
    private var hasSpecialIntent = false
    private var isPickImageIntent = false
    private var isPickVideoIntent = false
    private var isGetImageIntent = false
    private var isGetVideoIntent = false
    private var isGetAnyIntent = false
    private var isWallpaperIntent = false
    /**
     * Read from EXTRA_ALLOW_MULTIPLE in initFragment; it is false when the extra is absent.
     */
    private var allowMultiple = false

    /**
     * Built during construction with this fragment as its host; checkPermissionsAndLoad asks it
     * before any load.
     */
    private val permissionHelper = PermissionHelper(this)

    private var isGettingDirs = false

    private var mSelectedPath: String = ""
    /**
     * Starts as a one-element list that holds an empty string, so it is not empty on creation.
     */
    private var mSelectedPaths = arrayListOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the layout resource is set here. binding binds lazily with requireView(), so it
        // must not be read before the view exists.
        setLayoutResource(Layout.fragment_dirs)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with subscribeBus in initFragment; after this, MediaGet events no longer reach
        // loadData.
        unsubscribeBus()
    }

    override fun onPause() {
        super.onPause()
        binding.refreshLayout.isRefreshing = false
        isGettingDirs = false
        loadSettings()
        // Removing every callback on refreshHandler ends the ReloadCheck poll loop until onResume
        // schedules it again. Fields are re-read from settings so later comparisons use fresh
        // values.
        refreshHandler.removeCallbacksAndMessages(null)
    }

    /**
     * With no selection mark and nothing pending, this restarts the poll loop. Otherwise it
     * reloads at once and clears the mark and pendingRefresh, so the next resume polls again.
     */
    override fun onResume() {
        super.onResume()
        val type = getMediaType()
        val companion = ThemedActivity.Companion
        // The mark is keyed by getMediaType, so the video and all-media fragments track their
        // marks separately.
        if (!companion.isSelected(type) && !pendingRefresh) {
            refreshHandler.removeCallbacksAndMessages(null)
            scheduleReload()
        } else {
            requestMedia(false)
            companion.unselect(type)
            pendingRefresh = false
        }
    }

    override fun onStop() {
        super.onStop()
        // If either temporary flag is set, clearPendingFlags is posted 300000 ms (five minutes)
        // later, which resets both flags. If neither is set, any pending exit callback is
        // cancelled instead.
        if (!appSettings().isTemporarilyShowHidden && !appSettings().isTempSkipDeleteConfirmation) {
            exitHandler.removeCallbacksAndMessages(null)
        } else {
            val self = this
            exitHandler.postDelayed(Runnable { clearPendingFlags(self) }, 300000)
        }
    }

    /**
     * When the adapter holds a list, that same list object is returned, so search works on what is
     * on screen. Otherwise a new MediaList is returned, which stays empty when the adapter or its
     * list is absent.
     */
    override val searchRepository: MediaList get() {
        val adapter1 = binding.recyclerView.adapter as? DirectoryAdapter
        if (adapter1?.directories != null){
            val adapter = binding.recyclerView.adapter as? DirectoryAdapter
            return adapter?.directories as MediaList
        }else {
            val list = MediaList()
            val adapter2 = binding.recyclerView.adapter as? DirectoryAdapter
            adapter2?.directories?.let { list.addAll(it) }
            return list
        }
    }

    /**
     * Assumes the host activity is a ThemedActivity; the cast fails otherwise.
     */
    override fun getThemedActivity(): ThemedActivity {
        return (activity as ThemedActivity)
    }

    /**
     * Implemented by the host activity. getCallbacks returns null when the activity does not
     * implement it, and callers skip the call in that case.
     */
    interface DirectoryListener {
        fun onDirectorySelected(mediaDirectory: MediaDirectory)
        fun isSelectionActive(): Boolean
        fun onFragmentReady()
        fun getSelection() : SelectionController
    }

    fun getCallbacks(): DirectoryListener? {
        return activity as? DirectoryListener
    }

    /**
     * Runs its check once: every listed folder that exists under otgPath is added to the excluded
     * folders. isSpamFoldersChecked is then set even when no folder was found, so later loads skip
     * the check.
     */
    private fun scanStickerFolders() {
        if (!appSettings().isSpamFoldersChecked) {
            val spamFolders = listOf("/storage/emulated/0/Android/data/com.facebook.orca/files/stickers")
            val root = appSettings().otgPath
            for (folder in spamFolders) {
                if (fragmentContext().getDoesFilePathExist(folder, root)) {
                    appSettings().addExcludedFolder(folder)
                }
            }
            appSettings().isSpamFoldersChecked = true
        }
    }

    /**
     * Only fills otgPath while it is empty and no OTG root was handled. Trailing slashes are trimmed
     * so that "/a/b/" and "/a/b" compare equal. When no path qualifies, wasOTGHandled stays false
     * and the next load tries again.
     */
    private fun detectStoragePath() {
        // Runs on a background thread, so the storage lookups below stay off the UI thread.
        runInBackground {
            val settings = appSettings()
            if (!settings.wasOTGHandled
                && hasPermission(fragmentContext(), 2)
                && fragmentContext().hasOTGConnected()
                && settings.otgPath.isEmpty()
            ) {
                val paths = fragmentContext().getStorageDirectories()
                // Picks the first root that matches neither known storage. Example: internal
                // "/storage/emulated/0", SD "/storage/1111-2222", roots ["/storage/emulated/0/",
                // "/storage/1111-2222", "/storage/3333-4444/"] gives "/storage/3333-4444/", stored
                // as "/storage/3333-4444".
                val custom = paths.firstOrNull {
                    it.trimEnd('/') != fragmentContext().internalStoragePath &&
                            it.trimEnd('/') != fragmentContext().sdCardPath
                }
                if (custom != null) {
                    settings.wasOTGHandled = true
                    val path = custom.trimEnd('/')
                    settings.otgPath = path
                    // The OTG root is also added to the included folders, so its media takes part
                    // in the folder list.
                    settings.addIncludedFolder(path)
                }
            }
        }
    }

    /**
     * With permission, the refresh spinner starts before the load. It is stopped when
     * buildDirectories receives a MediaGet or in onPause. Without permission, a toast is shown and
     * the host activity finishes.
     */
    private fun checkPermissionsAndLoad() {
        if (permissionHelper.hasPermission()) {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.refreshLayout.isEnabled = true
            binding.refreshLayout.isRefreshing = true
            detectStoragePath()
            scanStickerFolders()
            requestMedia(false)
            updateGridLayout()
        } else {
            activity?.let { showToast(it, com.simplemobiletools.commons.R.string.no_storage_permissions) }
            activity?.finish()
        }
    }


    /**
     * No threadMode is given, so EventBus calls this on the posting thread. showDirectories moves
     * its view work to the UI thread itself.
     */
    @Subscribe
    fun loadData(media: MediaGet) {
        buildDirectories(media)
    }

    /**
     * Each ReloadCheck reschedules this, after triggering a reload when the media changed, so
     * polling repeats every refreshDelayMs until cleared.
     */
    private fun scheduleReload() {
        // Stops the loop when the fragment is finishing, even if a ReloadCheck is still running.
        if (isFinishingState()) return
        // The run happens refreshDelayMs (3000 ms) after this call, not at a fixed rate, so a slow
        // check pushes the next one back.
        refreshHandler.postDelayed({ runReloadTask(this) }, refreshDelayMs)
    }

    /**
     * Re-reads display settings and then starts a load. If the stored scroll direction no longer
     * matches the one cached by loadSettings, the adapter is dropped, so showDirectories builds a
     * new one.
     */
    fun refreshView() {
        appSettings().isThirdPartyIntent = false
        dateFormat = appSettings().dateFormat
        timeFormat = if (DateFormat.is24HourFormat(fragmentContext())) "HH:mm" else "hh:mm a"
        if (currentGridMode != appSettings().scrollHorizontally) {
            isInitialized = false
            binding.recyclerView.adapter = null
            requestMedia(false)
        }
        binding.refreshLayout.isEnabled = appSettings().enablePullToRefresh
        binding.emptyPlaceholder.setTextColor(appSettings().textColor)
        // Adding the flag with or leaves the text unchanged when the flag is already set, so
        // repeated calls are harmless.
        binding.switchSearching.paintFlags = binding.switchSearching.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        isRecycleBinEnabled = true
        isReloading = false
        checkPermissionsAndLoad()
    }

    fun redrawCachedDirectories() {
        // Does nothing while the cache is empty, so no empty grid replaces the current one.
        if (!directories.isEmpty()) showDirectories(directories)
    }

    fun startPhotoFetcher() {
        // Runs only on Android N and later. A job is scheduled only when none is pending, so
        // repeated calls do not stack jobs.
        if (SdkCheck.isAtLeastN()) {
            val fetcher = NewPhotoFetcher()
            if (!fetcher.hasPendingJob(fragmentContext())) {
                fetcher.scheduleJob(fragmentContext())
            }
        }
    }

    private var alwaysEnabled = true
    private var textColor = 0
    private var sortMode = 0

    private var dateFormat = ""
    private var timeFormat = ""
    /**
     * requireView() throws when there is no view, so the first access must come after the view is
     * created.
     */
    val binding by lazy {
        DirectoriesBinding.bind(requireView())
    }

    private var isInitialized = false
    private var isReloading = false
    private var isRecycleBinEnabled = false


    /**
     * Holds the filtered folders in build order. showDirectories always sorts a clone, so this
     * list is never reordered.
     */
    private var directories = ArrayList<MediaDirectory>()
    private var cropThumbnails = true
    private var showMediaCount = true

    private var imageMode = !isVideoOnly()

    /**
     * A Handler built with no arguments is bound to the looper of the thread that creates the
     * fragment.
     */
    private var refreshHandler = Handler()
    private var exitHandler = Handler()
    /**
     * Set by forceRefresh, and by showDirectories when the fragment is neither added nor resumed.
     * onResume then reloads at once instead of polling.
     */
    private var pendingRefresh = false

    private var currentGridMode = true

    private val minSpan = 2
    private val maxSpan = 3

    private val refreshDelayMs = 3000L

    /**
     * Both stamps start at 0. The first ReloadCheck therefore sees a change, and triggers a
     * reload, unless the newest media stamps are also 0.
     */
    private var mPrevMediaId = 0L
    private var mPrevMediaDate = 0L


    /**
     * Serves as the key for ThemedActivity's selection marks in onResume.
     */
    fun getMediaType(): ThemedActivity.MediaSection {
        if (isVideoOnly()) return ThemedActivity.MediaSection.VIDEOS
        return ThemedActivity.MediaSection.ALL_MEDIA
    }


    fun getDirectories(): ArrayList<MediaDirectory> {
        return directories
    }

    override val adapter: RecyclerView.Adapter<*>? get() =
        binding.recyclerView.adapter


    /**
     * Redraws from the cache without a query. pendingRefresh makes the next resume reload in full.
     */
    fun forceRefresh() {
        pendingRefresh = true
        requestMedia(true)
    }

    private var mediaLoader: MediaScanner? = null


    /**
     * subscribeBus comes first so that the MediaGet answering refreshView's request is not missed.
     * loadSettings runs just before refreshView, so currentGridMode matches the setting and the
     * adapter is not dropped on start.
     */
    override fun initFragment() {
        subscribeBus()
        maybePurgeCache()
        startPhotoFetcher()
        mediaLoader = MediaScanner(requireContext())

        // Extract intent flags
        activity?.intent?.let { intent ->
            isPickImageIntent = isPickImageIntent(intent)
            isPickVideoIntent = isPickVideoIntent(intent)
            isGetImageIntent = isGetImageType(intent)
            isGetVideoIntent = isGetVideoType(intent)
            isGetAnyIntent = isGetAnyIntent(intent)
            isWallpaperIntent = isWallpaperIntent(intent)
            allowMultiple = intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)

            // Check if any special intent is active
            hasSpecialIntent = isPickImageIntent || isPickVideoIntent ||
                    isGetImageIntent || isGetVideoIntent ||
                    isGetAnyIntent || isWallpaperIntent
        }

        // Pull-to-refresh always starts a full query, never a redraw from the cache.
        binding.refreshLayout.setOnRefreshListener { reloadOnRefresh(this) }
        loadSettings()
        refreshView()
    }

    /**
     * Copies settings into fields. It runs at init and on every pause, so the values can lag
     * changes made while the fragment is resumed.
     */
    private fun loadSettings() {
        val settings = appSettings()
        alwaysEnabled = settings.isAlwaysEnabled
        cropThumbnails = settings.isCropThumbnails
        currentGridMode = settings.scrollHorizontally
        showMediaCount = settings.isShowMediaCount
        textColor = settings.textColor
        sortMode = settings.sorting
    }

    private fun isVideoOnly() = this is VideoDirectoriesFragment
    /**
     * Expects the RecyclerView to already have a GridLayoutManager; the cast fails otherwise. The
     * span count comes from albumColumnCount.
     */
    private fun updateGridLayout() {
        val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        if (appSettings().scrollHorizontally) {
            layoutManager.orientation = GridLayoutManager.HORIZONTAL
        } else {
            layoutManager.orientation = GridLayoutManager.VERTICAL
        }
        layoutManager.spanCount = appSettings().albumColumnCount

    }

    private fun openDirectoryFragment(dir: MediaDirectory) {
        // Does nothing unless the host is a HomeActivity. The path and the video-only flag travel
        // as extras to DirMediaActivity2.
        val home = activity as? HomeActivity ?: return
        val intent = Intent(home, DirMediaActivity2::class.java).apply {
            putExtra("skip_authentication", true)
            putExtra("isOnlyVideo", isVideoOnly())
            putExtra("directory", dir.path)
        }
        home.startActivity(intent)
    }


    /**
     * Turns a MediaGet into the displayed list. Each folder is tested against the excluded
     * folders, skipped when it has no mediaGroups, and kept only if the group for this fragment
     * has a count above 0.
     */
    private fun buildDirectories(event: MediaGet) {
        val isVideo = isVideoOnly()
        Log.e("LoadedNewMedia", " => video : $isVideo")
        binding.refreshLayout.isRefreshing = false
        val dirList = ArrayList<MediaDirectory>()
        val excluded = appSettings().excludedFolders

        for (dir in event.listDirs) {
            if (excluded.contains(dir.path)) continue

            val groups = dir.mediaGroups ?: continue

            // Videos come from groups.secondary and photos from groups.primary. Example: a folder
            // with primary count 12 and secondary count 3 shows 12 in the photo grid and 3 in the
            // video grid.
            if (isVideo) {
                val videoCount = groups.secondary?.count ?: 0
                if (videoCount > 0) {
                    val mediumGroup = groups.secondary!!
                    val preview = MyApplication.instance.getPreviewMedium(mediumGroup, dir.path)
                    // The copy takes the chosen group's count and latest taken date. The preview
                    // path falls back to the folder's own thumbnail, and the date to the folder's
                    // own taken value.
                    val newDir = dir.copy()
                    newDir.mediaGroups = groups
                    newDir.thumbnail = preview?.path ?: dir.thumbnail
                    newDir.mediaCount = mediumGroup.count
                    newDir.taken = mediumGroup.lastByTaken?.taken ?: dir.taken
                    dirList.add(newDir)
                }
            } else {
                val imageCount = groups.primary?.count ?: 0
                if (imageCount > 0) {
                    val mediumGroup = groups.primary!!
                    val preview = MyApplication.instance.getPreviewMedium(mediumGroup, dir.path)
                    val newDir = dir.copy()
                    newDir.mediaGroups = groups
                    newDir.thumbnail = preview?.path ?: dir.thumbnail
                    newDir.mediaCount = mediumGroup.count
                    newDir.taken = mediumGroup.lastByTaken?.taken ?: dir.taken
                    dirList.add(newDir)
                }
            }
        }

        // The list is shown unsorted here; sorting happens in showDirectories.
        showDirectories(dirList)
    }

    private fun showDirectories(list: ArrayList<MediaDirectory>) {
        directories = list
        // The list is cached first and the view is left alone only when the fragment is neither
        // added nor resumed. pendingRefresh then makes the next resume reload.
        if (!isAdded && !isResumed) {
            pendingRefresh = true
            return
        }
        if (binding.recyclerView == null) return
        runOnUiThread {
            var adapter = binding.recyclerView.adapter
            // On the first call the adapter and a GridLayoutManager are created together.
            // DirectorySelectionHandler becomes the click callback.
            if (adapter == null) {
                adapter = DirectoryAdapter(
                    fragmentContext()
                        .sortDirectories(directories.clone() as ArrayList<MediaDirectory>, isVideoOnly()),
                    activity,
                    DirectorySelectionHandler(this),
                    isVideoOnly()
                )
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager =
                    GridLayoutManager(binding.recyclerView.context, appSettings().albumColumnCount)
            }

            val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
            // When the column count changed, the span is updated and the list is passed with true.
            // Otherwise the list is set and the whole dataset is marked as changed.
            if (appSettings().albumColumnCount != layoutManager.spanCount) {
                with(binding.recyclerView.layoutManager as GridLayoutManager) {
                    spanCount = appSettings().albumColumnCount
                }
                (adapter as DirectoryAdapter).setDirectories(
                    fragmentContext().sortDirectories(
                        directories.clone() as ArrayList<MediaDirectory>, isVideoOnly()
                    ), true
                )
            } else {
                (adapter as DirectoryAdapter).setDirectories(
                    fragmentContext().sortDirectories(
                        directories.clone() as ArrayList<MediaDirectory>, isVideoOnly()
                    )
                )
                adapter.notifyDataSetChanged()
            }
            // A query left in Home's search box keeps only its matches in the new list.
            (activity as? HomeActivity)?.searchBar?.searchCurrentText()

            // The placeholder shows only when the filtered list is empty.
            binding.emptyPlaceholder.visibility = if (directories.isEmpty()) View.VISIBLE else View.GONE
            val callback = getCallbacks()
            // onFragmentReady fires only when the host is a listener with an active selection, the
            // fragment is attached and it is not finishing.
            if (callback != null && callback.isSelectionActive() && !isDetached && !isFinishingState()) {
                getCallbacks()?.onFragmentReady()
            }
        }

    }

    /**
     * false asks for a fresh query, whose answer arrives later through loadData. true redraws the
     * cached directories at once.
     */
    fun requestMedia(fromCache: Boolean) {
        if (!fromCache) {  MediaCommand.GET_ALL_MEDIA.sendAction() }
        else showDirectories(directories)
    }


    /**
     * Runs the purge at most once per 86400000 ms (one day). lastBinCheck is saved before the
     * delayed task runs, so a failed purge is not retried until the next day.
     */
    private fun maybePurgeCache() {
        if (appSettings().isUseRecycleBin) {
            val next = appSettings().lastBinCheck +  86400000
            if (next < System.currentTimeMillis()) {
                appSettings().lastBinCheck = System.currentTimeMillis()
                val self = this
                // The purge starts 3000 ms later, on a background thread through runPurgeTask.
                Handler().postDelayed({ runPurgeTask(self) }, 3000)
            }
        }
    }



    private fun isImageUri(intent: Intent) = intent.data == MediaStore.Images.Media.EXTERNAL_CONTENT_URI ||
            intent.data == MediaStore.Images.Media.INTERNAL_CONTENT_URI

    private fun isVideoUri(intent: Intent) = intent.data == MediaStore.Video.Media.EXTERNAL_CONTENT_URI ||
            intent.data == MediaStore.Video.Media.INTERNAL_CONTENT_URI

    /**
     * Matches any image MIME type such as "image/jpeg", or the image cursor-directory type.
     */
    private fun isImageIntent(intent: Intent) = intent.type?.startsWith("image/") == true || intent.type == "vnd.android.cursor.dir/image"

    private fun isVideoIntent(intent: Intent) = intent.type?.startsWith("video/") == true || intent.type == "vnd.android.cursor.dir/video"

    private fun isPickIntent(intent: Intent) = intent.action == Intent.ACTION_PICK

    private fun isPickImageIntent(intent: Intent) = isPickIntent(intent) && (isImageUri(intent) || isImageIntent(intent))

    private fun isPickVideoIntent(intent: Intent) = isPickIntent(intent) && (isVideoUri(intent) || isVideoIntent(intent))

    private fun isGetContentIntent(intent: Intent) = intent.action == Intent.ACTION_GET_CONTENT && intent.type != null

    /**
     * type!! cannot fail here: && short-circuits, and isGetContentIntent already requires a
     * non-null type.
     */
    private fun isGetImageType(intent: Intent) = isGetContentIntent(intent) &&
            (intent.type!!.startsWith("image/") || intent.type == "vnd.android.cursor.dir/image")

    private fun isGetVideoType(intent: Intent) = isGetContentIntent(intent) &&
            (intent.type!!.startsWith("video/") || intent.type == "vnd.android.cursor.dir/video")

    private fun isGetAnyIntent(intent: Intent) = isGetContentIntent(intent) && intent.type == "*/*"

    private fun isWallpaperIntent(intent: Intent?) = intent?.action == Intent.ACTION_SET_WALLPAPER

    /**
     * Static-style entry points that let DirectorySelectionHandler, ReloadCheck, ReloadRequest and
     * PurgeTask reach private members.
     */
    companion object {
        fun reloadScheduled(fragment: DirectoriesFragment2) {
            fragment.scheduleReload()
        }

        fun isVideoOnly(fragment: DirectoriesFragment2): Boolean {
            return fragment.isVideoOnly()
        }

        fun getRefreshHandler(fragment: DirectoriesFragment2): Handler {
            return fragment.refreshHandler
        }

        fun getLastMediaDate(fragment: DirectoriesFragment2): Long {
            return fragment.mPrevMediaDate
        }

        fun getLastMediaId(fragment: DirectoriesFragment2): Long {
            return fragment.mPrevMediaId
        }

        fun openDirectory(fragment: DirectoriesFragment2, dir: MediaDirectory) {
            fragment.openDirectoryFragment(dir)
        }

        fun setLastMediaDate(fragment: DirectoriesFragment2, stamp: Long) {
            fragment.mPrevMediaDate = stamp
        }

        fun setLastMediaId(fragment: DirectoriesFragment2, stamp: Long) {
            fragment.mPrevMediaId = stamp
        }

        fun reloadOnRefresh(fragment: DirectoriesFragment2) {
            fragment.requestMedia(false)
        }

        /**
         * Posted by onStop five minutes after the fragment stops, unless onStop removes it first.
         */
        fun clearPendingFlags(fragment: DirectoriesFragment2) {
            fragment.appSettings().isTemporarilyShowHidden = false
            fragment.appSettings().isTempSkipDeleteConfirmation = false
        }

        /**
         * The check reads the media store, so it runs off the main thread.
         */
        fun runReloadTask(fragment: DirectoriesFragment2) {
            runInBackground(ReloadCheck(fragment))
        }

        fun runPurgeTask(fragment: DirectoriesFragment2) {
            runInBackground(PurgeTask(fragment))
        }
    }
}
