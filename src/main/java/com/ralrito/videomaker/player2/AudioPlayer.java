/*
 * Declares the playback contract for an audio file or a clip of it: preparing, seeking, clip
 * length, pausing, toggling, state reporting and release.
 */
package com.ralrito.videomaker.player2;

import com.ralrito.videomaker.models.MusicReturnEntity;

public interface AudioPlayer {
    MusicReturnEntity getState();

    void pause();

    void prepare(String audioFilePath);

    void prepareClip(String audioFilePath, int startPosition, int length);

    void release();

    void seekTo(int position);

    void setLength(int length);

    void togglePlayback();
}
