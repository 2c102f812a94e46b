/*
 * Shows any list in a RecyclerView with one layout for every row. Each bind takes the item at the
 * position and passes it, with its holder, to the binder callback, which fills the view. The
 * adapter keeps the caller's list by reference, so the caller edits that list and then calls this
 * adapter's notify methods.
 */
package app.adapter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Generic recycler adapter that binds items to views through a callback.
 */
public final class BindingAdapter extends RecyclerView.Adapter<BindingAdapter.ItemViewHolder> {
    /**
     * Not copied, so edits to the list reach the screen only after a notify call on this adapter.
     */
    private List items;
    /**
     * Called with the item and the holder, and its return value is ignored.
     */
    private final Function2 binder;
    private final int layoutId;

    /**
     * Creates an adapter with item list and binding callback.
     */
    public BindingAdapter(int layoutId, List list, Function2 onBind) {
        // The Kotlin null checks make a null list or callback fail here instead of at the first
        // bind.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onBind, "onBind");
        this.layoutId = layoutId;
        this.items = list;
        this.binder = onBind;
    }

    public void bindItem(@NonNull ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = items.get(position);
        binder.invoke(item, holder);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored, so every row inflates the same layout, and parent supplies only
        // layout parameters because attach is false.
        View view = inflater.inflate(layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * View holder wrapper for binding callbacks.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * The same view passed to the superclass, exposed through getItemView so the binder can
         * reach it.
         */
        private final View itemView;

        /**
         * Holds one item view for binding.
         */
        public ItemViewHolder(@NonNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.itemView = view;
        }

        /**
         * Returns the item view instance.
         */
        public final View getItemView() {
            return itemView;
        }
    }
}
