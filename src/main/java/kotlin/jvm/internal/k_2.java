package kotlin.jvm.internal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's process-wide holders, set by GlobalApp.onCreate: the application context and the
 * shared preferences every screen reads.
 */
public final class k_2 {
    public static Context c;
    public static SharedPreferences b_3;

    private k_2() {
    }
}
