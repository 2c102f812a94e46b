/*
 * Shows the media of one folder, or of favorites, the recycle bin or all folders, in a grid with
 * selection, search, sorting and an options menu. onResume applies the theme and checks folder
 * access, then initToolbar sets the title and calls reloadMedia, which takes a first list from
 * loadMedia and then starts a MediaScanTask. Scan results go through insertMediaList and
 * updateMedia, which replace the shared companion mediaCache, refresh the views on the UI thread
 * and store new media through the DAO. A Handler polls the latest media id and count and reloads
 * when they change. SelectionController and SearchBarController get views and data through the
 * host properties overridden below.
 */
package com.ixvivo.gallerypro.home

import app.adapter.MediaGridAdapter
import app.adapter.OptionsAdapter
import ads.AdsManager
import ads.InterstitialAd
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.gallery.BaseActivity
import base.CODES
import com.google.android.material.navigation.NavigationView
import com.ixvivo.gallerypro.ThemedActivity
import app.dialog3.OptionsDialog
import models.Medium
import models.ThumbnailItem
import com.ixvivo.gallerypro.home.view.SettingsFragmentActivity
import gallery.MediaList
import gallery.PermissionUtils
import app.fileops.SearchBarController
import app.fileops.SelectionController
import app.resources2.StringIds
import app.resources2.logError
import app.binding.ActionMenuBinding
import app.binding.DirMediaBinding
import app.binding.SearchBarBinding
import app.binding.SelectionItemsBinding
import extensions.checkFolderAccess
import extensions.getDoesFilePathExist
import extensions.getFilenameFromPath
import extensions.getStoredTitle
import extensions.hide
import extensions.isHidden
import extensions.isVisible
import extensions.showIf
import extensions.show
import commons.extensions.showToast
import fileitems.FolderItem
import filters.isExcludedFolder
import concurrency.runInBackground
import app.directory.SortPopup
import strings.DetailStringRes
import app.settings.SelectionActions
import tasks.MediaScanTask
import app.gallery.ui.ThemeApplier
import app.gallery.ui.EmptyThemeBinder
import extensions.getConfig
import extensions.getDirectoryWriteDao
import extensions.getFolderTitle
import extensions.getLatestMediaCount
import extensions.getLatestMediaId
import extensions.getMediaDao
import extensions.loadMedia

/**
 * Acts as the host for both the selection and the search controllers, so both read the grid, the
 * adapter and the bar bindings through the properties overridden near the end of the class.
 */
class DirMediaActivity2 : BaseActivity(), NavigationView.OnNavigationItemSelectedListener ,
    SelectionController.SelectionHost,SearchBarController.SearchHelper {

    private var interstitialAd: InterstitialAd? = null
    /**
     * Read once in onCreate; together with launchedViewer it decides whether onResume shows an
     * interstitial.
     */
    private var interstitialEnabled = false
    /**
     * Set by openViewer; onResume checks it so the interstitial only appears after the viewer has
     * been opened.
     */
    private var launchedViewer = false
    /**
     * Passed on to MediaScanTask, and only when the activity is not limited to videos and is not
     * showing favorites or the recycle bin.
     */
    private var showAllFlag = false
    private var showVideosFlag = false
    /**
     * Set by reloadMedia and cleared by updateMedia; while it is set, reloadMedia returns at once,
     * so a refresh requested during a load is dropped.
     */
    private var loadingInProgress = false
    /**
     * When true, the folder keys become "show_all", the title reads all folders, and
     * updateMediaGrid skips the ensureCachedMedia check.
     */
    private var showAll = false
    /**
     * While false, the next reloadMedia first asks loadMedia for a list before scanning; onResume
     * resets it when the horizontal-scroll setting differs.
     */
    private var initialized = false
    private var menuInvalidated = false
    /**
     * Together with mediaCount, this is the snapshot of the latest media id and count that
     * scheduleRefresh compares against.
     */
    private var mediaTimestamp = 0L
    private var mediaCount = 0L
    /**
     * The previous task is cancelled before a new one is created, so only the newest scan should
     * deliver its list.
     */
    private var loaderTask: MediaScanTask? = null

    private var searchState = SearchBarController(this)
    val selectionController = SelectionController(this)

    /**
     * Attached to every options item by buildOptionItems; it receives the item's CODES value.
     */
    private val menuClickListener: (Int) -> Unit = { code ->
        when (code) {
            CODES.SELECT -> {
                selectionController.getModeListener()(true)
            }
            CODES.GRID_OR_LIST -> {
                // Flips between list details and grid, then updateMediaGrid brings the span and
                // the adapter up to date.
                getConfig(MyApplication.instance).isListViewDetails = !getConfig(MyApplication.instance).isListViewDetails

                updateMediaGrid()

            }
            CODES.COLUMN_COUNT -> {
                val current = getConfig(this).mediaColumnCount
                val items = ArrayList<OptionsAdapter.Item>().apply {
                    // Offers 2 to 6 columns and marks the stored count; with 3 stored, the "3
                    // Column" row is the selected one.
                    for (i in 2..6) {
                        val item = OptionsDialog.SimpleTextItem("$i Column", { count: Int ->
                            applyColumnCount(count)
                        }, i)
                        item.selected = current == i
                        add(item)
                    }
                }

                OptionsDialog.create(items,this)
                    .show(supportFragmentManager,null)
            }
            CODES.SLIDESHOW->{
                // The slideshow starts on the first cached entry, which is cast to Medium for its
                // path.
                if (getMediaList().isNotEmpty()) {
                    val first = getMediaList().first() as Medium
                    openViewer(first.path, true)
                } else {
                    showToast(this,StringIds.no_media_for_slideshow)
                }
            }
            CODES.SETTINGS -> {
                startActivity(Intent(this, SettingsFragmentActivity::class.java))
            }
            else -> {

            }
        }
    }

    /**
     * Both callbacks switch to the UI thread because they touch views; clearing the search first
     * means the reloaded list is not filtered by an old query.
     */
    init {
        setResultCallback {
             runOnUiThread {
                 resetSearchState()
                 reloadMedia()
             }
        }

        // When out is true, the media section is marked selected again after the reload has been
        // started.
        setDismissCallback { out ->
            runOnUiThread {
                resetSearchState()
                reloadMedia()
                if (out) {
                    ThemedActivity.select(ThemedActivity.MediaSection.MEDIA_ACTIVITY)
                }
            }
        }
    }

    /**
     * Picking a column count also switches off list details, so the choice always leads back to
     * grid mode.
     */
    private fun applyColumnCount(i: Int) {
        getConfig(this).mediaColumnCount = i
        getConfig(MyApplication.instance).isListViewDetails = false
        updateMediaGrid()
    }

    /**
     * Milliseconds between two checks of the media store in scheduleRefresh.
     */
    private val refreshDelay = 3000L
    private var currentPath = ""
    private var storedPath = ""
    private var storedTitle = ""
    /**
     * Holds the pending refresh post; scheduleRefresh and onDestroy remove it with
     * removeCallbacksAndMessages(null).
     */
    private var handler = Handler()
    private var storedScrollHorizontally = true

    /**
     * Passed to ThemeApplier in onResume, which themes these cards, panel, icons and text views;
     * the getters read binding lazily.
     */
    private val viewHolder: EmptyThemeBinder = object : EmptyThemeBinder() {
        override fun getCards(): List<View> = arrayListOf(
            binding.mediaGrid,binding.mediaRefreshLayout,binding.bottomMediaActions.bottomActions,binding.viewSelectionItems.selectionView,binding.msgRecycleBin,
            binding.toolbar,binding.viewSearchBar.searchView)

        override fun getPanel(): View = binding.floatingRv

        override fun getIcons(): List<ImageView> = arrayListOf(binding.viewSearchBar.btnCloseSearch,binding.btnBack,binding.viewSelectionItems.btnClose,binding.bottomMediaActions.btnOptionSelected,
            binding.viewSelectionItems.btnSelectAll,binding.bottomMediaActions.imgShare,binding.bottomMediaActions.imgCut,binding.bottomMediaActions.imgDelete,
            binding.bottomMediaActions.imgRestore,binding.viewSelectionItems.btnFavorite,binding.bottomMediaActions.imgCopy,   binding.btnSearch,binding.btnSort,binding.btnEmptyRecyclebin,binding.btnOption)


        override fun getInputs(): List<TextView> = arrayListOf(binding.lblAlbumName,binding.viewSelectionItems.lblCnt,binding.bottomMediaActions.txtCopy, binding.bottomMediaActions.txtCut,binding.bottomMediaActions.txtDelete,
            binding.bottomMediaActions.txtRestore,binding.bottomMediaActions.txtShare, binding.msgRecycleBin, binding.mediaEmptyTextPlaceholder, binding.mediaEmptyTextPlaceholder2,
            binding.viewSearchBar.search)

    }

    /**
     * Inflated on first access, which setContentView in onCreate triggers; viewHolder and every
     * host property depend on it.
     */
    val binding: DirMediaBinding by lazy { DirMediaBinding.inflate(layoutInflater) }

    /**
     * mediaCache lives in the companion, so it is shared by all instances; onDestroy clears it and
     * getMediaList is how the code reads it.
     */
    companion object {
        private var mediaCache: ArrayList<ThumbnailItem> = arrayListOf()

        fun getMediaList(): ArrayList<ThumbnailItem> = mediaCache
    }

    /**
     * Returns true only while mediaCache is empty and the stored cachedCount is above zero, which
     * tells updateMediaGrid to skip the grid update.
     */
    private fun ensureCachedMedia(): Boolean {
        // Nothing loaded yet while the database holds cached media: refresh the folder entry and stop here
        if (mediaCache.size <= 0 && getConfig(this).cachedCount > 0) {
            if (currentPath != "favorites" && currentPath != "recycle_bin") {
                checkLockedFolder()
                saveRecentPath()
            }
            if (currentPath == "favorites") {
                runInBackground { getDirectoryWriteDao(this).deleteDirPath("favorites") }
            }
            return true
        }
        return false
    }

    /**
     * getDirectoryPath returns currentPath, so this compares the same value that isRecycleBin
     * uses.
     */
    fun isFavorites(): Boolean {return getDirectoryPath() == "favorites" }
    fun isRecycleBin(): Boolean {return currentPath == "recycle_bin" }

    /**
     * Read from the intent on every call; a missing intent or extra gives false.
     */
    fun isOnlyVideo():Boolean{
        intent?.getBooleanExtra("isOnlyVideo", false)?.let { return it }
        return false
    }

    /**
     * Passes the current filters on so the viewer opens with the same set of media; the slideshow
     * extra is added only when it is requested.
     */
    private fun openViewer(fullPath: String, startSlideshow: Boolean = false) {
        launchedViewer = true
        val intent = Intent(this, ViewPagerActivity::class.java).apply {
            putExtra("skip_authentication", shouldSkipAuthentication())
            putExtra("path", fullPath)
            putExtra("show_all", showAll)
            putExtra("show_favorites", isFavorites())
            putExtra("show_recycle_bin", isRecycleBin())
            putExtra("isOnlyVideo",isOnlyVideo())
            if (startSlideshow) {
                putExtra("slideshow_start_on_enter", true)
            }
        }
        startActivity(intent)
    }

    /**
     * The first call builds the adapter from a copy of the cache; later calls push the cache into
     * the existing adapter. If detailsColumnCount differs from the current span, for example 4
     * against 3, the change is posted to run after layout.
     */
    private fun updateMediaGrid() {
        if (!showAll && ensureCachedMedia()) return

        val existingAdapter = binding.mediaGrid.adapter
        if (existingAdapter == null) {
            @Suppress("UNCHECKED_CAST")
            val items = mediaCache.clone() as ArrayList<ThumbnailItem>
            binding.mediaGrid.adapter = MediaGridAdapter(items, this, ::onMediaSelected)
        }

        val lm = binding.mediaGrid.layoutManager as GridLayoutManager
        val spanNeeded = lm.spanCount
        if (getConfig(this).detailsColumnCount != spanNeeded) {
            binding.mediaGrid.post {
                applyGridSpan( existingAdapter)
            }
        } else {
            (existingAdapter as? MediaGridAdapter)?.setItems(mediaCache)
        }
        // A query left in the search box keeps only its matches in the new list.
        searchState.searchCurrentText()
        updateFastScroller()
    }

    private fun applyGridSpan( adapter: RecyclerView.Adapter<*>?) {
        val lm = binding.mediaGrid.layoutManager as? GridLayoutManager
        lm?.spanCount = getConfig(this).detailsColumnCount
        (adapter as? MediaGridAdapter)?.setItems(mediaCache, true)
        searchState.searchCurrentText()
    }

    /**
     * A short tap toggles one item in selection mode and opens the viewer otherwise. A long press
     * on an unselected item in selection mode also fills a range up to it.
     */
    private fun onMediaSelected(item: Medium, isLongClick: Boolean) {
        if (!isLongClick) {
            if (selectionController.isSelectionMode) {
                item.isSelected = !item.isSelected
                selectionController.getModeListener()(true)
                // Looks up the position by equality so that only this row is redrawn.
                val idx = getMediaList().indexOfFirst { (it as Medium) == item }
                binding.mediaGrid.adapter?.notifyItemChanged(idx)
            } else {
                openViewer(item.path)
            }
            return
        }

        if (selectionController.isSelectionMode) {
            if (!item.isSelected) {
                val idx = getMediaList().indexOfFirst { (it as Medium) == item }
                if (idx != -1) {
                    // The last selected item decides the range that gets filled up to the pressed item
                    var rangeStart = -1
                    var rangeEnd = -1
                    // With items 2 and 7 selected and item 5 long-pressed: i=2 sets the range to
                    // 2..5, then i=7 replaces it with 5..7, so items 5 to 7 end up selected.
                    getMediaList().forEachIndexed { i, _ ->
                        if ((getMediaList()[i] as Medium).isSelected) {
                            if (i < idx) {
                                rangeStart = i
                                rangeEnd = idx
                            } else if (i > idx) {
                                rangeEnd = i
                                rangeStart = idx
                            }
                        }
                    }

                    if (rangeStart != -1 && rangeEnd != -1 && rangeStart <= rangeEnd) {
                        for (i in rangeStart..rangeEnd) {
                            (getMediaList()[i] as Medium).isSelected = true
                        }
                    }
                }

                item.isSelected = true
            } else {
                item.isSelected = false
            }
        } else {
            item.isSelected = !item.isSelected
        }

        selectionController.getModeListener()(true)
        // A range fill can change many rows, so the whole adapter is refreshed.
        binding.mediaGrid.adapter?.notifyDataSetChanged()
    }

    private fun refreshGrid() {
        updateSpanCount()
    }

    /**
     * The span change is posted so that it runs after the RecyclerView has been laid out.
     */
    private fun updateSpanCount() {
        val lm = binding.mediaGrid.layoutManager as GridLayoutManager
        binding.mediaGrid.post {
            setGridSpan(lm)
        }
    }

    private fun setGridSpan(lm: GridLayoutManager) {
        lm.spanCount = getConfig(this).detailsColumnCount
    }

    /**
     * The horizontal fast scroller is shown only when horizontal scrolling is enabled and the
     * folder's view type equals 1.
     */
    private fun updateFastScroller() {
        val viewType = getConfig(this).getFolderViewType(if (showAll) "show_all" else currentPath)
        val allowHorizontalScroll = getConfig(this).scrollHorizontally && viewType == 1
        binding.mediaHorizontalFastscroller.isHorizontal = true
        showIf(binding.mediaHorizontalFastscroller, allowHorizontalScroll)
        getConfig(this).getFolderSorting(if (!showAll) currentPath else "show_all")
    }

    private fun shouldSkipAuthentication(): Boolean {
        return intent.getBooleanExtra("skip_authentication", false)
    }

    /**
     * For video-only screens the scan always includes videos; otherwise showVideosFlag decides.
     * Favorites and the recycle bin turn both flags off. The result is handled on a background
     * thread.
     */
    private fun loadMediaAsync() {
        val getVideos = if (!isOnlyVideo()) showVideosFlag else isOnlyVideo()

        loaderTask?.cancel()
        loaderTask = MediaScanTask(
            this.applicationContext,
            currentPath,
            (!isOnlyVideo() && showAllFlag) && !isFavorites() && !isRecycleBin(),
            getVideos && !isFavorites() && !isRecycleBin(),
            showAll
        ) { list ->
            runInBackground {
                insertMediaList(this,list)
            }
        }
        loaderTask!!.execute()
    }

    /**
     * Copies the old cache before updateMedia replaces it, so it can be compared with the new
     * list; any exception ends the cleanup without a message.
     */
    private fun insertMediaList(activity:DirMediaActivity2,list: ArrayList<ThumbnailItem>) {
        @Suppress("UNCHECKED_CAST")
        val oldMedia = getMediaList().clone() as ArrayList<ThumbnailItem>
        try {
            activity.updateMedia(list, false)
            // Remove database entries of media that are gone from the disk
            val mediaToDelete = oldMedia
                .filter { !list.contains(it) }
                .mapNotNull { it as? Medium }
                .filter { !activity.getDoesFilePathExist(it.path) }
            mediaToDelete.forEach {
                getMediaDao(activity).deleteMediumPath(it.path)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The storage permission check decides first: when it is denied and the storage permission is
     * missing, a toast is shown and the activity finishes without loading anything.
     */
    private fun initToolbar() {
        val section = ThemedActivity.MediaSection.MEDIA_ACTIVITY
        if (ThemedActivity.isSelected(section)) {
            ThemedActivity.unselect(section)
        }

        checkPermission(2) {
            if (!it && !PermissionUtils.hasStoragePermission(this)) {
                showToast(this, DetailStringRes.no_storage_permissions)
                finish()
                return@checkPermission
            }

            // Special folders get fixed titles, the OTG path reads as USB, and any other path uses
            // its folder title; showAll replaces the result.
            val folderName = when (currentPath) {
                "favorites" -> getString(DetailStringRes.favorites)
                "recycle_bin" -> getString(DetailStringRes.recycle_bin)
                getConfig(this).otgPath -> getString(DetailStringRes.usb)
                else -> getFolderTitle(this,currentPath)
            }

            val title = if (showAll) resources.getString(StringIds.all_folders) else folderName

            binding.lblAlbumName.text = title

            // The title is set before the load starts, and the span is refreshed after it.
            reloadMedia()
            refreshGrid()
        }
    }

    /**
     * Shows or hides all four buttons together; when they are visible, the recycle bin swaps
     * search for the empty-bin button and other folders hide the empty-bin button.
     */
    private fun updateBottomIcons(visible: Boolean) {
        for (view in arrayListOf<View>(binding.btnSearch, binding.btnSort, binding.btnEmptyRecyclebin, binding.btnOption)) {
            if (visible) {
                show(view)
                continue
            }
            hide(view)
        }
        if (visible) {
            if (isRecycleBin()) {
                show(binding.btnEmptyRecyclebin)
                hide(binding.btnSearch)
                return
            }
            hide(binding.btnEmptyRecyclebin)
        }
    }

    /**
     * Runs only while the 0x4000 bit of the folder's sorting value is clear. Pending posts are
     * removed first, so only one check is waiting; after 3000 ms an unchanged id and count
     * schedule the next check, while a change stores the new values and reloads on the UI thread.
     */
    private fun scheduleRefresh() {
        if (!isDestroyed && (getConfig(this).getFolderSorting(currentPath) and 0x4000) == 0) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                runInBackground {
                    val latestId = getLatestMediaId(this)
                    val latestCount = getLatestMediaCount(this)
                    if (mediaTimestamp == latestId && mediaCount == latestCount) {
                        scheduleRefresh()
                    } else {
                        mediaTimestamp = latestId
                        mediaCount = latestCount
                        runOnUiThread { reloadMedia() }
                    }
                }
            }, refreshDelay)
        }
    }

    /**
     * Deletes this path's directory entry in the background; failures are ignored.
     */
    private fun saveRecentPath() {
        runInBackground {
            try {
                getDirectoryWriteDao(this).deleteDirPath(currentPath)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Rescans the folder only if scanning on open is enabled, the folder is not excluded and it
     * exists on disk.
     */
    private fun checkLockedFolder() {
        val path = currentPath
        val folder = FolderItem(path, getFilenameFromPath(path), true)
        if (getConfig(this).scanFolderOnOpen && !isExcludedFolder(folder) && folder.exists()) {
            folder.rescan(this, true)
        }
    }

    /**
     * Runs on the UI thread after updateMedia. prepareItems carries updateMedia's final flag, so
     * the empty-state texts only appear for an empty list from the scan and never for the first
     * loadMedia list.
     */
    private fun updateViews( activity:DirMediaActivity2,
        events: ArrayList<ThumbnailItem>,
        prepareItems: Boolean
    ) {
        activity.binding.mediaRefreshLayout.isRefreshing = false
        showIf(
            activity.binding.mediaEmptyTextPlaceholder,
            events.isEmpty() && !prepareItems
        )
        showIf(
            activity.binding.mediaEmptyTextPlaceholder2,
            events.isEmpty() && !prepareItems
        )
        // The placeholder's visibility decides the bottom buttons and whether the grid is shown.
        if (isVisible(activity.binding.mediaEmptyTextPlaceholder)) {
            activity.binding.mediaEmptyTextPlaceholder.text = activity.getString(StringIds.no_media_with_filters)
            activity.updateBottomIcons( false)
        } else {
            activity.updateBottomIcons( true)
        }

        showIf(
            activity.binding.mediaGrid,
            isHidden(activity.binding.mediaEmptyTextPlaceholder)
        )

        getConfig(activity).getFolderViewType(if (activity.showAll) "show_all" else activity.currentPath)
        getConfig(activity).scrollHorizontally
        activity.updateMediaGrid()
    }

    private fun onRefresh(activity:DirMediaActivity2) {
        activity.reloadMedia()
    }

    private fun getMediaAdapter() = binding.mediaGrid.adapter as? MediaGridAdapter


    /**
     * Called from background threads with a scan list (final false) or a loadMedia list (final
     * true). It clears the loading flag, restarts polling, replaces the shared cache and takes a
     * fresh id and count snapshot, so polling compares against this load.
     */
    fun updateMedia(items: ArrayList<ThumbnailItem>, final: Boolean) {
        loadingInProgress = false
        scheduleRefresh()

        mediaCache = items

        runOnUiThread { updateViews( this,items, final) }

        mediaTimestamp = getLatestMediaId(this)
        mediaCount = getLatestMediaCount(this)

        // Only scan results are written back, and only Medium entries with deletedTS 0, so items
        // in the recycle bin are not inserted.
        if (!final) {
            val mediaToInsert = mediaCache
                .filter { it is Medium && it.deletedTS == 0L }
                .map { it as Medium }

            Thread { saveMediaAsync(this, mediaToInsert) }.start()
        }
    }

    /**
     * Runs on its own thread; an insert failure is dropped without a message.
     */
    private fun saveMediaAsync(activity:DirMediaActivity2,mediaToInsert: List<Medium>) {
        try {
            getMediaDao(activity).insertAll(mediaToInsert)
        } catch (e: Exception) {
        }
    }

    /**
     * Emptying the recycle bin asks for confirmation first, and afterwards dismissCallback(false)
     * reloads the list without selecting the media section.
     */
    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener {
            finishAfterTransition()
        }
        binding.btnSearch.setOnClickListener {
            searchState.toggleListener()(true)
        }
        binding.btnOption.setOnClickListener {
            OptionsDialog.create(buildOptionItems(),this)
                .show(supportFragmentManager,null)
        }
        binding.btnEmptyRecyclebin.setOnClickListener {
            showEmptyTrashDialog {
                emptyRecycleBin {
                    dismissCallback?.invoke(false)
                }
            }
        }

    }

    /**
     * The Grid or List label names the mode the option switches to. The callbacks are attached
     * only after the recycle bin has dropped the slideshow item.
     */
    private fun buildOptionItems(): ArrayList<OptionsAdapter.Item> {
        val items = arrayListOf<OptionsAdapter.Item>(
            OptionsDialog.SimpleTextItem("Select", value = CODES.SELECT),
            OptionsDialog.SimpleTextItem(if (getConfig(MyApplication.instance).isListViewDetails) "Grid" else "List", value = CODES.GRID_OR_LIST),
            OptionsDialog.SimpleTextItem("Column Count", value = CODES.COLUMN_COUNT),
            OptionsDialog.SimpleTextItem("Slide Show", value = CODES.SLIDESHOW),
            OptionsDialog.SimpleTextItem("Settings", value = CODES.SETTINGS),
        )
        if(isRecycleBin()) {
            // The recycle bin offers no slideshow
            val removeItems = items
                .filter { listOf(CODES.SLIDESHOW).contains((it as OptionsDialog.SimpleTextItem).value) }

            for (item in removeItems) {
                items.remove(item)
            }

        }
        items.forEach { (it as OptionsDialog.SimpleTextItem).callback = menuClickListener }
        return items
    }

    /**
     * The first call hands loadMedia's list to updateMedia and then always starts a scan; an empty
     * first list only shows the refresh spinner. initialized is set right away, before the
     * callback runs, so later reloads go straight to loadMediaAsync.
     */
    private fun reloadMedia() {
        ThemedActivity.unselect(ThemedActivity.MediaSection.MEDIA_ACTIVITY)
        if (loadingInProgress) return
        selectionController.getModeListener()(false)
        val getVideos = if (!isOnlyVideo()) showVideosFlag else isOnlyVideo()
        loadingInProgress = true

        if (initialized) {
            loadMediaAsync()
        } else {
            // The video and image flags are opposites, and both are false for favorites and the
            // recycle bin.
            loadMedia(currentPath,getVideos && !isRecycleBin() && !isFavorites(),!getVideos && !isRecycleBin() && !isFavorites()) { media ->
                if (media.isEmpty()) {
                    runOnUiThread { binding.mediaRefreshLayout.isRefreshing = true }
                } else {
                    updateMedia(media,true)
                }
                loadMediaAsync()
            }

        }
       initialized = true
    }

    fun resetSearchState() {
        searchState.toggleListener()(false)
    }

    /**
     * The controllers get floatingRv here, while selectionAdapter below comes from mediaGrid.
     */
    override val recyclerView: RecyclerView get() {
       return this.binding.floatingRv
    }

    override val screenKey: String get() = getDirectoryPath()

    fun getDirectoryPath(): String {
        return currentPath
    }

    override val hostActivity: ThemedActivity get() {
        return this
    }

    override val items: List<ThumbnailItem> get() {
        return mediaCache
    }

    override val swipeRefreshLayout: SwipeRefreshLayout get() {
        return binding.mediaRefreshLayout
    }

    override val adapter: RecyclerView.Adapter<*>? get() {
       return getMediaAdapter()
    }

    override val searchView: SearchBarBinding get() {
        return binding.viewSearchBar
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return true
    }

    override val selectionAdapter: RecyclerView.Adapter<*>? get() {
        return binding.mediaGrid.adapter

    }

    /**
     * Returns the adapter's items cast to MediaList when an adapter with items exists, otherwise a
     * new MediaList.
     */
    override val searchModel: MediaList get() {
        if (getMediaAdapter()?.getItems() != null) {
            return getMediaAdapter()?.getItems() as MediaList
        }
        val result = MediaList()
        getMediaAdapter()?.getItems()?.let { result.addAll(it) }
        return result
    }

    override val selectionActions: SelectionActions? = null

    override val bottomAction: ActionMenuBinding get() {
        return binding.bottomMediaActions
    }

    override val selectionView: SelectionItemsBinding get() {
        return binding.viewSelectionItems
    }

    /**
     * While selection mode is on, the first back press only leaves selection mode.
     */
    override fun onBackPressed() {
        if(selectionController.isSelectionMode){
            selectionController.getModeListener()(false)
            return
        }
        super.onBackPressed()
    }

    /**
     * preserveTimestamps is set before super.onCreate. A missing directory extra gives an empty
     * path, and any exception during setup is logged and ends the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        preserveTimestamps = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        interstitialEnabled = AdsManager.canShowInterstitial(this)
        if (interstitialEnabled) interstitialAd = InterstitialAd(this)
        binding.adView.visibility=View.GONE
        setupClickListeners()
        binding.mediaRefreshLayout.setOnRefreshListener { onRefresh(this) }
        try {
            currentPath = intent.getStringExtra("directory") ?: ""
            // Binds the sort popup to the sort button for this path; a finished sort reloads the
            // media.
            SortPopup().show( binding.btnSort ,this,false,currentPath, onSortDone = {reloadMedia()})
            selectionController.bindClickListeners()
            if (isRecycleBin()) {
                show(binding.btnEmptyRecyclebin)
                show(binding.msgRecycleBin)
            } else {
                hide(binding.btnEmptyRecyclebin)
                hide(binding.msgRecycleBin)
            }
        } catch (e: Exception) {
            logError(e)
            finish()
        }
    }

    /**
     * Stops the pending poll and clears the shared cache, which all instances see through the
     * companion.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        mediaCache.clear()
    }

    /**
     * Themes the views, reloads if the horizontal-scroll setting differs, and then loads through
     * the access check. The interstitial is only shown after the viewer was opened and
     * interstitials are enabled.
     */
    override fun onResume() {
        super.onResume()
        ThemeApplier.INSTANCE.applyTheme(viewHolder)
        applyWindowStyle()
        storedPath = getConfig(this).lastUsedPath
        storedTitle = getStoredTitle(this)

        if (storedScrollHorizontally != getConfig(this).scrollHorizontally) {
            initialized = false
            if(!selectionController.isSelectionMode){
                reloadMedia()
            }
        }

        binding.mediaHorizontalFastscroller.updateBubbleColors()
        binding.mediaVerticalFastscroller.updateBubbleColors()

        if(!selectionController.isSelectionMode){
            binding.mediaRefreshLayout.isEnabled = getConfig(this).enablePullToRefresh
        }

        if (!menuInvalidated) invalidateOptionsMenu()

        // Loads when nothing is cached yet or when the sorting bit that scheduleRefresh checks is
        // clear.
        if (mediaCache.isEmpty() || (getConfig(this).getFolderSorting(currentPath) and 0x4000) == 0) {
            if (shouldSkipAuthentication()) {
                if(!selectionController.isSelectionMode){
                    initToolbar()
                }
            } else {
                // When access to the folder is refused, the activity finishes.
                checkFolderAccess(this, currentPath) { res ->
                    if (res) {
                        if (!selectionController.isSelectionMode) initToolbar()
                    } else {
                        finish()
                    }
                }
            }
        }
        if (launchedViewer && interstitialEnabled) {
            interstitialAd?.show(object :InterstitialAd.Listener{
                override fun activity(): Activity = this@DirMediaActivity2

                override  fun onAdClosed(boolean: Boolean) {
                    if (boolean) AdsManager.showBanner(this@DirMediaActivity2)
                }
            })
        }
    }
}
