package com.pelbenex.carer.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import java.util.Locale
import java.util.TimeZone

/**
 * Device and app facts sent with each sign-in and used for the per-language topics.
 */
class DeviceUtilities {
    companion object {
        /**
         * Match versionName and versionCode in the manifest.
         */
        private const val VERSION_NAME = "1.8.3"
        private const val VERSION_CODE = 170

        @SuppressLint("HardwareIds")
        fun getDeviceId(contentResolver: ContentResolver): String? {
            return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        }

        /**
         * The name the user gave the device, else its model.
         */
        fun getDeviceName(context: Context): String {
            return Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) ?: Build.MODEL
        }

        fun getModel(): String = Build.MODEL

        fun getManufacturer(): String = Build.MANUFACTURER

        fun getOSVersion(): String = Build.VERSION.RELEASE

        fun getLanguage(): String = Locale.getDefault().language

        fun getCountry(): String = Locale.getDefault().country

        fun getTimezone(): String = TimeZone.getDefault().id

        /**
         * "wifi" or "mobile" for the active network, "none" without one.
         */
        fun getNetworkType(context: Context): String {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
            return if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) "wifi" else "mobile"
        }

        fun getAppVersionName(): String = VERSION_NAME

        fun getAppVersionCode(): Int = VERSION_CODE
    }
}
