/*
 * Bottom sheet listing sort options that turns a tap into new sort flags for the caller. The
 * constructor reads the saved directorySortOrder once, derives descending from it and builds
 * SortItems whose callback is changeCallback. The base class then calls setupOptions, which
 * attaches the items to rvOptions. A tap computes the new flags, passes them to the caller's
 * callback and dismisses the sheet.
 */
package app.dialog3

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.directory.SortPopup
import app.adapter.OptionsAdapter
import app.resources2.Layout
import app.resources2.ViewIds
import com.ixvivo.gallerypro.ThemedActivity
import com.ixvivo.gallerypro.home.MyApplication
import extensions.config

class SortDialog: ThemedBottomSheet {

    private var selectCallback: (Int) -> Unit = { }

    private var changeCallback: (Int) -> Unit = { }

    val sortFlags = MyApplication.appContext.config.directorySortOrder
    var descending = false
        private set

    private var items: ArrayList<OptionsAdapter.Item> = arrayListOf()

    constructor(): super()

    constructor(
        activity: ThemedActivity?,
        callback: (Int) -> Unit,
        options: ThemedBottomSheet.Options = ThemedBottomSheet.Options().withTitle("Default Sorting").withGravity(Gravity.CENTER)
    ): super(activity, Layout.dialog_options, options) {
        selectCallback = callback
        // 0x400 marks descending order
        descending = sortFlags and 0x400 != 0
        this.items = arrayListOf()
        // For example, with sortFlags 0x401 and option 1, 0x401 and 1 is not 0, so the order flips
        // to ascending and the result is 1. With option 4 the bit is clear, so descending stays
        // and the result is 4 or 0x400, which is 0x404. Bits of sortFlags other than the option
        // and 0x400 are not carried over.
        changeCallback = { option: Int ->
            // choosing the active sort option again flips the order
            val newDescending = if (sortFlags and option != 0) !descending else descending
            val newSortFlags = if (newDescending) option or 0x400 else option
            callback(newSortFlags)
            dismiss()
        }

        this.items.add(
            SortPopup.SortItem("Name", false, false, changeCallback, 1)
        )
        items.add(
            SortPopup.SortItem("Date Modified", false, false, changeCallback, 2)
        )
        items.add(
            SortPopup.SortItem("Created", false, false, changeCallback, 8)
        )
        items.add(
            SortPopup.SortItem("Size", false, false, changeCallback, 4)
        )
        // An item is active when its flag bit is set in sortFlags. Every item gets the same
        // checked value, which is true when the order is ascending.
        items.forEach {
            (it as SortPopup.SortItem).active = sortFlags and it.flag != 0
            it.checked = !descending
        }
    }

    class SortItemAdapter(
        layout: Int,
        items: ArrayList<OptionsAdapter.Item>,
        activity: ThemedActivity?,
        clickListener: (OptionsAdapter.Item, Boolean) -> Unit
    ): OptionsAdapter(layout, items, activity, clickListener) {
        override fun createViewHolder(itemView: View, layout: Int, onClick: (OptionsAdapter.Item, Boolean) -> Unit): SortPopup.SortViewHolder {
            return SortPopup.SortViewHolder(itemView, layout, onClick)
        }
    }

    override fun setupOptions() {
        val rv = findViewSafely(ViewIds.rvOptions) as RecyclerView?
        if (rv != null) {
            SortItemAdapter(
                Layout.row_sorting_item,
                ArrayList<OptionsAdapter.Item>().apply { addAll(items) },
                themedActivity,
                { item: OptionsAdapter.Item, _: Boolean ->
                    val sortedItem = item as SortPopup.SortItem
                    // For every item built in the constructor, this callback is changeCallback, so
                    // a tap ends in the caller's callback and a dismiss.
                    sortedItem.callback(sortedItem.flag)
                }
            ).attachTo(rv)
        }
    }



}
