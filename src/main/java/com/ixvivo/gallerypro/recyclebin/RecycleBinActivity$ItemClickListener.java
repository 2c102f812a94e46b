package com.ixvivo.gallerypro.recyclebin;

import I5.o_2;

import S3.d_2;

import T5.p_2;

import U5.l_2;
import U5.m_2;

import android.content.Intent;

import com.ixvivo.gallerypro.SingleMediaActivity;

import java.util.Collection;
import java.util.List;

/**
 * Receives the clicked items and a selection-mode flag from the adapter. In selection mode it
 * replaces the activity's selection. Otherwise it opens SingleMediaActivity on the clicked item.
 */
final class RecycleBinActivity$ItemClickListener extends m_2 implements p_2 {
    final RecycleBinActivity activity;

    RecycleBinActivity$ItemClickListener(RecycleBinActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object i(Object obj, Object obj2) {
        onItemsClicked((List) obj, ((Boolean) obj2).booleanValue());
        return H5.p_2.a;
    }

    public final void onItemsClicked(List onItems, boolean selectionMode) {
        l_2.f(onItems, "onItems");
        if (selectionMode) {
            // The elements are copied into selectedItems2 rather than keeping onItems itself. The
            // delete tasks read this list later.
            this.activity.getSelectedItems2().clear();
            this.activity.getSelectedItems2().addAll((Collection) onItems);
            RecycleBinActivity.onSelectionChanged(this.activity, onItems);
            return;
        }
        // indexOf gives -1 when the item is not in items, and that value is passed on unchanged.
        int currentIndex = this.activity.getItems().indexOf(o_2.z(onItems));
        Intent intent = new Intent(this.activity, SingleMediaActivity.class);
        intent.putExtra("android.intent.action.mediaList", new d_2().p(this.activity.getItems()));
        // currentIndex indexes into the same items list that is sent in the mediaList extra.
        intent.putExtra("android.intent.action.currentIndex", currentIndex);
        this.activity.startActivity(intent);
    }
}
