/*
 * Base for themed bottom sheets: a shared shell layout with a close icon, title, divider, card and
 * optional positive button wraps a subclass layout. Options is filled through its chainable
 * setters before the sheet is created, and onCreateView reads it. onCreateView inflates the shell,
 * places the subclass layout in customView, and applies the theme colors and options.
 * onViewCreated then calls setupOptions, where subclasses find their views with findViewSafely. A
 * sheet built through the no-arg constructor has layoutId 0 and is dismissed instead of set up.
 */
package app.dialog3

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.binding.DialogContentBinding
import app.gallery.ui.ThemeApplier
import app.gallery.ui.ThemeColors
import app.ids.ViewIds as IconIds
import app.resources2.AppSettings
import app.resources2.DrawableResources
import app.resources2.Layout
import app.resources2.ViewIds
import app.utils.prepareView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixvivo.gallerypro.ThemedActivity

abstract class ThemedBottomSheet: BottomSheetDialogFragment {

    /**
     * Settings read in onCreateView. The with-setters and setDismissible return the same instance
     * for chaining; setPositiveButton returns nothing.
     */
    class Options() {
        var title: String = ""
        private set
        var gravity: Int = Gravity.CENTER
        private set
        var onClose: (() -> Unit)? = null
        private set
        var iconRes: Int? = null
        private set
        private var positiveButton: ConfirmDialog.PositiveButton? = null
        var dismissible: Boolean = true
        private set

        fun withTitle(t: String): Options {
            this.title = t
            return this
        }
        fun withGravity(gravity: Int): Options {
            this.gravity = gravity
            return this
        }
        fun withOnClose(onClose: () -> Unit): Options {
            this.onClose = onClose
            return this
        }
        fun withIconRes(iconRes: Int): Options {
            this.iconRes = iconRes
            return this
        }
        fun setDismissible(dismissible: Boolean): Options {
            this.dismissible = dismissible
            return this
        }
        fun getPositiveButton(): ConfirmDialog.PositiveButton? {
            return positiveButton
        }
        fun withPositiveButton(p: ConfirmDialog.PositiveButton): Options {
            this.positiveButton = p
            return this
        }
        fun setPositiveButton(button: ConfirmDialog.PositiveButton?) {
            this.positiveButton = button
        }
    }

    var options: Options
    private set

    /**
     * Captured from the current theme when the sheet is constructed; onCreateView takes all its
     * colors from it.
     */
    var themeColors: ThemeColors = ThemeApplier.INSTANCE.currentTheme

    /**
     * Set only by the three-argument constructor and cleared in onDestroyView, so it is null after
     * the first view is destroyed.
     */
    var themedActivity: ThemedActivity? = null

    /**
     * Stays 0 with the no-arg constructor, and onViewCreated dismisses the sheet on that value.
     */
    private var layoutId: Int = 0

    lateinit var rootBinding: DialogContentBinding

    /**
     * Set in onCreateView; findViewSafely dereferences it with !!, so it must not be called
     * earlier.
     */
    var root: View? = null

    constructor() {
        this.options = Options()
    }

    constructor(
        activity: ThemedActivity?,
        layoutId: Int,
        options: Options
    ) {
        this.themedActivity = activity
        this.layoutId = layoutId
        this.options = options
    }

    /**
     * Called from the show listener, so every show forces the sheet expanded and not hideable; a
     * downward drag cannot hide it.
     */
    private fun expandSheet(bottomSheetDialog: BottomSheetDialog, di: DialogInterface) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(IconIds.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also {
            it.setOnShowListener { di -> expandSheet(it, di) }
        }
    }

    /**
     * onClose is invoked only from here, after dismiss().
     */
    private fun onCloseClicked(dialog: ThemedBottomSheet, view: View) {
        dialog.dismiss()
        dialog.options.onClose?.invoke()
    }

    private fun onPositiveClicked(button: ConfirmDialog.PositiveButton, view: View) {
        // Only the button's own handler runs here; the sheet stays open unless that handler closes
        // it.
        button.onClick()
    }

    /**
     * Returns null when the id is found neither in the shell nor in the added subclass content,
     * for example a layout without rvOptions.
     */
    fun findViewSafely(id: Int): View? {
        return if (root!!.findViewById<View>(id) != null) {
            try {
                root!!.findViewById<View>(id)
            } catch (ex: Exception) {
                null
            }
        } else {
            null
        }
    }

    /**
     * Clears the background of the container that hosts the fragment's view, so only the themed
     * card color shows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = view?.parent
        (parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(Layout.themed_bottom_dialog, container, false)
        rootBinding = DialogContentBinding.bind(root!!)
        // If layoutId cannot be inflated, for example 0 from the no-arg constructor, the sheet
        // has no custom content (and closes in onViewCreated).
        val contentView = try { inflater.inflate(layoutId, container, false) } catch (e: Exception) { null }
        // alter icon close
        val icon = AppSettings.instance.getTintedIcon(options.iconRes ?: DrawableResources.ic_close, if (options.iconRes == null) themeColors.defaultIconColor else themeColors.iconColor)
        (root!!.findViewById<View>(ViewIds.imgClose) as ImageView).setImageDrawable(icon)
        // With no iconRes, the default close icon is tinted defaultIconColor; a custom iconRes
        // gets iconColor. The tap listener is set whether or not the sheet is dismissible, because
        // dismissible only gates the entry animation below.
        root!!.findViewById<ImageView>(ViewIds.imgClose)!!.setOnClickListener { onCloseClicked(this, it) }
        // Animate close icon
        if (options.dismissible) {
            // The start values are set before animate(), so the icon first appears invisible and
            // turned, then spins and fades into place over one second.
            root!!.findViewById<ImageView>(ViewIds.imgClose)!!.run {
                prepareView(this)
                alpha = 0f
                rotation = -180f
                animate().rotation(0f).alpha(1f).setDuration(1000).start()
            }
        }
        // add content
        if (contentView != null) root!!.findViewById<ViewGroup>(ViewIds.customView)!!.addView(contentView)
        // apply main theme
        root!!.findViewById<TextView>(ViewIds.title)!!.setTextColor(themeColors.titleColor)
        root!!.findViewById<CardView>(ViewIds.cardView)!!.setCardBackgroundColor(themeColors.cardColor)
        // hide title devider if there's no title
        root!!.findViewById<TextView>(ViewIds.title)!!.visibility = if (options.title.isNotEmpty()) View.VISIBLE else View.GONE
        root!!.findViewById<View>(ViewIds.devider)!!.visibility = if (options.title.isNotEmpty()) View.VISIBLE else View.GONE
        // apply title text and gravity
        root!!.findViewById<TextView>(ViewIds.title)!!.text = options.title
        root!!.findViewById<TextView>(ViewIds.title)!!.gravity = options.gravity
        // set positive button
        val positiveButton = options.getPositiveButton()
        // Without a positive button, the button view keeps its layout defaults and has no
        // listener.
        if (positiveButton != null) {
            root!!.findViewById<TextView>(ViewIds.positiveButton)!!.run {
                prepareView(this)
                setTextColor(themeColors.buttonColor)
                text = positiveButton.label
                setOnClickListener { onPositiveClicked(positiveButton, it) }
            }
        }

        // The shell, not the subclass layout, becomes the fragment's view, so the view passed to
        // onViewCreated is this same root.
        return root
    }

    override fun onDestroyView() {
        // The activity reference is dropped with the view and is not restored if the view is
        // created again.
        themedActivity = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt by the system through the no-arg constructor, the sheet has lost its layout,
        // options and callbacks, which no bundle holds: it closes instead of showing them empty.
        if (layoutId == 0) return dismissAllowingStateLoss()
        // Runs after onCreateView has filled root, so subclasses can find their content views with
        // findViewSafely.
        setupOptions()
    }

    abstract fun setupOptions()

}
