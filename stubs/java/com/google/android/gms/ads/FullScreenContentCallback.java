// Stand-in for the Google Mobile Ads SDK class FullScreenContentCallback: overridable no-op
// methods; nothing is ever shown here, so none of them is called.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
