package com.ixvivo.gallerypro.recyclebin;

import resources.DetailStringRes;

import U5.l_2;

import android.view.View;
import android.widget.TextView;

import app.dialog2.MessageDialog;

/**
 * Sets up the buttons of the delete confirmation dialog. "No" only dismisses, the neutral button
 * is hidden, and "yes" dismisses and then continues with confirmDelete.
 */
public final class RecycleBinActivity$DeleteConfirmListener implements MessageDialog.ActionListener {
    final RecycleBinActivity activity;

    RecycleBinActivity$DeleteConfirmListener(RecycleBinActivity activity) {
        this.activity = activity;
    }

    private static final void onNegativeClick(MessageDialog messageDialog, View view) {
        l_2.f(messageDialog, "$messageDialog");
        messageDialog.dismiss();
    }

    private static final void onActionClick(MessageDialog messageDialog, RecycleBinActivity activity, View view) {
        l_2.f(messageDialog, "$messageDialog");
        l_2.f(activity, "this$0");
        messageDialog.dismiss();
        // confirmDelete only queues background work and returns, so the dialog is already gone
        // while items are processed.
        RecycleBinActivity.confirmDelete(activity);
    }

    @Override
    public void onAction(TextView actionButton, TextView nuterialButton, TextView negativeButton, final MessageDialog messageDialog) {
        l_2.f(actionButton, "actionButton");
        l_2.f(nuterialButton, "nuterialButton");
        l_2.f(negativeButton, "negativeButton");
        l_2.f(messageDialog, "messageDialog");
        negativeButton.setText(DetailStringRes.no);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleBinActivity$DeleteConfirmListener.onNegativeClick(messageDialog, view);
            }
        });
        // 8 is View.GONE, which leaves the dialog with just the two choices.
        nuterialButton.setVisibility(8);
        actionButton.setText(DetailStringRes.yes);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleBinActivity$DeleteConfirmListener.onActionClick(messageDialog, activity, view);
            }
        });
    }
}
