/*
 * ExoPlayer listener whose overridden callbacks are all empty, so attaching it does not change
 * playback. The package-private constructor limits creation to this package, where AudioPlayer
 * builds one.
 */
package com.ralrito.videomaker.player;

/**
 * Exoplayer events
 *
 */
public final class PlayerListener implements com.google.android.exoplayer2.Player.EventListener {

    PlayerListener() {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }
    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onSeekProcessed() {

    }

}
