/*
 * Loads an app open ad as soon as an instance is built and shows it on request, using onAdLoaded
 * as the signal that the caller may move on. Construction reads the ad unit id from resources and
 * starts the load, whose callback either stores the ad or, on failure, invokes onAdLoaded.
 * showAdIfAvailable attaches full-screen callbacks and shows the stored ad on the activity, or
 * invokes onAdLoaded at once when none is held. splashAppOpen and canShowAd are shared state that
 * the load and full-screen callbacks update.
 */
package com.pelbenex.carer.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.pelbenex.carer.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

private const val LOG_TAG = "SplashOpenApp"

class SplashOpenApp(
    val activity: Activity? = null,
    val context: Context,
    val onAdLoaded: (() -> Unit)? = null
) {

    private lateinit var loadCallback: AppOpenAdLoadCallback
    private var splashAppOpen: AppOpenAd? = null
    private var AD_UNIT_ID: String
    /**
     * Guards against a second show: it is cleared before show() and on display, and set again on
     * dismissal or show failure.
     */
    private var canShowAd: Boolean

    companion object {
        private var instance: SplashOpenApp? = null

        /**
         * A call from another activity constructs a new instance, so none keeps a finished
         * activity; later calls from the same activity return it and ignore their context and
         * onAdLoaded.
         */
        fun getInstance(
            activity: Activity? = null, context: Context, onAdLoaded: (() -> Unit)? = null
        ): SplashOpenApp {
            // The check uses identity, so a different Activity object replaces the instance even
            // if it is of the same class, while two null activities match.
            if (instance == null || instance!!.activity !== activity) {
                instance = SplashOpenApp(activity, context, onAdLoaded)
            }
            return instance!!
        }
    }

    /**
     * AD_UNIT_ID must be assigned before fetchAd, because the load reads it; every new instance
     * therefore starts its own load.
     */
    init {
        AD_UNIT_ID = context.getString(R.string.app_open)
        canShowAd = true
        fetchAd()
    }

    fun showAdIfAvailable() {
        if (isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.")

            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // onAdLoaded is the signal to continue: it runs when no ad is loaded, on
                        // load or show failure, and on dismissal. Like a dismissed ad, a failed
                        // one is not reused.
                        splashAppOpen = null
                        canShowAd = true
                        onAdLoaded?.invoke()
                        super.onAdFailedToShowFullScreenContent(adError)
                    }

                    override fun onAdShowedFullScreenContent() {
                        canShowAd = false
                    }

                    override fun onAdDismissedFullScreenContent() {
                        splashAppOpen = null
                        canShowAd = true

                        onAdLoaded?.invoke()
                    }
                }

            // The callback is attached before show() so that dismissal and failure events reach
            // this object.
            splashAppOpen?.fullScreenContentCallback = fullScreenContentCallback
            activity?.let {
                    if (canShowAd) {
                        canShowAd = false
                        splashAppOpen?.show(it)
                    }
            }
        } else {
            Log.d(LOG_TAG, "Can not show ad.")

            // This also runs when the load has not finished yet, so the caller continues without
            // waiting.
            onAdLoaded?.invoke()
        }
    }

    private fun fetchAd() {
        if (isAdAvailable()) {
            return
        }

        loadCallback = object : AppOpenAdLoadCallback() {
            override fun onAdLoaded(splashAppOpen: AppOpenAd) {
                // Storing the ad does not invoke onAdLoaded; the ad appears only on a later
                // showAdIfAvailable call.
                this@SplashOpenApp.splashAppOpen = splashAppOpen
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // A failed load invokes onAdLoaded so the caller can continue without an ad.
                onAdLoaded?.invoke()
                super.onAdFailedToLoad(loadAdError)
            }
        }

        val request = getAdRequest()
        AppOpenAd.load(context, AD_UNIT_ID, request, loadCallback)
    }

    private fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }


    /**
     * Availability means only that an ad object is held; no age or expiry is checked.
     */
    private fun isAdAvailable(): Boolean {
        return splashAppOpen != null
    }
}
