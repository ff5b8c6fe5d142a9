package com.ralrito.videomaker.source;

import f.a.e_2;

/**
 * Exposes three separate e_2 values through independent getters.
 */
public interface FlowProvider {
    e_2 getFirstFlow();

    e_2 getSecondFlow();

    e_2 getThirdFlow();
}
