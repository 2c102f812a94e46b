/*
 * Builds the save-as dialog from its layout and pre-fills the name and extension fields from path.
 * It replaces the positive button's click inside showDialog's ready callback so that an invalid
 * entry keeps the dialog open. The folder label shows the folder argument, while the result is
 * built in path's own parent folder.
 */
package app.dialog2

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.binding.SaveAsDialogBinding
import app.resources2.Layout
import com.ixvivo.gallerypro.R
import com.ixvivo.gallerypro.ThemedActivity
import commons.extensions.showDialog
import commons.extensions.showKeyboard
import commons.extensions.showToast
import java.io.File

/**
 * The editor's "save as": shows the folder the image lands in and lets the user change the file's
 * name and extension. The file path (path's folder, the chosen name and extension) goes to the
 * callback; an empty name is refused with a toast and the dialog stays open.
 */
class SaveAsDialog(val activity: ThemedActivity, path: String, folder: String, val callback: (String) -> Unit) {
    init {
        val view = activity.layoutInflater.inflate(Layout.dialog_save_as, null)
        val binding = SaveAsDialogBinding.bind(view)
        val file = File(path)
        binding.saveAsPathLabel.setText(R.string.save_as_folder)
        binding.saveAsPath.text = folder
        binding.saveAsName.setText(file.nameWithoutExtension)
        binding.saveAsExtensionLabel.setText(R.string.save_as_extension_title)
        binding.saveAsExtension.setText(file.extension)
        // Listeners are null here and set later, because AlertDialog's own button handling would
        // dismiss before the name is checked.
        val dialog = AlertDialog.Builder(activity)
            .setPositiveButton(com.simplemobiletools.commons.R.string.ok, null)
            .setNegativeButton(com.simplemobiletools.commons.R.string.cancel, null)
            .create()
        showDialog(activity, view, dialog, R.string.save_as) {
            showKeyboard(dialog, binding.saveAsName)
            // Done inside the ready callback, since getButton returns null until the dialog is
            // shown.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                val name = binding.saveAsName.text.toString().trim()
                val extension = binding.saveAsExtension.text.toString().trim()
                if (name.isEmpty()) {
                    showToast(activity, R.string.save_as_empty_name)
                } else {
                    // An empty extension gives a name with no dot: "photo" and "" give
                    // folder/photo, while "photo" and "png" give folder/photo.png.
                    callback(File(file.parent, if (extension.isEmpty()) name else "$name.$extension").path)
                    dialog.dismiss()
                }
            }
        }
    }
}
