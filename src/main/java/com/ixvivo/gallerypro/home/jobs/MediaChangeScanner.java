/*
 * Runs inside the media job and turns the content URIs that started it into file paths. URIs
 * exactly one segment deeper than the image or video collection yield ids, and those ids are
 * looked up in both collections with one OR query each. If any path is found, a request to reload
 * all media is sent. It is built with the job's parameters and the fetcher, whose content resolver
 * it queries.
 */
package com.ixvivo.gallerypro.home.jobs;

import kotlin.Unit;

import extensions.FileExtensionsKt;
import extensions.PathUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.resources2.GalleryUtilsKt;

import app.gallery.ui.MediaLoader;

import android.app.job.JobParameters;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Implements Function0, which is how NewPhotoFetcher passes it to SdkCheck.runIfSupported; invoke
 * only runs the scan and returns Unit.
 */
final class MediaChangeScanner extends Lambda<Unit> implements Function0<Unit> {
    final NewPhotoFetcher fetcher;
    final JobParameters params;

    MediaChangeScanner(JobParameters params, NewPhotoFetcher fetcher) {
        super(0);
        this.params = params;
        this.fetcher = fetcher;
    }

    @Override
    public Unit invoke() {
        scanChangedMedia();
        return Unit.INSTANCE;
    }

    public final void scanChangedMedia() {
        HashSet<Object> paths = new HashSet<>();
        // getTriggeredContentUris is null when the job did not start from a content change or when
        // too many URIs changed at once; the scan then queries nothing and sends nothing.
        if (this.params.getTriggeredContentAuthorities() != null && this.params.getTriggeredContentUris() != null) {
            ArrayList<String> ids = new ArrayList<>();
            Uri[] triggeredContentUris = this.params.getTriggeredContentUris();
            for (Uri triggeredUri : triggeredContentUris) {
                List<String> segments = triggeredUri.getPathSegments();
                // Item URIs have exactly one segment (the id) more than the collection URI
                if (segments != null && (segments.size() == NewPhotoFetcher.getImagePathSegments().size() + 1
                        || segments.size() == NewPhotoFetcher.getVideoPathSegments().size() + 1)) {
                    ids.add(segments.get(segments.size() - 1));
                }
            }
            if (!ids.isEmpty()) {
                // For three ids the selection reads "_id = ? OR _id = ? OR _id = ?", and the ids
                // are bound in the same order through selectionArgs.
                StringBuilder selection = new StringBuilder();
                for (String id : ids) {
                    if (selection.length() > 0) {
                        selection.append(" OR ");
                    }
                    selection.append("_id = ?");
                }
                String[] selectionArgs = ids.toArray(new String[0]);
                Cursor cursor = null;
                try {
                    String[] projection = new String[]{"_data"};
                    for (Uri uri : (List<Uri>) CollectionsKt.listOf(new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI})) {
                        // The same selection runs against images and then videos, because an id
                        // taken from a triggered URI may belong to either collection.
                        cursor = this.fetcher.getContentResolver().query(uri, projection, selection.toString(), selectionArgs, null);
                        while (cursor.moveToNext()) {
                            paths.add(PathUtils.normalize(FileExtensionsKt.getStringValue(cursor, "_data")));
                        }
                        cursor.close();
                        // Reset to null after closing so the finally block does not close this
                        // cursor a second time.
                        cursor = null;
                    }
                } catch (Exception e) {
                    // A failed query just leaves the paths collected so far
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        // The path values only decide whether anything matched; they are not passed on with the
        // reload request.
        if (!paths.isEmpty()) {
            GalleryUtilsKt.sendAction(MediaLoader.MediaCommand.GET_ALL_MEDIA);
        }
    }
}
