/*
 * Shows filter items in a RecyclerView, drawing each row with the filter's name and bitmap, and
 * tracks one selected item. The selection starts as the first list item, or null for an empty
 * list, and changes only when a row is tapped. A tap passes the holder's adapter position through
 * onItemSelected to select. That redraws every row so the stroke background moves, then hands the
 * position to the click callback. The list given to the constructor is the one read by
 * getItemCount and bind.
 */
package app.editor;

import kotlin.jvm.functions.Function1;

import app.resources2.DrawableResources;
import app.resources2.Layout;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.EditorFilterItemBinding;

import kotlin.collections.CollectionsKt;

import gallery.FilterItem;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter {
    private final ArrayList items;
    private final Context context;
    private final Function1 itemClickListener;
    private FilterItem selected;

                  /**
                   * Loaded once in the constructor and shared by all rows; only the selected row
                   * gets it as its container background.
                   */
                  private Drawable strokeBackground;

    public FilterAdapter(
            Context context, ArrayList filterItems,Function1 itemClick
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filterItems, "filterItems");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.context = context;
        this.items = filterItems;
        this.itemClickListener = itemClick;
        // firstOrNull gives null for an empty list, and select never stores null, so an empty list
        // leaves getSelected null.
        this.selected = (FilterItem) CollectionsKt.firstOrNull(filterItems);
        this.strokeBackground = context.getResources().getDrawable(DrawableResources.stroke_background);
    }

    public final FilterItem getSelected() {
        return this.selected;
    }


    public final class FilterViewHolder extends RecyclerView.ViewHolder {

              /**
               * Each bind installs a new click listener, and that listener reads the holder's
               * position only when clicked. A recycled row therefore reports the item it currently
               * shows.
               */
              public final View bindItem(FilterItem filterItem) {
                        Intrinsics.checkNotNullParameter(filterItem, "filterItem");
                        View root = this.itemView;
                        final FilterAdapter adapter = FilterAdapter.this;
                        EditorFilterItemBinding binding = EditorFilterItemBinding.bind(root);
                        Intrinsics.checkNotNullExpressionValue(binding, "bind(this)");
                        binding.label.setText(filterItem.getFilter().getName());
                        binding.thumbnail.setImageBitmap(filterItem.getBitmap());
                        // Only the selected filter's row shows the stroke around its thumbnail.
                        binding.container.setBackground(Intrinsics.areEqual(adapter.selected, filterItem) ? adapter.strokeBackground : null);
                        this.itemView.setOnClickListener(new View.OnClickListener() {

                                  public final void onClick(View view) {
                                            // getAdapterPosition can be NO_POSITION (-1) while the
                                            // row is being removed; getOrNull then gives null in
                                            // select and nothing happens.
                                            FilterAdapter.onItemSelected(adapter, FilterViewHolder.this.getAdapterPosition());
                                  }
                        });
                        root = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(root, "itemView");
                        return root;
              }

              public FilterViewHolder(View view) {
                        super(view);
                        Intrinsics.checkNotNullParameter(view, "view");
              }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(Layout.editor_filter_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new FilterViewHolder(view);
    }

    /**
     * Called from onBindViewHolder; items.get throws IndexOutOfBoundsException for a position
     * outside the list, and a non-FilterItem element fails the cast.
     */
    public void bind(FilterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object _item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(_item, "filterItems[position]");
        FilterItem item = (FilterItem) _item;
        holder.bindItem(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns FilterViewHolder instances.
        bind((FilterViewHolder) holder, position);
    }

    /**
     * Example: with items [A, B, C] and A selected, select(2) makes C selected, rebinds all rows
     * and invokes the listener with 2. A second select(2), or select(5), changes nothing and does
     * not call the listener.
     */
    private final void select(int position) {
        Object found = CollectionsKt.getOrNull(items, position);
        FilterItem filterItem = (FilterItem) found;
        if (filterItem != null && !Intrinsics.areEqual(selected, filterItem)) {
            selected = filterItem;
            // Rebinding every row both clears the old stroke and draws the new one; it runs before
            // the listener, so the callback already sees the new getSelected.
            notifyDataSetChanged();
            this.itemClickListener.invoke(position);
        }
    }

    /**
     * Static entry point used by the row click listener to reach the private select method.
     */
    public static final void onItemSelected(FilterAdapter filterAdapter, int position) {
        filterAdapter.select(position);
    }
}
