package com.ralrito.videomaker;

/**
 * Build values of this app.
 */
public final class BuildConfig {
    public static final boolean DEBUG = BuildFlags.buildDebug;
}
