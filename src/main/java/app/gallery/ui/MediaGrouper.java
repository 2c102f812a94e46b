/*
 * Builds the flat list that a date-grouped thumbnail grid displays. It drops media whose parent
 * folder is in the excluded set, sorts the rest newest first by taken time, and inserts a
 * ThumbnailSection header each time the local calendar day changes. Day boundaries come from
 * startOfDay, which truncates a timestamp to local midnight. Settings and the context are fetched
 * once at construction through the application singleton, so instances must be created after the
 * application context exists.
 */
package app.gallery.ui;

import app.gallery.AppSettings;
import models.Medium;
import models.ThumbnailItem;
import models.ThumbnailSection;
import commons.extensions.PathUtils;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

import android.content.Context;

import com.ixvivo.gallerypro.home.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MediaGrouper {
    private final Context context;
    private final AppSettings preferences;
    private final MediaScanner repository;

    /**
     * Zeroing hour of day, minute, second and millisecond gives local midnight in the default time
     * zone.
     */
    public final long startOfDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Keeps a medium only when the exact string that getParentPath returns for its path is not in
     * the excluded set. Input order is preserved, and results go into a new list that is only read
     * from the input.
     */
    public final List filterHidden(List mediaFound) {
        Set excluded = preferences.getExcludedFolders();
        Iterable items = (Iterable)mediaFound;
        Collection visible = (Collection)(new ArrayList());
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            Medium item = (Medium)element;
            if (!excluded.contains(PathUtils.getParentPath(item.getPath()))) {
                visible.add(element);
            }
        }

        return (List)visible;
    }

    public final ArrayList<ThumbnailItem> groupByDate(List mediaFound, boolean job) {
        // Empty input returns a new empty list straight away, before settings are consulted.
        if (!mediaFound.isEmpty()) {
            ArrayList newList = new ArrayList();
            HashSet mediaSeenKey = new HashSet();
            // Starts at 0 so the first sorted medium's day normally differs from it, and the first
            // header is emitted before that medium.
            long lastMediaTimestamp = 0L;
            // newest first
            Iterable sortedMedia = (Iterable)CollectionsKt.sortedWith((Iterable)this.filterHidden(mediaFound), new Comparator() {
                @Override
                public int compare(Object first, Object second) {
                    return ComparisonsKt.compareValues(((Medium) second).getTaken(), ((Medium) first).getTaken());
                }
            });
            Iterator sortedFiles = sortedMedia.iterator();

            while(true) {
                while(true) {
                    while(sortedFiles.hasNext()) {
                        Medium mediaFile = (Medium)sortedFiles.next();
                        long currentMediaDayTimestamp = this.startOfDay(mediaFile.getTaken());
                        // Because the list is sorted, same-day media are adjacent, so each day
                        // gets exactly one header. For example, media taken at 23:50 and 08:00 on
                        // one day share a header, while one taken at 00:10 the next day gets its
                        // own header, placed earlier because it is newer.
                        if (lastMediaTimestamp != currentMediaDayTimestamp) {
                            lastMediaTimestamp = currentMediaDayTimestamp;
                            // The pattern gives day of month without padding, abbreviated month
                            // name in the default locale, and four-digit year.
                            SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy");
                            String stringDate = sdf.format(this.startOfDay(mediaFile.getTaken()));
                            ThumbnailSection dateModel = new ThumbnailSection(stringDate);
                            newList.add(dateModel);
                        }

                        // A repeated path is dropped after its first occurrence, so the newest
                        // copy by taken time is the one kept.
                        if (!mediaSeenKey.contains(mediaFile.getPath())) {
                            mediaSeenKey.add(mediaFile.getPath());
                            // Mutates the caller's Medium objects: each medium placed in the
                            // output has its modified time, parent path and size cleared.
                            mediaFile.setModified(0L);
                            mediaFile.setParentPath("");
                            mediaFile.setSize(0L);
                            newList.add(mediaFile);
                        }
                    }

                    return newList;
                }
            }
        } else {
            return new ArrayList();
        }
    }

    public MediaGrouper() {
        this.context = MyApplication.Companion.getAppContext();
        this.preferences = extensions.DirectoryUtilsKt.getConfig(this.context);
        this.repository = new MediaScanner(this.context);
    }
}
