/*
 * Bottom sheet that shows an album's details as name and value rows, with a single "Okay" button.
 * It reuses the column-count content layout for its list container. setMediaInfo must be called
 * before the content is built; if the list view, the activity, the album or its details are
 * missing, the sheet stays empty.
 */
package app.dialog2;

import app.resources2.Layout;
import app.resources2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvivo.gallerypro.custom.CustomText;

import gallery.Album;

public final class DetailsDialog extends BaseBottomSheetDialog {

    private Album mediaInfo;

    public DetailsDialog() {
        setContentLayout(Layout.dialog_column_count);
    }

    public void setMediaInfo(Album mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Override
    public void setupButtons(CustomText negativeButton, View middleView, CustomText positiveButton) {
        // Each button view is null-checked here, so a layout that lacks one of them is tolerated.
        if (negativeButton != null) {
            negativeButton.setText("Okay");
        }
        if (middleView != null) {
            middleView.setVisibility(View.GONE);
        }
        if (positiveButton == null) {
            return;
        }
        positiveButton.setVisibility(View.GONE);
    }

    @Override
    public void onContentReady() {
        LinearLayout rows = (LinearLayout) findViewSafe(ViewIds.columnCountList);
        if (rows == null || getActivity() == null) return;

        var album = mediaInfo;
        if (album == null) return;

        var details = album.getDetails(getContext());
        if (details == null) return;

        int count = details.size();
        // One row is added per detail entry, with getName(i) and getValue(i) read at the same
        // index; zero entries add no rows.
        for (int i = 0; i < count; i++) {
            // inflate row
            var rowView = LayoutInflater.from(dialogView.getContext())
                    .inflate(Layout.row_details, rows, false);
            var title = (TextView) rowView.findViewById(ViewIds.title);
            var copyBtn = (TextView) rowView.findViewById(ViewIds.title1);
            var message = (TextView) rowView.findViewById(ViewIds.message);

            title.setText(details.getName(i));
            message.setText(details.getValue(i));

            // theming
            copyBtn.setTextColor(getThemedActivity().getContrastColor());
            title.setTextColor(getThemedActivity().getContrastColor());
            // Values use the accent color, while titles and the copy label use the contrast color,
            // matching PropertiesDialog.addRow.
            message.setTextColor(getThemedActivity().getAccentColor());

            // add to list
            rows.addView(rowView);
        }
    }

    @Override
    public String getTitle() {
        return "Information";
    }
}
