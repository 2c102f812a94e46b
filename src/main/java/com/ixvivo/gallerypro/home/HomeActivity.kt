/*
 * Hosts one fragment at a time in fragment_container and routes the toolbar, bottom navigation and
 * selection bars to whichever one is shown. The video-mode setting in AppSettings picks which
 * folders fragment appears, and the all-media tab shows the date timeline. currentFolders and
 * timeline find the shown fragment by type, so any callback that needs the other kind does
 * nothing. SelectionController and SearchBarController are driven through the overridden
 * properties at the end, which point them at the shown fragment's adapter, items and refresh
 * layout.
 */
package com.ixvivo.gallerypro.home

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ActionMenuBinding
import app.binding.HomeBinding
import app.binding.SearchBarBinding
import app.binding.SelectionItemsBinding
import app.dialog2.WelcomeDialog
import app.dialog3.OptionsDialog
import app.directory.ReviewPrompter
import app.directory.SortPopup
import app.adapter.DirectoryAdapter
import app.adapter.MediaDateAdapter
import app.adapter.OptionsAdapter
import app.fileops.SearchBarController
import app.fileops.SelectionController
import app.resources2.AppSettings
import app.resources2.ViewIds
import app.settings.DirectoriesFragment
import app.settings.DirectoriesFragment2
import app.settings.SelectionActions
import app.settings.VideoDirectoriesFragment
import com.ixvivo.gallerypro.MainActivity
import com.ixvivo.gallerypro.ThemedActivity
import com.ixvivo.gallerypro.home.view.SettingsFragmentActivity
import com.ixvivo.gallerypro.recyclebin.RecycleBinActivity
import gallery.MediaList
import models.Directory
import models.ThumbnailItem
import strings.DetailStringRes
import extensions.config

/**
 * The home screen (layout activity_home): the folders grid in fragment_container, the all-media
 * timeline, video-only mode (videoMode switch, btnOnOff shows its state), the bottom navigation,
 * search bar, sort, options, camera and rate buttons, and the selection bars of the timeline.
 * PermissionCallback starts it after the launch checks.
 */
class HomeActivity : ThemedActivity(), SearchBarController.SearchHelper, DirectoriesFragment2.DirectoryListener,
    SelectionController.SelectionHost, SelectionActions {

    /**
     * Lazy, so it is inflated when onCreate first reads it, and the same instance serves every
     * later access.
     */
    val binding: HomeBinding by lazy { HomeBinding.inflate(layoutInflater) }

    /**
     * Built with the activity itself as SearchHelper, so it reads searchView, searchModel and
     * adapter from the properties below.
     */
    val searchBar = SearchBarController(this)

    val selectionController by lazy { SelectionController(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.btnSearch.setOnClickListener { searchBar.toggleListener()(true) }
        binding.videoMode.setOnClickListener { setVideoMode(!AppSettings.instance.isShowOnlyVideos) }
        binding.btnOption.setOnClickListener { OptionsDialog.create(buildOptionItems(), this).show(supportFragmentManager, null) }
        // After a new sort, only a shown DirectoriesFragment2 reloads; otherwise currentFolders()
        // is null and nothing happens.
        SortPopup().show(binding.btnSort, this, true, "", onSortDone = { currentFolders()?.requestMedia(true) })
        binding.btnRate.setOnClickListener { ReviewPrompter.instance.promptRate(this) }
        binding.btnCamera.setOnClickListener {
            val camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // When no app answers the capture intent the tap does nothing, since startActivity
            // would throw ActivityNotFoundException.
            if (camera.resolveActivity(packageManager) != null) startActivity(camera)
        }
        binding.navigationView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                ViewIds.navigation_albums -> setVideoMode(false)
                ViewIds.navigation_videos -> setVideoMode(true)
                ViewIds.navigation_all_media -> showFragment(DirectoriesFragment())
                ViewIds.navigation_settings -> startActivity(Intent(this, SettingsFragmentActivity::class.java))
            }
            // Returning false for settings opens that screen but leaves the previous tab
            // highlighted.
            item.itemId != ViewIds.navigation_settings
        }
        selectionController.bindClickListeners()
        // The selection's file operations (rename, copy, move) reload the timeline when done.
        setDismissCallback { runOnUiThread { timeline()?.refreshMedia() } }
        // On a fresh start the mode's fragment is put in. After recreation the fragment manager
        // has already restored the fragment, so only the switch label and the tab are brought in
        // line.
        if (savedInstanceState == null) setVideoMode(AppSettings.instance.isShowOnlyVideos)
        else showVideoModeState()
        // The terms are asked until accepted; after that each open goes through the review gate.
        if (!config.isTermsApplied) WelcomeDialog {}.show(supportFragmentManager, null)
        else ReviewPrompter.instance.requestReview(this) {}
    }

    /** Stores the mode and shows the folders of that mode: only video folders when on. */
    fun setVideoMode(onlyVideos: Boolean) {
        // The mode is stored first, because showVideoModeState reads it back from AppSettings.
        AppSettings.instance.setShowOnlyVideos(onlyVideos)
        showVideoModeState()
        showFragment(if (onlyVideos) VideoDirectoriesFragment() else DirectoriesFragment2())
    }

    private fun showVideoModeState() {
        val onlyVideos = AppSettings.instance.isShowOnlyVideos
        binding.btnOnOff.text = if (onlyVideos) "ON" else "OFF"
        val tab = if (onlyVideos) ViewIds.navigation_videos else ViewIds.navigation_albums
        // Checking the menu item directly does not call the item-selected listener, which would
        // run setVideoMode again; the check is skipped when the tab is already selected.
        if (binding.navigationView.selectedItemId != tab) binding.navigationView.menu.findItem(tab).isChecked = true
    }

    /** Puts the fragment into fragment_container in place of the one shown. */
    fun showFragment(fragment: Fragment) {
        // Selection mode is left first, since the marked items belong to the fragment being
        // replaced.
        if (selectionController.isSelectionMode) selectionController.getModeListener()(false)
        // The transaction uses commitNow, so currentFolders() and timeline() see the new fragment
        // as soon as this returns.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commitNow()
    }

    /** Grid or list, the column count of the grid, the albums screen, the recycle bin screen and the settings screen. */
    private fun buildOptionItems(): ArrayList<OptionsAdapter.Item> = arrayListOf(
        OptionsDialog.SimpleTextItem(if (config.isListViewAlbum) "Grid" else "List", {
            // Flips the stored layout; the menu label is built when the dialog opens and names the
            // layout this switches to, "Grid" while the list is on.
            config.isListViewAlbum = !config.isListViewAlbum
            redrawFolders()
        }),
        OptionsDialog.SimpleTextItem("Column Count", {
            val current = config.directoryColumnCount
            val items = ArrayList<OptionsAdapter.Item>()
            // Offers 2 to 6 columns and marks the current count; each item passes its own number i
            // back as count.
            for (i in 2..6) {
                items.add(OptionsDialog.SimpleTextItem("$i Column", { count: Int ->
                    config.directoryColumnCount = count
                    redrawFolders()
                }, i).apply { selected = current == i })
            }
            OptionsDialog.create(items, this).show(supportFragmentManager, null)
        }),
        OptionsDialog.SimpleTextItem("Albums", { startActivity(Intent(this, MainActivity::class.java)) }),
        OptionsDialog.SimpleTextItem(getString(DetailStringRes.recycle_bin), { startActivity(Intent(this, RecycleBinActivity::class.java)) }),
        OptionsDialog.SimpleTextItem("Settings", { startActivity(Intent(this, SettingsFragmentActivity::class.java)) })
    )

    /** Drops the folders adapter so the grid is built again in the layout the settings now say. */
    private fun redrawFolders() {
        currentFolders()?.let {
            it.binding.recyclerView.adapter = null
            it.requestMedia(true)
        }
    }

    /**
     * Null whenever fragment_container holds anything other than a DirectoriesFragment2.
     */
    private fun currentFolders(): DirectoriesFragment2? =
        supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as? DirectoriesFragment2

    private fun timeline(): DirectoriesFragment? =
        supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as? DirectoriesFragment

    override fun onBackPressed() {
        // With a selection open, back only leaves selection mode; the next back leaves the screen.
        if (selectionController.isSelectionMode) selectionController.getModeListener()(false)
        else super.onBackPressed()
    }

    override val searchView: SearchBarBinding
        get() = binding.searchBar

    /**
     * With no folders fragment shown, search runs over a new, empty MediaList.
     */
    override val searchModel: MediaList
        get() = currentFolders()?.searchRepository ?: MediaList()

    override val adapter: RecyclerView.Adapter<*>?
        get() = currentFolders()?.adapter

    /** A long press on a folder marks or unmarks it. */
    override fun onDirectorySelected(mediaDirectory: Directory) {
        // Only the flag flips; then every row is rebound, since the adapter is not told which one
        // changed.
        mediaDirectory.isSelected = !mediaDirectory.isSelected
        (currentFolders()?.adapter as? DirectoryAdapter)?.notifyDataSetChanged()
    }

    override fun isSelectionActive(): Boolean = selectionController.isSelectionMode

    /**
     * The true argument switches selection mode on, the way false switches it off in showFragment
     * and onBackPressed.
     */
    override fun onFragmentReady() = selectionController.getModeListener()(true)

    override fun getSelection(): SelectionController = selectionController

    /**
     * Empty unless the timeline with a MediaDateAdapter is shown; the cast to ThumbnailItem is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override val items: List<ThumbnailItem>
        get() = ((timeline()?.getAdapter() as? MediaDateAdapter)?.getItems() ?: MediaList()) as List<ThumbnailItem>

    override val recyclerView: RecyclerView?
        get() = binding.floatingRv

    override val selectionAdapter: RecyclerView.Adapter<*>?
        get() = timeline()?.getAdapter()

    override val hostActivity: ThemedActivity?
        get() = this

    override val screenKey: String
        get() = ""

    override val selectionView: SelectionItemsBinding?
        get() = binding.selectionItems

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = timeline()?.getRefreshLayout()

    override val bottomAction: ActionMenuBinding
        get() = binding.mediaActions

    override val selectionActions: SelectionActions?
        get() = this

    /** After a file operation the timeline reloads in place. */
    override val refreshCallback: ((Boolean) -> Unit)?
        get() = { timeline()?.refreshMedia() }
}
