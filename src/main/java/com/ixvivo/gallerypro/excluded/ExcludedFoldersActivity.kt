/*
 * Lists the excluded folder paths from config, sorted, as rows that each offer removal, and adds
 * new ones through a folder picker. Every change goes through config and is followed by
 * showFolders. showFolders reads config again and swaps in a new adapter, so the rows always come
 * from the stored list, not from a copy kept in memory.
 */
package com.ixvivo.gallerypro.excluded

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExcludedAlbumsBinding
import app.dialog2.DirPickerDialog
import app.dialog3.ConfirmDialog
import app.dialog3.ExcludeFolderDialog
import app.dialog3.ThemedBottomSheet
import app.gallery.BaseActivity
import app.resources2.DrawableResources
import app.resources2.Layout
import app.resources2.ViewIds
import com.ixvivo.gallerypro.ThemedActivity
import extensions.getFilenameFromPath
import extensions.config

/**
 * The folders the media scan leaves out (config.excludedFolders). The add button picks a folder
 * and ExcludeFolderDialog stores it; a tap on a row asks, then removes the exclusion, so the
 * folder's media show again on the next load.
 */
class ExcludedFoldersActivity : BaseActivity() {

    private lateinit var binding: ExcludedAlbumsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExcludedAlbumsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is looked up by id and may be missing from the layout; then the title and
        // back arrow are skipped.
        findViewById<Toolbar>(ViewIds.toolbar)?.apply {
            title = "Excluded Folders"
            setNavigationIcon(DrawableResources.ic_baseline_arrow_back_24)
            setNavigationOnClickListener { finish() }
        }
        binding.excludedAlbums.layoutManager = LinearLayoutManager(this)
        binding.fabAdd.setOnClickListener {
            // Two dialogs in a row: the picked path goes to ExcludeFolderDialog as a one-item
            // list, and only that dialog's completion callback refreshes the rows.
            DirPickerDialog(this, "Choose folder") { path ->
                ExcludeFolderDialog(this, listOf(path)) { showFolders(); ThemedActivity.select(null) }
                    .show(supportFragmentManager, "excludeFolder")
            }.show(supportFragmentManager, "pickDir")
        }
        showFolders()
    }

    override fun onResume() {
        super.onResume()
        onThemeApplied()
    }

    private fun showFolders() {
        // sorted() returns a new list in plain string order, where upper case comes before lower
        // case: "/sdcard/B" sorts ahead of "/sdcard/a".
        val folders = config.excludedFolders.sorted()
        binding.nothingToShow.text = "No excluded folders"
        // With no folders the message shows and the adapter gets an empty list, so the two always
        // agree.
        binding.nothingToShow.visibility = if (folders.isEmpty()) View.VISIBLE else View.GONE
        binding.excludedAlbums.adapter = FolderRows(folders)
    }

    private fun askRemove(path: String) {
        val buttons = arrayListOf(
            object : ConfirmDialog.PositiveButton {
                override fun getLabel() = "Remove"
                // Only the positive button changes config; Cancel just closes the dialog.
                override fun onClick() {
                    config.removeExcludedFolder(path)
                    showFolders()
                    ThemedActivity.select(null)
                }
            },
            object : ConfirmDialog.NegativeButton {
                override fun getLabel() = "Cancel"
                override fun onClick() {}
            }
        )
        ConfirmDialog("Excluded Folders", "Show the media of \"$path\" again?", this, buttons,
            ThemedBottomSheet.Options().withTitle("Excluded Folders")).show(supportFragmentManager, "removeExcluded")
    }

    /**
     * An inner class, so rows can call askRemove and read the activity's contrastColor; it holds
     * the list that showFolders handed in.
     */
    private inner class FolderRows(private val folders: List<String>) : RecyclerView.Adapter<FolderRows.Row>() {
        inner class Row(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The non-null assertions throw when a row is created if card_excluded_album lacks
             * either id.
             */
            val title: TextView = view.findViewById(ViewIds.title)!!
            val path: TextView = view.findViewById(ViewIds.path)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(LayoutInflater.from(parent.context).inflate(Layout.card_excluded_album, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val folder = folders[position]
            holder.title.text = folder.getFilenameFromPath()
            holder.path.text = folder
            holder.title.setTextColor(contrastColor)
            // The listener is set on every bind, so a recycled row removes the folder it now
            // shows, not the one it was built for.
            holder.itemView.setOnClickListener { askRemove(folder) }
        }

        override fun getItemCount() = folders.size
    }
}
