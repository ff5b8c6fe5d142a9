/* Stand-in for Google Mobile Ads' LoadAdError (not served): the error every ad load ends in here. */
package com.google.android.gms.ads;

public class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public int getCode() {
        return ERROR_CODE_NO_FILL;
    }

    public String getMessage() {
        return "No ad";
    }
}
