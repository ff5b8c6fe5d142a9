/*
 * Playback contract AudioPlayer implements: load a track at a start position, play, pause, rewind,
 * seek, set volume, and report the current track's name and path.
 */
package com.ralrito.videomaker.player;

import com.ralrito.videomaker.models.MusicReturnEntity;

/**
 * exoplayer
 *
 */
public interface Player {

    void play();

    String getName();

    void load(final MusicReturnEntity musicReturnEntity, final int position);

    void pause();

    String getPath();

    void rewind();

    void loadDefaultMusic();

    void clear(int position);

    float getVolume();

    void seekTo(int position);

    void setVolume(float volume);
}
