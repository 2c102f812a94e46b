/*
 * Shows a bottom-sheet dialog with a title, a message and three text buttons, and hands those
 * buttons to a caller-supplied listener. The companion show builds the dialog, init stores the
 * arguments and sets the content layout, and onContentReady later finds the views, passes the
 * buttons to the listener, fills in the message and applies contrast colours. init must run before
 * onContentReady, because actionListener is lateinit and themedActivity is dereferenced with !!
 * there.
 */
package app.dialog2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources2.AppSettings
import app.resources2.ColorIds
import app.resources2.DrawableResources
import app.resources2.Layout
import app.resources2.ViewIds
import com.ixvivo.gallerypro.ThemedActivity
import com.ixvivo.gallerypro.custom.CustomText

class MessageDialog : BaseBottomSheetDialog() {

    /**
     * Stays empty unless init receives a non-null message.
     */
    private var message: String = ""
    override var title: String = ""

    /**
     * Reading this before init assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var actionListener: ActionListener

    /**
     * Read in bindCloseListener to show or hide the close icon; show passes false unless told
     * otherwise.
     */
    private var showClose = false

    fun init(
        themedActivity: ThemedActivity?,
        title: String,
        message: String?,
        actionListener: ActionListener,
        showClose: Boolean
    ) {
        this.title = title
        // A null message leaves the current text in place, which is empty for a new dialog.
        if (message != null) {
            this.message = message
        }
        this.actionListener = actionListener
        this.themedActivity = themedActivity
        this.showClose = showClose
        // Called last, so every field is set before the layout is requested.
        setContentLayout(Layout.message_dialog)
    }

    /**
     * Left empty: this dialog's buttons are set up by the ActionListener in onContentReady
     * instead.
     */
    override fun setupButtons(negativeButton: CustomText, middleView: View, positiveButton: CustomText) {

    }

    override fun bindCloseListener(imgClose: ImageView) {
        super.bindCloseListener(imgClose)
        // Set after super, so this visibility is the one that remains.
        imgClose.visibility = if (showClose) View.VISIBLE else View.GONE
    }

    override fun onContentReady() {
        val messageTextView = findViewSafe(ViewIds.message) as TextView?
        val actionButton = findViewSafe(ViewIds.btnActiveButtonMessage)!! as TextView
        val neutralButton = findViewSafe(ViewIds.btnNutrialButtonMessage)!! as TextView
        val closeButton = findViewSafe(ViewIds.btnCloseMessage)!! as TextView
        // The listener runs before the theming below, so the text colour of the close and neutral
        // buttons is replaced when dividerColor is 2 or more. The action button keeps what the
        // listener sets.
        actionListener.onAction(actionButton, neutralButton, closeButton, this)
        messageTextView!!.text = message

        // When dividerColor is 2 or more, the close and neutral buttons get the contrast text
        // colour and a top_corners_button background tinted md_dark_cards.
        if (themedActivity!!.dividerColor >= 2) {
            dialogView!!.findViewById<TextView>(ViewIds.btnCloseMessage)!!.setTextColor(themedActivity!!.contrastColor)
            dialogView!!.findViewById<TextView>(ViewIds.btnCloseMessage)!!.background =
                    (AppSettings.instance.getTintedIcon(DrawableResources.top_corners_button, ContextCompat.getColor(themedActivity!!, ColorIds.md_dark_cards)))
        }

        if (themedActivity!!.dividerColor >= 2) {
            dialogView!!.findViewById<TextView>(ViewIds.btnNutrialButtonMessage)!!
                    .setTextColor(themedActivity!!.contrastColor)
            dialogView!!.findViewById<TextView>(ViewIds.btnNutrialButtonMessage)!!.background =
                    (AppSettings.instance.getTintedIcon(DrawableResources.top_corners_button, ContextCompat.getColor(themedActivity!!, ColorIds.md_dark_cards)))
        }
        messageTextView.setTextColor(themedActivity!!.contrastColor)
        setActionVisible(false)
    }

    /**
     * Receives the three buttons and the dialog itself, so the caller can set texts, clicks and
     * dismissal.
     */
    interface ActionListener {
        fun onAction(activeButton: TextView, nutralButton: TextView, closeButton: TextView, dialog: MessageDialog)
    }

    companion object {

        @JvmStatic
        fun show(
            themedActivity: ThemedActivity,
            title: String,
            message: String?,
            actionListener: ActionListener,
            showClose: Boolean = false
        ) {
            val dialog = MessageDialog()
            dialog.init(themedActivity, title, message, actionListener, showClose)
            // The dialog is added to the activity's support fragment manager under the tag
            // "kingMessage".
            dialog
                .show(themedActivity.supportFragmentManager, "kingMessage")
        }
    }
}
