/*
 * Bottom sheet that lists column counts from one to eight as checkable rows, reports the tapped
 * count to a ColumnSelectListener and then dismisses. configure must run before the content is
 * built, because it sets the layout, the activity used for colors and the listener that each row's
 * click handler calls.
 */
package app.dialog2;

import app.resources2.Layout;
import app.resources2.ViewIds;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixvivo.gallerypro.ThemedActivity;
import com.ixvivo.gallerypro.custom.CustomText;

public class ColumnCountDialog extends BaseBottomSheetDialog {


    ColumnSelectListener listener;
    private int columnCount;

    private void onColumnClicked(int columns, View rowView) {
        listener.onColumnSelected(columns);
        dismiss();
    }

    @Override
    public void setupButtons(CustomText negativeButton, View middleView, CustomText positiveButton) {
        // Only the negative button stays visible, so closing without a choice is the sole
        // alternative to tapping a row.
        middleView.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
    }

    public void configure(ThemedActivity parent, ColumnSelectListener listener, int count) {
        super.setThemedActivity(parent);
        super.setContentLayout(Layout.dialog_column_count);
        this.listener = listener;
        this.columnCount = count;
    }

    @Override
    public void onContentReady() {
        LinearLayout rows = (LinearLayout) findViewSafe(ViewIds.columnCountList);
        if (rows == null) return;

        // Rows are added in order from 1 to 8 and the row whose number equals columnCount is
        // checked, so a count outside that range leaves no row checked.
        for (int i = 1; i <= 8; i++) {
            // inflate row



            var rowView = LayoutInflater.from(dialogView.getContext())
                    .inflate(Layout.row_column, rows, false);
            var content = rowView.findViewById(ViewIds.copyView);
            // A row whose copyView is not a CustomText is still added below, but it gets no label
            // and no click handler.
            if(content instanceof CustomText){
                var ctx = (CustomText) content;
                ctx.setText(i+" Column");
                ctx.setTextColor(super.getThemedActivity().getContrastColor());
                ctx.setChecked(columnCount==i);
                ctx.setTextStyle(false);
                ctx.setTextSizeUnit(TypedValue.COMPLEX_UNIT_SP,14);
                // Copy of the loop counter, because the lambda can only capture an effectively
                // final value.
                int current=i;
                content.setOnClickListener(view -> onColumnClicked(current, view));

            }
            // add to list



            rows.addView(rowView);
        }
    }

    @Override
    public String getTitle() {
        return "";
    }

    public interface ColumnSelectListener {

        void onColumnSelected(int value);

    }
}
