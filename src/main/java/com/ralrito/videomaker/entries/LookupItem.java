/*
 * Read-only wrapper over FilterItemData. Both getters read the entity on each call instead of
 * caching values here.
 */
package com.ralrito.videomaker.entries;

import com.ralrito.videomaker.model.FilterItemData;
import com.ralrito.videomaker.util.FilterType;

/**
 * Lookup item
 *
 */

public final class LookupItem {

    private final FilterItemData entity;

    public LookupItem(final FilterItemData mLookupEntity) {
        this.entity = mLookupEntity;
    }

    public final FilterType.LookupRecord getResult() {
        return this.entity.getLookup();
    }

    public final String getName() {
        return this.entity.getName();
    }
}
