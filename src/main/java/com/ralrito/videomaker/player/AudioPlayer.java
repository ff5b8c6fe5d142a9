/*
 * Player backed by an ExoPlayer that loops one local audio file at a time. Name, path, duration
 * and volume are kept next to the player. load swaps the source, keeps the previous playing or
 * paused state, reapplies the volume and seeks to the requested start wrapped into the track
 * length. play and pause only toggle playWhenReady. The instance initializer needs the application
 * context, so it must be available before any AudioPlayer is created.
 */
package com.ralrito.videomaker.player;

import android.net.Uri;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.ralrito.videomaker.MyApplication;
import com.ralrito.videomaker.model.MusicReturnEntity;
import com.ralrito.videomaker.util.MusicAssets;

import java.io.File;

/**
 * My audio player, load audio, play, pause, default audio
 *
 */

public final class AudioPlayer implements Player {
    /**
     * "none" marks that no track is loaded; clear restores it.
     */
    private String name = "none";
    private SimpleExoPlayer player;
    private final DefaultDataSourceFactory dataSourceFactory;
    private final DefaultBandwidthMeter bandwidthMeter;
    /**
     * Remembered so load can reapply it to the newly prepared source.
     */
    private float volume;

    private MusicReturnEntity music;
    private String path;
    /**
     * Stays 0 until load runs; seekTo takes it as the modulus.
     */
    private int durationMs;

    {
        // Instance initializers run before the constructor body, so the player exists before any
        // method call.
        player = new SimpleExoPlayer.Builder(MyApplication.Companion.getAppContext()).build();
        // REPEAT_MODE_ALL loops the single prepared source endlessly.
        player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_ALL);
        bandwidthMeter = new DefaultBandwidthMeter.Builder(MyApplication.Companion.getAppContext()).build();
        dataSourceFactory = new DefaultDataSourceFactory(MyApplication.Companion.getAppContext(), "jm.photo.video-maker", bandwidthMeter);
        volume = 1f;
        path = "";
        player.addListener(new PlayerListener());
    }

    @Override
    public void play() {
        player.setPlayWhenReady(true);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void load(MusicReturnEntity mMusic, int pos) {
        // Captured before prepare so the earlier play state can be restored once the source is
        // swapped.
        boolean wasPlaying = player.isPlaying();
        music = mMusic;
        // The name comes from the audio file path, while the source below uses the playback path.
        name = new File(mMusic.getAudioFilePath()).getName();
        durationMs = mMusic.getDuration();
        path = mMusic.getPlaybackPath();
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(new File(mMusic.getPlaybackPath())));
        player.prepare(mediaSource);
        setVolume(volume);
        if (wasPlaying)
            play();
        else pause();
        // Seeks last, after preparing and setting the play state; seekTo wraps pos into
        // durationMs.
        seekTo(pos);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public void rewind() {
        // Jumps to the start without changing playWhenReady.
        player.seekTo(0);
    }

    @Override
    public void loadDefaultMusic() {
        // Only the path and source change; name, durationMs and the play state keep their previous
        // values.
        path = MusicAssets.INSTANCE.getDefaultMusicPath();
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(new File(MusicAssets.INSTANCE.getDefaultMusicPath())));
        player.prepare(mediaSource);
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void clear(int pos) {
        // Resets name and path to the same values a new player starts with; durationMs keeps its
        // old value.
        name = "none";
        path = "";
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(new File("")));
        player.prepare(mediaSource);
    }

    // wraps the position into the track length; falls back to the start (e.g. when no duration is known)
    @Override
    public void seekTo(int pos) {
        try {
            // With durationMs 30000, pos 75000 seeks to 15000. With durationMs 0 the modulo throws
            // ArithmeticException, which is caught.
            player.seekTo(pos % durationMs);
        } catch (Exception e) {
            player.seekTo(0);
        }
    }

    @Override
    public void setVolume(float volume) {
        // Stored first so getVolume and later loads see the new value.
        this.volume = volume;
        player.setVolume(volume);
    }


}
