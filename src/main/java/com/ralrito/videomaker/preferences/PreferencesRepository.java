/*
 * Holds a PreferencesHelper given at construction and rejects null with a runtime check. Callers
 * see it through the PreferencesSource type.
 */
package com.ralrito.videomaker.preferences;

import common.core.data.local.storage.prefs.PreferencesHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PreferencesRepository implements PreferencesSource {
    private final PreferencesHelper preferencesHelper;

    public PreferencesRepository(PreferencesHelper mPreferencesHelper) {
        Intrinsics.checkNotNullParameter(mPreferencesHelper, "mPreferencesHelper");
        this.preferencesHelper = mPreferencesHelper;
    }
}
