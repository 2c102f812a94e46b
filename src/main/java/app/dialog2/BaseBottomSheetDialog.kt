/*
 * Builds every dialog2 sheet from one shell layout. onCreateView inflates the shell and fills its
 * content area with the layout given through setContentLayout. It then sets the title and wires
 * the buttons and close icon through the overridable hooks. Last, it calls onContentReady.
 * setContentLayout must therefore be called before the sheet is shown, because a later call does
 * not change the current view.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.resources2.Layout
import app.resources2.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvivo.gallerypro.ThemedActivity
import com.ixvivo.gallerypro.custom.CustomText

/**
 * The bottom sheet of the dialog2 dialogs: a title with a close icon, the subclass's content layout
 * and two buttons (the first dismisses unless setupButtons changes it; the second is the action
 * button). onContentReady runs once the content is inflated into dialogView.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    @JvmField
    var dialogView: View? = null

    /**
     * 0 means no content layout; the content area is then left empty.
     */
    private var contentLayout = 0

    /** The activity given by the caller, else the one the sheet is shown in. */
    var themedActivity: ThemedActivity? = null
        get() = field ?: activity as? ThemedActivity

    open val title: String
        get() = ""

    fun setContentLayout(layoutId: Int) {
        contentLayout = layoutId
    }

    /**
     * Returns null until onCreateView has run.
     */
    fun findViewSafe(id: Int): View? = dialogView?.findViewById(id)

    /** Shows or hides the action button (the second one). */
    fun setActionVisible(visible: Boolean) {
        dialogView?.findViewById<View>(ViewIds.btnActiveButton)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Called after the default dismiss listener is set on first, so an override may replace it;
     * middle is the separator between the two buttons.
     */
    open fun setupButtons(first: CustomText, middle: View, second: CustomText) {}

    open fun bindCloseListener(imgClose: ImageView) {
        imgClose.setOnClickListener { dismiss() }
    }

    abstract fun onContentReady()

    // Shown expanded, as ThemedBottomSheet's sheets are, so every row shows in landscape too.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            // Expands once shown; skipCollapsed makes a drag down dismiss the sheet rather than
            // leave it half-open.
            it.setOnShowListener { _ ->
                it.behavior.skipCollapsed = true
                it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(Layout.bottom_dialog, container, false)
        // Assigned before the hooks run, so findViewSafe and setActionVisible work inside
        // setupButtons and onContentReady.
        dialogView = root
        val content = root.findViewById<ViewGroup>(ViewIds.layoutContent)
        if (contentLayout != 0) inflater.inflate(contentLayout, content, true)
        val titleView = root.findViewById<TextView>(ViewIds.title)!!
        titleView.text = title
        // An empty title, the default, hides the title view.
        titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        themedActivity?.let { titleView.setTextColor(it.contrastColor) }
        val first = root.findViewById<CustomText>(ViewIds.btnCancel)!!
        first.setOnClickListener { dismiss() }
        setupButtons(first, root.findViewById(ViewIds.viewSeparator)!!, root.findViewById(ViewIds.btnActiveButton)!!)
        bindCloseListener(root.findViewById(ViewIds.imgClose)!!)
        onContentReady()
        return root
    }
}
