/*
 * Wraps an AudioEntity for display, reading name, artist and duration straight from the entity
 * while holding its own playback state: position, progress, and the playing and selected flags. A
 * new or reset item reports its full duration as its current position.
 */
package com.ralrito.videomaker.entries;

import com.ralrito.videomaker.model.AudioEntity;
import com.ralrito.videomaker.util.TimeFormatter;

/**
 * Audio item
 *
 */

public final class AudioItem {

    private final AudioEntity entity;
    private long currentPosition;
    private int progress;
    private boolean playing;

    private boolean selected;
    private final String path;

    public AudioItem(final AudioEntity audioEntity) {
        this.entity = audioEntity;
        // Reads the duration through entity, so entity must already be assigned on the line above.
        this.currentPosition = getDuration();
        this.path = audioEntity.getPath();
    }

    public final String getName() {
        return this.entity.getName();
    }

    public final String getArtist() {
        return this.entity.getArtist();
    }

    public final long getDuration() {
        return this.entity.getDuration();
    }

    public final String getDurationText() {
        // The cast binds before the division, so the duration is taken as milliseconds and cut to
        // whole seconds. For example, 125400 becomes 125.
        return TimeFormatter.INSTANCE.format((int) this.entity.getDuration() / 1000);
    }

    public final long getCurrentPosition() {
        return currentPosition;
    }

    public final int getProgress() {
        return progress;
    }

    public final boolean isPlaying() {
        return playing;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void reset() {
        progress = 0;
        // Puts the position back to the full duration, the same value the constructor sets.
        currentPosition = getDuration();
    }

    public final void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }
}
