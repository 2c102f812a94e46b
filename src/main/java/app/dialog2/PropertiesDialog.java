/*
 * Bottom sheet that lists the properties of a file or folder at a path: name, parent path and
 * size, then type-specific rows for folders, images, audio and video, plus dates and EXIF data.
 * onContentReady builds the rows it can compute at once and starts PropertiesLoader on a
 * background thread for the slow values. Placeholder rows showing "…" carry a resource id as their
 * view tag; the loader later finds them with findValueView and replaces their text on the UI
 * thread. The loader also appends GPS and altitude rows when the EXIF data has them, and addRow
 * creates every row inside the shared column-count layout's list.
 */
package app.dialog2;

import extensions.FileExtensionsKt;
import extensions.DateFormatter;
import app.extensions.ExifUtils;
import commons.extensions.FileTypes;
import commons.extensions.FormatUtils;
import commons.extensions.PathUtils;
import app.extensions.ResolutionFormat;
import helpers.SdkCheck;
import commons.models.MediaFile;
import app.resources2.GalleryUtilsKt;
import app.resources2.Layout;
import app.resources2.ViewIds;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.FragmentActivity;

import com.simplemobiletools.commons.R;
import com.ixvivo.gallerypro.ThemedActivity;
import com.ixvivo.gallerypro.custom.CustomText;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PropertiesDialog extends BaseBottomSheetDialog {


    /**
     * Item whose path drives every row; it is set through the two-argument constructor or through
     * setMediaInfo before the content is built, and when it is null an empty path is used.
     */
    private MediaFile mediaInfo;

    public PropertiesDialog() {
        setContentLayout(Layout.dialog_column_count);
    }

    /**
     * Sets the activity used for colors and wraps the path in a new MediaFile.
     */
    public PropertiesDialog(ThemedActivity themedActivity, String path) {
        this();
        setThemedActivity(themedActivity);
        this.mediaInfo = new MediaFile(path);
    }

    // adds a title/value row; a tag other than -1 lets the value be updated later
    static void addRow(PropertiesDialog dialog, LinearLayout layout, String title, String value, int tag) {
        View dialogView = dialog.dialogView;
        View rowView = LayoutInflater.from(dialogView.getContext()).inflate(Layout.row_details, layout, false);
        TextView titleView = (TextView) rowView.findViewById(ViewIds.title);
        TextView copyView = (TextView) rowView.findViewById(ViewIds.title1);
        TextView valueView = (TextView) rowView.findViewById(ViewIds.message);
        // The tag is boxed so that findValueView can match it with equals; static rows all share
        // -1, while placeholders use a distinct resource id such as properties_size.
        rowView.setTag(Integer.valueOf(tag));
        titleView.setText(title);
        valueView.setText(value);
        copyView.setTextColor(dialog.getThemedActivity().getContrastColor());
        titleView.setTextColor(dialog.getThemedActivity().getContrastColor());
        valueView.setTextColor(dialog.getThemedActivity().getAccentColor());
        layout.addView(rowView);
    }

    private static TextView findValueView(LinearLayout layout, int tag) {
        // Scans the children in order and returns the message view of the first row carrying the
        // tag; when no row has it, null is returned and callers skip the update.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (Intrinsics.areEqual(layout.getChildAt(i).getTag(), Integer.valueOf(tag))) {
                return (TextView) layout.getChildAt(i).findViewById(ViewIds.message);
            }
        }
        return null;
    }

    private static void addExifRows(MediaFile fileDirItem, PropertiesDialog dialog, LinearLayout layout, String path, Activity activity) throws IOException {
        // Reads EXIF data from the file path; date taken, camera and EXIF properties each get a
        // row only when their string is non-empty, and a read failure propagates as IOException.
        ExifInterface exif = new ExifInterface(fileDirItem.getPath());
        String dateTaken = ExifUtils.getDateTaken(exif, activity);
        if (dateTaken.length() > 0) {
            String string = dialog.getString(R.string.date_taken);
            addRow(dialog, layout, string, dateTaken, -1);
        }
        String camera = ExifUtils.getCameraModel(exif);
        if (camera.length() > 0) {
            String string = dialog.getString(R.string.camera);
            addRow(dialog, layout, string, camera, -1);
        }
        String exifProperties = ExifUtils.getExifProperties(exif);
        if (exifProperties.length() > 0) {
            String string = dialog.getString(R.string.exif);
            addRow(dialog, layout, string, exifProperties, -1);
        }
    }

    private static void showLastModifiedAsync(LinearLayout layout, Activity activity, long lastModified) {
        // Posts to the UI thread because the caller runs on the background loader, and views must
        // be changed on the UI thread.
        activity.runOnUiThread(() -> updateLastModified(lastModified, activity, layout));
    }

    private static void updateLastModified(long lastModified, Activity activity, LinearLayout layout) {
        // Looks up the placeholder added with the properties_last_modified tag; folders never get
        // that row, so for them nothing changes.
        TextView view = findValueView(layout, R.id.properties_last_modified);
        if (view == null) {
            return;
        }
        view.setText(DateFormatter.formatDate(lastModified, activity, null, null));
    }

    public void setMediaInfo(MediaFile mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Override
    public void setupButtons(CustomText negativeButton, View middleView, CustomText positiveButton) {
        negativeButton.setText("Okay");
        middleView.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
    }

    @Override
    public void onContentReady() {
        LinearLayout rows = (LinearLayout) findViewSafe(ViewIds.columnCountList);
        if (rows == null || getActivity() == null) return;

        var activity = getActivity();
        if (activity == null) return;
        var media = mediaInfo;
        String checkedPath = media == null ? null : media.getPath();
        // A missing path is passed as "" so the directory check always gets a string.
        boolean isDirectory = new File(checkedPath == null ? "" : checkedPath).isDirectory();
        String path;
        // Same fallback as above: a null item or path becomes "", so the MediaFile built below
        // never gets a null path.
        if (media == null || (path = media.getPath()) == null) {
            path = "";
        }
        String fileName = "";
        if (media != null) {
            String mediaPath = media.getPath();
            if (mediaPath != null) {
                // The name comes from the last segment of the path and falls back to "" when the
                // item, its path or the result is null.
                fileName = PathUtils.getFilenameFromPath(mediaPath);
                if (fileName == null) {
                    fileName = "";
                }
            }
        }
        // From here on, every row and the loader use this fresh MediaFile built from the path, the
        // name and the directory flag.
        MediaFile fileDirItem = new MediaFile(path, fileName, isDirectory);
        var currentActivity = getActivity();
        if (currentActivity == null) return;


        addRow(this, rows, "Name", fileDirItem.getName(), -1);
        addRow(this, rows, "Path", fileDirItem.getParentPath(), -1);
        // Placeholder row; its tag lets PropertiesLoader.updateSize replace "…" with the formatted
        // size.
        addRow(this, rows, "Size", "…", R.id.properties_size);

        // size, file count, dates and location are filled in from a background thread
        SdkCheck.runInBackground(new PropertiesLoader(fileDirItem, currentActivity, true, rows, this));

        // The branches are tried in order and only the first match adds rows: folder first, then
        // image, audio and video as judged by FileTypes on the path; any other file gets no
        // type-specific rows.
        if (fileDirItem.isDirectory()) {
            String string = getString(R.string.direct_children_count);
            Intrinsics.checkNotNullExpressionValue(string, "getString(com.simplemobi…ng.direct_children_count)");
            Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
            // The direct child count is computed here on the calling thread, while the recursive
            // file count is left as a placeholder for the loader to fill.
            addRow(this, rows, string, String.valueOf(fileDirItem.countChildren(currentActivity, true)), -1);
            String string2 = getString(R.string.files_count);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(com.simplemobi…ons.R.string.files_count)");
            addRow(this, rows, string2, "…", R.id.properties_file_count);
        } else if (FileTypes.isImage(new File(fileDirItem.getPath()))) {
            Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
            // A null resolution adds no row; the same skip-on-null rule holds for every optional
            // value in the audio and video branches.
            Point point = fileDirItem.getResolution(currentActivity);
            if (point != null) {
                String string3 = getString(R.string.resolution);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(com.simplemobi…mons.R.string.resolution)");
                addRow(this, rows, string3, ResolutionFormat.format(point), -1);
            }
        } else if (FileTypes.isAudio(new File(fileDirItem.getPath()))) {
            Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
            String duration = fileDirItem.getDuration(currentActivity);
            if (duration != null) {
                String string4 = getString(R.string.duration);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(com.simplemobi…ommons.R.string.duration)");
                addRow(this, rows, string4, duration, -1);
            }
            String songTitle = fileDirItem.getSongTitle(currentActivity);
            if (songTitle != null) {
                String string5 = getString(R.string.song_title);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(com.simplemobi…mons.R.string.song_title)");
                addRow(this, rows, string5, songTitle, -1);
            }
            String artist = fileDirItem.getArtist(currentActivity);
            if (artist != null) {
                String string6 = getString(R.string.artist);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(com.simplemobi….commons.R.string.artist)");
                addRow(this, rows, string6, artist, -1);
            }
            String album = fileDirItem.getAlbum(currentActivity);
            if (album != null) {
                String string7 = getString(R.string.album);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(com.simplemobi…s.commons.R.string.album)");
                addRow(this, rows, string7, album, -1);
            }
        } else if (FileTypes.isVideo(new File(fileDirItem.getPath()))) {
            Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
            String duration2 = fileDirItem.getDuration(currentActivity);
            if (duration2 != null) {
                String string8 = getString(R.string.duration);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(com.simplemobi…ommons.R.string.duration)");
                addRow(this, rows, string8, duration2, -1);
            }
            Point point2 = fileDirItem.getResolution(currentActivity);
            if (point2 != null) {
                String string9 = getString(R.string.resolution);
                Intrinsics.checkNotNullExpressionValue(string9, "getString(com.simplemobi…mons.R.string.resolution)");
                addRow(this, rows, string9, ResolutionFormat.format(point2), -1);
            }
            String artist2 = fileDirItem.getArtist(currentActivity);
            if (artist2 != null) {
                String string10 = getString(R.string.artist);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(com.simplemobi….commons.R.string.artist)");
                addRow(this, rows, string10, artist2, -1);
            }
            String album2 = fileDirItem.getAlbum(currentActivity);
            if (album2 != null) {
                String string11 = getString(R.string.album);
                Intrinsics.checkNotNullExpressionValue(string11, "getString(com.simplemobi…s.commons.R.string.album)");
                addRow(this, rows, string11, album2, -1);
            }
        }

        // Folders get their modification time directly, while files get a placeholder that the
        // loader fills from the media store or from the file itself, followed by EXIF rows.
        if (fileDirItem.isDirectory()) {
            String string13 = getString(R.string.last_modified);
            Intrinsics.checkNotNullExpressionValue(string13, "getString(com.simplemobi…s.R.string.last_modified)");
            Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
            String formatDate = DateFormatter.formatDate(fileDirItem.getLastModified(currentActivity), currentActivity, null, null);
            addRow(this, rows, string13, formatDate, -1);
        } else {
            String string12 = getString(R.string.last_modified);
            Intrinsics.checkNotNullExpressionValue(string12, "getString(com.simplemobi…s.R.string.last_modified)");
            addRow(this, rows, string12, "…", R.id.properties_last_modified);
            try {
                String path2 = fileDirItem.getPath();
                Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
                addExifRows(fileDirItem, this, rows, path2, currentActivity);
            } catch (Exception e) {
                GalleryUtilsKt.logError(e);
            }
        }

    }

    @Override
    public String getTitle() {
        return "Information";
    }

    /**
     * Background task that computes the size, file count, last-modified date, GPS position and
     * altitude, then pushes each result to the UI thread. It holds the item, activity and row
     * container that onContentReady passed in.
     */
    static final class PropertiesLoader extends Lambda implements Function0 {
        final MediaFile fileDirItem;
        final FragmentActivity activity;
        /**
         * Passed through to countFiles and getProperSize; onContentReady passes true.
         */
        final boolean showHidden;
        final LinearLayout layout;
        final PropertiesDialog propertiesDialog;

        PropertiesLoader(MediaFile fileDirItem, FragmentActivity activity, boolean showHidden, LinearLayout layout, PropertiesDialog propertiesDialog) {
            super(0);
            this.fileDirItem = fileDirItem;
            this.activity = activity;
            this.showHidden = showHidden;
            this.layout = layout;
            this.propertiesDialog = propertiesDialog;
        }

        @Override
        public Object invoke() {
            // IOException from the EXIF reader is rethrown unchecked, because Function0.invoke
            // cannot declare it.
            try {
                loadDetails();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return Unit.INSTANCE;
        }

        public final void loadDetails() throws IOException {
            Intrinsics.checkNotNullExpressionValue(activity, "activity");
            // Both values are computed on this background thread before a single UI update posts
            // the size and, for folders, the file count.
            int fileCount = fileDirItem.countFiles(activity, showHidden);
            final String formattedSize = FormatUtils.formatSize(fileDirItem.getProperSize(activity, showHidden));
            activity.runOnUiThread(() -> updateSize(formattedSize, fileDirItem, fileCount, layout));
            // Folders stop after the size update; only files go on to the date and EXIF lookups.
            if (!fileDirItem.isDirectory()) {
                String[] projection = {"date_modified"};
                Uri contentUri = MediaStore.Files.getContentUri("external");
                String[] selectionArgs = {fileDirItem.getPath()};
                // Queries the media store for the row whose _data column equals the path, asking
                // only for date_modified.
                Cursor cursor = activity.getContentResolver().query(contentUri, projection, "_data = ?", selectionArgs, null);
                if (cursor != null) {
                    FragmentActivity currentActivity = activity;
                    MediaFile mediaFile = fileDirItem;
                    LinearLayout layout2 = layout;

                    try {
                        if (cursor.moveToFirst()) {
                            // The column holds seconds, so the value is scaled to milliseconds,
                            // turning a stored 5 into 5000; when no row matches, the file's own
                            // last-modified time is used instead.
                            long dateModified = FileExtensionsKt.getLongValue(cursor, "date_modified") * 1000L;
                            Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
                            showLastModifiedAsync(layout2, currentActivity, dateModified);
                        } else {
                            Intrinsics.checkNotNullExpressionValue(currentActivity, "activity");
                            showLastModifiedAsync(layout2, currentActivity, mediaFile.getLastModified(currentActivity));
                        }
                        var result = Unit.INSTANCE;

                    } catch (Throwable e1) {
                        // On failure the cursor is closed with the exception as its cause and the
                        // exception is rethrown; on success the cursor is closed once, below.
                        try {
                            throw e1;
                        } finally {
                            CloseableKt.closeFinally(cursor, e1);
                        }
                    }
                    CloseableKt.closeFinally(cursor, null);
                }

                ExifInterface exif = new ExifInterface(fileDirItem.getPath());
                float[] latLon = new float[2];
                // getLatLong fills latLon with latitude and then longitude, and it returns false
                // when the file has no GPS tags, in which case no row is added.
                if (exif.getLatLong(latLon)) {
                    activity.runOnUiThread(() -> addGpsRow(propertiesDialog, latLon, layout));
                }

                // The altitude defaults to 0.0 when absent, so a recorded altitude of exactly 0
                // also adds no row.
                double altitude = exif.getAltitude(0.0);
                if (altitude == 0.0) {
                    return;
                }
                activity.runOnUiThread(() -> addAltitudeRow(propertiesDialog, altitude, layout));
            }
        }

        private static final void updateSize(String size, MediaFile mediaFile, int fileCount, LinearLayout linearLayout) {
            Intrinsics.checkNotNullParameter(size, "$size");
            Intrinsics.checkNotNullParameter(mediaFile, "$fileDirItem");
            // Sets the size placeholder and, only for folders, the file-count placeholder; a row
            // that cannot be found is skipped.
            TextView findValueView = findValueView(linearLayout, R.id.properties_size);
            if (findValueView != null) {
                findValueView.setText(size);
            }
            if (mediaFile.isDirectory()) {
                TextView findValueView2 = findValueView(linearLayout, R.id.properties_file_count);
                if (findValueView2 != null) {
                    findValueView2.setText(String.valueOf(fileCount));
                }
            }
        }

        private static final void addGpsRow(PropertiesDialog dialog, float[] latLon, LinearLayout linearLayout) {
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            Intrinsics.checkNotNullParameter(latLon, "$latLon");
            String string = dialog.getString(R.string.gps_coordinates);
            Intrinsics.checkNotNullExpressionValue(string, "getString(com.simplemobi…R.string.gps_coordinates)");
            // Formatted as latitude, comma, longitude, so 12.5 and 3.25 give "12.5, 3.25".
            addRow(dialog, linearLayout, string, latLon[0] + ", " + latLon[1], -1);
        }

        private static final void addAltitudeRow(PropertiesDialog dialog, double d, LinearLayout linearLayout) {
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            String string = dialog.getString(R.string.altitude);
            Intrinsics.checkNotNullExpressionValue(string, "getString(com.simplemobi…ommons.R.string.altitude)");
            // The altitude is shown with default double formatting and an "m" suffix, so 120.0
            // becomes "120.0m".
            addRow(dialog, linearLayout, string, d + "m", -1);
        }


    }


}
