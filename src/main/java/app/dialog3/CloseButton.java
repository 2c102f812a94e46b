/*
 * Negative button labelled Close; its click is a no-op, so pressing it only dismisses the dialog.
 */
package app.dialog3;

import app.dialog3.ConfirmDialog.NegativeButton;

public final class CloseButton implements NegativeButton {
    CloseButton() {
    }

    @Override
    public String getLabel() {
        return "Close";
    }

    @Override
    public void onClick() {
    }
}
