/*
 * Lets the user walk the folder tree in a plain list dialog. Each tap on a row sets currentPath to
 * the child or parent folder and refills the adapter from entries, and the title follows the
 * current folder. The no-argument constructor serves the fragment system, so a dialog recreated
 * through it has an empty title and a callback that does nothing.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ixvivo.gallerypro.ThemedActivity
import java.io.File

/**
 * Folder picker: starts at the device's storage root and lists the current folder's sub-folders
 * (hidden ones left out) under a ".." entry that goes up. "Select" hands the current folder to
 * callback.
 */
class DirPickerDialog() : DialogFragment() {
    private var title: String = ""
    private var callback: (String) -> Unit = {}
    /**
     * Not kept in instance state, so a recreated dialog starts again at the storage root.
     */
    private var currentPath: String = Environment.getExternalStorageDirectory().absolutePath

    constructor(activity: ThemedActivity, title: String, callback: (String) -> Unit) : this() {
        this.title = title
        this.callback = callback
    }

    private fun entries(): List<String> {
        // listFiles returns null for an unreadable folder, which then lists no sub-folders.
        val dirs = File(currentPath).listFiles()?.filter { it.isDirectory && !it.name.startsWith('.') }
            ?.map { it.name }?.sortedBy { it.lowercase() } ?: emptyList()
        // The filesystem root has no parent, so it gets no ".." row.
        return if (File(currentPath).parentFile != null) listOf("..") + dirs else dirs
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, ArrayList(entries()))
        val list = ListView(context)
        list.adapter = adapter
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(list)
            .setPositiveButton("Select") { _, _ -> callback(currentPath) }
            .setNegativeButton("Cancel", null)
            .create()
        list.setOnItemClickListener { _, _, position, _ ->
            val name = adapter.getItem(position) ?: return@setOnItemClickListener
            // ".." moves to the parent, or stays put when there is none; any other row descends
            // into that sub-folder.
            currentPath = if (name == "..") File(currentPath).parent ?: currentPath else File(currentPath, name).absolutePath
            adapter.clear()
            adapter.addAll(entries())
            dialog.setTitle(if (title.isEmpty()) currentPath else "$title: ${File(currentPath).name}")
        }
        return dialog
    }
}
