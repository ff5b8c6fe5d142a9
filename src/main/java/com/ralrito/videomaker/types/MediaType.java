package com.ralrito.videomaker.types;

/**
 * item type
 *
 */
public enum MediaType {
    /**
     * Distinguishes photos from videos; MediaItem copies its value from the entity.
     */
    VIDEO, PHOTO
}
