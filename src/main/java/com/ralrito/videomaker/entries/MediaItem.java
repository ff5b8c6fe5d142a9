/*
 * Snapshot of a MediaEntity's path, date added, media type and duration, copied at construction
 * and sorted newest first. The only mutable field is position, which is 0 until set.
 */
package com.ralrito.videomaker.entries;

import com.ralrito.videomaker.models.MediaEntity;
import com.ralrito.videomaker.types.MediaType;

/**
 * Media (photo, video) item
 *
 */

public final class MediaItem implements Comparable<MediaItem> {

    private final long dateAdded;
    private final long duration;
    private final String path;
    /**
     * Not taken from the entity; the caller assigns it through setPosition.
     */
    private int position;

    private final MediaType mediaType;
    /**
     * The entity reference is kept but has no getter; values are served from the copied fields.
     */
    private final MediaEntity entity;

    public MediaItem(final MediaEntity mMediaEntity) {
        this.entity = mMediaEntity;
        this.path = mMediaEntity.getPath();
        this.dateAdded = mMediaEntity.getDateAdded();
        this.mediaType = mMediaEntity.getMediaType();
        this.duration = mMediaEntity.getDuration();
    }

    // newest first
    @Override
    public int compareTo(MediaItem other) {
        // Swapped operands put the larger date first. For example, dates 500 and 300 sort as 500
        // and then 300.
        return Long.compare(other.dateAdded, this.dateAdded);
    }

    public final int getPosition() {
        return position;
    }

    public final long getDateAdded() {
        return dateAdded;
    }

    public final long getDuration() {
        return duration;
    }

    public final String getPath() {
        return path;
    }

    public final MediaType getMediaType() {
        return mediaType;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
