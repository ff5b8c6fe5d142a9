/*
 * Text overlay state: content, offsets, size, color and a selection flag. Only the offsets and
 * selection have setters, so text, size and color stay as built.
 */
package com.ralrito.videomaker.entries;

public final class TextItem {

    private final int color;

    private int offsetX;
    private int offsetY;
    private int size;
    private String text;

    private boolean selected;

    /**
     * Every int is positional: offsetX, offsetY, size, then color. Swapping them compiles
     * silently.
     */
    public TextItem(final String text, boolean selected, int offsetX, int offsetY, int size, int color) {
        this.text = text;
        this.selected = selected;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.size = size;
        this.color = color;
    }

    public final int getOffsetY() {
        return offsetY;
    }

    public final int getOffsetX() {
        return offsetX;
    }

    public final String getText() {
        return text;
    }

    public final int getSize() {
        return size;
    }

    public final int getColor() {
        return color;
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
