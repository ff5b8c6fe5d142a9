/*
 * Holds buildDebug, which picks "develop" over "production" in MyApplication.setupAds.
 */
package com.ralrito.videomaker;

public final class BuildFlags {
    public static final Boolean buildDebug = false;
}
