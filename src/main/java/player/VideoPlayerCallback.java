/*
 * Player events, each naming the player it came from, except buffering, which carries only a
 * percentage.
 */
package player;

import com.ixvivo.gallerypro.playerview.BetterVideoPlayerCustom;

/** Told by BetterVideoPlayerCustom what the player is doing. */
public interface VideoPlayerCallback {
    void onStarted(BetterVideoPlayerCustom player);

    void onPaused(BetterVideoPlayerCustom player);

    void onPreparing(BetterVideoPlayerCustom player);

    void onPrepared(BetterVideoPlayerCustom player);

    void onBuffering(int percent);

    /**
     * Gets the exception together with the player, so one listener can serve several players.
     */
    void onError(BetterVideoPlayerCustom player, Exception e);

    void onCompletion(BetterVideoPlayerCustom player);

    void onToggleControls(BetterVideoPlayerCustom player, boolean isShowing);
}
