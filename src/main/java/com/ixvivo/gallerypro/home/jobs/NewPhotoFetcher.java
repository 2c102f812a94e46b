/*
 * A job service that watches the media store for changed images and videos. scheduleJob registers
 * job id 1 with trigger URIs for both external collections and their descendants, plus the media
 * root itself. When the job fires, onStartJob runs a MediaChangeScanner at once, then posts a
 * runnable that schedules the same job again and reports this run finished without retry;
 * content-trigger jobs fire once per schedule, so the reschedule keeps the watch going. onStopJob
 * removes that posted runnable.
 */
package com.ixvivo.gallerypro.home.jobs;

import helpers.SdkCheck;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.util.Collection;
import java.util.List;

@SuppressLint({"SpecifyJobSchedulerIdRange"})
@TargetApi(24)
public final class NewPhotoFetcher extends JobService {
    public static final Companion Companion;
    // Path segments of the external image and video collection URIs; MediaChangeScanner compares
    // the length of each triggered URI against these to find item URIs.
    private static final List<String> imagePathSegments;
    private static final Uri mediaRootUri;
    private static final List<String> videoPathSegments;
    // Created without a looper argument, so it posts to the thread that builds the service, and
    // the finish runnable runs after onStartJob has returned.
    private final Handler handler = new Handler();
    private final Runnable finishRunnable = new Runnable() {
        @Override
        public final void run() {
            // Scheduling again before jobFinished means a new watch is registered before this run
            // ends.
            NewPhotoFetcher.this.scheduleJob(NewPhotoFetcher.this);
            NewPhotoFetcher.this.jobFinished(NewPhotoFetcher.this.jobParameters, false);
        }
    };
    private JobParameters jobParameters;

    static {
        Companion = new Companion(null);
        mediaRootUri = Uri.parse("content://media/");
        imagePathSegments = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.getPathSegments();
        videoPathSegments = MediaStore.Video.Media.EXTERNAL_CONTENT_URI.getPathSegments();
    }

    public static final List<String> getImagePathSegments() {
        return imagePathSegments;
    }

    public static final List<String> getVideoPathSegments() {
        return videoPathSegments;
    }

    // Looks for a pending job with id 1, the id scheduleJob uses; an empty pending list returns
    // false straight away.
    public final boolean hasPendingJob(Context context) {
        List allPendingJobs = context.getSystemService(JobScheduler.class).getAllPendingJobs();
        Iterable<JobInfo> iterable = (Iterable) allPendingJobs;
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return false;
        }
        for (JobInfo job : iterable) {
            if (job.getId() == 1) {
                return true;
            }
        }
        return false;
    }

    public final void scheduleJob(Context context) {
        ComponentName componentName = new ComponentName(context, NewPhotoFetcher.class);
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        JobInfo.Builder builder = new JobInfo.Builder(1, componentName);
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(imageUri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS));
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(videoUri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS));
        // Flag 0 on the media root means only notifications for that exact URI trigger the job,
        // not changes below it.
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(mediaRootUri, 0));
        // Scheduling errors are caught here and are not passed on to the caller.
        try {
            JobScheduler jobScheduler = context.getSystemService(JobScheduler.class);
            if (jobScheduler != null) {
                jobScheduler.schedule(builder.build());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        this.jobParameters = params;
        // The scan runs synchronously on this call; returning true keeps the job open until the
        // posted runnable calls jobFinished.
        SdkCheck.runIfSupported(new MediaChangeScanner(params, this));
        this.handler.post(this.finishRunnable);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        this.handler.removeCallbacks(this.finishRunnable);
        // Returning false asks the system not to retry, and removing the runnable stops this run
        // from scheduling itself again.
        return false;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
