/*
 * Copies a font's name and size out of a FontsEntity at construction. Later changes to the entity
 * are not seen through this item.
 */
package com.ralrito.videomaker.entries;

import com.ralrito.videomaker.model.FontsEntity;

/**
 * Font name and size
 *
 */
public final class FontItem {

    private final String name;
    private final int size;

    public FontItem(final FontsEntity fontsEntity) {
        this.name = fontsEntity.getName();
        this.size = fontsEntity.getSize();
    }

    public final int getSize() {
        return this.size;
    }

    public final String getName() {
        return this.name;
    }
}
