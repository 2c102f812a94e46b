/*
 * Receives BetterVideoPlayerCustom events for PlayerActivity and acts on none of them: each method
 * only checks that its object arguments are non-null, throwing if one is null. Its package-private
 * constructor means only classes in this package can create it.
 */
package com.ixvivo.gallerypro;

import kotlin.jvm.internal.Intrinsics;

import com.ixvivo.gallerypro.playerview.BetterVideoPlayerCustom;

import player.VideoPlayerCallback;

public final class PlayerCallback implements VideoPlayerCallback {
    PlayerCallback() {
    }

    @Override
    public void onStarted(BetterVideoPlayerCustom betterVideoPlayerCustom) {
        Intrinsics.checkNotNullParameter(betterVideoPlayerCustom, "player");
    }

    /**
     * Receives only an int, so there is nothing to check, and the value is ignored.
     */
    @Override
    public void onBuffering(int i) {
    }

    @Override
    public void onPaused(BetterVideoPlayerCustom betterVideoPlayerCustom) {
        Intrinsics.checkNotNullParameter(betterVideoPlayerCustom, "player");
    }

    @Override
    public void onPreparing(BetterVideoPlayerCustom betterVideoPlayerCustom) {
        Intrinsics.checkNotNullParameter(betterVideoPlayerCustom, "player");
    }

    @Override
    public void onToggleControls(BetterVideoPlayerCustom betterVideoPlayerCustom, boolean z) {
        Intrinsics.checkNotNullParameter(betterVideoPlayerCustom, "player");
    }

    @Override
    public void onPrepared(BetterVideoPlayerCustom betterVideoPlayerCustom) {
        Intrinsics.checkNotNullParameter(betterVideoPlayerCustom, "player");
    }

    @Override
    public void onCompletion(BetterVideoPlayerCustom betterVideoPlayerCustom) {
        Intrinsics.checkNotNullParameter(betterVideoPlayerCustom, "player");
    }

    /**
     * Errors are only null-checked; nothing here reports them, so a failed source leaves the
     * screen unchanged.
     */
    @Override
    public void onError(BetterVideoPlayerCustom betterVideoPlayerCustom, Exception exc) {
        Intrinsics.checkNotNullParameter(betterVideoPlayerCustom, "player");
        Intrinsics.checkNotNullParameter(exc, "e");
    }
}
