/*
 * Supplies a negative button labelled No whose click does nothing.
 */
package com.ixvivo.gallerypro

import app.dialog3.ConfirmDialog

class NoOptionCallback : ConfirmDialog.NegativeButton {
    override fun getLabel(): String {
        return "No"
    }

    override fun onClick() {}
}
