/*
 * One RecyclerView switches between two lists: the album grid, shown through albumAdapter, and one
 * album's files, shown through a new FolderAdapter each time. openedAlbum tells which list is
 * shown and picks the Hawk key for the column count. Album scanning runs in ReloadTask off the UI
 * thread and hands its result to albumAdapter. Album actions change files on disk, pass the paths
 * to FileOps.scanFiles and then call reload; swipeLayout and recyclerAdapter are public so
 * callbacks such as CopyReloadCallback can refresh the screen.
 */
package com.ixvivo.gallerypro

import android.Manifest
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.AlbumAdapter
import app.adapter.FolderAdapter
import app.binding.AlbumItemBinding
import app.binding.AlbumListBinding
import app.binding.FolderItemBinding
import app.dialog2.ColumnCountDialog
import app.dialog2.DetailsDialog
import app.dialog2.EditTextDialog
import app.dialog2.ItemActionsDialog
import app.dialog3.NewFolderDialog
import app.resources2.AppSettings
import app.resources2.Layout
import app.resources2.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.orhanobut.hawk.Hawk
import commons.models.MediaFile
import gallery.Album
import gallery.FileNameComparator
import gallery.FileOps
import gallery.FolderScanner
import gallery.PermissionUtils
import gallery.PreferenceHelper
import java.io.File

/**
 * The albums screen: the folders of the device's storage that hold photos (or, switched, the hidden
 * ones) in a grid whose column count the user picks; a tap opens an album's files, a long press its
 * action sheet (rename, delete, move, copy, hide or unhide, details).
 */
open class MainActivity : ThemedActivity() {

    var swipeLayout: SwipeRefreshLayout? = null
    /**
     * Always the adapter recyclerView shows, since showAlbums and openAlbum set both together.
     */
    var recyclerAdapter: RecyclerView.Adapter<*>? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var header: FolderItemBinding
    private lateinit var headerView: View
    private lateinit var albumAdapter: AlbumAdapter
    private val albums = ArrayList<Album>()

    /** The album whose files are shown, null while the albums are. */
    private var openedAlbum: Album? = null

    /** Lists the hidden albums (dot folders and folders with .nomedia) instead of the visible ones. */
    private var showHidden = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layout.activity_main)
        swipeLayout = findViewById(ViewIds.swipeRefreshLayout)
        setSwipeRefresh(swipeLayout)
        swipeLayout?.setOnRefreshListener { reload() }
        recyclerView = findViewById(ViewIds.recyclerView)!!
        headerView = findViewById(ViewIds.headerCard)!!
        header = FolderItemBinding.bind(headerView)
        albumAdapter = AlbumAdapter(albums, this)
        albumAdapter.setOnItemClickListener { openAlbum(albumOf(it)) }
        // Returning true consumes the long press, so no click follows it.
        albumAdapter.setOnItemLongClickListener { showActions(albumOf(it)); true }
        showAlbums()
        findViewById<View>(ViewIds.toggle_hidden_icon)!!.setOnClickListener {
            // Switching the mode clears the current albums and returns to the album grid before
            // the new scan starts.
            showHidden = !showHidden
            albums.clear()
            showAlbums()
            reload()
        }
        findViewById<View>(ViewIds.op_menu_column_count)!!.setOnClickListener { chooseColumnCount() }
        // With storage access the scan starts at once; otherwise it waits for
        // onRequestPermissionsResult.
        if (PermissionUtils.hasStoragePermission(this)) {
            reload()
        } else {
            PermissionUtils.requestPermissions(this, STORAGE_REQUEST, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant of the first requested permission starts the scan; a refusal starts none.
        if (requestCode == STORAGE_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) reload()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back from an open album returns to the album grid instead of leaving the screen.
        if (openedAlbum != null) showAlbums() else super.onBackPressed()
    }

    /** The adapter tags each album card's title with its album. */
    private fun albumOf(card: View): Album = card.findViewById<View>(ViewIds.album_name)!!.tag as Album

    /**
     * The album grid and album contents keep separate column counts under these Hawk keys.
     */
    private fun columnKey() = if (openedAlbum == null) "text_album" else "text_folder"

    /**
     * 2 columns until the user picks another count.
     */
    private fun columnCount(): Int = Hawk.get(columnKey(), 2)

    private fun showAlbums() {
        openedAlbum = null
        headerView.visibility = View.GONE
        recyclerView.layoutManager = GridLayoutManager(this, columnCount())
        recyclerAdapter = albumAdapter
        recyclerView.adapter = albumAdapter
    }

    /** Shows the album's photos (and videos when the settings include them), by name. */
    fun openAlbum(album: Album) {
        openedAlbum = album
        header.title.text = album.title
        header.path.text = album.path
        headerView.visibility = View.VISIBLE
        // Videos are included only when this preference is set; it defaults to off.
        val includeVideo = PreferenceHelper.getInstance(this).getBoolean("set_include_video", false)
        // Names are compared lowercased through FileNameComparator.compareNatural, so letter case
        // does not change the order.
        val files = FolderScanner.listFolder(album.path ?: "", includeVideo)
            .map { it.toMedium() }
            .sortedWith { a, b -> FileNameComparator.compareNatural(a.name.lowercase(), b.name.lowercase()) }
        val adapter = FolderAdapter(ArrayList(files), this)
        recyclerView.layoutManager = GridLayoutManager(this, columnCount())
        recyclerAdapter = adapter
        recyclerView.adapter = adapter
    }

    fun reload() {
        // The spinner stays on until ReloadTask's onPostExecute turns it off.
        swipeLayout?.isRefreshing = true
        ReloadTask().execute()
    }

    private fun showActions(album: Album) {
        val dialog = ItemActionsDialog()
        dialog.setActionListener(AlbumItemActions(this, album))
        dialog.setSelection(album)
        dialog.show(supportFragmentManager, "albumActions")
    }

    private fun chooseColumnCount() {
        val dialog = ColumnCountDialog()
        // The count is saved under the current list's key, set on the live layout manager, and the
        // list is redrawn, so the change shows without a rescan.
        dialog.configure(this, { count ->
            Hawk.put(columnKey(), count)
            (recyclerView.layoutManager as GridLayoutManager).spanCount = count
            recyclerAdapter?.notifyDataSetChanged()
        }, columnCount())
        dialog.show(supportFragmentManager, "columnCount")
    }

    fun renameAlbum(album: Album) {
        // An album without a path cannot be renamed, so no dialog opens.
        val folder = File(album.path ?: return)
        EditTextDialog.showWithText(this, getString(app.resources2.StringIds.rename), "Name", album.name ?: "") { value ->
            val name = value.trim()
            // The new folder sits beside the old one: renaming /DCIM/Trip to Summer targets
            // /DCIM/Summer.
            val target = File(folder.parentFile, name)
            // An empty name, a name with a slash or one already taken keeps the sheet open.
            if (name.isEmpty() || name.contains('/') || target.exists() || !folder.renameTo(target)) {
                false
            } else {
                // Both the old and the new path are passed to the scan, so both locations are
                // refreshed.
                FileOps.scanFiles(applicationContext, arrayOf(folder.absolutePath, target.absolutePath))
                reload()
                true
            }
        }
    }

    /**
     * Copy and move share the destination sheet and differ only in the callback that receives the
     * chosen path.
     */
    fun copyAlbum(album: Album) {
        pickDestination(album) { StartCopyCallback(album, this).invoke(it) }
    }

    fun moveAlbum(album: Album) {
        pickDestination(album) { StartMoveCallback(album, this).invoke(it) }
    }

    /** Hiding puts a .nomedia file into the folder, unhiding takes it out. */
    fun hideAlbum(album: Album, hide: Boolean = !showHidden) {
        val nomedia = File(album.path ?: return, ".nomedia")
        // createNewFile does nothing when .nomedia already exists, and delete returns false when
        // it is absent, so repeating either changes nothing.
        if (hide) nomedia.createNewFile() else nomedia.delete()
        FileOps.scanFiles(applicationContext, arrayOf(album.path!!))
        reload()
    }

    fun showDetails(album: Album) {
        val dialog = DetailsDialog()
        dialog.setMediaInfo(album)
        dialog.show(supportFragmentManager, "albumDetails")
    }

    /** The folder is deleted; with the recycle bin on, once its media have been copied into the bin. */
    fun deleteAlbum(album: Album, toRecycleBin: Boolean = AppSettings.isUseRecycleBin()) {
        val path = album.path ?: return
        // Deletes the folder itself as a single MediaFile, then reloads the album list on the UI
        // thread from the delete callback.
        val deleteFolder = { deleteFiles(arrayListOf(MediaFile(path, album.name ?: "", true)), true) { _: Any? -> runOnUiThread { reload() } } }
        if (toRecycleBin) {
            // Every file in the folder is listed for the bin, videos included, not only the photos
            // shown.
            val paths = ArrayList(FolderScanner.listFolder(path, true).map { it.path })
            // The folder is deleted only when the copy reports exactly true; any other result
            // leaves it on disk.
            moveToRecycleBinAsync(paths) { copied: Any? -> if (copied == true) deleteFolder() }
        } else {
            deleteFolder()
        }
    }

    /**
     * A sheet listing the other albums as destinations, with a button that creates a new folder
     * (under DCIM) instead; the chosen path goes to onPicked.
     */
    private fun pickDestination(album: Album, onPicked: (String) -> Unit) {
        val sheet = BottomSheetDialog(this)
        val view = LayoutInflater.from(this).inflate(Layout.select_folder_bottom_sheet, null)
        val binding = AlbumListBinding.bind(view)
        binding.positiveButton.text = "New folder"
        binding.positiveButton.setOnClickListener {
            sheet.dismiss()
            NewFolderDialog(this, albums.mapNotNull { it.name }) { path -> onPicked(path) }
                .show(supportFragmentManager, "newFolder")
        }
        // An identity comparison removes only this album object from the destinations.
        val targets = albums.filter { it !== album }
        binding.albumList.layoutManager = LinearLayoutManager(this)
        binding.albumList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(Layout.card_album_list_king_picker, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val target = targets[position]
                val row = AlbumItemBinding.bind(holder.itemView)
                row.albumName.text = target.title
                row.albumPhotosCount.text = target.photoCount.toString()
                target.cover.loadInto(row.albumPreview)
                row.container.setOnClickListener {
                    sheet.dismiss()
                    // An album without a path passes an empty string as the destination.
                    onPicked(target.path ?: "")
                }
            }

            override fun getItemCount() = targets.size
        }
        sheet.setContentView(view)
        sheet.show()
    }

    /** Scans the storage for albums (visible or hidden ones) and shows them sorted by name. */
    inner class ReloadTask : AsyncTask<Void, Void, ArrayList<Album>>() {
        /**
         * The mode is captured when the task is created, so the result can be checked against the
         * mode current when the task ends.
         */
        private val hidden = showHidden

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Void?): ArrayList<Album> {
            val found = FolderScanner(this@MainActivity).scanMedia(this@MainActivity, hidden)
            found.sortWith { a, b -> FileNameComparator.compareNatural(a.title.lowercase(), b.title.lowercase()) }
            return found
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: ArrayList<Album>) {
            swipeLayout?.isRefreshing = false
            // The spinner stops either way. Results are dropped if the screen is gone or the
            // hidden toggle changed since the scan began, so a stale scan never replaces the
            // current list.
            if (isDestroyed || hidden != showHidden) return
            albumAdapter.setAlbums(result)
        }
    }

    companion object {
        private const val STORAGE_REQUEST = 101
    }
}
