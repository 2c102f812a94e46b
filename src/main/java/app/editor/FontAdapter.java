/*
 * Lists font files in a RecyclerView, with each row showing the sample text "Aa" in that font and
 * one selected position marked by a rounded border. Tapping a row only passes its File to the
 * click callback. The border moves only when selectFont is called, which searches the list,
 * updates selectedPosition and asks for the old and new rows to be redrawn. Each bind hands a
 * FontLoadTask to SdkCheck.execute, and the task sets the typeface on the row through the
 * Activity's UI thread.
 */
package app.editor;

import kotlin.jvm.functions.Function1;

import app.resources2.DrawableResources;
import app.resources2.Layout;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewFontBinding;

import helpers.SdkCheck;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FontAdapter extends RecyclerView.Adapter {

              /**
               * Starts at 0, so the first font is highlighted before any selectFont call; -1 means
               * no font matched the last selectFont.
               */
              private int selectedPosition;
              /**
               * Holds File elements; bind casts each one to File, and getFonts exposes this same
               * list.
               */
              private final ArrayList fonts;
    private final Context context;
    private final Function1 itemClickListener;
              public FontAdapter(Context context, ArrayList fontsPath, Function1 itemClick) {
          super();
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(fontsPath, "fontsPath");
                        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
                        this.context = context;
                        this.fonts = fontsPath;
                        this.itemClickListener = itemClick;
              }
              public final ArrayList getFonts() {
                        return this.fonts;
              }

              public final Function1 getItemClickListener() {
                        return this.itemClickListener;
              }
    public final class FontViewHolder extends RecyclerView.ViewHolder {

              /**
               * position comes from bind and is compared with selectedPosition. Both the border
               * branch and the null-background branch are needed because recycled holders may
               * still carry the previous row's border.
               */
              public final View bindFont(File fontFile, int position) {
                        Intrinsics.checkNotNullParameter(fontFile, "fontFile");
                        View root = this.itemView;
                        final FontAdapter adapter = FontAdapter.this;
                        TextViewFontBinding binding = TextViewFontBinding.bind(root);
                        Intrinsics.checkNotNullExpressionValue(binding, "bind(this)");
                        // The task keeps this itemView and binding; the typeface reaches the text
                        // view only when the view's context is an Activity.
                        SdkCheck.execute(new FontLoadTask(fontFile, this.itemView, binding));
                        if (FontAdapter.getSelectedPosition(adapter) == position) {
                                  binding.textView.setBackgroundResource(DrawableResources.rounded_border_tv);
                        } else {
                                  binding.textView.setBackground(null);
                        }

                        // Every row shows the same sample text; only the typeface differs between
                        // rows.
                        binding.textView.setText("Aa");
                        // The click reports the bound File, not its position, and leaves
                        // selectedPosition unchanged; the caller must call selectFont to move the
                        // border.
                        this.itemView.setOnClickListener(view -> onItemClicked(adapter, fontFile, view));
                        root = this.itemView;
                        Intrinsics.checkNotNullExpressionValue(root, "itemView");
                        return root;
              }

              public FontViewHolder(View view) {
                        super(view);
                        Intrinsics.checkNotNullParameter(view, "view");
              }

              private static final void onItemClicked(FontAdapter adapter, File file, View view) {
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        Intrinsics.checkNotNullParameter(file, "$fontFile");
                        adapter.getItemClickListener().invoke(file);
              }

    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(Layout.row_fonts, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new FontViewHolder(view);
    }

    /**
     * items.get throws for a position past the list, and a non-File element fails the cast;
     * position is passed on so bindFont can compare it with the selection.
     */
    public void bind(FontViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.fonts.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "fontsPath[position]");
        File font = (File)item;
        holder.bindFont(font, position);
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((FontViewHolder) holder, position);
    }


              /**
               * Selects the first entry equal to fontFile, or -1 if there is none. When the index
               * changes, the new index goes to scrollToOnSelect (if given) and to notifyItemChanged, then the old
               * index goes to notifyItemChanged. A miss still passes -1 on.
               */
              public final void selectFont(File fontFile, RecyclerView.LayoutManager scrollToOnSelect) {
                        Intrinsics.checkNotNullParameter(fontFile, "fontFile");
                        // Kept so the previously selected row can be redrawn without its border
                        // once the selection moves.
                        int oldSelectedPosition = this.selectedPosition;
                        Iterator iterator = this.fonts.iterator();

                        int index = 0;
                        // The loop exits through the return at the end, either on the first equal
                        // entry with index at its position or after the iterator runs out with
                        // index set to -1. Example: with fonts [a, b, c], fontFile b and
                        // selectedPosition 0, index becomes 1, the layout manager scrolls to 1,
                        // then rows 1 and 0 are notified.
                        while(true) {
                                  if (iterator.hasNext()) {
                                            Object item = iterator.next();
                                            if (!Intrinsics.areEqual(item, fontFile)) {
                                                      index++;
                                                      continue;
                                            }
                                  } else {
                                            index = -1;
                                  }

                                  this.selectedPosition = index;
                                  if (oldSelectedPosition != index) {
                                            if (scrollToOnSelect != null) {
                                                      scrollToOnSelect.scrollToPosition(this.selectedPosition);
                                            }

                                            this.notifyItemChanged(this.selectedPosition);
                                            // No old row is redrawn when the previous value was
                                            // -1, since no row had the border.
                                            if (oldSelectedPosition != -1) {
                                                      this.notifyItemChanged(oldSelectedPosition);
                                            }
                                  }

                                  return;
                        }
              }

              /**
               * Static reader used by the view holder to compare a row's position with the current
               * selection.
               */
              public static final int getSelectedPosition(FontAdapter adapter) {
                        return adapter.selectedPosition;
              }
}
