package com.ralrito.videomaker.util;

import android.content.Context;

/**
 * Display helpers of the editor's views: the screen density, the screen width in pixels and the
 * share of that width the preview takes.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The preview spans the whole screen width. */
    public static float widthRatio() {
        return 1f;
    }
}
