/*
 * Shows the recycle bin's items in a two-column grid and lets the user restore or permanently
 * delete either a chosen set or everything. Each onResume hands a reload task to
 * SdkCheck.runInBackground; loadItems wraps each bin Medium in a MediaItem and posts the refill of
 * items, the list handed to RecycleBinAdapter, to the UI thread. Taps arrive at ItemClickListener.
 * In selection mode it copies the tapped items into selection and slides the action bar in or out;
 * otherwise it opens SingleMediaActivity with the whole list as JSON. The restore and delete
 * actions copy selection, call RecycleBin for each item, reload, then notify the adapter. Delete
 * first needs a Yes in a MessageDialog, and the restore-all and clear-all buttons fill selection
 * with every item before clicking those action buttons.
 */
package com.ixvivo.gallerypro.recyclebin;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvivo.gallerypro.SingleMediaActivity;

import commons.DetailStringRes;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import models.Medium;

import extensions.DirectoryUtilsKt;

import app.resources2.FingerprintBaseActivity;
import app.resources2.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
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

import helpers.SdkCheck;

/**
 * Recycle bin screen. It lists the items of the database bin in a two-column grid and offers
 * bulk actions on a selection. Loading, deleting and restoring run in tasks passed to
 * SdkCheck.runInBackground, so every view change is posted with runOnUiThread.
 */
public final class RecycleBinActivity extends FingerprintBaseActivity {
    /**
     * Set once in onCreate; most readers below call throwUninitializedPropertyAccessException if
     * it is still null, so nothing that touches views may run before onCreate.
     */
    private RecycleBinBinding binding;
    /**
     * Bin contents as MediaItems, refilled in place by refillItems after each load; its order is
     * the order shown in the grid, serialized for SingleMediaActivity and used for the current
     * index.
     */
    private final ArrayList items = new ArrayList();
    /**
     * Holds the current selection as MediaItem objects. The background tasks read a copy taken
     * when they start. The item click listener and the two bulk buttons overwrite it with clear
     * followed by addAll.
     */
    private ArrayList selection = new ArrayList();
    /** hideBottomBar's pending switch to GONE, which showBottomBar takes back. */
    private final Runnable bottomBarHidden = new Runnable() {
        @Override
        public final void run() {
            // Posted by hideBottomBar to run after the 500 ms slide-out. Keeping one Runnable
            // object in a field is what lets showBottomBar cancel exactly this pending callback
            // with removeCallbacks.
            RecycleBinActivity.onBottomBarHidden(RecycleBinActivity.this);
        }
    };

    /**
     * Back arrow handler: only finishes the activity, with no change to the bin or the selection.
     */
    private static final void onBackClick(RecycleBinActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    /**
     * There is no confirmation here. This goes straight to the task that calls RecycleBin.restore
     * on every selected item. restoreAllButton also reaches it through performClick.
     */
    private static final void onRestoreSelectedClick(RecycleBinActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // RestoreSelectedTask's constructor copies selection right here on the click, so taps made
        // while the task runs cannot change which items are restored.
        SdkCheck.runInBackground(new RestoreSelectedTask(activity));
    }

    private static final void onDeleteSelectedClick(RecycleBinActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only opens the dialog; nothing is deleted unless DeleteConfirmListener's Yes button
        // later calls confirmDelete.
        MessageDialog.show(activity, "Delete", "If you Delete this files then it will removed from the disk, are you sure ?", new DeleteConfirmListener(activity), false);
    }

    /**
     * Called by DeleteConfirmListener after it dismisses the dialog; it only forwards to the
     * private deleteConfirmedItems.
     */
    public static final void confirmDelete(RecycleBinActivity activity) {
        deleteConfirmedItems(activity);
    }

    /**
     * Background task that calls RecycleBin.delete for each selected item that has a
     * recycledItem. It then reloads items and refreshes the adapter on the UI thread.
     */
    private static final void deleteConfirmedItems(final RecycleBinActivity activity) {
        // The selection as confirmed, copied here on the UI thread, where it changes.
        final ArrayList confirmed = new ArrayList(activity.getSelection());
        // Arity-zero Lambda so it fits Function0 for SdkCheck.runInBackground; it captures
        // confirmed and activity from the enclosing method.
        final class ConfirmedDeleteTask extends Lambda implements Function0 {
            /**
             * Runs on the UI thread after the deletes; when no adapter has been attached yet it
             * does nothing, because ReloadTask.applyAdapter attaches one with the current items
             * later.
             */
            private static final void refreshAdapter(RecycleBinActivity recycleBinActivity) {
                Intrinsics.checkNotNullParameter(recycleBinActivity, "this$0");
                RecycleBinBinding binding = RecycleBinActivity.getBinding(recycleBinActivity);
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                RecyclerView.Adapter adapter = binding.recycleView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public Object invoke() {
                deleteFiles();
                return Unit.INSTANCE;
            }

            public final void deleteFiles() {
                Iterable selected = confirmed;
                // Keeps only items that carry a recycledItem. For example, a selection of three
                // where one has a null recycledItem leads to two delete calls.
                Collection withRecycled = new ArrayList();
                for (Object item : selected) {
                    MediaItem mediaItem = (MediaItem) item;
                    if (mediaItem.recycledItem != null) {
                        withRecycled.add(item);
                    }
                }
                Iterable filtered = withRecycled;
                // collectionSizeOrDefault returns withRecycled's own size here because it is a
                // Collection, so the new list is sized to the filtered count; the 10 applies only
                // to plain iterables.
                Collection recycledItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
                for (Object item : filtered) {
                    MediaItem mediaItem = (MediaItem) item;
                    recycledItems.add(mediaItem.recycledItem);
                }
                Iterable<RecycledItem> toProcess = recycledItems;
                for (RecycledItem recycledItem : toProcess) {
                    // Deletes run one at a time on the task's thread; an exception from one stops
                    // the loop, and the reload and notify below are then skipped.
                    RecycleBin.INSTANCE.delete(recycledItem);
                }
                // The reload posts the refilled list to the UI thread ahead of this notify.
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
        // The dialog is dismissed before this point, so the delete runs with no dialog on screen.
        SdkCheck.runInBackground(new ConfirmedDeleteTask());
    }

    /**
     * Selects every loaded item, then reuses imgRestore's handler by simulating a click on
     * it.
     */
    private static final void onRestoreAllClick(RecycleBinActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // clear plus addAll replaces the contents in place, so the object returned by getSelection
        // stays the same list.
        activity.selection.clear();
        activity.selection.addAll(activity.items);
        RecycleBinBinding recycleBinBinding = activity.binding;
        if (recycleBinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding = null;
        }
        // performClick runs imgRestore's listener immediately on this thread, so
        // RestoreSelectedTask copies the full list just placed in selection. The selection stays
        // full afterwards.
        recycleBinBinding.recycleBinActions.imgRestore.performClick();
    }

    /**
     * Selects every loaded item, then goes through imgDeleteRecycle, so the confirmation
     * dialog appears before anything is processed.
     */
    private static final void onClearAllClick(RecycleBinActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.selection.clear();
        activity.selection.addAll(activity.items);
        RecycleBinBinding recycleBinBinding = activity.binding;
        if (recycleBinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding = null;
        }
        // Unlike restore-all, the copy of selection is taken only when Yes is tapped, inside
        // deleteConfirmedItems, not at this click.
        recycleBinBinding.recycleBinActions.imgDeleteRecycle.performClick();
    }

    /**
     * Rebuilds items from RecycleBin.INSTANCE, wrapping each RecycledItem in a MediaItem. It is
     * called from background tasks, so items (the adapter's list), the empty view and the bottom
     * bar are only changed through runOnUiThread.
     */
    private final void loadItems() {
        // The bin is the media table's: rows with deleted_ts, their files under recycleBinPath.
        Iterable recycled = DirectoryUtilsKt.getRecycleBinMedia(this);
        // collectionSizeOrDefault gives the result's size when getRecycleBinMedia returns a
        // Collection, and 10 as the starting capacity otherwise.
        Collection mediaItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(recycled, 10));
        for (Object item : recycled) {
            Medium medium = (Medium) item;
            // The first argument is the path with the recycle bin path stripped from its front;
            // removePrefix leaves the path unchanged when it does not start with that prefix. For
            // instance, if the bin path were /bin, the path /bin/a/b.jpg would give /a/b.jpg.
            RecycledItem recycledItem = new RecycledItem(StringsKt.removePrefix(medium.getPath(), DirectoryUtilsKt.getRecycleBinPath(this)), medium.getPath(), medium.getDeletedTS());
            mediaItems.add(new MediaItem(recycledItem));
        }
        // Final so both posted runnables can capture the same loaded list.
        final Collection loaded = mediaItems;
        // When the bin is empty, the empty view is shown and the bottom bar hidden, as nothing is
        // left to act on.
        if (loaded.isEmpty()) {
            // Both branches pass an empty list here, so every reload goes down applyBottomBar's
            // hide path and slides the action bar out, whether or not items remain.
            updateBottomBar(new ArrayList());
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // The refill and the empty view change happen in one UI-thread runnable, so
                    // the grid contents and the empty view switch together.
                    RecycleBinActivity.refillItems(RecycleBinActivity.this, loaded);
                    RecycleBinActivity.showEmptyView(RecycleBinActivity.this);
                }
            });
        } else {
            updateBottomBar(new ArrayList());
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    RecycleBinActivity.refillItems(RecycleBinActivity.this, loaded);
                    // With items present, the empty view is set GONE so it does not take space
                    // over the grid.
                    RecycleBinActivity.hideEmptyView(RecycleBinActivity.this);
                }
            });
        }
    }

    /**
     * Refills items on the UI thread and tells the adapter in the same step, so the grid never
     * lays out a list that changed behind its back.
     */
    private static final void refillItems(RecycleBinActivity activity, Collection loaded) {
        // On the first onResume no adapter exists yet, so the notify below is skipped and
        // ReloadTask.applyAdapter attaches the adapter after this refill has run.
        activity.items.clear();
        activity.items.addAll(loaded);
        RecyclerView.Adapter adapter = activity.binding.recycleView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reached only from loadItems when no bin media is found.
     */
    private static final void showEmptyView(RecycleBinActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RecycleBinBinding recycleBinBinding = activity.binding;
        if (recycleBinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding = null;
        }
        recycleBinBinding.emptyView.setVisibility(View.VISIBLE);
    }

    private static final void hideEmptyView(RecycleBinActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RecycleBinBinding recycleBinBinding = activity.binding;
        if (recycleBinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding = null;
        }
        recycleBinBinding.emptyView.setVisibility(View.GONE);
    }

    /**
     * Posting to the UI thread makes this callable both from background tasks and from the click
     * listener; the list is only checked for emptiness.
     */
    private final void updateBottomBar(final List onItems) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                RecycleBinActivity.applyBottomBar(onItems, RecycleBinActivity.this);
            }
        });
    }

    private static final void applyBottomBar(List onItems, final RecycleBinActivity activity) {
        Intrinsics.checkNotNullParameter(onItems, "$onItems");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A non-empty list slides the bar in. An empty list slides it out, and that includes the
        // empty list every reload passes.
        if (!onItems.isEmpty()) {
            activity.showBottomBar();
        } else {
            activity.hideBottomBar();
        }
    }

    private final void showBottomBar() {
        RecycleBinBinding recycleBinBinding = this.binding;
        RecycleBinBinding recycleBinBinding2 = null;
        if (recycleBinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding = null;
        }
        // Cancels any GONE still pending from a hide less than 500 ms ago; without this, a quick
        // hide followed by a show would leave the bar GONE once the delayed runnable fired.
        recycleBinBinding.actionsLayout.removeCallbacks(this.bottomBarHidden);
        // The bar is put 300 pixels below its place and fully transparent, made visible, then
        // animated up and opaque over 500 ms.
        recycleBinBinding.actionsLayout.setTranslationY(300.0f);
        RecycleBinBinding recycleBinBinding3 = this.binding;
        if (recycleBinBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding3 = null;
        }
        recycleBinBinding3.actionsLayout.setAlpha(0.0f);
        RecycleBinBinding recycleBinBinding4 = this.binding;
        if (recycleBinBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding4 = null;
        }
        recycleBinBinding4.actionsLayout.setVisibility(View.VISIBLE);
        RecycleBinBinding recycleBinBinding5 = this.binding;
        if (recycleBinBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            recycleBinBinding2 = recycleBinBinding5;
        }
        recycleBinBinding2.actionsLayout.animate().translationY(0.0f).alpha(1.0f).setDuration(500L).start();
    }

    private final void hideBottomBar() {
        RecycleBinBinding recycleBinBinding = this.binding;
        RecycleBinBinding recycleBinBinding2 = null;
        if (recycleBinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding = null;
        }
        // GONE is delayed by the same 500 ms as the slide-out animation, so the bar stays laid out
        // while it moves away.
        recycleBinBinding.actionsLayout.postDelayed(this.bottomBarHidden, 500L);
        RecycleBinBinding recycleBinBinding3 = this.binding;
        if (recycleBinBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding3 = null;
        }
        // Resetting to the fully shown state first means the slide-out always starts from the
        // visible position, even if a show animation was still running.
        recycleBinBinding3.actionsLayout.setTranslationY(0.0f);
        RecycleBinBinding recycleBinBinding4 = this.binding;
        if (recycleBinBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding4 = null;
        }
        recycleBinBinding4.actionsLayout.setAlpha(1.0f);
        RecycleBinBinding recycleBinBinding5 = this.binding;
        if (recycleBinBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            recycleBinBinding2 = recycleBinBinding5;
        }
        // Slides 300 pixels down and fades out over 500 ms, the mirror of showBottomBar.
        recycleBinBinding2.actionsLayout.animate().translationY(300.0f).alpha(0.0f).setDuration(500L).start();
    }

    /**
     * Runs from bottomBarHidden once the slide-out time has passed; GONE removes the bar from
     * layout and from touch handling.
     */
    private static final void onBottomBarHidden(RecycleBinActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        RecycleBinBinding recycleBinBinding = activity.binding;
        if (recycleBinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding = null;
        }
        recycleBinBinding.actionsLayout.setVisibility(View.GONE);
    }

    /**
     * FingerprintBaseActivity hooks: each returns a view from binding, so the base class may only
     * call them after onCreate has set binding.
     */
    @Override
    public View getFingerprintLayout() {
        RecycleBinBinding recycleBinBinding = this.binding;
        if (recycleBinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding = null;
        }
        FrameLayout frameLayout = recycleBinBinding.frameLayout;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.bgView");
        return frameLayout;
    }

    @Override
    public Fingerprint getFingerprintView() {
        RecycleBinBinding recycleBinBinding = this.binding;
        if (recycleBinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding = null;
        }
        Fingerprint fingerprint = recycleBinBinding.fingerprint;
        Intrinsics.checkNotNullExpressionValue(fingerprint, "binding.fingerprint");
        return fingerprint;
    }

    @Override
    public ImageView getFingerprintIcon() {
        RecycleBinBinding recycleBinBinding = this.binding;
        if (recycleBinBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding = null;
        }
        ImageView imageView = recycleBinBinding.sunMoonIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgSunMoon");
        return imageView;
    }

    /**
     * Returns the live list, not a copy; RestoreSelectedTask and deleteConfirmedItems take their
     * own copies before working on it.
     */
    public final ArrayList getSelection() {
        return this.selection;
    }

    /**
     * Returns the live list that refillItems clears and refills on the UI thread.
     */
    public final ArrayList getItems() {
        return this.items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        RecycleBinBinding inflate = RecycleBinBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        RecycleBinBinding recycleBinBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        // The back arrow is found by id in the content view instead of through binding, which
        // works only because setContentView has already run.
        findViewById(ViewIds.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleBinActivity.onBackClick(RecycleBinActivity.this, view);
            }
        });
        RecycleBinBinding recycleBinBinding2 = this.binding;
        if (recycleBinBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding2 = null;
        }
        // Two columns; no adapter is set here, because onResume's ReloadTask attaches it after the
        // first load.
        recycleBinBinding2.recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        RecycleBinBinding recycleBinBinding3 = this.binding;
        if (recycleBinBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding3 = null;
        }
        // The restore-all and clear-all buttons below trigger these two listeners through
        // performClick, so both must stay attached for the bulk buttons to work.
        recycleBinBinding3.recycleBinActions.imgRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleBinActivity.onRestoreSelectedClick(RecycleBinActivity.this, view);
            }
        });
        RecycleBinBinding recycleBinBinding4 = this.binding;
        if (recycleBinBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding4 = null;
        }
        recycleBinBinding4.recycleBinActions.imgDeleteRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleBinActivity.onDeleteSelectedClick(RecycleBinActivity.this, view);
            }
        });
        RecycleBinBinding recycleBinBinding5 = this.binding;
        if (recycleBinBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            recycleBinBinding5 = null;
        }
        // Restore-all skips the confirmation dialog, because imgRestore's handler has none.
        recycleBinBinding5.restoreAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleBinActivity.onRestoreAllClick(RecycleBinActivity.this, view);
            }
        });
        RecycleBinBinding recycleBinBinding6 = this.binding;
        if (recycleBinBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            recycleBinBinding = recycleBinBinding6;
        }
        // Clear-all ends in the same confirmation dialog as the single delete button.
        recycleBinBinding.clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RecycleBinActivity.onClearAllClick(RecycleBinActivity.this, view);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the grid shows the bin's current contents each time the
        // screen comes back to the foreground.
        final class ReloadTask extends Lambda implements Function0 {
            private static final void applyAdapter(RecycleBinActivity activity) {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RecycleBinBinding binding = RecycleBinActivity.getBinding(activity);
                RecycleBinBinding recycleBinBinding = null;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }
                // The first run attaches a RecycleBinAdapter with items and an ItemClickListener;
                // every later run only notifies the existing adapter.
                if (binding.recycleView.getAdapter() == null) {
                    RecycleBinBinding currentBinding = RecycleBinActivity.getBinding(activity);
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        recycleBinBinding = currentBinding;
                    }
                    // By the time this runs, the refill posted by reloadItems has already
                    // happened, so the adapter starts with the loaded items.
                    recycleBinBinding.recycleView.setAdapter(new RecycleBinAdapter(activity.getItems(), activity, new ItemClickListener(activity)));
                } else {
                    RecycleBinBinding currentBinding2 = RecycleBinActivity.getBinding(activity);
                    if (currentBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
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
            public Object invoke() {
                reloadAndRefresh();
                return Unit.INSTANCE;
            }

            public final void reloadAndRefresh() {
                // reloadItems queues its refill on the UI thread before this method queues
                // applyAdapter. runOnUiThread keeps that order whether or not this code is on the
                // UI thread, because there it runs each runnable at once.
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
     * Static bridge that lets the task classes reach the private loadItems.
     */
    public static final void reloadItems(RecycleBinActivity activity) {
        activity.loadItems();
    }

    /**
     * Called by ItemClickListener after the selection has been replaced, to show or hide the
     * action bar.
     */
    public static final void onSelectionChanged(RecycleBinActivity activity, List onItems) {
        activity.updateBottomBar(onItems);
    }

    /**
     * Static accessor for the tasks' static helpers; it returns null before onCreate, which those
     * helpers turn into an exception.
     */
    public static final RecycleBinBinding getBinding(RecycleBinActivity activity) {
        return activity.binding;
    }

    /**
     * Background task behind imgRestore. It puts each selected item back through RecycleBin.restore,
     * then reloads items and refreshes the grid.
     */
    static final class RestoreSelectedTask extends Lambda implements Function0 {
        final RecycleBinActivity activity;
        /**
         * Copy of selection taken in the constructor, so later clear and addAll calls on the live
         * list do not affect what this task restores.
         */
        final ArrayList selected;

        @Override
        public Object invoke() {
            restoreSelected();
            return Unit.INSTANCE;
        }

        private static final void refreshAdapter(RecycleBinActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            RecycleBinBinding currentBinding = RecycleBinActivity.getBinding(activity);
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            RecyclerView.Adapter adapter = currentBinding.recycleView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        public final void restoreSelected() {
            // Example: for a selection of a, b and c where b has no recycledItem, restore is
            // called for a and then c, in selection order.
            Iterable selected = this.selected;
            Collection withRecycled = new ArrayList();
            // Only MediaItems that carry a recycledItem are passed to RecycleBin.restore; the others
            // are skipped. An empty selection deletes nothing but still reloads.
            for (Object item : selected) {
                MediaItem mediaItem = (MediaItem) item;
                if (mediaItem.recycledItem != null) {
                    withRecycled.add(item);
                }
            }
            Iterable filtered = withRecycled;
            Collection recycledItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (Object item : filtered) {
                MediaItem mediaItem = (MediaItem) item;
                recycledItems.add(mediaItem.recycledItem);
            }
            Iterable<RecycledItem> toProcess = recycledItems;
            for (RecycledItem recycledItem : toProcess) {
                // An exception from restore leaves invoke early, so the reload and the adapter
                // refresh below do not run.
                RecycleBin.INSTANCE.restore(recycledItem);
            }
            // The reload posts the refilled list to the UI thread ahead of this notify.
            RecycleBinActivity.reloadItems(this.activity);
            final RecycleBinActivity recycleBinActivity = this.activity;
            recycleBinActivity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    RestoreSelectedTask.refreshAdapter(recycleBinActivity);
                }
            });
        }

        /**
         * Arity 0 matches Function0, the type SdkCheck.runInBackground is given.
         */
        RestoreSelectedTask(RecycleBinActivity activity) {
            super(0);
            this.activity = activity;
            // The selection as tapped, copied here on the UI thread, where it changes.
            this.selected = new ArrayList(activity.getSelection());
        }
    }

    /**
     * Sets up the MessageDialog opened by onDeleteSelectedClick: No only closes it, while Yes
     * closes it and starts the delete task.
     */
    public static final class DeleteConfirmListener implements MessageDialog.ActionListener {
        final RecycleBinActivity activity;

        DeleteConfirmListener(RecycleBinActivity activity) {
            this.activity = activity;
        }

        private static final void onNegativeClick(MessageDialog messageDialog, View view) {
            Intrinsics.checkNotNullParameter(messageDialog, "$messageDialog");
            messageDialog.dismiss();
        }

        private static final void onActionClick(MessageDialog messageDialog, RecycleBinActivity activity, View view) {
            Intrinsics.checkNotNullParameter(messageDialog, "$messageDialog");
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The dialog is dismissed before the delete task is handed off, so it never stays open
            // while files are removed.
            messageDialog.dismiss();
            RecycleBinActivity.confirmDelete(activity);
        }

        @Override
        public void onAction(TextView actionButton, TextView neutralButton, TextView negativeButton, final MessageDialog messageDialog) {
            Intrinsics.checkNotNullParameter(actionButton, "actionButton");
            Intrinsics.checkNotNullParameter(neutralButton, "neutralButton");
            Intrinsics.checkNotNullParameter(negativeButton, "negativeButton");
            Intrinsics.checkNotNullParameter(messageDialog, "messageDialog");
            // Button labels come from DetailStringRes; the negative button becomes No and the
            // action button Yes.
            negativeButton.setText(DetailStringRes.no);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DeleteConfirmListener.onNegativeClick(messageDialog, view);
                }
            });
            // Hiding it leaves the dialog with just the two choices.
            neutralButton.setVisibility(View.GONE);
            actionButton.setText(DetailStringRes.yes);
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DeleteConfirmListener.onActionClick(messageDialog, activity, view);
                }
            });
        }
    }

    /**
     * Two-argument callback passed to RecycleBinAdapter; invoke casts its arguments to a List and
     * a Boolean, so a null flag would throw when unboxed.
     */
    static final class ItemClickListener extends Lambda implements Function2 {
        final RecycleBinActivity activity;

        ItemClickListener(RecycleBinActivity activity) {
            super(2);
            this.activity = activity;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            onItemsClicked((List) obj, ((Boolean) obj2).booleanValue());
            return Unit.INSTANCE;
        }

        public final void onItemsClicked(List onItems, boolean selectionMode) {
            Intrinsics.checkNotNullParameter(onItems, "onItems");
            // In selection mode the list is taken as the whole new selection, so an empty list
            // clears it and hides the action bar.
            if (selectionMode) {
                // The elements are copied into selection rather than keeping onItems itself. The
                // delete tasks read this list later.
                this.activity.getSelection().clear();
                this.activity.getSelection().addAll(onItems);
                RecycleBinActivity.onSelectionChanged(this.activity, onItems);
                return;
            }
            // Outside selection mode only the first element counts. CollectionsKt.first throws
            // NoSuchElementException on an empty list, and indexOf gives -1 when that item is not
            // in items; tapping the third item gives 2.
            int currentIndex = this.activity.getItems().indexOf(CollectionsKt.first(onItems));
            Intent intent = new Intent(this.activity, SingleMediaActivity.class);
            // The whole items list is sent as one Gson JSON string, so the extra grows with the
            // bin; currentIndex points into that same order.
            intent.putExtra("android.intent.action.mediaList", new Gson().toJson(this.activity.getItems()));
            intent.putExtra("android.intent.action.currentIndex", currentIndex);
            // This activity stays on the back stack, and its onResume reloads the bin when the
            // user returns.
            this.activity.startActivity(intent);
        }
    }
}
