/*
 * Wraps a NewFolderDialog as a no-argument function whose call runs that dialog's createFolder and
 * returns Unit; EditTextDialog runs it as the primary action for the close icon.
 */
package app.dialog3;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class ClickActionRef extends FunctionReferenceImpl implements Function0 {
    ClickActionRef(Object obj) {
        super(0, obj, NewFolderDialog.class, "onClickAction", "onClickAction()V", 0);
    }

    @Override
    public Object invoke() {
        onClickAction();
        return Unit.INSTANCE;
    }

    public final void onClickAction() {
        ((NewFolderDialog) this.receiver).createFolder();
    }
}
