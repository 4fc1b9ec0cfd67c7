/*
 * Shared keys and values: preference keys, the API base URL, the parent/child codes 0 and 1, Play
 * Store URL prefixes and component names, and a feedback address.
 */
package com.pelbenex.carer.utils

const val ADS = "ads"
const val SAVED_IMAGES_INTENT_KEY = "uri"
const val CHANNEL_ID = "PelbeNex"
const val NOTIFICATION_ID = "NotificationId"
const val PUSH_TOKEN = "pushToken"
const val BEARER_TOKEN = "bearerToken"

const val BASE_URL = "https://console.app.example/api/carer/"
const val PARENT = 0
const val CHILD = 1
/**
 * The store helpers add a package name to these prefixes, so the market prefix plus this app's
 * package gives a market details URI.
 */
const val PLAY_STORE_WEB_URL = "https://play.google.com/store/apps/details?id="
const val PLAY_STORE_MARKET_URL = "market://details?id="
const val PLAY_STORE_LAUNCH_URL = "com.google.android.finsky.activities.LaunchUrlHandlerActivity"
const val PLAY_STORE_LAUNCH_PKG = "com.android.vending"
const val FEEDBACK_EMAIL = "feedback@mail.example"
