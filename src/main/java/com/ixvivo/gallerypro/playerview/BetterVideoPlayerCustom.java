/*
 * Forwards the VideoView's prepared, completion, error and buffering events to a single
 * VideoPlayerCallback, each call skipped while none is set. Call setCallback before setSource, or
 * the onPreparing sent there is missed. The prepared flag is cleared by setSource and stop and set
 * by the prepared event. That flag decides whether taps toggle the controls. Detaching from the
 * window stops playback.
 */
package com.ixvivo.gallerypro.playerview;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import player.VideoPlayerCallback;

/**
 * Video player over the framework's VideoView with its MediaController: setSource(uri) prepares the
 * video (starting it once prepared when auto play is on), a tap shows or hides the controls, and
 * every step is told to the callback.
 */
public class BetterVideoPlayerCustom extends FrameLayout {
    private final VideoView videoView;
    private final MediaController controller;
    private VideoPlayerCallback callback;
    private boolean autoPlay;
    /**
     * True between the prepared event and the next setSource or stop.
     */
    private boolean prepared;

    public BetterVideoPlayerCustom(Context context) {
        this(context, null);
    }

    public BetterVideoPlayerCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.videoView = new VideoView(context);
        addView(this.videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        this.controller = new MediaController(context);
        this.controller.setAnchorView(this);
        this.videoView.setMediaController(this.controller);
        this.videoView.setOnPreparedListener(mp -> {
            this.prepared = true;
            if (this.callback != null) {
                this.callback.onPrepared(this);
            }
            // Auto play is read only at prepare time, so setAutoPlay may be called at any point
            // before the video is ready.
            if (this.autoPlay) {
                start();
            }
        });
        this.videoView.setOnCompletionListener(mp -> {
            if (this.callback != null) {
                this.callback.onCompletion(this);
            }
        });
        this.videoView.setOnErrorListener((mp, what, extra) -> {
            if (this.callback != null) {
                this.callback.onError(this, new Exception("MediaPlayer error " + what + " (" + extra + ")"));
            }
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            return true;
        });
        this.videoView.setOnInfoListener((mp, what, extra) -> {
            // Only buffering start and end are passed on, each with the buffer percentage at that
            // moment.
            if (this.callback != null && (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END)) {
                this.callback.onBuffering(this.videoView.getBufferPercentage());
            }
            // False leaves the info event unconsumed.
            return false;
        });
    }

    public void setCallback(VideoPlayerCallback callback) {
        this.callback = callback;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSource(Uri source) {
        this.prepared = false;
        if (this.callback != null) {
            this.callback.onPreparing(this);
        }
        this.videoView.setVideoURI(source);
    }

    public boolean isPrepared() {
        return this.prepared;
    }

    public boolean isPlaying() {
        return this.videoView.isPlaying();
    }

    public void start() {
        this.videoView.start();
        // onStarted is sent on every call, whatever the player's state.
        if (this.callback != null) {
            this.callback.onStarted(this);
        }
    }

    public void pause() {
        // Pausing a video that is not playing sends no onPaused.
        if (!this.videoView.isPlaying()) {
            return;
        }
        this.videoView.pause();
        if (this.callback != null) {
            this.callback.onPaused(this);
        }
    }

    public void stop() {
        this.videoView.stopPlayback();
        this.prepared = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap counts on ACTION_UP. Before preparation the event falls through and the controls
        // stay as they are.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && this.prepared) {
            boolean show = !this.controller.isShowing();
            if (show) {
                this.controller.show();
            } else {
                this.controller.hide();
            }
            if (this.callback != null) {
                this.callback.onToggleControls(this, show);
            }
            return true;
        }
        // Claiming ACTION_DOWN is what lets the later ACTION_UP reach this view at all.
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases playback when the view leaves the window; this also clears the prepared flag.
        stop();
        super.onDetachedFromWindow();
    }
}
