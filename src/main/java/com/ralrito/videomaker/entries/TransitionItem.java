/*
 * Wraps a GsTransition with a selection flag, which starts false because the constructor leaves it
 * unset.
 */
package com.ralrito.videomaker.entries;

import com.ralrito.videomaker.transition.GsTransition;

/**
 * Transition item with selection state
 *
 */

public final class TransitionItem {

    private final GsTransition transition;
    private boolean selected;

    public TransitionItem(final GsTransition gsTransition) {
        this.transition = gsTransition;
    }

    public final GsTransition getTransition() {
        return transition;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
