/*
 * Image path with a selection flag and an Android view id that stays fixed per item.
 */
package com.ralrito.videomaker.entries;

import android.view.View;

public final class ImageItem {

    private boolean selected;
    private final int viewId;
    private final String path;

    public ImageItem(final String path, boolean selected, int viewId) {
        this.path = path;
        this.selected = selected;
        this.viewId = viewId;
    }

    // defaults: not selected, freshly generated view id
    public ImageItem(final String path, boolean selected) {
        // View.generateViewId returns ids that do not clash with resource-defined ids.
        this(path, selected, View.generateViewId());
    }

    /**
     * Path-only form: chains to the two-argument constructor with false, which then generates the
     * view id.
     */
    public ImageItem(final String path) {
        this(path, false);
    }

    public final int getViewId() {
        return viewId;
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
