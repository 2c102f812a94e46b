/*
 * A bottom sheet for excluding a folder that offers the chosen folder and each parent up to its
 * storage root as radio choices. The choice list is built lazily from `selectedPaths` and the host
 * activity. `setupOptions` adds one radio button per choice, with its id set to its list index.
 * The "Continue" button reads the checked id back as an index into the same list, stores that path
 * as excluded in the app config, runs the callback, and closes the sheet.
 */
package app.dialog3

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import app.binding.ExcludeFolderBinding
import app.gallery.ui.ThemeApplier
import app.resources2.Layout
import com.ixvivo.gallerypro.ThemedActivity
import com.simplemobiletools.commons.R
import extensions.getStorageRoot
import extensions.showIf
import extensions.config

class ExcludeFolderDialog : ThemedBottomSheet {

    private var radioGroup: RadioGroup? = null

    // Built when first read, once the folder has been handed in and the sheet is attached.
    private val paths: MutableList<String> by lazy { buildPathOptions() }
    private var selectedPaths: List<String> = emptyList()

    private var callback: () -> Unit = {}

    init {
        // Setting the selection before dismissing makes sure the config is updated and the
        // callback has run before the sheet goes away.
        options.setPositiveButton(object : ConfirmDialog.PositiveButton {
            override fun getLabel(): String = "Continue"

            override fun onClick() {
                applySelection()
                dismiss()
            }
        })
    }

    constructor() : super()

    constructor(
        activity: ThemedActivity, selectedPaths: List<String>, callback: () -> Unit
    ) : super(activity, Layout.dialog_exclude_folder,
        Options().withTitle("Exclude")) {
        this.selectedPaths = selectedPaths
        this.callback = callback
    }

    /**
     * Adds the chosen folder to the excluded folders in the app config, then runs the callback.
     */
    private fun applySelection() {

        // With no choices, the first passed path is used directly. Otherwise the checked radio id
        // equals the index of that path in `paths`.
        val selectedPath = if (paths.isEmpty()) {
            selectedPaths[0]
        } else {
            paths[radioGroup!!.checkedRadioButtonId]
        }

        activity?.let {
            it.config.addExcludedFolder(selectedPath)
        }
        callback()
    }

    // Lists the selected folder and each of its parents up to the storage root, deepest first
    private fun buildPathOptions(): MutableList<String> {
        // The list is empty when there is no activity or more than one folder is selected. Either
        // way, `setupOptions` adds no buttons and `applySelection` falls back to the first
        // selected path.
        if (activity == null) return mutableListOf()
        val options = mutableListOf<String>()

        if (selectedPaths.size > 1) {
            return options
        }
        val selectedPath = selectedPaths[0]

        val storageRoot = selectedPath.getStorageRoot(requireActivity())

        // For example, with root "/storage/emulated/0" and path "/storage/emulated/0/DCIM/Camera",
        // this yields "/DCIM/Camera". That splits into ["DCIM", "Camera"], since empty segments
        // are dropped.
        val relativeSelectedPath = selectedPath.substring(storageRoot.length)
        val directoryNames = relativeSelectedPath.split("/").filter { it.isNotEmpty() }
        if (directoryNames.isEmpty()) return options

        options.add(storageRoot)
        // When the root is "/", starting from an empty string keeps the joined paths as "/a"
        // rather than "//a".
        var currentPath: String = if (storageRoot == "/") "" else storageRoot
        directoryNames.forEach { name ->
            currentPath = "$currentPath/$name"
            options.add(currentPath)
        }

        // The list is built root first, so reversing it puts the selected folder at index 0. That
        // is the button checked by default.
        options.reverse()
        return options
    }

    override fun setupOptions() {
        //set bindings, methods and adapters needed in the dialog
        val dialogBinding = ExcludeFolderBinding.bind(rootBinding.customView.getChildAt(0))

        // With a single choice, the group stays hidden, but its one button is still added and
        // checked. `applySelection` therefore still resolves index 0.
        dialogBinding.excludeFolderParent.showIf(paths.size > 1)

        ThemeApplier.INSTANCE.applyTextColors(
            listOf(dialogBinding.excludeFolderDescription, dialogBinding.excludeFolderParent)
        )


        val group = dialogBinding.excludeFolderRadioGroup
        radioGroup = group
        group.showIf(paths.size > 1)

        activity?.let {

            paths.forEachIndexed { index, path ->
                val radioButton = it.layoutInflater.inflate(
                    R.layout.radio_button, null
                ) as RadioButton
                radioButton.apply {
                    text = path
                    isChecked = index == 0
                    id = index
                    ThemeApplier.INSTANCE.tintRadioButton(this as AppCompatRadioButton)
                }
                radioGroup!!.addView(
                    radioButton, RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }

    }
}
