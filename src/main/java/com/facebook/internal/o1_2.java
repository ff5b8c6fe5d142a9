package com.facebook.internal;

import android.content.Context;

/**
 * Display helpers of the editor's views: the screen density, the screen width in pixels and the
 * share of that width the preview takes.
 */
public final class o1_2 {
    private o1_2() {
    }

    public static float k(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int z(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** The preview spans the whole screen width. */
    public static float T() {
        return 1f;
    }
}
