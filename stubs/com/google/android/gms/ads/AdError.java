/* Stand-in for Google Mobile Ads' AdError (not served): the error an ad that cannot show reports. */
package com.google.android.gms.ads;

public class AdError {
    public String getMessage() {
        return "No ad";
    }
}
