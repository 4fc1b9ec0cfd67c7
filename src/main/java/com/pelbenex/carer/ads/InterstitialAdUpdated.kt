/*
 * Keeps one shared interstitial ad, loads it through the Google Mobile Ads SDK and shows it on
 * demand followed by a caller's action. loadInterstitialAd stores the loaded ad and attaches
 * full-screen callbacks. showInterstitialAdNew shows the ad and parks the caller's action in the
 * companion's onCloseCallback. That action fires on dismissal, on a show failure, or on a load
 * failure. The companion fields counter, adShown and onCloseCallback are shared by every caller.
 */
package com.pelbenex.carer.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.pelbenex.carer.R
import com.pelbenex.carer.utils.isNetworkConnected
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

open class InterstitialAdUpdated {
    var mInterstitialAd: InterstitialAd? = null
        private set

    companion object {
        var counter = 0
        @Volatile
        private var instance: InterstitialAdUpdated? = null
        var onCloseCallback: (() -> Unit)? = null
        var adShown = false
        /**
         * Double-checked locking: the outer check skips the lock once the instance exists, and the
         * inner check stops two threads that both passed the outer one from each creating an
         * instance.
         */
        fun getInstance(): InterstitialAdUpdated {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = InterstitialAdUpdated()
                    }
                }
            }
            return instance!!
        }
    }
    fun loadInterstitialAd(context: Context) {
        if (context.isNetworkConnected()) {
            val adRequest = AdRequest.Builder().build()
            val strAdMobID = context.getString(R.string.mainInterstitial)
            //Load MAIN Interstitial Ad
            InterstitialAd.load(context, strAdMobID, adRequest, object : InterstitialAdLoadCallback() {
                // The pending action fires on every failure, so the caller's flow goes on without
                // an ad.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Retries are capped by the shared counter. From 0, a first failure raises it
                    // to 1 and retries, a second failure raises it to 2 and retries, and a third
                    // failure stops loading.
                    if (counter == 2) {
                        onCloseCallback?.invoke()
                    } else {
                        counter++
                        onCloseCallback?.invoke()
                        loadInterstitialAd(context)
                    }
                    adShown = false
                }

                override fun onAdLoaded(interAd: InterstitialAd) { //Interstitial Ad Loaded
                    mInterstitialAd = interAd
                    if (mInterstitialAd != null) {
                        mInterstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Runs the pending action, drops the used ad because an
                                // interstitial shows once, and starts loading the next one.
                                onCloseCallback?.invoke()
                                mInterstitialAd = null
                                loadInterstitialAd(context)
                                Log.e("InterstitialReload", "Reloaded___")
                                adShown = false
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                super.onAdFailedToShowFullScreenContent(adError)
                                onCloseCallback?.invoke()
                                adShown = false
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                // adShown stops showInterstitialAdNew from calling show again
                                // while this ad is on screen.
                                adShown = true
                            }
                        }
                    }
                    Log.e("Interstitial____", "AdLoaded____")
                }
            })
        }
    }

    fun showInterstitialAdNew(activity: Activity, onAction: (() -> Unit)? = null) { //show Interstitial
        if (mInterstitialAd != null) {
            if (!adShown && mInterstitialAd != null) {
                mInterstitialAd!!.show(activity)
            }
            // The wrapper clears onCloseCallback after it runs, so the action fires once even if
            // several callbacks invoke it. A later call overwrites any action still pending.
            onCloseCallback = {
                onAction?.invoke()
                onCloseCallback = null
            }
        } else {
            // With no ad ready, this starts a load for next time and runs the action right away.
            loadInterstitialAd(activity)
            onAction?.invoke()
        }
    }
}
