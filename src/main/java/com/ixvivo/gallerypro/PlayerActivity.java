package com.ixvivo.gallerypro;

import H5.f_2;
import H5.g_2;

import T5.a_2;

import U5.l_2;
import U5.m_2;

import app.binding.PlayerBinding;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixvivo.gallerypro.playerview.BetterVideoPlayerCustom;

public final class PlayerActivity extends ThemedActivity {
    private PlayerBinding binding;
    private final f_2 playerView=g_2.a(new PlayerViewInitializer());

    // Resolves the player view from the binding on first access
    private final class PlayerViewInitializer extends m_2 implements a_2 {
        @Override
        public final BetterVideoPlayerCustom b() {
            PlayerBinding playerBinding = PlayerActivity.this.binding;
            if(playerBinding == null){
                l_2.s("binding");
                playerBinding = null;
            }
            BetterVideoPlayerCustom betterVideoPlayerCustom = playerBinding.bvp;
            l_2.e(betterVideoPlayerCustom, "binding.bvp");
            return betterVideoPlayerCustom;
        }

        PlayerViewInitializer() {
            super(0);
        }
    }

    public static final PlayerBinding getBinding(PlayerActivity this$0) {
        return this$0.binding;
    }

    private final void enableFullscreen() {
        getWindow().setFlags(1024, 1024);
    }

    private static final void onCloseClicked(PlayerActivity this$0, View view) {
        l_2.f(this$0, "this$0");
        this$0.finish();
    }

    public final BetterVideoPlayerCustom getPlayerView() {
        return (BetterVideoPlayerCustom) this.playerView.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        enableFullscreen();
        super.onCreate(bundle);
        loadThemeSettings();
        PlayerBinding inflate = PlayerBinding.inflate(getLayoutInflater());
        l_2.e(inflate, "inflate(layoutInflater)");
        PlayerBinding playerBinding = null;
        this.binding = inflate;
        if (inflate == null) {
            l_2.s("binding");
            inflate = null;
        }
        setContentView(inflate.containerLayout);
        getPlayerView().setAutoPlay(true);
        String stringExtra = getIntent().getStringExtra("III");
        getPlayerView().setCallback(new PlayerCallback());
        PlayerBinding playerBinding2 = this.binding;
        if (playerBinding2 == null) {
            l_2.s("binding");
        } else {
            playerBinding = playerBinding2;
        }
        playerBinding.backIcon.setOnClickListener(view -> onCloseClicked(this, view));
        if (stringExtra != null) {
            BetterVideoPlayerCustom playerView = getPlayerView();
            Uri parse = Uri.parse(stringExtra);
            l_2.e(parse, "parse(url)");
            playerView.setSource(parse);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPlayerView().pause();
    }
}
