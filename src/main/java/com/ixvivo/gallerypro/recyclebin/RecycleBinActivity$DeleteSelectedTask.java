package com.ixvivo.gallerypro.recyclebin;

import H5.p_2;

import I5.o_2;

import U5.l_2;
import U5.m_2;

import T5.a_2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecycleBinBinding;

import gallery.MediaItem;
import gallery.RecycleBin;
import gallery.RecycledItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Background task behind deleteAllButton. It removes each selected item through RecycleBin.delete,
 * then reloads items and refreshes the grid.
 */
final class RecycleBinActivity$DeleteSelectedTask extends m_2 implements a_2 {
    final RecycleBinActivity activity;

    @Override
    public Object b() {
        deleteSelected();
        return p_2.a;
    }

    private static final void refreshAdapter(RecycleBinActivity activity) {
        l_2.f(activity, "this$0");
        RecycleBinBinding currentBinding = RecycleBinActivity.getBinding(activity);
        if (currentBinding == null) {
            l_2.s("binding");
            currentBinding = null;
        }
        RecyclerView.Adapter adapter = currentBinding.recycleView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void deleteSelected() {
        Iterable selected = this.activity.getSelectedItems2();
        Collection withRecycled = new ArrayList();
        // Only MediaItems that carry a recycledItem are passed to RecycleBin.delete; the others
        // are skipped. An empty selection deletes nothing but still reloads.
        for (Object item : selected) {
            MediaItem mediaItem = (MediaItem) item;
            if (mediaItem.recycledItem != null) {
                withRecycled.add(item);
            }
        }
        Iterable filtered = (List) withRecycled;
        Collection recycledItems = new ArrayList(o_2.l(filtered, 10));
        for (Object item : filtered) {
            MediaItem mediaItem = (MediaItem) item;
            recycledItems.add(mediaItem.recycledItem);
        }
        Iterable<RecycledItem> toProcess = (List) recycledItems;
        for (RecycledItem recycledItem : toProcess) {
            RecycleBin.INSTANCE.delete(recycledItem);
        }
        // The reload completes on this thread before the adapter notify is posted, so the grid
        // redraws from the refilled list.
        RecycleBinActivity.reloadItems(this.activity);
        final RecycleBinActivity recycleBinActivity = this.activity;
        recycleBinActivity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                RecycleBinActivity$DeleteSelectedTask.refreshAdapter(recycleBinActivity);
            }
        });
    }

    RecycleBinActivity$DeleteSelectedTask(RecycleBinActivity activity) {
        super(0);
        this.activity = activity;
    }
}
