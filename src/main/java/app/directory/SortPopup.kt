/*
 * Shows a floating sort menu for folders, placed next to a button, and saves the chosen sort order
 * either globally or for one folder. show inflates an overlay into the activity and wires the
 * button. Each tap on the button rebuilds the sort items from the current config and opens the
 * overlay. It then positions the list beside the button once layout has measured both, and
 * attaches a new adapter. Picking an item saves the sort through config, closes the overlay and
 * calls the caller's onSortDone.
 */
package app.directory

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OptionsAdapter
import app.gallery.ui.ThemeApplier
import app.resources2.Layout
import app.resources2.ViewIds
import com.ixvivo.gallerypro.ThemedActivity
import com.ixvivo.gallerypro.home.MyApplication
import com.simplemobiletools.commons.R.dimen as Dimens
import extensions.hide
import app.utils.prepareView
import extensions.show
import extensions.config

/** Manages the directory sort popup. */
class SortPopup {

    /**
     * Tracks whether the overlay is open. The button, the overlay tap and item picks update it,
     * and setMenuOpen lets outside code do the same.
     */
    private var menuOpen = false

    fun setMenuOpen(open: Boolean) {
        menuOpen = open
    }

    /**
     * Rebuilt by loadSortItems on each button tap. The adapter gets a copy of it.
     */
    private val items = ArrayList<OptionsAdapter.Item>()

    fun show(
        btn: View,
        themedActivity: ThemedActivity,
        globalSort: Boolean,
        path: String,
        onSortDone: () -> Unit,
    ) {
        val container = LayoutInflater.from(themedActivity)
            .inflate(Layout.sort_layout, null, false)
        // -1 is MATCH_PARENT in both directions, so the overlay covers the whole content area and
        // can catch outside taps.
        container.layoutParams = ViewGroup.LayoutParams(-1, -1)
        themedActivity.addContentView(container, container.layoutParams)

        val sortRv = container.findViewById<RecyclerView>(ViewIds.sortFloatingRv)!!
        sortRv.adapter = null

        // Each tap reloads items, so the menu always reflects the sort currently saved in config.
        btn.setOnClickListener {
            val parent = sortRv.parent
            val sortSection = parent as? View

            ThemeApplier.INSTANCE.applyRoundedBackground(sortRv)
            sortSection?.show()
            prepareView(sortRv)

            loadSortItems(themedActivity, globalSort, path, onSortDone)

            menuOpen = true

            // Tapping anywhere on the overlay outside the list closes it.
            sortSection?.setOnClickListener {
                sortSection.hide()
                menuOpen = false
            }

            // The nested posts wait until layout has run, so that the measured sizes and window
            // position read below are real values and not zero.
            sortSection?.post {
                btn.post {
                    val pos = IntArray(2)
                    btn.getLocationInWindow(pos)
                    val btnW = btn.measuredWidth
                    val btnH = btn.measuredHeight
                    val dialogW = sortSection.measuredWidth
                    val dialogH = sortSection.measuredHeight
                    val btnX = pos[0]
                    val btnY = pos[1]
                    val endX = btnX + btnW
                    val endY = btnY + btnH
                    // The button's end corner is compared with the middle of the overlay. For
                    // example, with a 1080-wide overlay, a button ending at x=300 counts as left
                    // and the list starts at 300. A button ending at x=1000 puts the list's right
                    // edge at 1000.
                    val isLeft = endX < dialogW / 2
                    val isTop = endY < dialogH / 2

                    val rv = sortRv
                    if (isLeft) rv.translationX = 0 + endX.toFloat()
                    else rv.translationX = 0 + endX.toFloat() - rv.width

                    if (isTop) rv.translationY = endY.toFloat()
                    else {
                        val res = MyApplication.instance.resources
                        val menuItemSize = res.getDimension(
                            Dimens.widget_colorpicker_size
                        )
                        val recyclerPadding =
                            res.getDimension(Dimens.section_margin)
                        // Above the button, the list is moved up by the estimated menu height plus
                        // three button heights. For example, endY=2000, item size 48, 4 items,
                        // padding 16 and btnH=100 give 2000-208-300=1492.
                        rv.translationY = endY.toFloat() -
                            (menuItemSize * items.size + recyclerPadding) -
                            (btnH * 3.0f)
                    }

                    rv.show()

                    val sortItemLayout = Layout.row_sorting_item
                    // The adapter gets its own copy, because the next tap clears items.
                    val itemsList = ArrayList<OptionsAdapter.Item>()
                    itemsList.addAll(items)
                    val adapter = SortAdapter(
                        themedActivity,
                        sortItemLayout,
                        itemsList,
                    ) { o, _ ->
                        val item = o as SortItem
                        // The callback gets the item's flag and saves the new sort. The overlay
                        // closes afterwards.
                        item.callback(item.flag)
                        sortSection.hide()
                        setMenuOpen(false)
                    }
                    adapter.attachTo(rv)
                }
            }
        }
    }

    private fun loadSortItems(
        activity: ThemedActivity,
        globalSort: Boolean,
        path: String,
        onSortDone: () -> Unit,
    ) {
        items.clear()

        val config = activity.config
        // A per-folder sort with an empty path is stored under the "show_all" key.
        val folder = if (!globalSort) {
            if (path.isEmpty()) "show_all" else path
        } else {
            path
        }

        val currentSort: Int
        val isAscending: Boolean

        if (globalSort) {
            currentSort = config.directorySortOrder
            // Bit 1024 of the stored sort marks ascending order. The other bits hold the field
            // flags used by the items below.
            isAscending = currentSort and 1024 != 0
        } else {
            currentSort = config.getFolderSorting(folder)
            isAscending = currentSort and 1024 != 0
        }

        val sortDoneWrapper: (Int) -> Unit = { sorting ->
            var sort = sorting
            var ascending = isAscending
            // Picking the sort that is already active flips its direction
            if (currentSort and sorting != 0) {
                ascending = !ascending
            }
            if (ascending) sort = sort or 1024

            if (globalSort) config.directorySortOrder = sort
            else config.saveCustomSorting(folder, sort)
            onSortDone()
        }

        items.add(SortItem("Name", false, false, sortDoneWrapper, 1))
        items.add(SortItem("Date Modified", false, false, sortDoneWrapper, 2))
        items.add(SortItem("Created", false, false, sortDoneWrapper, 8))
        items.add(SortItem("Size", false, false, sortDoneWrapper, 4))

        // An item is active when its flag bit is set in the current sort. Every item gets the same
        // checked value, which is true when the order is descending.
        items.forEach {
            val sortItem = it as SortItem
            sortItem.active = currentSort and sortItem.flag != 0
            sortItem.checked = !isAscending
        }
    }

    class SortItem(
        val title: String,
        var checked: Boolean,
        var active: Boolean,
        val callback: (Int) -> Unit,
        val flag: Int,
    ) : OptionsAdapter.Item {
        val gravity = Gravity.CENTER
    }

    class SortViewHolder(
        itemView: View,
        viewType: Int,
        onClick: (OptionsAdapter.Item, Boolean) -> Unit,
    ) : OptionsAdapter.ViewHolder(itemView, viewType, onClick) {
        private val titleView: TextView = itemView.findViewById(ViewIds.textView)!!
        private val iconView: ImageView = itemView.findViewById(ViewIds.imgSort)!!

        override fun bind(
            item: OptionsAdapter.Item?,
            position: Int,
            list: ArrayList<OptionsAdapter.Item>?,
        ) {
            val sortItem = item as SortItem
            itemView.setOnClickListener { onClick(sortItem, false) }

            // A descending order shows the icon unrotated, and an ascending order turns it 180
            // degrees.
            val iconRotation = if (sortItem.checked) 0 else 180
            iconView.rotation = iconRotation.toFloat()
            // Only the active item shows the direction icon and the accent colour.
            if (sortItem.active) {
                titleView.setTextColor(ThemeApplier.INSTANCE.accentColor)
                iconView.show()
            } else {
                iconView.hide()
                titleView.setTextColor(ThemeApplier.INSTANCE.currentTheme.secondaryTextColor)
            }

            titleView.text = sortItem.title
            titleView.gravity = sortItem.gravity
        }
    }

    /**
     * Overrides createViewHolder so that OptionsAdapter builds SortViewHolders for the sort rows.
     */
    private class SortAdapter(
        activity: ThemedActivity,
        itemLayout: Int,
        list: ArrayList<OptionsAdapter.Item>,
        onClick: (OptionsAdapter.Item, Boolean) -> Unit,
    ) : OptionsAdapter(itemLayout, list, activity, onClick) {
        override fun createViewHolder(
            itemView: View,
            viewType: Int,
            onClick: (OptionsAdapter.Item, Boolean) -> Unit,
        ): OptionsAdapter.ViewHolder {
            return SortViewHolder(itemView, viewType, onClick)
        }
    }
}
