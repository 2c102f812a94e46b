/*
 * Bottom sheet listing album actions (rename, delete, move, copy, hide or unhide, details) as
 * tappable rows. onContentReady inflates one row per action and tags each row with its label's
 * string resource id. onItemClick later matches that id to call the ItemActionListener, then
 * dismisses. The listener and the optional album must be set before rows are built or tapped. The
 * album decides the hide label and which rows are dropped, and a tap with no listener set throws.
 */
package app.dialog2;

import commons.DetailStringRes;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import app.resources2.Layout;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import gallery.Album;
import com.ixvivo.gallerypro.ThemedActivity;
import com.ixvivo.gallerypro.custom.CustomText;

public final class ItemActionsDialog extends BaseBottomSheetDialog {

    /**
     * Receives the chosen action; it is read through getActionListener, which throws when it was
     * never set.
     */
    public ItemActionListener actionListener;
    /**
     * Album the actions apply to; null is treated as a visible, unprotected album.
     */
    private Album selection;

    /**
     * Row views carry string resource ids as their view ids, so the tapped view's id identifies
     * the action. The hide row keeps DetailStringRes.hide even when labelled as unhide, so onHide
     * handles both. Any other id skips the listener, but the sheet is dismissed in every case.
     */
    private static final void onItemClick(ItemActionsDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(view, "view");
        final int tmpId = view.getId();
        if (tmpId == DetailStringRes.rename) {
            dialog.getActionListener().onRename();
        } else if (tmpId == DetailStringRes.delete) {
            dialog.getActionListener().onDelete();
        } else if (tmpId == DetailStringRes.move) {
            dialog.getActionListener().onMove();
        } else if (tmpId == DetailStringRes.copy_to) {
            dialog.getActionListener().onCopy();
        } else if (tmpId == DetailStringRes.hide) {
            dialog.getActionListener().onHide();
        } else if (tmpId == DetailStringRes.details) {
            dialog.getActionListener().onDetails();
        }
        dialog.dismiss();
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public void setupButtons(CustomText negativeButton, View middleView, CustomText positiveButton) {
        Intrinsics.checkNotNull(negativeButton);
        negativeButton.setTextStyle(false);
        negativeButton.setTextSizeUnit(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        Intrinsics.checkNotNull(middleView);
        middleView.setVisibility(View.GONE);
        Intrinsics.checkNotNull(positiveButton);
        positiveButton.setVisibility(View.GONE);
    }

    @Override
    public void onContentReady() {
        String hide;
        final LinearLayout rows = (LinearLayout) findViewSafe(ViewIds.columnCountList);
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        final String rename = context.getString(DetailStringRes.rename);
        Context context2 = getContext();
        Intrinsics.checkNotNull(context2);
        final String delete = context2.getString(DetailStringRes.delete);
        Context context3 = getContext();
        Intrinsics.checkNotNull(context3);
        final String move = context3.getString(DetailStringRes.move);
        Context context4 = getContext();
        Intrinsics.checkNotNull(context4);
        final String copy = context4.getString(DetailStringRes.copy_to);
        // A hidden album gets the unhide label instead, while the row id stays the same.
        if (this.selection == null || !this.selection.isHidden()) {
            Context context5 = getContext();
            Intrinsics.checkNotNull(context5);
            hide = context5.getString(DetailStringRes.hide);
        } else {
            Context context6 = getContext();
            Intrinsics.checkNotNull(context6);
            hide = context6.getString(StringIds.unhide_alb);
        }
        final String hide2 = hide;
        Context context7 = getContext();
        Intrinsics.checkNotNull(context7);
        final String details = context7.getString(DetailStringRes.details);
        // labels and ids are parallel arrays: index i of each describes the same row, and the loop
        // bound of 6 matches their length.
        final String[] labels = {rename, delete, move, copy, hide2, details};
        final int[] ids = {DetailStringRes.rename, DetailStringRes.delete, DetailStringRes.move, DetailStringRes.copy_to, DetailStringRes.hide, DetailStringRes.details};
        // Without the list container, no rows are built at all.
        if (rows != null) {
            for (int i = 0; i < 6; i++) {
                Intrinsics.checkNotNull(this.dialogView);
                // Inflated without attaching, so the row can still be dropped below before
                // addView.
                View view = LayoutInflater.from(this.dialogView.getContext()).inflate(Layout.row_column, rows, false);
                View tmp = view.findViewById(ViewIds.copyView);
                // A row whose view is not a CustomText is still added, but with no id, label or
                // click handler.
                if (tmp instanceof CustomText) {
                    final CustomText text = (CustomText) tmp;
                    text.setId(ids[i]);
                    text.setChecked(false);
                    text.setTextStyle(false);
                    text.setTextSizeUnit(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    text.setText(labels[i]);
                    ThemedActivity themedActivity = getThemedActivity();
                    Intrinsics.checkNotNull(themedActivity);
                    text.setTextColor(themedActivity.getContrastColor());
                    tmp.setOnClickListener(view2 -> onItemClick(ItemActionsDialog.this, view2));
                }
                // The skip comes after the row has been configured and before addView, so a
                // protected album shows four of the six rows.
                if (this.selection != null) {
                    Album album = this.selection;
                    Intrinsics.checkNotNull(album);
                    // protected albums offer neither copying nor details
                    if (album.isProtected() && (ids[i] == DetailStringRes.copy_to || ids[i] == DetailStringRes.details)) {
                        continue;
                    }
                }
                rows.addView(view);
            }
        }
    }

    public ItemActionsDialog() {
        super();
        // The rows are added to the columnCountList container inside this layout.
        setContentLayout(Layout.dialog_column_count);
    }

    public final ItemActionListener getActionListener() {
        ItemActionListener itemActionListener = this.actionListener;
        if (itemActionListener != null) {
            return itemActionListener;
        }
        // Fails fast with UninitializedPropertyAccessException when no listener was set; the
        // return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("onAction");
        return null;
    }

    public interface ItemActionListener {
        void onCopy();

        void onDelete();

        void onDetails();

        void onHide();

        void onMove();

        void onRename();
    }

    public final void setActionListener(ItemActionListener itemActionListener) {
        Intrinsics.checkNotNullParameter(itemActionListener, "<set-?>");
        this.actionListener = itemActionListener;
    }

    public final void setSelection(Album album) {
        this.selection = album;
    }
}
