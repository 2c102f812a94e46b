package app.directory;

import T5.p_2;

import U5.s_2;

import app.dialog3.ConfirmDialog;

public final class NotNowAction implements ConfirmDialog.NegativeButton {
    final p_2 callBack;
    final s_2 ratingRef;

    NotNowAction(p_2 callBack, s_2 ref) {
        this.callBack = callBack;
        this.ratingRef = ref;
    }

    @Override
    public String getLabel() {
        return "Not now";
    }

    @Override
    public void onClick() {
        // FALSE marks Not now. The rating is passed anyway, though handlers ignore it then.
        this.callBack.i(Boolean.FALSE, this.ratingRef.m);
    }
}
