/*
 * Base for bottom sheets that show one layout resource and open fully expanded. onCreateDialog
 * attaches a show listener that configures the sheet's behavior, onCreateView inflates the layout
 * into contentView, and onViewCreated then hands control to the subclass's setupViews. Because
 * draggable is read only in that listener, setDraggable takes effect the next time the sheet is
 * shown.
 */
package app.dialog3

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ids.ViewIds as IconIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetFragment: BottomSheetDialogFragment {

    private var layoutRes: Int = 0

    /**
     * Set in onCreateView, so subclasses can reach their views from setupViews onward; it is null
     * before that.
     */
    var contentView: View? = null

    // Whether the sheet follows a drag; applied when the sheet is shown.
    private var draggable: Boolean = true

    constructor(): super()

    constructor(layoutRes: Int): super() {
        this.layoutRes = layoutRes
    }

    /**
     * Runs on every show and looks up the sheet container by id each time. With isHideable false,
     * a downward drag cannot hide the sheet.
     */
    private fun expandSheet(bottomSheetDialog: BottomSheetDialog, di: DialogInterface) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(IconIds.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false
        behavior.isDraggable = draggable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            it.setOnShowListener { di -> expandSheet(it, di) }
        }
    }

    /**
     * Clears the background of the container that hosts this fragment's view, so only the inflated
     * layout's own background shows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = view?.parent
        (parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutRes, container, false).also { contentView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    abstract fun setupViews()

}
