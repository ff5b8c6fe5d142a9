package com.ralrito.videomaker.player2;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.ralrito.videomaker.app.GlobalApp;
import com.ralrito.videomaker.models.MusicReturnEntity;

import logging.Logger;
import media.VideoUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Wraps a single player instance. A clip is defined by startPosition and length. A polling timer
 * seeks back to startPosition whenever playback passes the clip end, so the clip repeats.
 */
public final class AudioPlayerImpl implements AudioPlayer {

    private SimpleExoPlayer player;

    private String currentPath;

    private final DefaultBandwidthMeter bandwidthMeter;

    private final DefaultDataSourceFactory dataSourceFactory;

    /**
     * While this is false a timer tick does nothing, so a half-updated start and length are never
     * used.
     */
    private boolean prepared;

    private int startPosition;

    private int length;

    private Timer timer;

    public AudioPlayerImpl() {
        player = new SimpleExoPlayer.Builder(GlobalApp.instance).build();
        currentPath = "";
        bandwidthMeter = new DefaultBandwidthMeter.Builder(GlobalApp.instance).build();
        dataSourceFactory = new DefaultDataSourceFactory(GlobalApp.instance, "jm.photo.video-maker", bandwidthMeter);
    }

    /**
     * Checks every 100 ms, so playback can run up to about 100 ms past the clip end before it
     * loops.
     */
    private final void startTimer() {
        timer = new Timer();
        Handler handler = new Handler(player.getApplicationLooper());
        if (timer != null)
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    // Posted to the player's thread, where the clip fields are set too.
                    handler.post(() -> {
                        // loop back to the start once the clip length has been played
                        if (!prepared || !player.isPlaying()) {
                            return;
                        }
                        // Example: with start 5000 and length 3000, playback jumps back to 5000 once
                        // the position reaches 8000.
                        if (player.getCurrentPosition() - startPosition >= length) {
                            seekToStart();
                            return;
                        }
                    });
                }
            }, 0, 100);
    }

    /**
     * Play and pause
     */
    @Override
    public void togglePlayback() {
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }


    /**
     * Prepare the audio clip using the following parameters and starts the playback
     * @param audioFilePath the path in storage of the file
     * @param startPosition the position in the file to start playback from
     * @param length length of the clip to play
     */
    @Override
    public void prepareClip(String audioFilePath, int startPosition, int length) {
        // Stays false until both start and length are updated, so a tick in between cannot loop
        // using mixed old and new values.
        prepared = false;
        currentPath = audioFilePath;
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(new File(audioFilePath)));
        player.prepare(mediaSource);
        // Seeking right after setting the source makes playback begin at the clip start instead of
        // at 0.
        player.seekTo(startPosition);
        this.startPosition = startPosition;
        play();
        this.length = length;
        prepared = true;
        // Only one timer is ever created, and later prepare calls reuse it.
        if (this.timer == null) startTimer();
    }

    /**
     * Prepares the entire audio file and starts playback.
     * Also gets the duration of the file.
     */
    @Override
    public void prepare(String audioFilePath) {
        prepared = false;
        currentPath = audioFilePath;
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.fromFile(new File(audioFilePath)));
        player.prepare(mediaSource);
        startPosition = 0;
        // The whole file is the clip, so playback loops back to 0 when it reaches the end.
        length = VideoUtils.INSTANCE.videoDuration(audioFilePath);
        play();
        prepared = true;
        if (timer == null) startTimer();
    }

    /**
     * Set the clip length
     */
    @Override
    public void setLength(int length) {
        this.length = length;
        Logger.INSTANCE.log("length = " + this.length);
    }

    /**
     * Set the position to seek the file to
     */
    @Override
    public void seekTo(int position) {
        // Also moves the clip start, so later loops return here instead of to the old start.
        startPosition = position;
        player.seekTo(position);
    }

    /**
     * Get state of the audio file in the player
     * @return returns an object of the MusicReturnEntity of the file
     * including its path, length and starting position
     */
    @Override
    public MusicReturnEntity getState() {
        // The second field is always an empty string here.
        return new MusicReturnEntity(currentPath, "", startPosition, length);
    }

    /**
     * Start the playing of the current file
     */
    public void play() {
        player.setPlayWhenReady(true);
    }

    /**
     * Seek back to the clip's start position
     */
    public final void seekToStart() {
        player.seekTo(startPosition);
    }

    /**
     * Pause the current audio file
     */
    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    public Timer getTimer() {
        return timer;
    }

    public SimpleExoPlayer getExoPlayer() {
        return player;
    }

    /**
     * Release the player and free up memory
     */
    @Override
    public void release() {
        // The timer is cancelled first so that no further ticks are scheduled against a released
        // player.
        if(timer != null)
            timer.cancel();
        player.release();
    }
}
