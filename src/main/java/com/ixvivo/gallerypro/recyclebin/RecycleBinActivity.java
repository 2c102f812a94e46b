package com.ixvivo.gallerypro.recyclebin;

import H5.p_2;

import I5.o_2;

import T5.a_2;

import U5.l_2;
import U5.m_2;

import app.resources2.FingerprintBaseActivity;
import app.resources2.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecycleBinAdapter;

import app.binding.RecycleBinBinding;

import app.dialog2.MessageDialog;

import com.ixvivo.gallerypro.biomatric.view.Fingerprint;

import gallery.MediaItem;
import gallery.RecycleBin;
import gallery.RecycledItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import util.SdkCheck;

/**
 * Recycle bin screen. It lists the items from RecycleBin.INSTANCE in a two-column grid and offers
 * bulk actions on a selection. Loading, deleting and restoring run in tasks passed to
 * SdkCheck.runInBackground, so every view change is posted with runOnUiThread.
 */
public final class RecycleBinActivity extends FingerprintBaseActivity {
    private RecycleBinBinding binding;
    /**
     * This list is final and is refilled in place. The adapter is built once with this same
     * instance, so a reload must clear and refill it, never assign a new list.
     */
    private final ArrayList items = new ArrayList();
    /**
     * Holds the current selection as MediaItem objects. The background tasks read it. The item
     * click listener and the two bulk buttons overwrite it with clear followed by addAll.
     */
    private ArrayList selectedItems2 = new ArrayList();

    private static final void onBackClick(RecycleBinActivity activity, View view) {
        l_2.f(activity, "this$0");
        activity.finish();
    }

    /**
     * There is no confirmation here. This goes straight to the task that calls RecycleBin.delete
     * on every selected item. restoreAllButton also reaches it through performClick.
     */
    private static final void onDeleteAllClick(RecycleBinActivity activity, View view) {
        l_2.f(activity, "this$0");
        SdkCheck.runInBackground(new RecycleBinActivity$DeleteSelectedTask(activity));
    }

    /**
     * This path asks first. Only the dialog's action button continues, through confirmDelete.
     * clearAllButton also reaches it through performClick.
     */
    private static final void onDeleteSelectedClick(RecycleBinActivity activity, View view) {
        l_2.f(activity, "this$0");
        MessageDialog.Companion.showDefault(MessageDialog.companion, activity, "Delete", "If you Delete this files then it will removed from the disk, are you sure ?", new RecycleBinActivity$DeleteConfirmListener(activity), false, 16, null);
    }

    public static final void confirmDelete(RecycleBinActivity activity) {
        deleteConfirmedItems(activity);
    }

    /**
     * Background task that calls RecycleBin.restore for each selected item that has a
     * recycledItem. It then reloads items and refreshes the adapter on the UI thread.
     */
    private static final void deleteConfirmedItems(final RecycleBinActivity activity) {
        final class ConfirmedDeleteTask extends m_2 implements a_2 {
            private static final void refreshAdapter(RecycleBinActivity recycleBinActivity) {
                l_2.f(recycleBinActivity, "this$0");
                RecycleBinBinding binding = RecycleBinActivity.getBinding(recycleBinActivity);
                if (binding == null) {
                    l_2.s("binding");
                    binding = null;
                }
                RecyclerView.Adapter adapter = binding.recycleView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public Object b() {
                deleteFiles();
                return p_2.a;
            }

            public final void deleteFiles() {
                Iterable selected = activity.getSelectedItems2();
                Collection withRecycled = new ArrayList();
                // Selected MediaItems without a recycledItem are skipped. An empty selection
                // processes nothing but still reloads and refreshes.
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
                    RecycleBin.INSTANCE.restore(recycledItem);
                }
                // The reload runs on this thread and finishes before the notify is posted. This
                // order lets the grid redraw from the refilled list.
                RecycleBinActivity.reloadItems(activity);
                final RecycleBinActivity recycleBinActivity = activity;
                recycleBinActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        ConfirmedDeleteTask.refreshAdapter(recycleBinActivity);
                    }
                });
            }

            ConfirmedDeleteTask() {
                super(0);
            }
        }
        SdkCheck.runInBackground(new ConfirmedDeleteTask());
    }

    /**
     * Selects every loaded item, then reuses deleteAllButton's handler by simulating a click on
     * it.
     */
    private static final void onRestoreAllClick(RecycleBinActivity activity, View view) {
        l_2.f(activity, "this$0");
        activity.selectedItems2.clear();
        activity.selectedItems2.addAll((Collection) activity.items);
        RecycleBinBinding recycleBinBinding = activity.binding;
        if (recycleBinBinding == null) {
            l_2.s("binding");
            recycleBinBinding = null;
        }
        recycleBinBinding.recycleBinActions.deleteAllButton.performClick();
    }

    /**
     * Selects every loaded item, then goes through deleteSelectedButton, so the confirmation
     * dialog appears before anything is processed.
     */
    private static final void onClearAllClick(RecycleBinActivity activity, View view) {
        l_2.f(activity, "this$0");
        activity.selectedItems2.clear();
        activity.selectedItems2.addAll((Collection) activity.items);
        RecycleBinBinding recycleBinBinding = activity.binding;
        if (recycleBinBinding == null) {
            l_2.s("binding");
            recycleBinBinding = null;
        }
        recycleBinBinding.recycleBinActions.deleteSelectedButton.performClick();
    }

    /**
     * Rebuilds items from RecycleBin.INSTANCE, wrapping each RecycledItem in a MediaItem. It is
     * called from background tasks, so the empty view and the bottom bar are only changed through
     * runOnUiThread.
     */
    private final void loadItems() {
        this.items.clear();
        Iterable recycled = RecycleBin.INSTANCE.getItems();
        Collection mediaItems = new ArrayList(o_2.l(recycled, 10));
        for (Object item : recycled) {
            RecycledItem recycledItem = (RecycledItem) item;
            mediaItems.add(new MediaItem(recycledItem));
        }
        ArrayList arrayList = this.items;
        arrayList.addAll(mediaItems);
        // When the bin is empty, only the empty view is shown and the bottom bar is left as it is.
        if (this.items.isEmpty()) {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    RecycleBinActivity.showEmptyView(RecycleBinActivity.this);
                }
            });
        } else {
            // Passing an empty list means no selection, which hides the action bar after every
            // non-empty reload.
            updateBottomBar(new ArrayList());
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    RecycleBinActivity.hideEmptyView(RecycleBinActivity.this);
                }
            });
        }
    }

    private static final void showEmptyView(RecycleBinActivity activity) {
        l_2.f(activity, "this$0");
        RecycleBinBinding recycleBinBinding = activity.binding;
        if (recycleBinBinding == null) {
            l_2.s("binding");
            recycleBinBinding = null;
        }
        recycleBinBinding.emptyView.setVisibility(0);
    }

    private static final void hideEmptyView(RecycleBinActivity activity) {
        l_2.f(activity, "this$0");
        RecycleBinBinding recycleBinBinding = activity.binding;
        if (recycleBinBinding == null) {
            l_2.s("binding");
            recycleBinBinding = null;
        }
        recycleBinBinding.emptyView.setVisibility(8);
    }

    private final void updateBottomBar(final List onItems) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                RecycleBinActivity.applyBottomBar(onItems, RecycleBinActivity.this);
            }
        });
    }

    /**
     * A non-empty selection shows the action bar and an empty one hides it. This touches views, so
     * it is only reached through updateBottomBar's runOnUiThread.
     */
    private static final void applyBottomBar(List onItems, final RecycleBinActivity activity) {
        l_2.f(onItems, "$onItems");
        l_2.f(activity, "this$0");
        if (!onItems.isEmpty()) {
            activity.showBottomBar();
        } else {
            activity.hideBottomBar();
        }
    }

    /**
     * Resets the bar to the hidden pose (300 px down, alpha 0) before making it VISIBLE. The bar
     * then slides and fades in over 500 ms from a known start, whatever state an earlier animation
     * left it in.
     */
    private final void showBottomBar() {
        RecycleBinBinding recycleBinBinding = this.binding;
        RecycleBinBinding recycleBinBinding2 = null;
        if (recycleBinBinding == null) {
            l_2.s("binding");
            recycleBinBinding = null;
        }
        recycleBinBinding.actionsLayout.setTranslationY(300.0f);
        RecycleBinBinding recycleBinBinding3 = this.binding;
        if (recycleBinBinding3 == null) {
            l_2.s("binding");
            recycleBinBinding3 = null;
        }
        recycleBinBinding3.actionsLayout.setAlpha(0.0f);
        RecycleBinBinding recycleBinBinding4 = this.binding;
        if (recycleBinBinding4 == null) {
            l_2.s("binding");
            recycleBinBinding4 = null;
        }
        recycleBinBinding4.actionsLayout.setVisibility(0);
        RecycleBinBinding recycleBinBinding5 = this.binding;
        if (recycleBinBinding5 == null) {
            l_2.s("binding");
        } else {
            recycleBinBinding2 = recycleBinBinding5;
        }
        recycleBinBinding2.actionsLayout.animate().translationY(0.0f).alpha(1.0f).setDuration(500L).start();
    }

    /**
     * Mirror of showBottomBar: it starts from the shown pose (0 px, alpha 1) and animates out to
     * 300 px and alpha 0 over 500 ms.
     */
    private final void hideBottomBar() {
        RecycleBinBinding recycleBinBinding = this.binding;
        RecycleBinBinding recycleBinBinding2 = null;
        if (recycleBinBinding == null) {
            l_2.s("binding");
            recycleBinBinding = null;
        }
        // The switch to GONE waits the same 500 ms as the animation. A shorter delay would cut the
        // slide-out short, and setting GONE immediately would skip it entirely.
        recycleBinBinding.actionsLayout.postDelayed(new Runnable() {
            @Override
            public final void run() {
                RecycleBinActivity.onBottomBarHidden(RecycleBinActivity.this);
            }
        }, 500L);
        RecycleBinBinding recycleBinBinding3 = this.binding;
        if (recycleBinBinding3 == null) {
            l_2.s("binding");
            recycleBinBinding3 = null;
        }
        recycleBinBinding3.actionsLayout.setTranslationY(0.0f);
        RecycleBinBinding recycleBinBinding4 = this.binding;
        if (recycleBinBinding4 == null) {
            l_2.s("binding");
            recycleBinBinding4 = null;
        }
        recycleBinBinding4.actionsLayout.setAlpha(1.0f);
        RecycleBinBinding recycleBinBinding5 = this.binding;
        if (recycleBinBinding5 == null) {
            l_2.s("binding");
        } else {
            recycleBinBinding2 = recycleBinBinding5;
        }
        recycleBinBinding2.actionsLayout.animate().translationY(300.0f).alpha(0.0f).setDuration(500L).start();
    }

    private static final void onBottomBarHidden(RecycleBinActivity activity) {
        l_2.f(activity, "this$0");
        RecycleBinBinding recycleBinBinding = activity.binding;
        if (recycleBinBinding == null) {
            l_2.s("binding");
            recycleBinBinding = null;
        }
        recycleBinBinding.actionsLayout.setVisibility(8);
    }

    /**
     * These three overrides hand FingerprintBaseActivity the views from this screen's binding: the
     * layout, the fingerprint view and the icon.
     */
    @Override
    public View getFingerprintLayout() {
        RecycleBinBinding recycleBinBinding = this.binding;
        if (recycleBinBinding == null) {
            l_2.s("binding");
            recycleBinBinding = null;
        }
        FrameLayout frameLayout = recycleBinBinding.frameLayout;
        l_2.e(frameLayout, "binding.bgView");
        return frameLayout;
    }

    @Override
    public Fingerprint getFingerprintView() {
        RecycleBinBinding recycleBinBinding = this.binding;
        if (recycleBinBinding == null) {
            l_2.s("binding");
            recycleBinBinding = null;
        }
        Fingerprint fingerprint = recycleBinBinding.fingerprint;
        l_2.e(fingerprint, "binding.fingerprint");
        return fingerprint;
    }

    @Override
    public ImageView getFingerprintIcon() {
        RecycleBinBinding recycleBinBinding = this.binding;
        if (recycleBinBinding == null) {
            l_2.s("binding");
            recycleBinBinding = null;
        }
        ImageView imageView = recycleBinBinding.sunMoonIcon;
        l_2.e(imageView, "binding.imgSunMoon");
        return imageView;
    }

    public final ArrayList getSelectedItems2() {
        return this.selectedItems2;
    }

    public final ArrayList getItems() {
        return this.items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        requestWindowFeature(1);
        RecycleBinBinding inflate = RecycleBinBinding.inflate(getLayoutInflater());
        l_2.e(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        RecycleBinBinding recycleBinBinding = null;
        if (inflate == null) {
            l_2.s("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // The back button is found by id in the content view, so this lookup must come after
        // setContentView.
        findViewById(ViewIds.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleBinActivity.onBackClick(RecycleBinActivity.this, view);
            }
        });
        RecycleBinBinding recycleBinBinding2 = this.binding;
        if (recycleBinBinding2 == null) {
            l_2.s("binding");
            recycleBinBinding2 = null;
        }
        recycleBinBinding2.recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        RecycleBinBinding recycleBinBinding3 = this.binding;
        if (recycleBinBinding3 == null) {
            l_2.s("binding");
            recycleBinBinding3 = null;
        }
        recycleBinBinding3.recycleBinActions.deleteAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleBinActivity.onDeleteAllClick(RecycleBinActivity.this, view);
            }
        });
        RecycleBinBinding recycleBinBinding4 = this.binding;
        if (recycleBinBinding4 == null) {
            l_2.s("binding");
            recycleBinBinding4 = null;
        }
        recycleBinBinding4.recycleBinActions.deleteSelectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleBinActivity.onDeleteSelectedClick(RecycleBinActivity.this, view);
            }
        });
        RecycleBinBinding recycleBinBinding5 = this.binding;
        if (recycleBinBinding5 == null) {
            l_2.s("binding");
            recycleBinBinding5 = null;
        }
        recycleBinBinding5.restoreAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleBinActivity.onRestoreAllClick(RecycleBinActivity.this, view);
            }
        });
        RecycleBinBinding recycleBinBinding6 = this.binding;
        if (recycleBinBinding6 == null) {
            l_2.s("binding");
        } else {
            recycleBinBinding = recycleBinBinding6;
        }
        recycleBinBinding.clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleBinActivity.onClearAllClick(RecycleBinActivity.this, view);
            }
        });
    }

    /**
     * Reloads on every resume, so changes made while another screen was in front are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        final class ReloadTask extends m_2 implements a_2 {
            private static final void applyAdapter(RecycleBinActivity activity) {
                l_2.f(activity, "this$0");
                RecycleBinBinding binding = RecycleBinActivity.getBinding(activity);
                RecycleBinBinding recycleBinBinding = null;
                if (binding == null) {
                    l_2.s("binding");
                    binding = null;
                }
                // The adapter is created only on the first resume and keeps a reference to items.
                // Later resumes just notify it that the list was refilled.
                if (binding.recycleView.getAdapter() == null) {
                    RecycleBinBinding currentBinding = RecycleBinActivity.getBinding(activity);
                    if (currentBinding == null) {
                        l_2.s("binding");
                    } else {
                        recycleBinBinding = currentBinding;
                    }
                    recycleBinBinding.recycleView.setAdapter(new RecycleBinAdapter(activity.getItems(), activity, new RecycleBinActivity$ItemClickListener(activity)));
                } else {
                    RecycleBinBinding currentBinding2 = RecycleBinActivity.getBinding(activity);
                    if (currentBinding2 == null) {
                        l_2.s("binding");
                    } else {
                        recycleBinBinding = currentBinding2;
                    }
                    RecyclerView.Adapter adapter = recycleBinBinding.recycleView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public Object b() {
                reloadAndRefresh();
                return p_2.a;
            }

            public final void reloadAndRefresh() {
                RecycleBinActivity.reloadItems(RecycleBinActivity.this);
                final RecycleBinActivity recycleBinActivity = RecycleBinActivity.this;
                recycleBinActivity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        ReloadTask.applyAdapter(recycleBinActivity);
                    }
                });
            }

            ReloadTask() {
                super(0);
            }
        }
        SdkCheck.runInBackground(new ReloadTask());
    }

    /**
     * Reload entry point for the tasks. It runs on the caller's thread.
     */
    public static final void reloadItems(RecycleBinActivity activity) {
        activity.loadItems();
    }

    /**
     * Called by the item click listener with the new selection.
     */
    public static final void onSelectionChanged(RecycleBinActivity activity, List onItems) {
        activity.updateBottomBar(onItems);
    }

    public static final RecycleBinBinding getBinding(RecycleBinActivity activity) {
        return activity.binding;
    }
}
