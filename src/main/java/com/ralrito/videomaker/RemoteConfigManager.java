/*
 * Holds one process-wide Firebase Remote Config instance and reads ad and consent flags from it.
 * initialize stores the listener first, then builds the config with a one-hour fetch interval and
 * the in-class defaults, and starts fetchAndActivate. When that task completes, initialized turns
 * true and the listener is notified. Until then every getter returns false except the consent
 * check, which returns true. Each getter catches any exception and returns false.
 */
package com.ralrito.videomaker;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class RemoteConfigManager {
    public static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    /**
     * Assigned in setUpRemoteConfig and null until initialize runs. The initialized guard in each
     * getter short-circuits before this field is read, so an early call does not dereference null.
     */
    private static FirebaseRemoteConfig remoteConfig;
    /**
     * Becomes true only in the fetch completion callback and is never reset. Each getter uses it
     * to choose between the remote value and its fallback.
     */
    private static boolean initialized;

    // Default values used until the remote values have been fetched
    private static final HashMap<String, Object> defaults;

    /**
     * Public and static, so it can also be replaced directly. onConfigFetched calls it with no
     * null check, so initialize must be given a non-null listener.
     */
    public static ConfigListener listener;

    static {
        @SuppressWarnings("unchecked")
        Pair<String, Object>[] entries = new Pair[17];
        Boolean enabled = Boolean.TRUE;
        entries[0] = TuplesKt.to("open_splash_high", enabled);
        entries[1] = TuplesKt.to("open_splash_all", enabled);
        entries[2] = TuplesKt.to("open_other_high", enabled);
        entries[3] = TuplesKt.to("open_other_all", enabled);
        entries[4] = TuplesKt.to("native_language", enabled);
        Boolean disabled = Boolean.FALSE;
        entries[5] = TuplesKt.to("native_onboarding", disabled);
        entries[6] = TuplesKt.to("native_home", disabled);
        entries[7] = TuplesKt.to("inter_home", enabled);
        entries[8] = TuplesKt.to("native_choose_media", disabled);
        entries[9] = TuplesKt.to("native_edit_image", enabled);
        entries[10] = TuplesKt.to("inter_edit_image", enabled);
        entries[11] = TuplesKt.to("banner_all", enabled);
        entries[12] = TuplesKt.to("inter_export", enabled);
        entries[13] = TuplesKt.to("native_finish", enabled);
        entries[14] = TuplesKt.to("native_choose_music", enabled);
        entries[15] = TuplesKt.to("on_cta_bottom", enabled);
        entries[16] = TuplesKt.to("on_show_dialog_consent", enabled);
        // These pairs are passed to setDefaultsAsync, so any key missing from the fetched config
        // reads as the value here. For example, native_home reads false and inter_home reads true.
        defaults = MapsKt.hashMapOf(entries);
    }

    private RemoteConfigManager() {}

    public interface ConfigListener {
        void onConfigReady();
    }

    /**
     * Runs on completion whether the fetch succeeded or failed, because the task result is never
     * checked. initialized is set before the listener fires, so getters called inside
     * onConfigReady return the fetched or default values.
     */
    private static void onConfigFetched(Task<Boolean> task) {
        initialized = true;
        INSTANCE.getListener().onConfigReady();
    }

    /**
     * The listener is stored before setUpRemoteConfig starts the fetch, so it is already in place
     * when the completion callback fires.
     */
    public final void initialize(ConfigListener mListener) {
        setListener(mListener);
        remoteConfig = setUpRemoteConfig();
    }

    public final ConfigListener getListener() {
        return listener;
    }

    public final void setListener(ConfigListener listener) {
        RemoteConfigManager.listener = listener;
    }

    /**
     * Settings and defaults are applied asynchronously and not awaited before fetchAndActivate
     * starts. A second call replaces remoteConfig and attaches another completion callback, so
     * onConfigReady can fire more than once.
     */
    public final FirebaseRemoteConfig setUpRemoteConfig() {
        remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        // ConfigSettingsInitializer sets the minimum fetch interval to 3600 seconds, so a fetch
        // within that hour may reuse cached values.
        FirebaseRemoteConfigSettings settings = RemoteConfigKt.remoteConfigSettings(ConfigSettingsInitializer.INSTANCE);
        FirebaseRemoteConfig config = remoteConfig;
        config.setConfigSettingsAsync(settings);
        config.setDefaultsAsync(defaults);
        // The callback is attached to the fetch-and-activate task, so onConfigFetched runs after
        // that work finishes, whether it succeeds or fails.
        config.fetchAndActivate().addOnCompleteListener(task -> onConfigFetched(task));
        return remoteConfig;
    }

    /**
     * Returns false before the fetch completes even though the default for this key is true. After
     * completion it returns the fetched value, or true from the defaults.
     */
    public final boolean isOpenSplashAllEnabled() {
        try {
            return initialized && remoteConfig.getBoolean("open_splash_all");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Shows the consent dialog by default while the config is not loaded yet
    public final boolean isOnShowDialogConsentEnabled() {
        try {
            // Inverted guard: before initialization the result is true. An exception while reading
            // still falls through to false.
            return !initialized || remoteConfig.getBoolean("on_show_dialog_consent");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * native_onboarding defaults to false, so this stays false unless the fetched config sets it
     * true.
     */
    public final boolean isNativeOnboardingEnabled() {
        try {
            return initialized && remoteConfig.getBoolean("native_onboarding");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isNativeLanguageEnabled() {
        try {
            return initialized && remoteConfig.getBoolean("native_language");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isNativeHomeEnabled() {
        try {
            return initialized && remoteConfig.getBoolean("native_home");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same pattern as the other flag getters: false until initialized, then the fetched value or
     * the default of true.
     */
    public final boolean isInterHomeEnabled() {
        try {
            return initialized && remoteConfig.getBoolean("inter_home");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isNativeChooseMediaEnabled() {
        try {
            return initialized && remoteConfig.getBoolean("native_choose_media");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isNativeEditImageEnabled() {
        try {
            return initialized && remoteConfig.getBoolean("native_edit_image");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isInterEditImageEnabled() {
        try {
            return initialized && remoteConfig.getBoolean("inter_edit_image");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * A single flag covers every banner placement. Before the fetch completes it is false, even
     * though the default is true.
     */
    public final boolean isBannerAllEnabled() {
        try {
            return initialized && remoteConfig.getBoolean("banner_all");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isInterExportEnabled() {
        try {
            return initialized && remoteConfig.getBoolean("inter_export");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isNativeFinishEnabled() {
        try {
            return initialized && remoteConfig.getBoolean("native_finish");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Like the other getters, this returns false for any exception while reading the key, the same
     * value as the not-yet-initialized case.
     */
    public final boolean isNativeChooseMusicEnabled() {
        try {
            return initialized && remoteConfig.getBoolean("native_choose_music");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
