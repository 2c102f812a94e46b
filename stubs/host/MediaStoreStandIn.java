package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the device's media store (authority "media"), which belongs to the host: under Robolectric
 * nothing answers MediaStore queries. It answers them from the real files below the external storage
 * directory: each query scans the files into an in-memory SQLite table with the media store's column
 * names and runs the caller's projection, selection and order on it. Rows of .../images/... are images,
 * of .../video/... videos, of .../file every file. openFile opens a row's file; delete deletes rows' files.
 * The start example and the tests register it with Robolectric.setupContentProvider(MediaStoreStandIn.class, "media").
 */
public class MediaStoreStandIn extends ContentProvider {
    private static final Map<String, Long> IDS = new HashMap<>();
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, "
            + "relative_path TEXT, mime_type TEXT, media_type INTEGER, date_added INTEGER, date_modified INTEGER, "
            + "datetaken INTEGER, _size INTEGER, width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER, "
            + "bucket_id INTEGER, bucket_display_name TEXT, is_favorite INTEGER, volume_name TEXT";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = scan();
        String where = join(selection, rowFilter(uri));
        // The scan's database lives as long as the cursor that answers from it.
        return new CursorWrapper(db.query("files", projection, where, selectionArgs, null, null, sortOrder)) {
            @Override
            public void close() {
                super.close();
                db.close();
            }
        };
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        try (Cursor cursor = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            while (cursor.moveToNext()) {
                if (new File(cursor.getString(0)).delete()) count++;
            }
        }
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Unlike the device's media store, which adds a row and returns its URI, insert here adds
        // nothing and returns null; update likewise changes nothing and returns 0.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /** Which rows a URI names: its kind (images, video, files) and, where it ends in a number, that row. */
    private static String rowFilter(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "file";
        // Only images and video are told apart: an audio URI, or any other kind, lists every file,
        // and the volume segment is ignored, so an internal URI also reads external storage; a
        // device's store keeps each of these apart.
        String filter = "images".equals(kind) ? "media_type = 1" : "video".equals(kind) ? "media_type = 3" : null;
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) filter = join(filter, "_id = " + last);
        return filter;
    }

    private static String join(String a, String b) {
        if (a == null || a.isEmpty()) return b;
        if (b == null) return a;
        return "(" + a + ") AND " + b;
    }

    private static SQLiteDatabase scan() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (" + COLUMNS + ")");
        File root = Environment.getExternalStorageDirectory();
        db.beginTransaction();
        try {
            add(db, root, root);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return db;
    }

    private static void add(SQLiteDatabase db, File root, File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File file : children) {
            if (file.isDirectory()) {
                add(db, root, file);
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            // Audio files get media_type 0 here, not the store's 2, and width, height, duration
            // and orientation are never filled, so they read null, where a device's store reads
            // them from the file.
            int mediaType = mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("video/") ? 3 : 0;
            ContentValues row = new ContentValues();
            row.put("_id", idOf(file.getAbsolutePath()));
            row.put("_data", file.getAbsolutePath());
            row.put("_display_name", name);
            row.put("title", dot < 0 ? name : name.substring(0, dot));
            String parent = dir.getAbsolutePath();
            String relative = parent.length() > root.getAbsolutePath().length()
                    ? parent.substring(root.getAbsolutePath().length() + 1) + "/" : "";
            row.put("relative_path", relative);
            row.put("mime_type", mime);
            row.put("media_type", mediaType);
            row.put("date_added", file.lastModified() / 1000);
            row.put("date_modified", file.lastModified() / 1000);
            row.put("datetaken", file.lastModified());
            row.put("_size", file.length());
            row.put("bucket_id", parent.toLowerCase(Locale.ROOT).hashCode());
            row.put("bucket_display_name", dir.getName());
            row.put("is_favorite", 0);
            row.put("volume_name", "external_primary");
            db.insert("files", null, row);
        }
    }

    /** A path keeps its id while the process lives; a new file gets the next one, as on a device. */
    private static synchronized long idOf(String path) {
        Long id = IDS.get(path);
        if (id == null) {
            id = (long) IDS.size() + 1;
            IDS.put(path, id);
        }
        return id;
    }
}
