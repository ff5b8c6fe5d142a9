/*
 * Immutable holder for one file path string.
 */
package com.ralrito.videomaker.entries;

/**
 * Holds a file path
 *
 */

public final class PathItem {

    private final String path;

    public PathItem(final String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }
}
