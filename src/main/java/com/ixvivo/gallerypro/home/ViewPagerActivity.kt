/*
 * Shows one Medium per ViewPager page. The list either comes ready in the intent or is read in the
 * background in a way the intent's extras decide. showMedia installs the list and a new adapter
 * and picks the start page, and showPosition refreshes the counter, date and editor buttons for
 * each page. The slideshow is one Runnable reposted on the main Handler. File operations end in
 * setDismissCallback, which reads the list again and reopens at the same medium or index, and the
 * activity closes once nothing is left.
 */
package com.ixvivo.gallerypro.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.binding.ActionMenuBinding
import app.binding.MediumBinding
import app.binding.SelectionItemsBinding
import app.adapter.MediaPagerAdapter
import app.fileops.SelectionController
import app.gallery.ui.FileOps
import app.gallery.ui.MediaScanner
import app.settings.MediaBaseFragment
import app.settings.SelectionActions
import com.ixvivo.gallerypro.ThemedActivity
import helpers.SdkCheck
import models.Medium
import models.ThumbnailItem
import extensions.getConfig
import extensions.getFavoritePaths
import extensions.getMediaDao
import extensions.getRecycleBinMedia
import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * The full-screen pager of a folder's media (extras as DirMediaActivity2.openViewer sends them):
 * opens at "path", swipes through the folder (or all media, favourites, the recycle bin), runs the
 * slideshow at the settings' interval and runs the bottom bar's actions on the page shown through
 * the folder screen's SelectionController (FileOperations).
 */
class ViewPagerActivity : ThemedActivity(), MediaBaseFragment.OpenExternalListener, SelectionController.SelectionHost {
    lateinit var binding: MediumBinding
    private var media = ArrayList<Medium>()
    /**
     * Uses the main looper, so slideshow steps run on the UI thread and may touch the pager.
     */
    private val handler = Handler(Looper.getMainLooper())
    var isSlideshowActive = false
        private set

    private val slideshowStep = Runnable { nextSlide() }
    private val selectionController = SelectionController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadThemeSettings()
        if (getConfig(this).isMaxBrightness) window.attributes = window.attributes.apply { screenBrightness = 1f }
        binding = MediumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSlideShow.setOnClickListener { startSlideshow() }
        binding.btnCrop.setOnClickListener { currentMedium()?.let { openEditor(it.path) } }
        selectionController.bindClickListeners()
        // After a delete, move, copy, rename or restore the list is read again.
        setDismissCallback { runOnUiThread { reloadMedia() } }
        // The visible icons click the matching buttons of bottomMediaActions, so both bars run the
        // same handlers.
        binding.bottomActions.copyIcon.setOnClickListener { binding.bottomMediaActions.btnCopy.performClick() }
        binding.bottomActions.moveIcon.setOnClickListener { binding.bottomMediaActions.btnCut.performClick() }
        binding.bottomActions.deleteIcon.setOnClickListener { binding.bottomMediaActions.btnDelete.performClick() }
        binding.bottomActions.shareIcon.setOnClickListener { binding.bottomMediaActions.btnShare.performClick() }
        binding.bottomActions.editIcon.setOnClickListener { currentMedium()?.let { openEditor(it.path) } }
        binding.bottomActions.slideshowIcon.setOnClickListener { startSlideshow() }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPosition(position)
        })
        // A missing "path" becomes an empty string, which matches no medium, so the pager opens at
        // the first page.
        loadMedia(intent.getStringExtra("path") ?: "")
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadMedia(path: String) {
        // A list passed in the intent is shown as it is, unfiltered and unsorted; only without it
        // are the disk or database read, off the UI thread.
        val given = intent.getSerializableExtra("extra_all_media") as? ArrayList<Medium>
        if (given != null) {
            showMedia(given, path)
            return
        }
        SdkCheck.runInBackground {
            val found = readMedia(path)
            runOnUiThread { if (!isFinishing) showMedia(found, path) }
        }
    }

    // The media the folder screen shows: the folder on disk (all folders with show_all), or the
    // favourites / recycle bin from the database, filtered and sorted by the settings.
    private fun readMedia(path: String): ArrayList<Medium> {
        val config = getConfig(this)
        val onlyVideo = intent.getBooleanExtra("isOnlyVideo", false)
        val scanner = MediaScanner(this)
        val all = ArrayList<Medium>()
        // Favourites win over the recycle bin, which wins over show_all. Otherwise the folder is
        // the parent of the opened file: "/sdcard/DCIM/a.jpg" gives "/sdcard/DCIM", or an empty
        // string when there is no parent.
        val folder = when {
            intent.getBooleanExtra("show_favorites", false) -> "favorites"
            intent.getBooleanExtra("show_recycle_bin", false) -> "recycle_bin"
            intent.getBooleanExtra("show_all", false) -> "show_all"
            else -> File(path).parent ?: ""
        }
        when (folder) {
            "favorites" -> all.addAll(getMediaDao().getFavorites())
            "recycle_bin" -> all.addAll(getRecycleBinMedia())
            else -> {
                val favorites = getFavoritePaths()
                val folders = if (folder == "show_all") scanner.scanFolders() else arrayListOf(folder)
                folders.forEach {
                    all.addAll(FileOps(this).scanFolder(it, false, onlyVideo, false, false, true, favorites, false, null, null, false))
                }
            }
        }
        // Without video-only, a medium shows when its type shares a bit with the filterMedia mask:
        // with mask 3, type 2 gives 2 and 3 = 2 and shows, while type 4 gives 0 and is left out.
        val mask = config.filterMedia
        // Hidden means any "/." in the path, so a dot folder or a dot file. The opened file itself
        // always passes that test, so the pager can still open at it.
        val shown = all.filter {
            (config.isShowHiddenMedia || !it.path.contains("/.") || it.path == path) &&
                (if (onlyVideo) it.isVideo() else (mask and it.type) != 0)
        }
        // Sorted in place by the sorting stored for the same key, so favourites, the recycle bin
        // and show_all each keep their own order.
        return ArrayList(shown).also { scanner.applySortFlags(it, config.getFolderSorting(folder)) }
    }

    /**
     * position is -1 on the first load and the old pager index on a reload.
     */
    private fun showMedia(list: ArrayList<Medium>, path: String, position: Int = -1) {
        media = list
        binding.viewPager.adapter = MediaPagerAdapter(this, supportFragmentManager, media)
        val found = media.indexOfFirst { it.path == path }
        // The page's own path wins; failing that, the old index is clamped into the new list.
        // Index 5 in a list now 4 long becomes 3, and an empty list gives 0.
        val index = if (found >= 0) found else position.coerceAtMost(media.size - 1).coerceAtLeast(0)
        binding.viewPager.setCurrentItem(index, false)
        showPosition(index)
        // Only the first load honours slideshow_start_on_enter; reloads pass a position of 0 or
        // more.
        if (position < 0 && intent.getBooleanExtra("slideshow_start_on_enter", false)) {
            startSlideshow()
        }
    }

    private fun showPosition(position: Int) {
        val medium = media.getOrNull(position) ?: return
        binding.lblCnt.text = "${position + 1}/${media.size}"
        // A taken time of 0 or less falls back to the modified time.
        val date = Date(if (medium.taken > 0) medium.taken else medium.modified)
        binding.lblDate.text = DateFormat.getDateInstance().format(date)
        binding.lblTime.text = DateFormat.getTimeInstance(DateFormat.SHORT).format(date)
        // The photo editor is offered for photos only: Crop and Edit hide with their words.
        val editable = if (medium.isVideo()) View.GONE else View.VISIBLE
        (binding.btnCrop.parent as View).visibility = editable
        (binding.bottomActions.editIcon.parent as View).visibility = editable
    }

    fun currentMedium(): Medium? = media.getOrNull(binding.viewPager.currentItem)

    /** Moves step items on (a photo page's InstantItemSwitch taps), when there is one. */
    fun goToItem(step: Int) {
        val position = binding.viewPager.currentItem + step
        // A step past either end is ignored, and the pager stays where it is.
        if (position in media.indices) binding.viewPager.currentItem = position
    }

    fun getMediaList(): List<Medium> = media

    fun startSlideshow() {
        if (media.isEmpty()) return
        isSlideshowActive = true
        setChromeVisible(false)
        scheduleSlide()
    }

    fun stopSlideshow() {
        isSlideshowActive = false
        handler.removeCallbacks(slideshowStep)
        setChromeVisible(true)
    }

    private fun scheduleSlide() {
        // Removing first keeps at most one step pending, however often this is called.
        handler.removeCallbacks(slideshowStep)
        // The interval setting is in seconds: 3 becomes 3000 ms.
        handler.postDelayed(slideshowStep, getConfig(this).slideshowInterval * 1000L)
    }

    // One slide further; at the end it starts over when the settings loop the slideshow.
    private fun nextSlide() {
        if (!isSlideshowActive) return
        val next = binding.viewPager.currentItem + 1
        when {
            // With 5 items on index 4, next is 5. With looping on the pager goes back to 0;
            // otherwise the slideshow stops and the bars come back.
            next < media.size -> binding.viewPager.currentItem = next
            getConfig(this).isLoopSlideshow -> binding.viewPager.currentItem = 0
            else -> {
                stopSlideshow()
                return
            }
        }
        scheduleSlide()
    }

    // A tap on a page shows or hides the bars, and stops a running slideshow.
    override fun onOpenExternal() {
        if (isSlideshowActive) {
            stopSlideshow()
            return
        }
        // The top bar's visibility stands for all three views, since setChromeVisible always
        // changes them together.
        setChromeVisible(binding.topActions.visibility != View.VISIBLE)
    }

    private fun setChromeVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        for (view in arrayOf<View>(binding.topActions, binding.topShadow, binding.bottomActions.root)) {
            view.visibility = visibility
        }
    }

    // The page shown stays in place when it is still there, else the one now at its position.
    private fun reloadMedia() {
        // Path and index are captured before the background read, so showMedia can find the same
        // page afterwards.
        val path = currentMedium()?.path ?: ""
        val position = binding.viewPager.currentItem
        SdkCheck.runInBackground {
            // The read reuses the original "path" extra, so the folder stays the same even after
            // the opened file was moved or deleted.
            val found = readMedia(intent.getStringExtra("path") ?: "")
            runOnUiThread {
                // An empty result closes the viewer, for example after its last item was deleted.
                if (found.isEmpty()) finish() else if (!isFinishing) showMedia(found, path, position)
            }
        }
    }

    // The bottom bar's actions (SelectionController) act on the page shown, the one selected item.
    override val items: List<ThumbnailItem> get() = listOfNotNull(currentMedium()?.also { it.isSelected = true })
    override val recyclerView: RecyclerView get() = binding.floatingRv
    override val selectionAdapter: RecyclerView.Adapter<*>? get() = null
    override val hostActivity: ThemedActivity get() = this
    /**
     * Favourites and the recycle bin use the same keys as readMedia; otherwise the key is the
     * current medium's parent folder, or an empty string when there is no page.
     */
    override val screenKey: String get() = when {
        intent.getBooleanExtra("show_favorites", false) -> "favorites"
        intent.getBooleanExtra("show_recycle_bin", false) -> "recycle_bin"
        else -> currentMedium()?.parentPath ?: ""
    }
    override val selectionView: SelectionItemsBinding? get() = null
    override val swipeRefreshLayout: SwipeRefreshLayout? get() = null
    override val bottomAction: ActionMenuBinding get() = binding.bottomMediaActions
    override val selectionActions: SelectionActions? get() = null

    override fun onPause() {
        super.onPause()
        // Leaving the screen ends a slideshow, and it does not restart on return.
        if (isSlideshowActive) stopSlideshow()
    }
}
