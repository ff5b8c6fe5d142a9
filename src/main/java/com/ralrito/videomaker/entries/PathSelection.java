/*
 * Pairs a path that never changes with a selection flag callers toggle through setSelected.
 * Neither constructor checks the path, so any string, including null, is accepted.
 */
package com.ralrito.videomaker.entries;

/**
 * Path with selection state
 *
 */

public final class PathSelection {

    private final String path;
    private boolean selected;

    public PathSelection(final String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    // not selected by default
    public PathSelection(final String path) {
        this(path, false);
    }

    public final String getPath() {
        return path;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
