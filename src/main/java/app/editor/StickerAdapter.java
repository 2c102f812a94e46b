/*
 * Shows sticker drawables in a RecyclerView, as grid rows or plain rows depending on useGrid,
 * which is fixed at construction. Each list element is a drawable resource id stored as a number.
 * bind unboxes the id, and the holder loads that drawable from the row's context into the
 * thumbnail. Tapping a row passes the same resource id to the click callback; the adapter keeps no
 * selection state.
 */
package app.editor;

import kotlin.jvm.functions.Function1;

import app.resources2.Layout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ThumbnailItemBinding;

import java.util.ArrayList;

public final class StickerAdapter extends RecyclerView.Adapter {

    private final ArrayList stickers;
    private final Context context;
    private final Function1 itemClickListener;
    /**
     * Read in onCreateViewHolder, so it applies to every row this adapter creates and cannot vary
     * per item.
     */
    private final boolean useGrid;

    // A set bit 8 in the mask selects the default: no grid.
    public StickerAdapter(
            Context context,
            ArrayList stickers,
            Function1 itemClick, boolean useGrid, int mask, DefaultConstructorMarker marker) {
        this(context, stickers, itemClick, (mask & 8) != 0 ? false : useGrid);
    }

    public final Function1 getItemClickListener() {
        return this.itemClickListener;
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {

        /**
         * sticker is a drawable resource id; Context.getDrawable throws
         * Resources.NotFoundException for an id that does not exist.
         */
        public final View bindSticker(int sticker) {

            View root = this.itemView;
            final StickerAdapter adapter = StickerAdapter.this;
            ThumbnailItemBinding binding = ThumbnailItemBinding.bind(root);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(this)");
            Context itemContext = root.getContext();
            binding.thumbnail.setImageDrawable(itemContext.getDrawable(sticker));
            // The lambda captures the id, and each bind replaces the listener, so a recycled row
            // reports the sticker it was last bound to.
            root.setOnClickListener(view -> onItemClicked(adapter, sticker, view));
            root = this.itemView;
            Intrinsics.checkNotNullExpressionValue(root, "itemView");
            return root;
        }

        public StickerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        private static final void onItemClicked(StickerAdapter adapter, int sticker, View it) {
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            adapter.getItemClickListener().invoke(sticker);
        }
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(this.useGrid ? Layout.row_sticker_grid : Layout.row_sticker, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new StickerViewHolder(view);
    }

    public void bind(StickerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.stickers.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "stickers[position]");
        // Elements must be boxed numbers, or the cast throws ClassCastException; intValue turns
        // the element into the resource id.
        int sticker = ((Number)item).intValue();
        holder.bindSticker(sticker);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((StickerViewHolder) holder, position);
    }

    /**
     * Main constructor; the masked constructor delegates here after applying its default for
     * useGrid.
     */
    public StickerAdapter(
            Context context,
            ArrayList stickers,
            Function1 itemClick, boolean useGrid) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stickers, "stickers");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.context = context;
        this.stickers = stickers;
        this.itemClickListener = itemClick;
        this.useGrid = useGrid;
    }
}
