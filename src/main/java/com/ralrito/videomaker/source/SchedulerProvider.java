package com.ralrito.videomaker.source;

import io.reactivex.Scheduler;

/**
 * Exposes three separate Scheduler values through independent getters.
 */
public interface SchedulerProvider {
    Scheduler ui();

    Scheduler computation();

    Scheduler io();
}
