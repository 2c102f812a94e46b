/*
 * Plays a single video full screen. onCreate sets the fullscreen window flag and inflates the
 * layout. It then configures the lazily resolved player view: autoplay on, a PlayerCallback that
 * acts on no event, a back icon that closes the screen, and a source parsed from the intent's
 * "III" string extra. Pausing the activity pauses playback.
 */
package com.ixvivo.gallerypro;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.binding.PlayerBinding;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.ixvivo.gallerypro.playerview.BetterVideoPlayerCustom;

public final class PlayerActivity extends ThemedActivity {
    /**
     * Assigned in onCreate before the player view is first resolved; reading it earlier throws.
     */
    private PlayerBinding binding;
    /**
     * The initializer reads binding, so this must not be read before onCreate assigns it. The
     * first read is the autoplay call in onCreate.
     */
    private final Lazy playerView=LazyKt.lazy(new PlayerViewInitializer());

    // Resolves the player view from the binding on first access
    private final class PlayerViewInitializer extends Lambda implements Function0 {
        @Override
        public final BetterVideoPlayerCustom invoke() {
            PlayerBinding playerBinding = PlayerActivity.this.binding;
            if(playerBinding == null){
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                playerBinding = null;
            }
            BetterVideoPlayerCustom betterVideoPlayerCustom = playerBinding.bvp;
            Intrinsics.checkNotNullExpressionValue(betterVideoPlayerCustom, "binding.bvp");
            return betterVideoPlayerCustom;
        }

        PlayerViewInitializer() {
            super(0);
        }
    }

    public static final PlayerBinding getBinding(PlayerActivity activity) {
        return activity.binding;
    }

    private final void enableFullscreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private static final void onCloseClicked(PlayerActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public final BetterVideoPlayerCustom getPlayerView() {
        return (BetterVideoPlayerCustom) this.playerView.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The fullscreen flag is set on the window before super.onCreate and before any content is
        // attached.
        enableFullscreen();
        super.onCreate(bundle);
        loadThemeSettings();
        PlayerBinding inflate = PlayerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        PlayerBinding playerBinding = null;
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.containerLayout);
        getPlayerView().setAutoPlay(true);
        // When the extra is missing, setSource is skipped and the player gets no source.
        String url = getIntent().getStringExtra("III");
        getPlayerView().setCallback(new PlayerCallback());
        PlayerBinding playerBinding2 = this.binding;
        if (playerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            playerBinding = playerBinding2;
        }
        playerBinding.backIcon.setOnClickListener(view -> onCloseClicked(this, view));
        if (url != null) {
            BetterVideoPlayerCustom playerView = getPlayerView();
            Uri uri = Uri.parse(url);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
            playerView.setSource(uri);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback whenever the screen loses the foreground; nothing here resumes it.
        getPlayerView().pause();
    }
}
