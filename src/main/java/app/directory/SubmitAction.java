package app.directory;

import T5.p_2;

import U5.s_2;

import app.dialog3.ConfirmDialog;

public final class SubmitAction implements ConfirmDialog.PositiveButton {
    final p_2 callBack;
    final s_2 ratingRef;

    SubmitAction(p_2 callBack, s_2 ref) {
        this.callBack = callBack;
        this.ratingRef = ref;
    }

    @Override
    public String getLabel() {
        return "Submit";
    }

    @Override
    public void onClick() {
        // TRUE marks Submit. The rating is read now, so it reflects the latest tap.
        this.callBack.i(Boolean.TRUE, this.ratingRef.m);
    }
}
