package utils;

import android.app.Activity;
import android.content.Context;

import com.ralrito.videomaker.network.NetworkUtilsKt;

import extensions.AdExtensionsKt;

/**
 * Screen helpers: whether an ad may be shown on a screen, and dp to pixels.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Ads are shown only where the ad library allows them and the device is online. */
    public static boolean canShowAd(Activity activity) {
        return AdExtensionsKt.canShowAd(activity) && NetworkUtilsKt.isNetworkConnected(activity);
    }

    public static float dpToPx(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
