/*
 * Extension and top-level helpers for views, contexts and activities: a debounced click listener,
 * share and email intents, a rate-us bottom sheet, Play Store launching, activity starting, a
 * connectivity check and a throttled interstitial ad. In the rate-us sheet, buttons use
 * onSingleClick, low ratings route typed text through feedbackListener into sendMail, and a
 * five-star rating swaps in listenerFiveRating, which calls goToPlayStore. showInterstitial keeps
 * its count in the top-level expendCounter, so ad frequency depends on calls from every activity.
 */
package com.pelbenex.carer.utils

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import com.pelbenex.carer.R
import com.pelbenex.carer.ads.InterstitialAdUpdated
import com.pelbenex.carer.databinding.DialogeRateUsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Each call installs a new listener object with its own lastClickTime, so the debounce window
 * belongs to that listener and starts over when the listener is replaced.
 */
fun View.onSingleClick(
    debounceTime: Long = 1200L,
    action: () -> Unit
) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            // With the 1200 ms default, a click at 5000 ms runs the action, one at 5800 is ignored
            // and one at 6300 runs again. Ignored clicks do not move lastClickTime, and the stamp
            // is taken after action returns, so a slow action lengthens the window.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun Context.shareApp() {
    val sharingIntent = Intent(Intent.ACTION_SEND)
    sharingIntent.type = "text/plain"
    sharingIntent.putExtra(
        Intent.EXTRA_SUBJECT,
        getString(R.string.app_name)
    )

    // trimIndent drops only the blank first and last lines; the recommendation line has no indent,
    // so nothing else is stripped, and the link carries this app's own package name.
    sharingIntent.putExtra(
        Intent.EXTRA_TEXT, ("" +
                "\n" +
                "            \n" +
                "Let me recommend you this application\n" +
                "\n" +
                "https://play.google.com/store/apps/details?id=${this.packageName}\n         ").trimIndent()
    )

    startActivity(Intent.createChooser(sharingIntent, "choose one"))
}

fun Activity.rateUsDialog() {
    val binding = DialogeRateUsBinding.inflate(layoutInflater)
    val bottomSheetDialog =
        BottomSheetDialog(this, R.style.BottomSheetTheme)

    bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    bottomSheetDialog.setCancelable(true)

    bottomSheetDialog.setContentView(
        binding.root
    )

    binding.btnYes.onSingleClick {
        val feedbackMsg = binding.editTextRate.text.toString()
        feedbackListener(this, feedbackMsg, bottomSheetDialog)
    }
    binding.btnNo.onSingleClick {
        bottomSheetDialog.dismiss()
    }
    // Each rating change re-registers the Yes listener, replacing the previous one. Exactly 5
    // stars hides the text box and makes Yes open the Play Store; any lower value shows it again
    // and restores feedback sending. A rating of 4.5 truncates to 4.
    binding.ratingBar.setOnRatingBarChangeListener { _, rating: Float, _ ->
        if (rating.toInt() == 5) {
            binding.editTextRate.visibility = View.GONE
            binding.btnYes.setOnClickListener(this.listenerFiveRating(bottomSheetDialog))
        } else {
            binding.editTextRate.visibility = View.VISIBLE
            binding.btnYes.onSingleClick {
                val feedbackMsg = binding.editTextRate.text.toString()
                feedbackListener(this, feedbackMsg, bottomSheetDialog)
            }
        }
    }
    bottomSheetDialog.show()
}

/**
 * An empty message only shows a toast and leaves the dialog open; otherwise the dialog is
 * dismissed before the mail chooser starts.
 */
private fun feedbackListener(
    activity: Activity,
    feedbackMsg: String,
    bottomSheetDialog: BottomSheetDialog
) {
    if (feedbackMsg.isEmpty()) {
        Utilities.showToast(activity, "Please Enter Feedback message")
    } else {
        bottomSheetDialog.dismiss()
        activity.sendMail(activity.getString(R.string.app_name), feedbackMsg)
    }
}

fun Context.sendMail(title: String, bodyMessage: String) {
    val selectorIntent = Intent(Intent.ACTION_SENDTO)
    selectorIntent.data = Uri.parse("mailto:")
    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(FEEDBACK_EMAIL))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: $title")
    emailIntent.putExtra(Intent.EXTRA_TEXT, bodyMessage)
    // The mailto selector limits the chooser to email apps, while the ACTION_SEND intent still
    // carries the address, subject and body extras.
    emailIntent.selector = selectorIntent
    val chooserIntent = Intent.createChooser(emailIntent, "Send email...")
    startActivity(chooserIntent)
}

fun Context.listenerFiveRating(dialog: Dialog?): View.OnClickListener {
    return View.OnClickListener {
        goToPlayStore()
        dialog?.dismiss()
    }
}

/**
 * Tries the Play Store's own URL handler activity with a market URI. If the store has no launch
 * intent, it uses a generic market VIEW intent instead, and it opens the web URL if no activity
 * can handle either.
 */
fun Context.goToPlayStore() {
    val packageName = this.packageName
    try {
        var intent = packageManager.getLaunchIntentForPackage(PLAY_STORE_LAUNCH_PKG)
        if (intent != null) {
            intent.component = ComponentName(
                PLAY_STORE_LAUNCH_PKG,
                PLAY_STORE_LAUNCH_URL
            )
            intent.data = Uri.parse("$PLAY_STORE_MARKET_URL$packageName")
        } else {
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("$PLAY_STORE_MARKET_URL$packageName")
            )
        }
        startActivity(intent)
    } catch (activityNotFoundException: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("$PLAY_STORE_WEB_URL$packageName")
            )
        )
    }
}

fun Context.goToPlayStoreKin() {
    val packageName = "com.pelbenex.kin"
    try {
        var intent = packageManager.getLaunchIntentForPackage(PLAY_STORE_LAUNCH_PKG)
        if (intent != null) {
            intent.component = ComponentName(
                PLAY_STORE_LAUNCH_PKG,
                PLAY_STORE_LAUNCH_URL
            )
            intent.data = Uri.parse("$PLAY_STORE_MARKET_URL$packageName")
        } else {
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("$PLAY_STORE_MARKET_URL$packageName")
            )
        }
        startActivity(intent)
    } catch (activityNotFoundException: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("$PLAY_STORE_WEB_URL$packageName")
            )
        )
    }
}

fun Context.sendEmail() {
    val to = arrayOf("support@mail.example")
    val subject = getString(R.string.app_name)
    val message =
        "Tell us which issues you are facing using ${getString(R.string.app_name)} App?. Your feedback is valuable for us."

    try {
        val email = Intent(Intent.ACTION_SEND)
        email.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        email.type = "plain/text"
        // Pins the intent to one mail app's package; if starting it throws, the catch retries with
        // a mailto chooser and finally shows a toast when no email app can take it.
        email.setPackage("com.google.android.gm")
        email.putExtra(Intent.EXTRA_EMAIL, to)
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        email.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(email)
    } catch (ex: Exception) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:${to[0]}")
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            message
        )
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email using..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "No email clients installed.", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * The extras lambda runs on a fresh Bundle, e.g. openActivity(X::class.java) { putString("k", "v")
 * } starts X with that extra.
 */
fun <T> Context.openActivity(it: Class<T>, extras: Bundle.() -> Unit = {}) {
    val intent = Intent(this, it)
    val bundle = Bundle()
        .apply(extras)
    intent.putExtras(bundle)
    this.startActivity(intent)
}

fun Context.isNetworkConnected(): Boolean {
    val connMgr =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Returns true only when an active network exists and reports itself connected; a null
    // activeNetworkInfo gives false.
    connMgr.activeNetworkInfo?.apply {
        if (connMgr.activeNetworkInfo!!.isConnected) return true
    }
    return false
}

var click: ((Boolean) -> Unit)? = null


var checkLogout=false

var expendCounter = 0
fun isEven(value: Int): Boolean = value % 2 == 0
fun Activity.showInterstitial(onAction: (() -> Unit)? = null) {
    if (isNetworkConnected()) {
        // Offline calls skip the counter. Online calls alternate: the first call runs onAction at
        // once because 1 is odd, and the second shows the ad and runs onAction from its callback.
        expendCounter++
        val status = isEven(expendCounter)
        if (status) {
            InterstitialAdUpdated.getInstance().showInterstitialAdNew(this) {
                onAction?.invoke()
            }
        } else
            onAction?.invoke()
    } else onAction?.invoke()
}
