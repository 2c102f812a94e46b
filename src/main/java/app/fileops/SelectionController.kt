/*
 * Drives the selection mode of a media list. A host supplies the items, adapter, views and
 * activity. The modeListener lambda clears selections when leaving the mode, recounts through
 * updateSelectionUi, notifies the external listener and the adapter, and animates the top
 * selection bar and the bottom action bar in or out. bindClickListeners must run once the host's
 * bindings exist, so that the buttons reach the click handlers; these read the selected MediaItem
 * entries from the host's items and pass them, with the activity, to FileOperations. Actions that
 * can be protected go through runWithSecurityCheck, and selectedCount is shared state that the
 * toggle-all handler and the bar animations read.
 */
package app.fileops

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ActionMenuBinding
import app.binding.SelectionItemsBinding
import app.dialog3.OptionsDialog
import extensions.getConfig
import app.gallery.ui.ThemeApplier
import models.ThumbnailItem as MediaEntry
import models.Medium as MediaItem
import app.resources2.runWithAppLock
import app.resources2.showToast
import app.resources2.stripExtension
import app.settings.SelectionActions
import extensions.hide
import extensions.isVisible
import extensions.show
import com.ixvivo.gallerypro.ThemedActivity

/**
 * Selection itself lives in each MediaItem's isSelected flag, so every action reads the host's
 * items list again instead of keeping its own copy.
 */
class SelectionController(
    private val selectionHelper: SelectionHost
) {

    /**
     * Nullable members are checked at each use, so a host without a recycler view, adapter,
     * activity or top bar only loses the features that need them; bottomAction is required.
     */
    interface SelectionHost {
        val items: List<MediaEntry>
        val recyclerView: RecyclerView?
        val selectionAdapter: RecyclerView.Adapter<*>?
        val hostActivity: ThemedActivity?
        val screenKey: String
        val selectionView: SelectionItemsBinding?
        val swipeRefreshLayout: SwipeRefreshLayout?
        val bottomAction: ActionMenuBinding
        val selectionActions: SelectionActions?
    }

    /**
     * An adapter that also implements this interface is told the new mode at the end of each
     * modeListener run; other adapters only get notifyItemChanged calls.
     */
    interface ModeListener {
        fun onSelectionModeChanged(active: Boolean)
    }

    /**
     * Public and writable, but modeListener overwrites it on every run, after the external
     * listener has already been called with the new value.
     */
    var isSelectionMode: Boolean = false
    /**
     * Only updateSelectionUi assigns this, so between calls it can lag behind items whose
     * isSelected flag was changed elsewhere.
     */
    private var selectedCount = 0

    /**
     * One helper shows both the favorite menu and the options menu.
     */
    private val popupMenu = PopupHelper()

    private val swipeEnabled: Boolean = true
    /**
     * Set through setModeChangeListener and called with the requested mode before the counts and
     * bars are refreshed.
     */
    private var listener: ((Boolean) -> Unit)? = null

    /**
     * Call with true after any change to isSelected so the counter and bars follow, and with false
     * to leave the mode; each run recounts before it decides on the bars.
     */
    private val modeListener: (Boolean) -> Unit = { active ->
        if (!active) {
            selectionHelper.swipeRefreshLayout?.setEnabled(true)
            // Rows are redrawn by their index in items, so this relies on items and adapter
            // positions lining up; only the media that were selected are notified.
            selectionHelper.items.forEachIndexed { i, en ->
                if (en is MediaItem && en.isSelected) {
                    en.isSelected = false
                    selectionHelper.selectionAdapter?.notifyItemChanged(i)
                }
            }
        }

        listener?.invoke(active)
        updateSelectionUi()

        isSelectionMode = active

        selectionHelper.swipeRefreshLayout?.setEnabled(!isSelectionMode)

        (selectionHelper.selectionAdapter as? ModeListener)?.onSelectionModeChanged(
            isSelectionMode
        )

        if (!swipeEnabled && selectedCount == 0) {
            isSelectionMode = false
        }

        if (isSelectionMode) {
            // The top bar appears whenever the mode is on, even with nothing selected, while the
            // bottom bar follows the count: with 0 of 5 selected only the top bar shows, and the
            // first selection slides the bottom bar up.
            if (selectionHelper.selectionView?.root?.isVisible != true) {
                selectionHelper.selectionView?.root?.let { root ->
                    animateVisibility(root, enterFromBottom = false, toVisible = true)
                }
            }

            // Checking visibility first keeps a repeated call from restarting the fade from alpha
            // 0 on a bar that is already shown.
            if (selectionHelper.bottomAction.root.isVisible != true && selectedCount != 0) {
                selectionHelper.bottomAction.root.let { root ->
                    animateVisibility(root, enterFromBottom = true, toVisible = true)
                }
            }

            // Hides the bottom bar again when the last item is deselected while the mode stays on.
            if (selectionHelper.bottomAction.root.isVisible && selectedCount == 0) {
                selectionHelper.bottomAction.root.let { root ->
                    animateVisibility(root, enterFromBottom = true, toVisible = false)
                }
            }

        } else {
            if (selectionHelper.selectionView?.root?.isVisible == true) {
                // The non-null assertion holds because the check just above compared this root's
                // visibility with true.
                animateVisibility(selectionHelper.selectionView!!.root, enterFromBottom = false, toVisible = false)
            }

            if (selectionHelper.bottomAction.root.isVisible == true) {
                animateVisibility(selectionHelper.bottomAction.root, enterFromBottom = true, toVisible = false)
            }
        }
    }

    /**
     * Matched against a literal key; any other screenKey counts as neither favorites nor recycle
     * bin.
     */
    val isFavoritesScreen: Boolean
        get() = selectionHelper.screenKey == "favorites"

    val isRecycleBinScreen: Boolean
        get() = selectionHelper.screenKey == "recycle_bin"

    fun hostActivity(): ThemedActivity? {
        return selectionHelper.hostActivity
    }

    /**
     * Uses the first selected medium in list order even when more are selected; the options button
     * is shown only when exactly one is selected.
     */
    fun withSingleSelected(callback: (ThemedActivity, String) -> Unit) {
        // Returns without calling back when nothing is selected or there is no activity.
        val first = getFirstSelected() as? MediaItem ?: return
        val activity = hostActivity() ?: return

        callback(activity, first.path)
    }

    /**
     * Paths keep list order; unlike withSingleSelected, an empty list is still passed on when
     * nothing is selected.
     */
    fun withSelectedPaths(callback: (ThemedActivity, List<String>) -> Unit) {
        val selection = selectionHelper.items
            .mapNotNull { it as? MediaItem }
            .filter { it.isSelected }
            .map { it.path }

        val activity = hostActivity() ?: return

        callback(activity, selection)
    }

    /**
     * Same filtering as withSelectedPaths, but hands over the MediaItem objects themselves, which
     * delete needs.
     */
    fun withSelectedMedia(callback: (ThemedActivity, List<MediaItem>) -> Unit) {
        val selection = selectionHelper.items
            .mapNotNull { it as? MediaItem }
            .filter { it.isSelected }

        val activity = hostActivity() ?: return

        callback(activity, selection)
    }

    /**
     * Declared as MediaEntry, but the result is always a MediaItem or null.
     */
    fun getFirstSelected(): MediaEntry? {
        return selectionHelper.items
            .mapNotNull { it as? MediaItem }
            .firstOrNull { it.isSelected }
    }

    /**
     * Returns the same lambda the buttons use, so other code such as the adapter can run the same
     * mode update.
     */
    fun getModeListener(): (Boolean) -> Unit {
        return modeListener
    }

    fun setModeChangeListener(b: ((Boolean) -> Unit)?) {
        listener = b
    }

    fun isSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    fun getSelectionHelper(): SelectionHost {
        return selectionHelper
    }

    fun getListener(): ((Boolean) -> Unit)? {
        return listener
    }

    /* ------------------------------------------------------------ */
    /* Initial setup                                                */
    /* ------------------------------------------------------------ */

    // Click Listeners

    fun bindClickListeners() {

        // Buttons missing from a binding are skipped by the safe calls; calling this again
        // replaces the listeners instead of adding more.
        selectionHelper.selectionView?.btnSelectAll?.setOnClickListener { onToggleAllClick(it) }

        selectionHelper.bottomAction.btnCopy
            ?.setOnClickListener { onCopyClick(it) }

        selectionHelper.bottomAction.btnCut
            ?.setOnClickListener { onMoveClick(it) }

        selectionHelper.bottomAction.btnDelete
            ?.setOnClickListener { onDeleteClick(it) }

        selectionHelper.bottomAction.btnShare
            ?.setOnClickListener { onShareClick(it) }

        selectionHelper.bottomAction.btnRestore
            ?.setOnClickListener { onRestoreClick(it) }

        selectionHelper.selectionView?.btnClose?.setOnClickListener { onCloseClick(it) }

        selectionHelper.selectionView?.btnFavorite?.setOnClickListener { onFavoriteClick(it) }

        selectionHelper.bottomAction.btnOptionSelected?.setOnClickListener { onOptionsClick(it) }
    }

    /* ------------------------------------------------------------ */
    /* Click handlers                                               */
    /* ------------------------------------------------------------ */

    private fun onToggleAllClick(v: View) {
        val total = selectionHelper.items.count { it is MediaItem }
        // selectedCount comes from the last updateSelectionUi call, and total counts the media
        // (not the date headers). For example, 3 of 5 selected selects all, and 5 of 5 clears all.
        val selectAll = selectedCount != total

        // Every media row is notified even if its flag did not change; header rows are skipped.
        selectionHelper.items.forEachIndexed { i, it ->
            if (it is MediaItem) {
                it.isSelected = selectAll
                selectionHelper.selectionAdapter?.notifyItemChanged(i)
            }
        }

        // Running the update with true refreshes selectedCount, the counter and the bars, and also
        // turns the mode on if it was off.
        modeListener(true)
    }

    private fun onCopyClick(v: View) {
        // btnCopy passes false to moveItems and btnCut passes true; neither asks for a security
        // prompt, but both still go through runWithAppLock.
        runWithSecurityCheck(false) {
            withSelectedPaths { act, s ->
                FileOperations.moveItems(act, false, s) {
                    act.dismissCallback?.invoke(true)
                }
            }
        }
    }

    private fun onMoveClick(v: View) {
        runWithSecurityCheck(false) {
            withSelectedPaths { act, s ->
                FileOperations.moveItems(act, true, s) {
                    act.dismissCallback?.invoke(true)
                }
            }
        }
    }

    private fun onDeleteClick(v: View) {
        val activity = hostActivity() ?: return
        // With no storageAccess, nothing runs and no delete happens.
        activity.storageAccess.requestPermissions {
            // The protect setting is read from the config at click time, so a change in settings
            // applies to the next click.
            runWithSecurityCheck(getConfig(activity).isProtectForDelete) {
                withSelectedMedia { act, media ->
                    FileOperations.delete(act, media, isRecycleBinScreen) {
                        // A host with selectionActions refreshes through its refreshCallback;
                        // otherwise the activity's dismissCallback gets true.
                        val actions = selectionHelper.selectionActions
                        if (actions != null) {
                            actions.refreshCallback?.invoke(true)
                        } else {
                            act.dismissCallback?.invoke(true)
                        }
                    }
                }
            }
        }
    }

    private fun onShareClick(v: View) {
        // Share has no lock check and no permission request.
        withSelectedPaths { act, s -> FileOperations.shareItems(act, s) }
    }

    private fun onRestoreClick(v: View) {
        val activity = hostActivity() ?: return

        // Restore uses the same isProtectForDelete setting as delete and passes no completion
        // callback.
        runWithSecurityCheck(
            getConfig(activity).isProtectForDelete
        ) {
            withSelectedPaths { act, s ->
                FileOperations.restoreItems(act, s)
            }
        }
    }

    private fun onCloseClick(v: View) {
        // Closing is the same as leaving the mode, so all selections are cleared.
        modeListener.invoke(false)
    }

    private fun onFavoriteClick(v: View) {
        // Both menus need the recycler view as anchor and an activity; without either, the click
        // does nothing.
        val anchor = selectionHelper.recyclerView ?: return
        val activity = hostActivity() ?: return

        // Remove is always offered; on other screens Add is inserted at index 0 so it comes first,
        // and on the favorites screen the menu holds only Remove.
        val items = arrayListOf(
            OptionsDialog.SimpleTextItem("Remove from favorite", {
                runWithSecurityCheck(
                    getConfig(activity).isProtectForFavorite
                ) {
                    withSelectedPaths { act, s ->
                        FileOperations.toggleFavorite(act, s, false) { changed ->
                            if (isFavoritesScreen) {
                                // Only the favorites screen dismisses, passing on the changed flag
                                // that toggleFavorite reports.
                                act.dismissCallback?.invoke(changed)
                            }
                        }
                    }
                }
            })
        )

        if (!isFavoritesScreen) {
            items.add(
                0, OptionsDialog.SimpleTextItem("Add to favorite", {
                    runWithSecurityCheck(
                        getConfig(activity).isProtectForFavorite
                    ) {
                        withSelectedPaths { act, s ->
                            FileOperations.toggleFavorite(act, s, true) { }
                        }
                    }
                })
            )
        }

        popupMenu.showPopup(items, activity, v, anchor)
    }


    private fun onOptionsClick(v: View) {
        val anchor = selectionHelper.recyclerView ?: return
        val activity = hostActivity() ?: return

        val items = arrayListOf(
            OptionsDialog.SimpleTextItem("Open With", {
                withSingleSelected { act, path ->
                    FileOperations.openWithApp(act, path)
                }
            }),
            OptionsDialog.SimpleTextItem("Crop", {
                // Crop, Edit and Rename always ask for the lock check by passing true, while Open
                // With, Set as and Information run without it.
                runWithSecurityCheck(true) {
                    withSingleSelected { act, path ->
                        FileOperations.openFile(act, path)
                    }
                }
            }),
            OptionsDialog.SimpleTextItem("Edit", {
                runWithSecurityCheck(true) {
                    withSingleSelected { act, path ->
                        FileOperations.createFile(act, path)
                    }
                }
            }),

            OptionsDialog.SimpleTextItem("Rename", {
                runWithSecurityCheck(true) {
                    // The path given here is ignored; the medium is looked up again because rename
                    // needs the object.
                    withSingleSelected { act, _ ->
                        val firstMedia = getFirstSelected() as? MediaItem
                            ?: return@withSingleSelected

                        // Passes every medium's name without its extension along with the first
                        // selected item; the activity is dismissed with false afterwards.
                        FileOperations.rename(
                            act,
                            selectionHelper.items.filterIsInstance<MediaItem>().map {
                                it.name.stripExtension()
                            },
                            firstMedia
                        ) {
                            act.dismissCallback?.invoke(false)
                        }
                    }
                }
            }),

            OptionsDialog.SimpleTextItem("Set as", {
                withSingleSelected { act, path ->
                    FileOperations.setAs(act, path)
                }
            }),
            OptionsDialog.SimpleTextItem("Information", {
                withSingleSelected { act, path ->
                    FileOperations.showInfo(act, path)
                }
            })
        )

        popupMenu.showPopup(items, activity, v, anchor)
    }

    /* ------------------------------------------------------------ */
    /* UI State                                                     */
    /* ------------------------------------------------------------ */

    private fun updateSelectionUi() {
        // Each call makes a full pass over items, so the cost grows with the list.
        val total = selectionHelper.items.count { it is MediaItem }
        val selected = selectionHelper.items
            .filter { (it as? MediaItem)?.isSelected == true }
        selectedCount = selected.size

        val countText = "$selectedCount/$total"

        // With an empty list, 0 equals 0, so select-all is tinted with the accent colour there
        // too.
        if (selectedCount == total) {
            selectionHelper.selectionView?.btnSelectAll?.let {
                ThemeApplier.INSTANCE.tintImage(it, ThemeApplier.INSTANCE.accentColor)
            }
        } else {
            selectionHelper.selectionView?.btnSelectAll?.let {
                ThemeApplier.INSTANCE.tintImage(it, ThemeApplier.INSTANCE.currentTheme.iconColor)
            }
        }

        // For example, 3 of 5 media selected shows "3/5".
        selectionHelper.selectionView?.lblCnt
            ?.setText(countText)

        // Favorite is shown when at least one medium is selected, except on the recycle bin
        // screen.
        if (selectedCount != 0 && !isRecycleBinScreen) {
            selectionHelper.selectionView?.btnFavorite?.let {
                it.show()
            }
        } else {
            selectionHelper.selectionView?.btnFavorite?.let {
                it.hide()
            }
        }

        // Options are shown only for exactly one selected medium, which is what withSingleSelected
        // expects.
        if (selected.size == 1 && !isRecycleBinScreen) {
            selectionHelper.bottomAction.btnOptionSelected?.let {
                it.show()
            }
        } else {
            selectionHelper.bottomAction.btnOptionSelected?.let {
                it.hide()
            }
        }

        // Restore is shown on the recycle bin screen and hidden everywhere else on each call.
        val visibleWhenRecycle = arrayListOf<View?>(selectionHelper.bottomAction.btnRestore)
            .filterNotNull()

        val hideWhenRecycle = arrayListOf<View?>(
            selectionHelper.selectionView?.btnFavorite,
            selectionHelper.bottomAction.btnShare,
            selectionHelper.bottomAction.btnCopy,
            selectionHelper.bottomAction.btnCut
        )
            .filterNotNull()

        visibleWhenRecycle.forEach {
            if (isRecycleBinScreen) it.show() else it.hide()
        }

        // Outside the recycle bin this block does nothing, so favorite keeps the state set above,
        // and share, copy and cut keep whatever visibility they already had.
        if (isRecycleBinScreen) {
            hideWhenRecycle.forEach {
                if (it.isVisible) it.hide()
            }
        }
    }

    private fun animateVisibility(
        v: View,
        enterFromBottom: Boolean,
        toVisible: Boolean
    ) {
        // Fades over 500 ms; the bottom bar also slides by 200 pixels of translationY, while the
        // top bar only fades.
        var duration = 500


        // Showing the bottom bar starts 200 down and ends at 0; hiding it moves it from where it
        // is to 200; the top bar stays at 0 both ways.
        val startTranslation =
            if (enterFromBottom && toVisible) 200f else 0f


        val endTranslation =
            if (toVisible) 0f else if (enterFromBottom) 200f else 0f


        if (toVisible) {
            // Alpha is set to 0 before show so the view does not flash at full opacity before the
            // fade starts.
            v.alpha = 0f
            if (enterFromBottom) {
                v.translationY = startTranslation
            }
            v.show()

            // Setting a listener with empty callbacks replaces any listener left on this view's
            // animator by an earlier hide, which would otherwise hide the view at the end of this
            // fade-in.
            v.animate()
                .alpha(1f)
                .translationY(endTranslation)
                .setDuration(duration.toLong())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(arg0: Animator) {}
                    override fun onAnimationRepeat(arg0: Animator) {}
                    override fun onAnimationEnd(arg0: Animator) {}
                    override fun onAnimationCancel(arg0: Animator) {}
                })
                .start()
        } else {
            // The view stays visible while it fades and is hidden only when the animation ends.
            v.animate()
                .alpha(0f)
                .translationY(endTranslation)
                .setDuration(duration.toLong())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(arg0: Animator) {}
                    override fun onAnimationRepeat(arg0: Animator) {}
                    override fun onAnimationEnd(arg0: Animator) {
                        // hide runs only on a normal end; a cancelled fade-out leaves the view
                        // shown.
                        v.hide()
                    }

                    override fun onAnimationCancel(arg0: Animator) {}
                })
                .start()
        }
    }

    /**
     * The action runs only if runWithAppLock reports it allowed; otherwise a toast is shown.
     * runWithAppLock skips the lock when its flag is true, so the check is asked for with false.
     * Without an activity, nothing happens.
     */
    private fun runWithSecurityCheck(
        checkSecurity: Boolean,
        action: () -> Unit
    ) {
        val activity = hostActivity() ?: return

        activity.runWithAppLock(!checkSecurity) { allowed ->
            if (allowed) action.invoke()
            else activity.showToast("Failed to perform action without security check.")
        }
    }
}
