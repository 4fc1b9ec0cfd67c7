/*
 * Launch screen that sets up push messaging and then routes the user to the next screen.
 * checkPushToken fetches and stores a token if none is saved, then checkPermission asks for
 * notification permission where needed. nextActivity then taps the login button in code after 5 s.
 * A tap, manual or automatic, goes through the app-open ad when ads are on, and moveNext picks the
 * screen from auth state and kin records.
 */
package com.pelbenex.carer.views

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.pelbenex.carer.R
import com.pelbenex.carer.ads.InterstitialAdUpdated
import com.pelbenex.carer.ads.SplashOpenApp
import com.pelbenex.carer.databinding.ActivitySplashBinding
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.DeviceUtilities
import com.pelbenex.carer.utils.openActivity
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.utils.checkLogout
import com.pelbenex.carer.viewmodel.KinViewModel
import com.google.firebase.messaging.FirebaseMessaging

class Splash : BaseActivity() {
    lateinit var kinViewModel: KinViewModel
    lateinit var activityRequestLauncher: ActivityResultLauncher<String>
    /**
     * Matched in onRequestPermissionsResult to pick out the answer to the request made in
     * checkPermission.
     */
    private val PERMISSION_REQUEST_CODE = 112

    private var splashOpenApp: SplashOpenApp? = null


    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        kinViewModel = ViewModelProvider(this)[KinViewModel::class.java]
        // Hands moveNext to SplashOpenApp as the callback it runs to continue navigation.
        splashOpenApp = SplashOpenApp.getInstance(this, this) {
            moveNext()
        }

        // The "ads" preference defaults to true, so ads load unless it was stored as false.
        if (SharedPref.read(this, "ads", true)) {

            InterstitialAdUpdated.getInstance().loadInterstitialAd(this)

        }

        // With a stored token this goes straight to checkPermission; otherwise it waits for the
        // asynchronous fetch.
        checkPushToken()
        createNotificationChannel()
        hideToolbar()
        FirebaseMessaging.getInstance().subscribeToTopic("noSignup")
        // Topic is the base "noSignup" joined by an underscore to the device language.
        FirebaseMessaging.getInstance().subscribeToTopic("noSignup" + "_" + DeviceUtilities.getLanguage())
        binding.btnLogin.setOnClickListener {
            if (SharedPref.read(this, "ads", true)) {
                // moveNext runs here directly only when splashOpenApp is null; otherwise navigation
                // is left to the callback.
                splashOpenApp?.showAdIfAvailable() ?: moveNext()
            } else {
                moveNext()
            }
        }
    }

    /**
     * After 5000 ms this taps the login button in code, so auto-advance takes the same
     * ad-then-navigate path as a manual tap, unless Splash has already moved on.
     */
    private fun nextActivity() {
        Handler(Looper.getMainLooper()).postDelayed({
            // Stops a second navigation when a manual tap already finished Splash during the
            // delay.
            if (isFinishing) return@postDelayed
            binding.progressBar.visibility = View.GONE
            binding.btnLogin.performClick()
        }, 5000)
    }


    /**
     * Without auth it opens LoginScreen; with auth but no kin record it opens InstructionActivity;
     * with both it opens MainActivity. Every branch finishes Splash, so Back does not return here.
     */
    private fun moveNext() {
        if (AuthUtils.hasAuth(this)) {

            if (!kinViewModel.recordExists()) {
                this.openActivity(InstructionActivity::class.java)
                finish()

            } else {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        } else {
            val intent = Intent(this, LoginScreen::class.java)
            startActivity(intent)
            finish()
        }
        // Clears the shared logout flag on every branch after the route is started.
        checkLogout = false
    }

    private fun checkPushToken() {
        val mToken = SharedPref.read(this, "pushToken", null)
        if (mToken.isNullOrEmpty()) {
            fetchToken()
        } else {
            checkPermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant for this request auto-advances; a denial leaves moving on to a tap of the
        // login button.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {

                nextActivity()
            }
        }
    }

    private fun fetchToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Toast.makeText(this, task.exception?.message.toString(), Toast.LENGTH_LONG).show()
                    Log.e("Splash", task.exception?.message.toString())

                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                // Saved so the next launch skips the fetch in checkPushToken.
                SharedPref.write("pushToken", token)
                checkPermission()
            }
    }

    private fun checkPermission() {
        // S_V2 is API 32, so the runtime notification permission is asked for only on API 33 and
        // later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // No rationale is due on a first ask or after the user blocked further asks, so the
            // dialog is requested then; when a rationale is due it advances without asking.
            if (!shouldShowRequestPermissionRationale(
                    android.Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    PERMISSION_REQUEST_CODE
                )
            } else {
                nextActivity()
            }
        } else {
            nextActivity()
        }
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val descriptionText = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Notifications must name the id "PelbeNex" to use this channel; running this on each
            // launch only updates an existing channel's name and description.
            val channel = NotificationChannel("PelbeNex", name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }

    }
}
