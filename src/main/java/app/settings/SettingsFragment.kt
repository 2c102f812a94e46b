/*
 * Builds and shows the app's settings screen as a list of rows kept in one mutable list that the
 * RecyclerView adapter reads directly. populateSettings rebuilds that list from prefs on every
 * resume and after every change, updating rows in place by id and adding or removing the
 * lock-dependent rows. Switch and click callbacks on each row write prefs, then call
 * refreshSettingsItem, which reruns populateSettings and redraws every row. Setting up a pin or
 * pattern goes through a separate activity; the pending reaction is kept in resultCallback and run
 * from onActivityResult. The lock-guarded switches run only after runWithAppLock reports success.
 */
package app.settings

import com.orhanobut.hawk.Hawk
import extensions.hide
import extensions.show
import app.binding.DirectoriesListBinding
import extensions.clearCacheDir
import extensions.getCacheSize
import app.dialog2.ThemeModeDialog
import app.dialog3.ConfirmDialog
import app.dialog3.OptionsDialog
import app.dialog3.SortDialog
import app.directory.ReviewPrompter
import app.adapter.OptionsAdapter
import app.gallery.ui.EmptyThemeBinder
import app.gallery.ui.Refreshable
import app.gallery.ui.ThemeApplier
import app.resources2.DrawableResources
import app.resources2.Layout
import app.resources2.ViewIds
import app.resources2.lockType
import app.resources2.runWithAppLock
import app.resources2.showToast
import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.simplemobiletools.commons.views.MyLinearLayoutManager
import com.ixvivo.gallerypro.PatternActivity
import com.ixvivo.gallerypro.PinActivity
import com.ixvivo.gallerypro.SecurityActivity
import com.ixvivo.gallerypro.ThemedActivity
import com.ixvivo.gallerypro.biomatric.view.Fingerprint
import com.ixvivo.gallerypro.excluded.ExcludedFoldersActivity
import com.ixvivo.gallerypro.home.MyApplication
import com.ixvivo.gallerypro.home.view.SettingsFragmentActivity
import commons.extensions.formatSize
import java.util.Locale

/**
 * Rows are SettingsItem objects matched by their id, so each id in the companion must belong to
 * one row only.
 */
class SettingsFragment : BaseSettingsFragment() {

    /**
     * Lazy on requireView, so the first use must come after the view exists; onResume and the row
     * callbacks are the first users.
     */
    val binding by lazy { DirectoriesListBinding.bind(requireView()) }

    /**
     * The adapter built in onResume gets this same list, so populateSettings and
     * upsertSettingsItem change what the adapter shows by mutating it in place.
     */
    private val items = ArrayList<OptionsAdapter.Item>()

    /**
     * The divider drawable is loaded through the application instance rather than the fragment
     * context; if it is missing, the default divider stays.
     */
    override fun setupRecyclerView() {
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(MyApplication.instance,DrawableResources.devider)
            ?.let {
                divider.setDrawable(it)
            }
        binding.settingsRv.addItemDecoration(divider)
        // Inside SettingsFragmentActivity the list padding is zeroed; other hosts keep the padding
        // from the layout.
        if (activity is SettingsFragmentActivity) {
            binding.settingsRv.setPadding(
                0, 0, 0, 0
            )
        }
    }

    /**
     * isClickable true marks a switch row: ItemViewHolder shows the switch and runs
     * switchCallback. False gives a tap row that runs callback and hides the switch. isVisible is
     * a val that upsertSettingsItem never copies, so it keeps the value the row was first added
     * with.
     */
    class SettingsItem(
        var text: String,
        var message: String = "",
        var heading: String = "",
        var isClickable: Boolean = false,
        var isChecked: Boolean = false,
        var callback: (Int) -> Unit = {},
        var switchCallback: (Int, Boolean) -> Unit = { _, _ -> },
        var id: Int = 0,
        val isVisible: Boolean = true
    ) : OptionsAdapter.Item

    companion object {
        // Ids of the settings items, also used to place an item after another one

        fun getThemeModeId(): Int {
            // These getters expose the private ids to other classes; EXCLUDED_FOLDERS_ID,
            // DEFAULT_SORT_ID, SECURITY_ID and the About ids have no getter.
            return THEME_MODE_ID;
        }
        fun getTrashId(): Int {
            return TRASH_ID;
        }
        fun getDeleteFilesId(): Int {
            return DELETE_FILES_ID;
        }
        fun getPlayVideoId(): Int {
            return PLAY_VIDEO_ID;
        }
        fun getEditorModeId(): Int {
            return EDITOR_MODE_ID;
        }
        fun getMaxBrightnessId(): Int {
            return MAX_BRIGHTNESS_ID;
        }
        fun getClearCacheId(): Int {
            return CLEAR_CACHE_ID;
        }
        fun getSetPatternId(): Int {
            return SET_PATTERN_ID;
        }
        fun getPatternVisibleId(): Int {
            return PATTERN_VISIBLE_ID;
        }
        fun getSetPinId(): Int {
            return SET_PIN_ID;
        }
        fun getFingerprintId(): Int {
            return FINGERPRINT_ID;
        }
        fun getSlideshowId(): Int {
            return SLIDESHOW_ID;
        }
        fun getProtectDeleteId(): Int {
            return PROTECT_DELETE_ID;
        }
        fun getProtectFavoriteId(): Int {
            return PROTECT_FAVORITE_ID;
        }
        fun getProtectAppLockId(): Int {
            return PROTECT_APP_LOCK_ID;
        }




        /**
         * The ids are not in list order and not contiguous: no row uses 2, and EDITOR_MODE_ID is
         * 22. Order on screen comes from the calls in populateSettings, not from these numbers.
         */
        private val THEME_MODE_ID: Int = 0
        private val TRASH_ID: Int = 1
        private val DELETE_FILES_ID: Int = 3
        private val EXCLUDED_FOLDERS_ID: Int = 4
        private val PLAY_VIDEO_ID: Int = 5
        private val EDITOR_MODE_ID: Int = 22
        private val DEFAULT_SORT_ID: Int = 6
        private val MAX_BRIGHTNESS_ID: Int = 7
        private val CLEAR_CACHE_ID: Int = 8
        private val PRIVACY_POLICY_ID: Int = 9
        private val RATE_US_ID: Int = 10
        private val APP_VERSION_ID: Int = 11
        private val FEEDBACK_ID: Int = 12

        private val SECURITY_ID: Int = 13

        private val SET_PATTERN_ID: Int = 14

        private val PATTERN_VISIBLE_ID: Int = 15

        private val SET_PIN_ID: Int = 16

        private val FINGERPRINT_ID: Int = 17

        private val SLIDESHOW_ID: Int = 18

        private val PROTECT_DELETE_ID: Int = 19
        private val PROTECT_FAVORITE_ID: Int = 20
        private val PROTECT_APP_LOCK_ID: Int = 21
    }
    /**
     * Holds only the reaction for the latest startLockSetup call. A second call before the result
     * arrives replaces the first, and onActivityResult runs whatever is stored when request 1444
     * returns.
     */
    private var resultCallback: (Boolean) -> Unit = {}

    /**
     * Starts pin or pattern setup for SET_PIN_ID or any other id treated as pattern. fromCallback
     * is true only from showLockRequiredDialog, where a successful setup also flips the
     * fingerprint pref.
     */
    private fun startLockSetup(id: Int, fromCallback: Boolean = false) {
        val isPinSetup = id == SET_PIN_ID

        // Only one kind of lock may exist at a time. For example, asking for a pin while pattern
        // protection is on shows a toast naming Pattern as the lock to remove first. The refresh
        // then puts the switch back to the stored off state.
        if ((isPinSetup && prefs.isPatternProtection) || (!isPinSetup && prefs.isPinProtection)) {
            val conflictingLockType = if (isPinSetup) "Pattern" else "Pin"
            val targetLockType = if (isPinSetup) "Pin" else "Pattern"

            activity?.let {
                it.showToast(
                    "$conflictingLockType lock already exists. Please remove $conflictingLockType lock first to setup $targetLockType lock."
                )
            }
            refreshSettingsItem(id)
            return
        }
        // Both lock activities get the same "Status" extra, so the value means the same thing to
        // either screen.
        val intent = Intent(activity,
            if (isPinSetup) {
                PinActivity::class.java
            } else {
                PatternActivity::class.java
            }).apply {
            putExtra("Status","0")
        }
        // The callback is assigned after the launch. This still works because the result is only
        // delivered later, through onActivityResult.
        startActivityForResult(intent, 1444)

        // A cancelled or failed setup leaves prefs as they were, but the row is still refreshed so
        // the switch shows the stored state again.
        resultCallback =  {
            if (it) {
                if (isPinSetup) {
                    prefs.setPinProtection(true)
                } else {
                    prefs.setPatternProtection(true)
                }
                // The fingerprint pref is flipped, not set, so the outcome depends on its stored
                // value when the result arrives.
                if (fromCallback) {
                    prefs.setUseFingerPrint(!prefs.isUseFingerPrint)
                }
            }
            refreshSettingsItem(id)
        }
    }

    /**
     * Shown when the fingerprint switch is used with neither lock set. Each button starts the
     * matching setup with fromCallback true, so a successful setup also turns the fingerprint
     * option on from its off state.
     */
    private fun showLockRequiredDialog() {
        (activity as? ThemedActivity)?.let {
            val dialogActions1 = arrayListOf(
                object : ConfirmDialog.NegativeButton {
                    override fun getLabel() = "Set Pattern"
                    override fun onClick() = startLockSetup(SET_PATTERN_ID, true)
                },
                object : ConfirmDialog.NeutralButton {
                    override fun getLabel() = "Set Pin"
                    override fun onClick() = startLockSetup(SET_PIN_ID, true)
                }
            )

            ConfirmDialog(
                "Pattern or Pin Required",
                "To setup Fingerprint, you need to setup Patter or Pin first.",
                it,
                dialogActions1,
                app.dialog3.ThemedBottomSheet.Options().withTitle("Pattern or Pin Required")
            ).show(it.supportFragmentManager, "null")
        }
    }

    /**
     * Removal first needs the current lock through runWithAppLock. Only on success are the two
     * Hawk keys reset and onConfirm run, which clears the matching protection and fingerprint
     * prefs.
     */
    private fun showRemoveProtectionDialog(onConfirm: () -> Unit) {
        (activity as? ThemedActivity)?.let {
            val dialogActions2 = arrayListOf(
                object : ConfirmDialog.NegativeButton {
                    override fun getLabel() = "Remove"
                    override fun onClick() {
                        // Uses the outer fragment as the receiver because this sits inside an
                        // anonymous button object.
                        this@SettingsFragment.runWithAppLock { success ->
                            if (success) {
                                Hawk.put("pattern", "0")
                                Hawk.put("PatternsDo", null)
                                onConfirm()
                            } else {
                                // Both lock rows are refreshed on failure because this dialog is
                                // shared by the pin and pattern switches, and the one turned off
                                // must show its stored on state again.
                                activity?.let { it1 ->
                                    it1.showToast("Failed to remove protection, Please input proper ${it1.lockType()}!!")
                                    refreshSettingsItem(SET_PATTERN_ID)
                                    refreshSettingsItem(SET_PIN_ID)
                                }
                            }
                        }
                    }
                },
                object : ConfirmDialog.PositiveButton {
                    override fun getLabel() = "No"
                    override fun onClick() {
                        // The switch turned off shows the stored state again.
                        refreshSettingsItem(SET_PATTERN_ID)
                        refreshSettingsItem(SET_PIN_ID)
                    }
                }
            )

            ConfirmDialog(
                "Security",
                "Are you sure you want to remove protection ?",
                it,
                dialogActions2,
                app.dialog3.ThemedBottomSheet.Options().withTitle("Security")
            ).show(it.supportFragmentManager, "null")
        }
    }





    // Rebuilds the list and refreshes all rows
    fun refreshSettingsItem(id: Int,) {
        // The id is not used to pick a row. The whole list is rebuilt from prefs, rows coming and
        // going with the locks, and the adapter is told the whole set changed.
        populateSettings()
        binding.settingsRv.adapter?.notifyDataSetChanged()
    }

    fun populateSettings() {
        // Maps the stored theme number to its label; any value other than 0, 1 or 2, for example
        // 5, shows "Auto".
        val themeModeTitle: String = when (prefs.currentTheme) {
            0 -> "Light"
            1 -> "Dark"
            2 -> "Auto"
            else -> "Auto"
        }
        // Only this row and the security and About rows carry a heading, and ItemViewHolder hides
        // the heading view on rows where it is empty.
        val themesModeItem = SettingsItem(
            text = "Theme Mode",
            callback = {
                val themedActivity = activity as ThemedActivity
                ThemeModeDialog(themedActivity) {
                    // After a theme change the list is rebuilt, the themed activity's selection is
                    // cleared, and the host is refreshed if it implements Refreshable.
                    refreshSettingsItem(THEME_MODE_ID)
                    binding.settingsRv.adapter?.notifyDataSetChanged()
                    ThemedActivity.Companion.select(null)
                    (activity as? Refreshable)?.refresh()

                }.show((activity as ThemedActivity).supportFragmentManager, "thennull")
            },
            message = themeModeTitle,
            heading = "Settings",
            id = THEME_MODE_ID,
        )
        // afterId -1 adds a row at the end the first time it is seen. On later calls the existing
        // row with the same id is updated in place, so the order set on the first run stays.
        upsertSettingsItem(themesModeItem, -1)

        // Switch rows write the new checked state to prefs and then refresh, so the row always
        // shows what prefs holds.
        val trashItem = SettingsItem(
            text = "Trash",
            message = "After deleting any media, it will moved to Trash automatically",
            isClickable = true,
            isChecked = prefs.isUseRecycleBin,
            switchCallback = { _, isChecked ->
                prefs.setUseRecycleBin(isChecked)
                refreshSettingsItem(TRASH_ID)
            },
            id = TRASH_ID
        )
        upsertSettingsItem(trashItem, -1)

        // The switch shows the opposite of the skip flag. For example, checking it stores skip as
        // false, so deletes keep asking.
        val deleteFilesItem = SettingsItem(
            text = "Delete Files",
            message = "Always ask before deleting any media",
            isClickable = true,
            isChecked = !prefs.isSkipDeleteConfirmation,
            switchCallback = { _, isChecked ->
                prefs.setSkipDeleteConfirmation(!isChecked)
                refreshSettingsItem(DELETE_FILES_ID)
            },
            id = DELETE_FILES_ID
        )
        upsertSettingsItem(deleteFilesItem, -1)

        // A plain tap row with no switch; the list is not refreshed when that screen returns
        // except through onResume.
        val excludedFoldersItem = SettingsItem(
            text = "Excluded Folders",
            message = "Select folders you don't want to scan media",
            callback = {
                 startActivity(Intent(activity, ExcludedFoldersActivity::class.java))
            },
            id = EXCLUDED_FOLDERS_ID
        )
        upsertSettingsItem(excludedFoldersItem, -1)

        val playVideoModeItem = SettingsItem(
            text = "Play Video Mode",
            message = "Always use the built-in video player",
            isClickable = true,
            isChecked = prefs.isUseBuiltInVideo,
            switchCallback = { _, isChecked ->
                prefs.setUseBuiltInVideo(isChecked)
                refreshSettingsItem(PLAY_VIDEO_ID)
            },
            id = PLAY_VIDEO_ID
        )
        upsertSettingsItem(playVideoModeItem, -1)

        val editorModeItem = SettingsItem(
            text = "Editor Mode",
            message = "Always use the built-in editor",
            isClickable = true,
            isChecked = prefs.isUseBuiltInEditor,
            switchCallback = { _, isChecked ->
                prefs.setUseBuiltInEditor(isChecked)
                refreshSettingsItem(EDITOR_MODE_ID)
            },
            id = EDITOR_MODE_ID
        )
        upsertSettingsItem(editorModeItem, -1)

        // Stores the picked order in prefs and clears the themed activity's selection; the row
        // itself shows no value, so nothing is refreshed.
        val defaultSortModeItem = SettingsItem(
            text = "Default Sort Mode",
            message = "New folder sorting using default sort mode",
            callback = {
                SortDialog(
                    activity as? ThemedActivity,
                    callback = {
                        prefs.directorySortOrder = it
                        activity?.let { activity ->
                            activity.showToast("Sorting mode updated..")
                        }
                        ThemedActivity.Companion.select(null)
                    }
                ).show(this.childFragmentManager, "nn")
            },
            id = DEFAULT_SORT_ID
        )
        upsertSettingsItem(defaultSortModeItem, -1)

        val brightnessItem = SettingsItem(
            text = "Use Max Brightness",
            message = "Always use max brightness of screen when viewing media",
            isClickable = true,
            isChecked = prefs.isMaxBrightness,
            switchCallback = { _, isChecked ->
                prefs.setMaxBrightness(isChecked)
                refreshSettingsItem(MAX_BRIGHTNESS_ID)
            },
            id = MAX_BRIGHTNESS_ID
        )
        upsertSettingsItem(brightnessItem, -1)

        // The message shows the stored interval, for example "5 sec".
        val slideshowIntervalItem = SettingsItem(
            text = "Slideshow Interval",
            message = "${prefs.slideshowInterval} sec",
            callback = {
                (activity as? ThemedActivity)?.let {
                    // Offers eight choices, 3 to 10 seconds, and marks as selected the one equal
                    // to the stored interval. If the stored value is outside that range, none is
                    // marked.
                    val optionsItems = java.util.ArrayList<OptionsAdapter.Item>()
                    for (i in 3..10) {
                            val slideshow :OptionsDialog.SimpleTextItem  =  OptionsDialog.SimpleTextItem(
                                "$i sec",
                                {
                                    prefs.slideshowInterval = it
                                    refreshSettingsItem(SLIDESHOW_ID)
                                },
                                i
                            )
                            slideshow.selected = i == prefs.slideshowInterval
                            optionsItems.add(slideshow)
                        }
                        OptionsDialog.create(optionsItems, it, "Slideshow Interval")
                            .show(
                                childFragmentManager,
                                null
                            )
                    }

                },
            id = SLIDESHOW_ID
        )
        upsertSettingsItem(slideshowIntervalItem, -1)

        // A null context, as when the fragment is detached, shows a size of 0.
        val cacheSize = context?.getCacheSize() ?: 0L
        val formattedSize = formatSize(cacheSize)

        // After clearing, the refresh reruns populateSettings, which measures the cache again and
        // shows the new size.
        val clearCacheItem = SettingsItem(
            text = "Clear Cache",
            message = formattedSize,
            callback = {
                context?.let { safeContext ->
                        safeContext.clearCacheDir()
                }
                refreshSettingsItem(CLEAR_CACHE_ID)
            },
            id = CLEAR_CACHE_ID
        )
        upsertSettingsItem(clearCacheItem, -1)

        // The switch either removes the lock, when pattern protection is stored as on, or starts
        // setup. It goes by the stored pref, not by the new checked state.
        val setPatternItem = SettingsItem(
            text = "Set Pattern",
            message = "No one can open the app without correct pattern",
            heading = "Secure",
            isClickable = true,
            isChecked = prefs.isPatternProtection,
            switchCallback = { _, isChecked ->
                if (prefs.isPatternProtection) {
                    // Removal also turns fingerprint off, since fingerprint needs a pin or pattern
                    // to exist.
                    showRemoveProtectionDialog {
                        prefs.setPatternProtection(false)
                        prefs.setUseFingerPrint(false)
                        refreshSettingsItem(SET_PATTERN_ID)
                    }
                } else {
                    startLockSetup(SET_PATTERN_ID)
                }
            },
            id = SET_PATTERN_ID
        )
        upsertSettingsItem(setPatternItem, -1)

        // The visibility row exists only while pattern protection is on. It is inserted right
        // after the pattern row, which was upserted just above, so the anchor is always found.
        if (prefs.isPatternProtection) {
            // Flips the stored value rather than using the switch state; the refresh then redraws
            // the switch from prefs.
            val patternVisibilityItem = SettingsItem(
                text = "Pattern Draw Visible",
                message = "When drawing the pattern, patterns are visible",
                isClickable = true,
                isChecked = prefs.isPatternVisible,
                switchCallback = { _, isChecked ->
                    prefs.setPatternVisible(!prefs.isPatternVisible)
                    refreshSettingsItem(PATTERN_VISIBLE_ID)
                },
                id = PATTERN_VISIBLE_ID
            )
            upsertSettingsItem(patternVisibilityItem, SET_PATTERN_ID)
        } else {
            // Removes a leftover visibility row once pattern protection is off. The adapter is
            // told about this removal here, and refreshSettingsItem later redraws the rest of the
            // list.
            val index = items.indexOfFirst {
                val item = it as SettingsItem
                item.id == PATTERN_VISIBLE_ID
            }
            if (index >= 0) {
                items.removeAt(index)
                binding.settingsRv.adapter?.notifyItemRemoved(index)
            }
        }

        // Works like the pattern row, but with the pin prefs.
        val setPinItem = SettingsItem(
            text = "Set Pin",
            message = "No one can open the app without correct pin",
            isClickable = true,
            isChecked = prefs.isPinProtection,
            switchCallback = { _, isChecked ->
                if (prefs.isPinProtection) {
                    showRemoveProtectionDialog {
                        prefs.setPinProtection(false)
                        prefs.setUseFingerPrint(false)
                        refreshSettingsItem(SET_PIN_ID)
                    }
                } else {
                    startLockSetup(SET_PIN_ID)
                }
            },
            id = SET_PIN_ID
        )
        upsertSettingsItem(setPinItem, -1)

        // The row is built every time but added only when Fingerprint.isAvailable is true. It goes
        // right after the pin row.
        val fingerprintItem = SettingsItem(
            text = "Use Finger Print",
            message = "You can unlock app directly by using finger print",
            isClickable = true,
            isChecked = prefs.isUseFingerPrint,
            switchCallback = { _, _ ->
                if (!prefs.isPinProtection && !prefs.isPatternProtection) {
                    // With no lock, the switch change is not stored; the refresh below turns it
                    // back off while the dialog offers to set a lock.
                    showLockRequiredDialog()
                } else {
                    // Flips the stored value regardless of the new switch state.
                    prefs.setUseFingerPrint(!prefs.isUseFingerPrint)
                }
                refreshSettingsItem(FINGERPRINT_ID)
            },
            id = FINGERPRINT_ID
        )

        // A row already added stays in the list when this check later fails, because nothing here
        // removes it.
        if (Fingerprint.isAvailable(applicationContext)) {
            upsertSettingsItem(fingerprintItem,SET_PIN_ID)
        }

        // The three protect rows exist only while a pin or pattern is set; with neither, all three
        // are dropped.
        if (!prefs.isPatternProtection && !prefs.isPinProtection) {
            items.removeAll  {
                (it as SettingsItem).id == PROTECT_DELETE_ID ||
               it.id == PROTECT_FAVORITE_ID ||
                    it.id == PROTECT_APP_LOCK_ID
            }
        } else {
            // The protect rows follow the fingerprint row when that row was added, and otherwise
            // the pin row. This keeps them under the lock rows, for example pin, fingerprint,
            // delete, favorite, app lock.
            val prevCallbackId = if (Fingerprint.isAvailable(applicationContext)) {
                FINGERPRINT_ID
            } else {
                SET_PIN_ID
            }
            // Each protect switch asks for the current lock first. On success it flips the stored
            // flag; on failure it shows a toast. Either way the refresh redraws the switch from
            // prefs.
            val protectDeleteItem = SettingsItem(
                text = "Protect for Delete",
                message = "Without correct pattern or pin, No one can delete any medias.",
                isClickable = true,
                isChecked = prefs.isProtectForDelete,
                switchCallback = { _, _ ->
                    runWithAppLock { success ->
                        if (success) {
                            prefs.setProtectForDelete(!prefs.isProtectForDelete)
                        } else {
                            activity?.showToast("Failed to perform.")
                        }
                        refreshSettingsItem(PROTECT_DELETE_ID)
                    }
                },
                id = PROTECT_DELETE_ID
            )
            upsertSettingsItem(protectDeleteItem, prevCallbackId)

            // Chained after the delete row, which was upserted just above, so the anchor exists.
            val protectFavoriteItem = SettingsItem(
                text = "Protect for Favorite",
                message = "Without correct pattern or pin, No one can favorite any medias.",
                isClickable = true,
                isChecked = prefs.isProtectForFavorite,
                switchCallback = { _, _ ->
                    runWithAppLock { success ->
                        if (success) {
                            prefs.setProtectForFavorite(!prefs.isProtectForFavorite)
                        } else {
                            activity?.showToast("Failed to perform.")
                        }
                        refreshSettingsItem(PROTECT_FAVORITE_ID)
                    }
                },
                id = PROTECT_FAVORITE_ID
            )
            upsertSettingsItem(protectFavoriteItem, PROTECT_DELETE_ID)

            // Chained after the favorite row in the same way.
            val protectAppLockItem = SettingsItem(
                text = "Protect for App Lock",
                message = "Without correct pattern or pin, No one open this app.",
                isClickable = true,
                isChecked = prefs.isProtectForAppLock,
                switchCallback = { _, _ ->
                    runWithAppLock { success ->
                        if (success) {
                            prefs.setProtectForAppLock(!prefs.isProtectForAppLock)
                        } else {
                            activity?.showToast("Failed to perform.")
                        }
                        refreshSettingsItem(PROTECT_APP_LOCK_ID)
                    }
                },
                id = PROTECT_APP_LOCK_ID
            )
            upsertSettingsItem(protectAppLockItem, PROTECT_FAVORITE_ID)
        }


        // Added with afterId -1. On the first build it lands after the protect rows if a lock
        // exists; otherwise the protect rows added later go in front of it, after their anchor.
        val securityItem = SettingsItem(
            text = "Security",
            message = "Pin, pattern and finger print, and what they protect",
            callback = {
                startActivity(Intent(activity, SecurityActivity::class.java))
            },
            id = SECURITY_ID
        )
        upsertSettingsItem(securityItem, -1)

        // Opens the policy page with a plain VIEW intent. This throws if no activity can handle
        // it, as there is no guard.
        val privacyPolicyItem = SettingsItem(
            text = "Privacy Policy",
            heading = "About",
            callback = {
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse("https://gallery-app.example/privacy-policy/")
                startActivity(intent)
            },
            id = PRIVACY_POLICY_ID
        )
        upsertSettingsItem(privacyPolicyItem, -1)

        // Does nothing when the host is not a ThemedActivity.
        val rateUsItem = SettingsItem(
            text = "Rate Us",
            callback = {
                (activity as? ThemedActivity)?.let {
                    ReviewPrompter.instance.promptRate(it)
                }
            },
            id = RATE_US_ID
        )
        upsertSettingsItem(rateUsItem, -1)

        // No callback and not a switch row, so a tap calls the default empty callback.
        val appVersionItem = SettingsItem(
            text = "App Version",
            message = "Version 1.0.8",
            id = APP_VERSION_ID
        )
        upsertSettingsItem(appVersionItem, -1)

        // The body passed is empty, so the mail starts with only the recipient and subject.
        val feedbackItem = SettingsItem(
            text = "Feedback",
            callback = {
                sendFeedbackEmail(
                    "support@gallery-app.example",
                    "Gallery App feedback!",
                    ""
                )
            },
            id = FEEDBACK_ID
        )
        upsertSettingsItem(feedbackItem, -1)
    }

    // Updates the item with the same id, or inserts it at the end or after the item with afterId
    private fun upsertSettingsItem(item: SettingsItem, afterId: Int) {
        // Rows are matched only by id. Every item in the list is cast to SettingsItem, so the list
        // must hold nothing else.
        val index = items.indexOfFirst {
            val settingsItem = it as SettingsItem
            settingsItem.id == item.id

        }
        // The existing object is changed in place so the adapter's reference stays the same and
        // its position does not move. isVisible is left as it was.
        if (index >= 0) {
            val itMe = items[index] as SettingsItem
            itMe.heading = item.heading
            itMe.text = item.text
            itMe.callback = item.callback
            itMe.id = item.id
            itMe.isClickable = item.isClickable
            itMe.message = item.message
            itMe.isChecked = item.isChecked
            itMe.switchCallback = item.switchCallback
        } else {
            // -1 means append; any other value is the id of the row to follow.
            if (afterId == -1) {
                items.add(item)
            } else {
                // If afterId is not in the list, indexOfFirst gives -1 and the new row goes to
                // position 0.
                val index = items.indexOfFirst {
                    val settingsItem = it as SettingsItem
                    settingsItem.id == afterId
                }
                items.add(index + 1, item)
            }
        }
    }

    /**
     * Binds one SettingsItem to a row. The four views are looked up once per holder, and
     * findViewById with !! throws if the row layout lacks any of them.
     */
    class ItemViewHolder(
        itemView: View,
        viewType: Int,
        onClick: (OptionsAdapter.Item, Boolean) -> Unit,
    ) : OptionsAdapter.ViewHolder(itemView, viewType, onClick) {
        private val switchMode: SwitchCompat = itemView.findViewById(ViewIds.switchMode)!!
        val heading: TextView = itemView.findViewById(ViewIds.heading)!!
        val title: TextView = itemView.findViewById(ViewIds.title)!!
        val msg: TextView = itemView.findViewById(ViewIds.msg)!!

        /**
         * Every non-null item must be a SettingsItem; a hidden row returns early and keeps its old
         * listeners and texts.
         */
        override fun bind(item: OptionsAdapter.Item?, position: Int, items: ArrayList<OptionsAdapter.Item>?) {
            val settingsItem: SettingsItem = item as SettingsItem
            if (!settingsItem.isVisible) {
                itemView.hide()
                return
            }
            itemView.show()
            // The theme and switch tints are reapplied on every bind, so a recycled row picks up
            // the current theme.
            applySwitchColors()

            // The old listener is cleared before the checked state is set. Otherwise, when a
            // recycled view changes state, the previous row's switchCallback would fire with the
            // new value.
            switchMode.setOnCheckedChangeListener(null)

            switchMode.isChecked = settingsItem.isChecked
            switchMode.setOnCheckedChangeListener { _, isChecked ->
                settingsItem.switchCallback(settingsItem.id, isChecked)

            }
            // A tap row gets a row click listener and no switch. A switch row has its click
            // listener cleared, so taps on it no longer run the callback of a row this view showed
            // before.
            if (!settingsItem.isClickable) {
                itemView.setOnClickListener {
                    settingsItem.callback(settingsItem.id)
                }
                switchMode.hide()
            } else {
                itemView.setOnClickListener(null)
                switchMode.show()
            }


            heading.text = settingsItem.heading
            title.text = settingsItem.text
            msg.text = settingsItem.message
            // Hide the texts that are empty
            val toShow = listOf(heading, title, msg)
            // Each of the three views is shown or hidden by whether its text is empty, so a row
            // without a heading or message takes no room for them.
            toShow.forEach { it ->
                if (it.text.isEmpty()) {
                    it.hide()
                } else {
                    it.show()
                }

            }


        }

        /**
         * Heading and message are themed as plain texts and the title as an input, through a
         * binder that only overrides these two lists.
         */
        fun applySwitchColors() {
            // Apply the theme to the texts and tint the switch
            val binder = object : EmptyThemeBinder() {
                override fun getTexts(): List<TextView> =
                    listOf(heading, msg)
                override fun getInputs(): List<TextView> =
                    listOf(title)
            }
            ThemeApplier.INSTANCE.applyTheme(binder)

            // Ensure a consistent order so colors map correctly
            val thumbStates = arrayOf(
                intArrayOf(-android.R.attr.state_checked), // Unchecked state
                intArrayOf(android.R.attr.state_checked) // Checked state
            )
            // Paired by index with thumbStates: neutral colour when unchecked, accent colour when
            // checked.
            val thumbColorGroups = intArrayOf(
                ThemeApplier.INSTANCE.currentTheme.neutralColor, ThemeApplier.INSTANCE.accentColor
            )

            val trackStates = arrayOf(
                intArrayOf(-android.R.attr.state_checked), // Unchecked state
                intArrayOf(android.R.attr.state_checked) // Checked state
            )
            // Both track states use the same track colour, so only the thumb shows whether the
            // switch is on.
            val colors = intArrayOf(
                ThemeApplier.INSTANCE.currentTheme.trackColor,
                ThemeApplier.INSTANCE.currentTheme.trackColor,
            )

            // A ColorStateList uses the first state set that matches, so each colour entry must
            // stay at the same index as its state.
            val trackList = ColorStateList(trackStates, colors)

            val thumbList = ColorStateList(thumbStates, thumbColorGroups)
            // The drawable is wrapped before a tint list is applied to it, so the tint is set
            // through DrawableCompat.
            val thumbWrappedDrawable = switchMode.getThumbDrawable().let {
                DrawableCompat.wrap(it)
            }
            DrawableCompat.setTintList(thumbWrappedDrawable, thumbList)

            // Tint the track
            val trackWrappedDrawable = switchMode.getTrackDrawable().let {
                DrawableCompat.wrap(it)
            }
            DrawableCompat.setTintList(trackWrappedDrawable, trackList)
        }


    }

    /**
     * Tries one way after another to open a mail screen addressed to toEmail, returning as soon as
     * one starts. Only the first attempt is inside the try; every later one runs only after it
     * throws.
     */
    fun sendFeedbackEmail(toEmail: String, subject: String, body: String) {
        // startActivity throws when no activity matches the explicit package, and that sends
        // control to the catch chain.
        try {
            // Try a mailto intent in Gmail
            val emailIntent = Intent(
                Intent.ACTION_VIEW, Uri.parse("mailto:$toEmail")
            )
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
            emailIntent.setPackage("com.google.android.gm")
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            startActivity(emailIntent)
            return
        } catch (e: Exception) {
            // Try opening the Gmail app directly
            val gmailIntent =
                applicationContext.packageManager.getLaunchIntentForPackage("com.google.android.gm")
            // The launch intent opens that app's main screen, where the added extras may not be
            // used.
            if (gmailIntent != null) {
                gmailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
                gmailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                startActivity(gmailIntent)
                return
            }

            // Try a send-to intent in Gmail
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // Sets data before type; Intent.setType clears data that was set before it, so the
                // mailto data is not kept.
                data = Uri.parse("mailto:")
                setPackage("com.google.android.gm")
                type = "plain/text"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
                putExtra(Intent.EXTRA_SUBJECT, subject)
            }

            // This step and the two after it start only after resolveActivity finds a handler, so
            // none of them can throw for lack of a target.
            if (intent.resolveActivity(applicationContext.packageManager) != null) {
                startActivity(intent)
                return
            }

            // Try a send intent in Gmail
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent.putExtra(Intent.EXTRA_TEXT, body)
            emailIntent.type = "message/rfc822"
            emailIntent.setPackage("com.google.android.gm")

            if (emailIntent.resolveActivity(applicationContext.packageManager) != null) {
                startActivity(emailIntent)
                return
            }

            // Look for a Gmail activity to handle a send intent
            val emailIntent2 = Intent(Intent.ACTION_SEND)
            emailIntent2.type = "message/rfc822"
            emailIntent2.putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
            emailIntent2.putExtra(Intent.EXTRA_SUBJECT, subject)
            emailIntent2.putExtra(Intent.EXTRA_TEXT, body)

            val packageManager = applicationContext.packageManager
            // The query uses the earlier send-to intent, and the first result whose package ends
            // in ".gm" or whose activity name contains "gmail" is chosen.
            val resolvedActivities: List<ResolveInfo> = packageManager.queryIntentActivities(
                intent, 0
            )
            // When no result matches, emailIntent2 keeps no target and the resolve check below
            // goes by any handler of the send intent.
            for (resolveInfo in resolvedActivities) {
                val packageName = resolveInfo.activityInfo.packageName
                if (packageName.endsWith(".gm") || resolveInfo.activityInfo.name.lowercase(Locale.getDefault())
                        .contains("gmail")
                ) {
                    emailIntent2.setClassName(
                        resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name
                    )
                    break
                }
            }
            // This can still open any mail client when no class was set above.
            if (emailIntent2.resolveActivity(applicationContext.packageManager) != null) {
                startActivity(emailIntent2)
                return
            }

            // Otherwise show a chooser for all email clients
            val chooserIntent = Intent(Intent.ACTION_SEND)
            chooserIntent.type = "message/rfc822"  // This is the correct MIME type for emails
            chooserIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
            chooserIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            chooserIntent.putExtra(Intent.EXTRA_TEXT, body)

            startActivity(Intent.createChooser(chooserIntent, ""))
            return
        }
    }

    /**
     * Only request 1444, used by startLockSetup, is handled. RESULT_OK passes true, and any other
     * result, cancel included, passes false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1444) {
            resultCallback(
                resultCode == Activity.RESULT_OK
            )
        }
    }


    /**
     * Only picks the layout here; the list is built in onResume, once the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout(Layout.fragment_settings)

    }

    /**
     * The list is rebuilt on each resume, so changes made on other screens, such as a new lock or
     * a changed cache size, show when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        populateSettings()

        // The adapter is created only once, over the same items list that populateSettings
        // changes. Later resumes tell it that the list changed.
        binding.settingsRv.adapter?.notifyDataSetChanged()
        // On first resume the notify above does nothing because the adapter is null. The adapter
        // is then made over the shared items list, with a no-op click handler, since rows handle
        // their own clicks in ItemViewHolder.
        if (binding.settingsRv.adapter == null) {
            // row_kings_settings is the row layout passed on to createViewHolder, which builds
            // each ItemViewHolder from it.
            val adapter =
                object : OptionsAdapter(Layout.row_kings_settings, items, activity as? ThemedActivity, { _, _ -> }) {
                    override fun createViewHolder(
                        view: View, layout: Int, onClick: (Item, Boolean) -> Unit,
                    ) = ItemViewHolder(view, layout, onClick)
                }
            // The layout manager is set only when a context exists; the adapter is attached in
            // either case.
            adapter.attachTo(binding.settingsRv)
            context?.let {
                binding.settingsRv.layoutManager = MyLinearLayoutManager(it)
            }
        }

    }

}
