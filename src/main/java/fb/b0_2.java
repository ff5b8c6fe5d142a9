package fb;

import android.app.Activity;
import android.content.Context;

import com.ralrito.videomaker.network.NetworkUtilsKt;

import extensions.AdExtensionsKt;

/**
 * Screen helpers: whether an ad may be shown on a screen, and dp to pixels.
 */
public final class b0_2 {
    private b0_2() {
    }

    /** Ads are shown only where the ad library allows them and the device is online. */
    public static boolean X(Activity activity) {
        return AdExtensionsKt.canShowAd(activity) && NetworkUtilsKt.isNetworkConnected(activity);
    }

    public static float F(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
