package com.ixvivo.gallerypro.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding.MediumBinding
import app.directory2.MediaPagerAdapter
import app.gallery.ui.FileOps
import app.gallery.ui.MediaScanner
import app.settings.MediaBaseFragment
import com.ixvivo.gallerypro.ThemedActivity
import commons.models.MediaFile
import helpers.SdkCheck
import models.Medium
import unnamed.getConfig
import unnamed.getFavoritePaths
import unnamed.getMediaDao
import unnamed.getRecycleBinMedia
import java.io.File
import java.text.DateFormat
import java.util.Date

/**
 * The full-screen pager of a folder's media (extras as DirMediaActivity2.openViewer sends them):
 * opens at "path", swipes through the folder (or all media, favourites, the recycle bin), runs the
 * slideshow at the settings' interval and sends the bottom bar's actions to ThemedActivity's file
 * operations.
 */
class ViewPagerActivity : ThemedActivity(), MediaBaseFragment.OpenExternalListener {
    lateinit var binding: MediumBinding
    private var media = ArrayList<Medium>()
    private val handler = Handler(Looper.getMainLooper())
    var isSlideshowActive = false
        private set

    private val slideshowStep = Runnable { nextSlide() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadThemeSettings()
        binding = MediumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSlideShow.setOnClickListener { startSlideshow() }
        binding.btnCrop.setOnClickListener { currentMedium()?.let { openEditor(it.path) } }
        binding.bottomMediaActions.btnCopy.setOnClickListener { copyMove(true) }
        binding.bottomMediaActions.btnCut.setOnClickListener { copyMove(false) }
        binding.bottomMediaActions.btnDelete.setOnClickListener { deleteCurrent() }
        binding.bottomMediaActions.btnShare.setOnClickListener { shareCurrent() }
        binding.bottomActions.copyIcon.setOnClickListener { copyMove(true) }
        binding.bottomActions.moveIcon.setOnClickListener { copyMove(false) }
        binding.bottomActions.deleteIcon.setOnClickListener { deleteCurrent() }
        binding.bottomActions.shareIcon.setOnClickListener { shareCurrent() }
        binding.bottomActions.editIcon.setOnClickListener { currentMedium()?.let { openEditor(it.path) } }
        binding.bottomActions.slideshowIcon.setOnClickListener { startSlideshow() }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPosition(position)
        })
        loadMedia(intent.getStringExtra("path") ?: "")
    }

    @Suppress("UNCHECKED_CAST")
    private fun loadMedia(path: String) {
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
        val mask = config.filterMedia
        val shown = all.filter {
            (config.isShowHiddenMedia || !it.path.contains("/.") || it.path == path) &&
                (if (onlyVideo) it.isVideo() else (mask and it.type) != 0)
        }
        return ArrayList(shown).also { scanner.applySortFlags(it, config.getFolderSorting(folder)) }
    }

    private fun showMedia(list: ArrayList<Medium>, path: String) {
        media = list
        binding.viewPager.adapter = MediaPagerAdapter(this, supportFragmentManager, media)
        val index = media.indexOfFirst { it.path == path }.coerceAtLeast(0)
        binding.viewPager.setCurrentItem(index, false)
        showPosition(index)
        if (intent.getBooleanExtra("slideshow_start_on_enter", false)) {
            startSlideshow()
        }
    }

    private fun showPosition(position: Int) {
        val medium = media.getOrNull(position) ?: return
        binding.lblCnt.text = "${position + 1}/${media.size}"
        val date = Date(if (medium.taken > 0) medium.taken else medium.modified)
        binding.lblDate.text = DateFormat.getDateInstance().format(date)
        binding.lblTime.text = DateFormat.getTimeInstance(DateFormat.SHORT).format(date)
    }

    fun currentMedium(): Medium? = media.getOrNull(binding.viewPager.currentItem)

    /** Moves step items on (a photo page's InstantItemSwitch taps), when there is one. */
    fun goToItem(step: Int) {
        val position = binding.viewPager.currentItem + step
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
        handler.removeCallbacks(slideshowStep)
        handler.postDelayed(slideshowStep, getConfig(this).slideshowInterval * 1000L)
    }

    // One slide further; at the end it starts over when the settings loop the slideshow.
    private fun nextSlide() {
        if (!isSlideshowActive) return
        val next = binding.viewPager.currentItem + 1
        when {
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
        setChromeVisible(binding.topActions.visibility != View.VISIBLE)
    }

    private fun setChromeVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        for (view in arrayOf<View>(binding.topActions, binding.topShadow, binding.bottomMediaActions.root, binding.bottomActions.root)) {
            view.visibility = visibility
        }
    }

    private fun copyMove(isCopy: Boolean) {
        val medium = currentMedium() ?: return
        val files = arrayListOf(MediaFile(medium.path, medium.name))
        trashFiles(files, !isCopy) { destination ->
            copyMoveFiles(files, medium.parentPath, destination as String, isCopy, true, false) {
                if (!isCopy) runOnUiThread { removeCurrent() }
            }
        }
    }

    private fun deleteCurrent() {
        val medium = currentMedium() ?: return
        val onDone: (Any?) -> Unit = { runOnUiThread { removeCurrent() } }
        if (getConfig(this).isUseRecycleBin && !intent.getBooleanExtra("show_recycle_bin", false)) {
            moveToRecycleBinAsync(arrayListOf(medium.path)) { moved -> if (moved == true) deleteFiles(listOf(MediaFile(medium.path, medium.name)), false, onDone) }
        } else {
            deleteFiles(listOf(MediaFile(medium.path, medium.name)), false, onDone)
        }
    }

    private fun shareCurrent() {
        val medium = currentMedium() ?: return
        openPathShare(medium.path)
    }

    private fun openPathShare(path: String) {
        val uri = androidx.core.content.FileProvider.getUriForFile(this, "ixvivo.gallery.photogllery.provider", File(path))
        val send = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = contentResolver.getType(uri) ?: "*/*"
            putExtra(android.content.Intent.EXTRA_STREAM, uri)
            addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(android.content.Intent.createChooser(send, null))
    }

    private fun removeCurrent() {
        val position = binding.viewPager.currentItem
        if (position !in media.indices) return
        media.removeAt(position)
        if (media.isEmpty()) {
            finish()
            return
        }
        binding.viewPager.adapter?.notifyDataSetChanged()
        showPosition(binding.viewPager.currentItem)
    }

    override fun onPause() {
        super.onPause()
        if (isSlideshowActive) stopSlideshow()
    }
}
