/*
 * Holds a bitmap with its placement: offset, width and height, plus a selection flag. Only the
 * offsets and the selection flag have setters, so size is fixed at construction.
 */
package com.ralrito.videomaker.entries;

import android.graphics.Bitmap;

import java.io.Serializable;

public final class BitmapItem implements Serializable {

    private final Bitmap bitmap;
    private final int height;
    /**
     * The offsets stay mutable so the item can be moved after it is created.
     */
    private int offsetX;
    private int offsetY;
    private int width;

    private boolean selected;

    /**
     * The four ints are positional: offsetX, offsetY, then width before height, which is not the
     * order the fields are declared in.
     */
    public BitmapItem(final Bitmap bitmap, boolean selected, int offsetX, int offsetY, int width, int height) {
        this.bitmap = bitmap;
        this.selected = selected;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;

    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final int getOffsetY() {
        return offsetY;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getOffsetX() {
        return offsetX;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public final void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }
}
