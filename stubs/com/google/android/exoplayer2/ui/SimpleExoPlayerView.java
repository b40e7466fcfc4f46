// Stand-in for ExoPlayer 2.5's SimpleExoPlayerView (not served), written from its caller
// unnamed/PlayerController.kt and the layout layout_simple_player. A plain view: it draws no video
// and has no stock controller to show or hide.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public final class SimpleExoPlayerView extends FrameLayout {
    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context) {
        super(context);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void showController() {
    }

    public void hideController() {
    }
}
