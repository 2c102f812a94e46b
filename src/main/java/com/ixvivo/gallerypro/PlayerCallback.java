package com.ixvivo.gallerypro;

import U5.l_2;

import com.ixvivo.gallerypro.playerview.BetterVideoPlayerCustom;

import player.VideoPlayerCallback;

public final class PlayerCallback implements VideoPlayerCallback {
    PlayerCallback() {
    }

    @Override
    public void onStarted(BetterVideoPlayerCustom betterVideoPlayerCustom) {
        l_2.f(betterVideoPlayerCustom, "player");
    }

    @Override
    public void onBuffering(int i) {
    }

    @Override
    public void onPaused(BetterVideoPlayerCustom betterVideoPlayerCustom) {
        l_2.f(betterVideoPlayerCustom, "player");
    }

    @Override
    public void onPreparing(BetterVideoPlayerCustom betterVideoPlayerCustom) {
        l_2.f(betterVideoPlayerCustom, "player");
    }

    @Override
    public void onToggleControls(BetterVideoPlayerCustom betterVideoPlayerCustom, boolean z) {
        l_2.f(betterVideoPlayerCustom, "player");
    }

    @Override
    public void onPrepared(BetterVideoPlayerCustom betterVideoPlayerCustom) {
        l_2.f(betterVideoPlayerCustom, "player");
    }

    @Override
    public void onCompletion(BetterVideoPlayerCustom betterVideoPlayerCustom) {
        l_2.f(betterVideoPlayerCustom, "player");
    }

    @Override
    public void onError(BetterVideoPlayerCustom betterVideoPlayerCustom, Exception exc) {
        l_2.f(betterVideoPlayerCustom, "player");
        l_2.f(exc, "e");
    }
}
