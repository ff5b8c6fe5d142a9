/*
 * Pairs a stored effect entity with the EffectInfo looked up by its effect key, caching the
 * display name and a mutable selection flag.
 */
package com.ralrito.videomaker.entries;

import com.ralrito.videomaker.effect.library.EffectInfo;
import com.ralrito.videomaker.effect.library.EffectRegistry;
import com.ralrito.videomaker.model.GsEffectEntity;

public final class GsEffectItem {

    private final GsEffectEntity entity;
    private final EffectInfo effectInfo;
    private boolean selected;
    private final String name;

    public GsEffectItem(final GsEffectEntity gsEffectEntity) {
        this.entity = gsEffectEntity;
        // The lookup runs once, here. The name is read from its result straight away, so the key
        // must resolve to an entry when the item is built.
        this.effectInfo = EffectRegistry.INSTANCE.find(gsEffectEntity.getEffectKey());
        this.name = effectInfo.getName();
    }

    public final GsEffectEntity getEntity() {
        return entity;
    }

    public final String getName() {
        return name;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
