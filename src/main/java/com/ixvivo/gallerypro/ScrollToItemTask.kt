/*
 * Applies the filter at a tapped index. It then scrolls the horizontal filter list by a fixed
 * offset when the item sits at an edge of the visible range, so neighbouring items come into view.
 */
package com.ixvivo.gallerypro

import androidx.recyclerview.widget.LinearLayoutManager
import gallery.FilterItem

internal class ScrollToItemTask(
    private val activity: EditActivity,
    private val items: ArrayList<FilterItem>,
    private val scrollOffset: Int
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        selectAndScroll(index)
    }

    private fun selectAndScroll(index: Int) {
        val recyclerView = activity.binding.filterActions.recyclerView
        // The cast throws if the list uses any other layout manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        activity.applyFilter(items[index])
        // Nudge the list when the chosen item sits at an edge of the visible range
        when (index) {
            // Branches are checked in order. With items 3 to 7 visible, tapping 7 scrolls right by
            // scrollOffset pixels. If one item is both first and last visible, this branch wins.
            layoutManager.findLastVisibleItemPosition(), layoutManager.findLastCompletelyVisibleItemPosition() -> {
                recyclerView.smoothScrollBy(scrollOffset, 0)
            }
            // With items 3 to 7 visible, tapping 3 scrolls left by scrollOffset pixels. A tap on
            // an inner item causes no scroll.
            layoutManager.findFirstVisibleItemPosition(), layoutManager.findFirstCompletelyVisibleItemPosition() -> {
                recyclerView.smoothScrollBy(-scrollOffset, 0)
            }
        }
    }
}
