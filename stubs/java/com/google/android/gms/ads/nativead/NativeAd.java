// Stand-in for the Google Mobile Ads SDK class NativeAd: no native ad is ever loaded, so there is
// never an instance.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    private NativeAd() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
