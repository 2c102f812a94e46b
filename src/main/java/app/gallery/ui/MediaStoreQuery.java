package app.gallery.ui;

import extensions.PathUtils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.HashMap;

/**
 * Looks up MediaStore rows on the external volume and turns them into content URIs.
 * queryIdsByFolder maps display name to row id for files whose relative_path matches the given
 * pattern. buildContentUri turns a path plus one of those ids into an image or video content URI,
 * choosing the collection from the path. The class keeps no state and is used through its
 * singleton.
 */
public final class MediaStoreQuery {
    public static final MediaStoreQuery INSTANCE;

    public final HashMap queryIdsByFolder(Context context, String parent) {
        HashMap result = new HashMap();
        Cursor cursor = null;

        try {
            String[] projection = new String[]{"_id", "_display_name"};
            // The parent string is used as a SQL LIKE pattern, so it matches relative_path
            // literally unless the caller adds % or _ wildcards.
            cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "relative_path LIKE ?", new String[]{parent}, null);

            if (cursor != null) {
                Cursor it = cursor;
                Throwable cause = null;

                try {
                    int idIdx = it.getColumnIndex("_id");
                    int nameIdx = it.getColumnIndex("_display_name");
                    if (it.moveToFirst()) {
                        do {
                            String name = it.getString(nameIdx);
                            // Rows that share a display name overwrite each other, so the map
                            // keeps the id of whichever such row the cursor returns last.
                            result.put(name, it.getLong(idIdx));
                        } while (it.moveToNext());
                    }
                } catch (Throwable t) {
                    cause = t;
                    throw t;
                } finally {
                    // Closes the cursor like Kotlin's use: a failure while closing is attached to
                    // the original throwable instead of hiding it.
                    kotlin.io.CloseableKt.closeFinally(it, cause);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Returns null when no id is given, for example when a name was missing from the map.
     * Otherwise it appends the id to the external Video collection if PathUtils treats the path as
     * video, and to the Images collection if not.
     */
    public final Uri buildContentUri(String fullPath, Long id) {
        if (id != null) {
            long mediaId = (long)id;
            boolean isVideo = PathUtils.INSTANCE.isVideo(fullPath);
            return ContentUris.withAppendedId(isVideo ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Images.Media.getContentUri("external"), mediaId);
        } else {
            return null;
        }
    }

    private MediaStoreQuery() {
    }

    static {
        INSTANCE = new MediaStoreQuery();
    }
}
