// Stand-in for the Google Mobile Ads SDK class LoadAdError: every load here reports
// new LoadAdError(3, "No fill.").
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
