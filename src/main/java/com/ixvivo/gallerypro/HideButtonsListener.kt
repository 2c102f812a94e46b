/*
 * Hides all three buttons handed to a message dialog's action callback and does nothing else with
 * the dialog.
 */
package com.ixvivo.gallerypro

import android.view.View
import android.widget.TextView
import app.dialog2.MessageDialog

class HideButtonsListener : MessageDialog.ActionListener {
    override fun onAction(actionButton: TextView,
                          neutralButton: TextView,
                          negativeButton: TextView,
                          messageDialog: MessageDialog) {
        // GONE also frees the buttons' layout space.
        actionButton.visibility = View.GONE
        neutralButton.visibility = View.GONE
        negativeButton.visibility = View.GONE
    }
}
