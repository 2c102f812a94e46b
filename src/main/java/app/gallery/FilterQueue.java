/*
 * Batches image filters: items are queued with addItem, and processAll runs each item's filter on
 * Bitmap.createBitmap of its bitmap, stores the result back into the item and appends the item to
 * processedItems, which it returns.
 */
package app.gallery;

import gallery.FilterItem;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilterQueue {
    private ArrayList filterItems = new ArrayList(10);
    private ArrayList processedItems = new ArrayList(10);

    public final void addItem(FilterItem filterItem) {
        Intrinsics.checkNotNullParameter(filterItem, "filterItem");
        this.filterItems.add(filterItem);
    }

    public final void clear() {
        // Fresh lists mean a list returned by an earlier processAll is no longer touched by later
        // calls.
        this.filterItems = new ArrayList();
        this.processedItems = new ArrayList();
    }

    /**
     * filterItems is not emptied, so a second call without clear filters the already-filtered
     * bitmaps again and appends each item once more.
     */
    public final ArrayList processAll() {
        Iterator it = this.filterItems.iterator();
        while (it.hasNext()) {
            Object filterItemObj = it.next();
            FilterItem filterItem = (FilterItem) filterItemObj;
            Bitmap bitmap = Bitmap.createBitmap(filterItem.getBitmap());
            Bitmap processedBitmap = filterItem.getFilter().processFilter(bitmap);
            Intrinsics.checkNotNullExpressionValue(processedBitmap, "filterItem.filter.proces\u2026itmap(filterItem.bitmap))");
            filterItem.setBitmap(processedBitmap);
            this.processedItems.add(filterItemObj);
        }
        return this.processedItems;
    }
}
