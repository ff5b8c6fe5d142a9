/*
 * Supplies the block that configures the Remote Config settings builder. Invoking it sets a
 * minimum fetch interval of 3600 seconds (one hour).
 */
package com.ralrito.videomaker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ConfigSettingsInitializer implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    public static final ConfigSettingsInitializer INSTANCE = new ConfigSettingsInitializer();

    ConfigSettingsInitializer() {}

    public final void configureSettings(FirebaseRemoteConfigSettings.Builder builder) {
        builder.setMinimumFetchIntervalInSeconds(3600L);
    }

    @Override
    public Unit invoke(FirebaseRemoteConfigSettings.Builder builder) {
        configureSettings(builder);
        // Unit is returned because the Kotlin function type needs a result; the builder itself is
        // changed in place.
        return Unit.INSTANCE;
    }
}
