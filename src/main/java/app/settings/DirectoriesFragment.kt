/*
 * Shows every media item in a date-grouped grid and keeps that grid in step with the media
 * repository and the device's storage. onViewCreatedSetup reads the launching intent into pick/get
 * flags, snapshots settings, and then calls applySettings, whose storage-permission check starts
 * the first refreshMedia. Work is split across threads: loadDirectories and loadData build a new
 * grouped list on the SdkCheck executor, then replace mediaList on the UI thread and call
 * showDirectories. showDirectories filters the list by settings and hands it to showMedia, which
 * builds the MediaDateAdapter and grid once and later only swaps items. mediaList, mediaCount and
 * isLoading are the state these paths share.
 */
package app.settings

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.DirectoriesBinding
import app.adapter.MediaDateAdapter
import app.gallery.ui.ListScreen
import app.gallery.ui.MediaGrouper
import app.gallery.ui.MediaLoader
import models.Medium as MediaItem
import models.ThumbnailItem as MediaEntry
import models.ThumbnailSection
import app.permissions.PermissionHelper
import commons.DetailStringRes
import app.resources2.Layout
import app.resources2.subscribeBus
import app.resources2.sendAction
import app.util.ViewUtils
import commons.extensions.hasPermission
import commons.extensions.showToast
import com.simplemobiletools.commons.extensions.getStorageDirectories
import com.simplemobiletools.commons.extensions.hasOTGConnected
import commons.extensions.getParentPath
import extensions.getDoesFilePathExist
import extensions.internalStoragePath
import extensions.sdCardPath
import helpers.SdkCheck
import org.greenrobot.eventbus.Subscribe
import com.simplemobiletools.commons.views.MyTextView
import com.ixvivo.gallerypro.ThemedActivity
import com.ixvivo.gallerypro.home.HomeActivity
import com.ixvivo.gallerypro.home.ViewPagerActivity
import com.ixvivo.gallerypro.home.jobs.NewPhotoFetcher
import java.io.File
import java.io.Serializable
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

/**
 * Serves as the ListScreen for the all-media tab: getItems, getAdapter and getRefreshLayout expose
 * the grid, and it passes itself to PermissionHelper as the callback.
 */
open class DirectoriesFragment : BaseFragment(), ListScreen, PermissionHelper.PermissionCallback {

    /**
     * Bound on first access. rootView must be non-null by then or the !! throws.
     */
    private val binding by lazy { DirectoriesBinding.bind(rootView!!) }

    private var lastLoadTime = 0L

    /**
     * Blocks loadDirectories from running twice at once. It is set there and cleared either in
     * showDirectories or in the branch where the count is unchanged.
     */
    private var isLoading = false
    /**
     * These are set once from the host activity's intent in onViewCreatedSetup and stay false when
     * there is no intent. isPickingMedia is true if any of the six type flags is set.
     */
    private var isPickImageIntent = false
    private var isPickVideoIntent = false
    private var isGetImageIntent = false
    private var isGetVideoIntent = false
    private var isGetContentIntent = false
    private var isSetWallpaperIntent = false
    private var allowMultipleSelection = false
    private var isPickingMedia = false
    private var isPaused = false
    private var isFirstLoad = false

    private var setLoadingFlag = false
    private var addStickerFolder = false
    /**
     * Counts media entries only, never ThumbnailSection headers, so it can be compared directly
     * with mediaRepository.getCount() in loadDirectories.
     */
    private var mediaCount = 0
    private var textColor: Int = 0
    private var sortMode: Int = 0
    private var isOnlyVideo = false
    private var pendingRefresh = false
    private var alwaysEnabled = true

    private var cropThumbnails = true
    /**
     * Holds the scrollHorizontally value taken by loadSettings. applySettings compares it with the
     * current setting to decide whether to throw away the adapter.
     */
    private var lastGridMode = true
    private var showMediaCount = true

    private var searchQuery = ""
    private var folderPaths = ArrayList<String>(mutableListOf(""))
    private var folderTitle = ""
    private var folderPath = ""


    /**
     * Every pending callback on this handler is removed in onPause.
     */
    private var refreshHandler = Handler()
    /**
     * Holds the delayed clearTemporaryFlags post that onStop schedules or cancels.
     */
    private var delayedHandler = Handler()
    /**
     * The displayed list, with ThumbnailSection headers mixed in among MediaItem entries. It is
     * read on background threads but replaced only inside runOnUi blocks.
     */
    private var mediaList = ArrayList<MediaEntry>()
    private  val mediaSorter = MediaGrouper()
    private val portraitColumns = 2
    private val landscapeColumns = 3
    private val refreshDelayMs = 3000L

    /**
     * Built with this fragment as its callback. checkPermissionAndLoad relies on its checkStorage
     * result.
     */
    private val permissionHelper = PermissionHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(Layout.fragment_dirs)
    }

    /**
     * Order matters here. loadSettings has to run before applySettings so that lastGridMode
     * already matches scrollHorizontally, which keeps the first setup from dropping an adapter it
     * never built.
     */
    override fun onViewCreatedSetup() {
        subscribeBus()

        binding.fastScroller.attachRecycler(binding.recyclerView, binding.refreshLayout)
        fetchNewPhotos()
        activity?.intent?.let { i ->
            isPickImageIntent = isPickImageAction(i)
            isPickVideoIntent = isPickVideoAction(i)
            isGetImageIntent = isGetImageIntentCheck(i)
            isGetVideoIntent = isGetVideoIntentCheck(i)
            isGetContentIntent = isGetAnyMediaIntent(i)
            isSetWallpaperIntent = isSetWallpaperAction(i)
            allowMultipleSelection = i.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            isPickingMedia = isPickImageIntent || isPickVideoIntent || isGetImageIntent ||
                    isGetVideoIntent || isGetContentIntent || isSetWallpaperIntent
        }
        binding.refreshLayout.setOnRefreshListener { refreshMedia() }

        loadSettings()

        applySettings()
    }


    /**
     * Re-snapshots settings, so a scroll-direction change made while paused is detected the next
     * time applySettings runs.
     */
    override fun onPause() {
        super.onPause()
        binding.refreshLayout.isRefreshing = false
        isPaused = false
        loadSettings()
        refreshHandler.removeCallbacksAndMessages(null)
    }


    /**
     * pendingRefresh is consumed once here. When ThemedActivity marks the all-media tab as
     * selected, the tab refreshes and is unselected so the refresh does not repeat on the next
     * resume.
     */
    override fun onResume() {
        super.onResume()
        val tab = getDefaultTab()
        if (pendingRefresh) {
            showDirectories()
            pendingRefresh = false
        }
        if (ThemedActivity.Companion.isSelected(tab)) {
            refreshMedia()
            ThemedActivity.Companion.unselect(tab)
        }
    }

    override fun onStop() {
        super.onStop()
        // If either temporary flag is still on, both are cleared 300000 ms (five minutes) after
        // stop. Otherwise any clear that is already queued is cancelled.
        if (settings.isTemporarilyShowHidden || settings.isTempSkipDeleteConfirmation) {
            delayedHandler.postDelayed({ clearTemporaryFlags() }, 300000)
        } else {
            delayedHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun getThemedActivity(): ThemedActivity {
        return activity as ThemedActivity
    }

    /**
     * Does nothing unless the fragment is attached and has a context. When rootView is null it
     * also starts HomeActivity, but it still calls showDirectories.
     */
    fun reloadIfNeeded() {
        if (isAdded && context != null) {
            if (rootView == null) {
                startActivity(Intent(activity, HomeActivity::class.java))
            }
            showDirectories()
        }
    }


    /**
     * Returns the host activity only when it implements DirectoryListener. The click callback in
     * showMedia ignores taps when this returns null.
     */
    fun getDirectoryListener(): DirectoriesFragment2.DirectoryListener? {
        val act = activity
        return if (act is DirectoriesFragment2.DirectoryListener) act else null
    }

    fun getMediaList(): ArrayList<MediaEntry> = mediaList


    @JvmName("directoriesBinding") fun getBinding(): DirectoriesBinding = binding
    fun getMediaCount(): Int = mediaCount

    fun getDefaultTab(): ThemedActivity.MediaSection = ThemedActivity.MediaSection.ALL_MEDIA

    private fun clearTemporaryFlags() {
        settings.setTemporarilyShowHidden(false)
        settings.setTempSkipDeleteConfirmation(false)
    }


    /**
     * An empty list triggers a full loadDirectories. Otherwise only the GET_ALL_MEDIA action is
     * sent, and results come back as bus events.
     */
    fun refreshMedia() {
        binding.refreshLayout.isRefreshing = true

        if (mediaList.isEmpty()) {
            loadDirectories()
            return
        }

        MediaLoader.MediaCommand.GET_ALL_MEDIA.sendAction()
    }

    fun getMediaSorter(): MediaGrouper = mediaSorter

    /**
     * Returns the adapter's MediaItem entries in adapter order with headers removed, or an empty
     * list before any adapter exists.
     */
    override fun getItems(): List<MediaItem> {
        return (binding.recyclerView.adapter as? MediaDateAdapter)
            ?.getItems()?.mapNotNull { it as? MediaItem } ?: arrayListOf()
    }

    override fun getAdapter(): RecyclerView.Adapter<*>? {
        return binding.recyclerView.adapter
    }

    override fun getRefreshLayout(): SwipeRefreshLayout {
        return binding.refreshLayout
    }


    /**
     * Merges a partial rescan into the list. For example, with mediaList [header, a in /x, b in
     * /y], newDir [/x] and medias [c], the list becomes [b, c] with mediaCount 2, and is then
     * regrouped.
     */
    @Subscribe
    fun loadData(media: MediaLoader.SplitMedia) {
        SdkCheck.execute {
            // Only media entries carry over. Anything in one of the rescanned folders
            // (media.newDir) is removed, then their new media is appended and the whole list is
            // regrouped.
            val newList = ArrayList<MediaEntry>(mediaList.filterNot { it is ThumbnailSection })
            for (dir in media.newDir)
                newList.removeAll { m -> getParentPath((m as MediaItem).path) == dir }

            newList.addAll(media.medias)

            mediaCount = newList.size

            val finalList = mediaSorter.groupByDate(newList, true)
            runOnUi {
                mediaList.clear()
                mediaList.addAll(finalList)
                showDirectories()
            }
        }
    }


    /**
     * Runs a full reload from the repository. Only the guard, the spinner and the timestamp run on
     * the calling thread; everything else runs on the executor.
     */
    fun loadDirectories() {
        if (isLoading) return
        isLoading = true
        runOnUi { getRefreshLayout().isRefreshing = true }

        lastLoadTime = Calendar.getInstance().timeInMillis

        SdkCheck.execute {
            // Example: mediaCount is 120, the repository also reports 120, and every listed file
            // still exists. In that case nothing is rebuilt, and only isLoading and the spinner
            // are reset.
            val tempCount = mediaRepository.getCount()

            // Nothing to reload when the count is unchanged and no listed file went missing
            if (mediaCount == tempCount && mediaList.none { it is MediaItem && !File(it.path).exists() }) {
                runOnUi {
                    isLoading = false
                    getRefreshLayout().isRefreshing = false
                }
                return@execute
            }

            // If loading fails, the list is treated as empty, so mediaCount becomes 0 and
            // showMedia shows the empty placeholder.
            val allFiles = try {
                mediaRepository.getAllMedia()
            } catch (e: Exception) {
                arrayListOf()
            }

            val diskFiles = ArrayList<MediaItem>()

            // Media whose file is gone from disk are deleted from the repository as well as left
            // out of the grid.
            for (item in allFiles) {
                if (File(item.path).exists()) {
                    diskFiles.add(item)
                } else {
                    // Drop entries whose file no longer exists
                    mediaRepository.removeMedia(item)
                }
            }
            setMediaCount(diskFiles.size)

            val finalList = mediaSorter.groupByDate(diskFiles, true)

            // The shown list is replaced on the UI thread, which reads it.
            runOnUi {
                mediaList.clear()
                mediaList.addAll(finalList)
                showDirectories()
            }
        }
    }

    fun setMediaCount(count: Int) {
        mediaCount = count
    }

    // Display Logic
    fun showDirectories() {
        // Any caller of this method ends the current load and spinner, whether or not the list
        // changed.
        getRefreshLayout().isRefreshing = false
        isLoading = false

        // When settings.isVideoOn is on, the list is shown unchanged. Otherwise headers and
        // favorite items are removed, and the remainder is regrouped to restore date headers.
        if (settings.isVideoOn) {
            showMedia(mediaList)
        } else {
            val filteredList = mediaList.filter { it is MediaItem }.filter { !(it as MediaItem).isFavorite }
            val groupedAscList = mediaSorter.groupByDate(filteredList, true)

            showMedia(groupedAscList)
        }
    }


    /**
     * Its positions line up with adapter positions, with null where a header sits. This lets
     * indexOfFirst return an adapter position.
     */
    private fun getAdapterMedia(): List<MediaItem?> {
        return (binding.recyclerView.adapter as? MediaDateAdapter)?.getItems()?.map { it as? MediaItem }
            ?: arrayListOf()
    }

    private fun showMedia(list: ArrayList<MediaEntry>?) {

        runOnUi {
            // Returns only when the fragment is neither added nor resumed.
            if (!isAdded && !isResumed) return@runOnUi

            val adapter = binding.recyclerView.adapter
            binding.emptyPlaceholder.visibility = if (list.isNullOrEmpty()) android.view.View.VISIBLE else android.view.View.GONE

            // The first call builds the adapter, its click callback, and a GridLayoutManager whose
            // span count comes from settings.getAllMediaCount().
            if (adapter == null) {
                // First time adapter setup
                val adapter = MediaDateAdapter(
                    list,
                    activity
                ) { media, isLongClick ->
                    val selectionController = getDirectoryListener()?.getSelection() ?: return@MediaDateAdapter

                    // A tap in selection mode toggles that item, tells the mode listener, and
                    // redraws only that cell.
                    if (!isLongClick && selectionController.isSelectionMode) {
                        media.isSelected = !media.isSelected
                        selectionController.getModeListener()(true)
                        getAdapterMedia().indexOfFirst { media == it }.apply {
                            binding.recyclerView.adapter?.notifyItemChanged(this)
                        }
                        return@MediaDateAdapter
                    }

                    // A tap outside selection mode opens the viewer at this item.
                    if (!isLongClick&& !selectionController.isSelectionMode) {
                        openViewPager(media.path, false)
                        return@MediaDateAdapter
                    }

                    // What is left is a long press. It toggles selection, notifies the mode
                    // listener, and redraws the whole grid.
                    if (selectionController.isSelectionMode) {
                        media.isSelected = !media.isSelected
                    } else {
                        media.isSelected = !media.isSelected
                    }
                    selectionController.getModeListener()(true)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }

                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, settings.getAllMediaCount()).apply {
                    setGridSpanLookup(this)
                }
            } else {
                // Update existing adapter
                val layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
                val currentSpanCount = layoutManager.spanCount

                // Check if span count needs to change
                if (settings.getAllMediaCount() != currentSpanCount) {
                    layoutManager.spanCount = settings.getAllMediaCount()
                    val adapter = adapter as MediaDateAdapter
                    adapter.setItems(list, true)
                    return@runOnUi
                }

                val adapter = adapter as MediaDateAdapter
                adapter.setItems(list, false)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Expects the recycler to already have a GridLayoutManager, because the cast is unchecked.
     */
    private fun updateGridLayout() {
        val manager = binding.recyclerView.layoutManager as GridLayoutManager
        if(settings.scrollHorizontally)
            manager.orientation = GridLayoutManager.HORIZONTAL
        else
            manager.orientation = GridLayoutManager.VERTICAL

        manager.spanCount = settings.getAllMediaCount()
    }

    /**
     * For example, with spanCount 3 a date header fills all 3 cells while each media item takes 1.
     */
    fun setGridSpanLookup(layoutManager: GridLayoutManager) {
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                val item = (binding.recyclerView.adapter as? MediaDateAdapter)?.getItems()?.getOrNull(i) as? MediaItem
                // Media take one cell. Date headers take the whole row, and so do positions that
                // don't resolve to a MediaItem.
                return if (item != null) 1 else layoutManager.spanCount
            }
        })
    }

    /**
     * Copies the current settings into fields. lastGridMode is the only snapshot that later code
     * compares against.
     */
    private fun loadSettings() {
        val config = settings
        alwaysEnabled = config.isAlwaysEnabled
        cropThumbnails = config.isCropThumbnails
        lastGridMode = config.scrollHorizontally
        showMediaCount = config.isShowMediaCount
        textColor = config.textColor
        sortMode = config.sorting
    }

    /**
     * With permission, it shows the grid, starts the USB storage detection and the excluded-folder
     * check, refreshes, and then applies orientation and span count.
     */
    private fun checkPermissionAndLoad() {
        if (permissionHelper.checkStorage()) {
            ViewUtils.show(binding.refreshLayout)
            autoSelectStoragePath()
            addStickerFolders()
            refreshMedia()
            updateGridLayout()
        } else {
            // Without storage permission, it shows a toast and finishes the host activity.
            activity?.apply {
                showToast(
                    this,
                    DetailStringRes.no_storage_permissions
                )
                finish()
            }
        }
    }

    private fun addStickerFolders() {
        // Runs the check once. isSpamFoldersChecked is set afterwards whether or not any listed
        // path existed, and each existing path is added to the excluded folders.
        if (!settings.isSpamFoldersChecked) {
            val paths = arrayListOf(
                "/storage/emulated/0/Android/data/com.facebook.orca/files/stickers"
            )
            val lastPath = settings.otgPath
            for (path in paths) {
                if (fragmentContext.getDoesFilePathExist(path, lastPath)) {
                    settings.addExcludedFolder(path)
                }
            }
            settings.isSpamFoldersChecked = true
        }
    }

    /**
     * Runs on the executor only when USB storage is connected, permission 2 is granted, no otgPath
     * is stored and none has been handled yet.
     */
    private fun autoSelectStoragePath() {
        SdkCheck.execute {
            val ctx = fragmentContext

            if (!settings.wasOTGHandled && hasPermission(ctx, 2) && ctx.hasOTGConnected() && settings.otgPath.isEmpty()) {
                val sdCardPaths = ctx.getStorageDirectories()
                var directory: String? = null
                for (path in sdCardPaths) {
                    // Picks the first storage directory that, after trimming trailing slashes,
                    // matches neither internal storage nor the SD card. For example,
                    // "/storage/ABCD-1234/" is stored as "/storage/ABCD-1234".
                    if (path.trimEnd('/') != ctx.internalStoragePath &&
                        path.trimEnd('/') != ctx.sdCardPath
                    ) {
                        directory = path
                        break
                    }
                }

                // wasOTGHandled is set only when a directory was found, so later calls keep trying
                // until one appears.
                if (directory != null) {
                    settings.wasOTGHandled = true
                    val purePath = directory.trimEnd('/')
                    settings.otgPath = purePath
                    settings.addIncludedFolder(purePath)
                }
            }
        }
    }

    // Apply user settings and configure UI
    fun applySettings() {
        settings.isThirdPartyIntent = false

        folderTitle = settings.dateFormat
        folderPath = fragmentContext.internalStoragePath
        // When the scroll direction changed since the last snapshot, the adapter is dropped so
        // that showMedia builds a fresh adapter and layout manager.
        if (lastGridMode != settings.scrollHorizontally) {
            isFirstLoad = false
            binding.recyclerView.adapter = null
            refreshMedia()
        }

        binding.emptyPlaceholder.setTextColor(settings.textColor)

        val searchingTextView: MyTextView = binding.switchSearching
        ViewUtils.hide(searchingTextView)

        addStickerFolder = true
        setLoadingFlag = false

        // This call is what starts loading on first setup.
        checkPermissionAndLoad()
    }

    private fun isImageUri(i: Intent): Boolean {
        return i.data == MediaStore.Images.Media.EXTERNAL_CONTENT_URI ||
                i.data == MediaStore.Images.Media.INTERNAL_CONTENT_URI
    }

    private fun isVideoUri(i: Intent): Boolean {
        return i.data == MediaStore.Video.Media.EXTERNAL_CONTENT_URI ||
                i.data == MediaStore.Video.Media.INTERNAL_CONTENT_URI
    }

    /**
     * Matches GET_CONTENT requests that accept any type.
     */
    private fun isGetAnyMediaIntent(i: Intent): Boolean {
        return isGetContentIntentAction(i) && i.type == "*/*"
    }

    /**
     * The null check on type comes first, and && short-circuits, so the type!! in the two checks
     * below runs only when a type is present.
     */
    private fun isGetContentIntentAction(i: Intent): Boolean {
        return i.action == Intent.ACTION_GET_CONTENT && i.type != null
    }

    private fun isGetImageIntentCheck(i: Intent): Boolean {
        // Matches by MIME prefix, for example "image/jpeg", or by the cursor-directory image type.
        return isGetContentIntentAction(i) && (i.type!!.startsWith("image/") ||
                i.type == "vnd.android.cursor.dir/image")
    }

    private fun isGetVideoIntentCheck(i: Intent): Boolean {
        return isGetContentIntentAction(i) && (i.type!!.startsWith("video/") ||
                i.type == "vnd.android.cursor.dir/video")
    }

    /**
     * Used only for ACTION_PICK. Unlike the GET_CONTENT checks, a null type simply gives false
     * here.
     */
    private fun isImagePickIntent(i: Intent): Boolean {
        return i.type?.startsWith("image/") == true ||
                i.type == "vnd.android.cursor.dir/image"
    }

    private fun isPickImageAction(i: Intent): Boolean {
        // A pick counts as an image pick when either the data URI is an image store URI or the
        // type names an image.
        return isPickAction(i) && (isImageUri(i) || isImagePickIntent(i))
    }

    private fun isPickAction(i: Intent): Boolean {
        return i.action == Intent.ACTION_PICK
    }

    private fun isPickVideoAction(i: Intent): Boolean {
        return isPickAction(i) && (isVideoUri(i) || isVideoPickIntent(i))
    }

    /**
     * Takes a nullable intent, so a missing intent gives false.
     */
    private fun isSetWallpaperAction(i: Intent?): Boolean {
        return i?.action == Intent.ACTION_SET_WALLPAPER
    }

    private fun isVideoPickIntent(i: Intent): Boolean {
        return i.type?.startsWith("video/") == true ||
                i.type == "vnd.android.cursor.dir/video"
    }


    /**
     * Sends at most 100 items before the tapped one and 100 from it onward. For example, with 500
     * items and the tap at index 250, items 150 to 349 are sent and the tapped path sits at
     * position 100. The path is expected to be present in mediaList.
     */
    fun openViewPager(path: String, openVideoPlayer: Boolean = false) {
        activity?.apply {
            val allMedia = ArrayList<MediaItem>(getMediaList().filterIsInstance<MediaItem>())
            val currentMediaIndex = allMedia.indexOfFirst { it.path == path }
            val lastPaths = allMedia.subList(max(0, currentMediaIndex - 100), currentMediaIndex)
            val uptoPaths = allMedia.subList(currentMediaIndex, min(allMedia.size, currentMediaIndex + 100))
            val newMediaPaths: ArrayList<MediaItem> = ArrayList<MediaItem>(lastPaths + uptoPaths)
            var intent = Intent(this, ViewPagerActivity::class.java)
            intent.apply {
                putExtra("skip_authentication", true)
                putExtra("path", path)
                putExtra("show_all", true)
                putExtra("extra_all_media", newMediaPaths as Serializable)
                putExtra("show_favorites", false)
                putExtra("show_recycle_bin", false)
                putExtra("isOnlyVideo", isOnlyVideo)
                if (openVideoPlayer)
                    putExtra("slideshow_start_on_enter", true)
            }
            startActivity(intent)
        }
    }


    /**
     * Runs only on Android N and later, and schedules the NewPhotoFetcher job only when none is
     * already pending.
     */
    fun fetchNewPhotos() {
        if (SdkCheck.isAtLeastN()) {
            val fetcher = NewPhotoFetcher()
            if (!fetcher.hasPendingJob(fragmentContext)) {
                fetcher.scheduleJob(fragmentContext)
            }
        }
    }

}
