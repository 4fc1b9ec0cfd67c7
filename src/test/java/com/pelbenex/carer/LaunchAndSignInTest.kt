/*
 * Covers the path from launch to the first real screen. Splash routes by stored token and kins,
 * and LoginScreen handles email and Google sign-in. Further tests cover password reset, and
 * language choice with its onboarding pages. Tests assert on started intents, shared preferences,
 * Room rows, toasts, push topics and the stub server's recorded requests. logIn and googleResult
 * submit LoginScreen and return without waiting, so each caller waits for the outcome it expects.
 */
package com.pelbenex.carer

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.messaging.FirebaseMessaging
import com.pelbenex.carer.models.Kin
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.views.ForgetPassword
import com.pelbenex.carer.views.InstructionActivity
import com.pelbenex.carer.views.LanguageActivity
import com.pelbenex.carer.views.LoginScreen
import com.pelbenex.carer.views.MainActivity
import com.pelbenex.carer.views.Splash
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Locale

/** Launch, email and Google sign-in, forgotten password, language and onboarding. */
class LaunchAndSignInTest : AppTest() {
    @Test
    fun launchStoresPushTokenCreatesChannelSubscribesAsksPermissionAndOpensLogin() {
        val splash = start(Splash::class.java)
        // Nobody is signed in, so Splash must route to the login screen.
        waitUntil("login") { startedFor(LoginScreen::class.java) != null }
        assertFalse(SharedPref.read(app, "pushToken", null).isNullOrEmpty())
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("PelbeNex"))
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(listOf("noSignup", "noSignup_en")))
        // Exactly one permission, for posting notifications, may be requested from the splash
        // screen.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS),
            shadowOf(splash).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun launchWithTokenButNoKinsOpensInstructions() {
        // A token with no stored kin rows sends Splash to the instructions screen instead of main.
        signIn()
        start(Splash::class.java)
        waitUntil("instructions") { startedFor(InstructionActivity::class.java) != null }
    }

    @Test
    fun launchWithTokenAndKinsOpensMain() {
        storeKins(signIn())
        start(Splash::class.java)
        waitUntil("main") { startedFor(MainActivity::class.java) != null }
    }

    @Test
    fun eachSplashMovesOnOnceAndThroughItself() {
        val first = start(Splash::class.java)
        waitUntil("login") { startedFor(LoginScreen::class.java) != null }
        // The permission result is delivered again after Splash has already moved on. Then the
        // main looper is advanced six seconds past any delayed step.
        first.onRequestPermissionsResult(112, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Neither the late result nor the delay may start a second login screen: the count has to
        // stay at 1.
        assertEquals(1, started().count { it.component?.className == LoginScreen::class.java.name })
        // A fresh Splash instance still finishes on its own, so the move-on guard applies to each
        // instance, not to the whole process.
        val second = start(Splash::class.java)
        waitUntil("second splash moves on") { second.isFinishing }
    }

    /**
     * Returns as soon as the button is clicked; the sign-in result arrives asynchronously.
     */
    private fun logIn(email: String, password: String): LoginScreen {
        val login = start(LoginScreen::class.java)
        login.findViewById<EditText>(R.id.etEmail).setText(email)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        login.findViewById<View>(R.id.btn_login).performClick()
        return login
    }

    @Test
    fun emailSignInStoresTokenFetchesKinsAndOpensLanguage() {
        logIn("carer@example.com", "secret123")
        waitUntil("language screen") { startedFor(LanguageActivity::class.java) != null }
        assertTrue(AuthUtils.hasAuth(app))
        assertEquals(listOf("Kid Phone", "Kid Tablet"), rows("SELECT name FROM kins ORDER BY id"))
        // The server stores the device details sent at sign-in under last_login. version_code is
        // compared as a string.
        val device = server.state().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("last_login")
        assertEquals("170", device.get("version_code").asString)
    }

    @Test
    fun emailSignInWithStoredKinsOpensLanguage() {
        runBlocking { db.KinDao().updateOrCreate(Kin(id = 1, name = "Kid Phone")) }
        logIn("carer@example.com", "secret123")
        waitUntil("language screen") { startedFor(LanguageActivity::class.java) != null }
    }

    @Test
    fun emailSignInWithoutKinsOpensInstructions() {
        // The second stub account has no kins, so sign-in ends on the instructions screen.
        logIn("carer2@example.com", "secret456")
        waitUntil("instructions") { startedFor(InstructionActivity::class.java) != null }
    }

    @Test
    fun emailSignInShowsValidationAndServerErrors() {
        // Empty fields fail before any request, with a local toast.
        logIn("", "")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please enter your email and password" }
        logIn("carer@example.com", "wrong")
        waitUntil("server error") {
            ShadowToast.getTextOfLatestToast() == "These credentials do not match our records."
        }
        // A rejected password stores no auth.
        assertFalse(AuthUtils.hasAuth(app))
    }

    /**
     * Clicks the Google button, takes the last started intent with the sign-in action, and returns
     * RESULT_OK with the given data through the shadow activity.
     */
    private fun googleResult(login: LoginScreen, result: Intent) {
        login.findViewById<View>(R.id.google_login).performClick()
        val request = started().last { it.action == "com.google.android.gms.auth.GOOGLE_SIGN_IN" }
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, result)
    }

    @Test
    fun googleSignInPostsTokenStoresItAndOpensMain() {
        googleResult(start(LoginScreen::class.java),
            Intent().putExtra(GoogleSignInAccount.EXTRA_ID_TOKEN, "google-token-1"))
        waitUntil("main") { startedFor(MainActivity::class.java) != null }
        assertTrue(AuthUtils.hasAuth(app))
    }

    @Test
    fun failedGoogleSignInOnlyLogs() {
        // An empty result carries no token, so nothing starts and no auth is stored.
        googleResult(start(LoginScreen::class.java), Intent())
        repeat(20) { waitUntil { true } }
        assertNull(startedFor(MainActivity::class.java))
        assertFalse(AuthUtils.hasAuth(app))
    }

    @Test
    fun forgottenPasswordAsksServerAndReturnsToLogin() {
        val screen = start(ForgetPassword::class.java)
        screen.findViewById<View>(R.id.btn_login).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Please enter your email" }
        screen.findViewById<EditText>(R.id.etEmail).setText("nobody@example.com")
        screen.findViewById<View>(R.id.btn_login).performClick()
        waitUntil("server error") {
            ShadowToast.getTextOfLatestToast() == "We can't find a user with that email address."
        }
        screen.findViewById<EditText>(R.id.etEmail).setText("carer@example.com")
        screen.findViewById<View>(R.id.btn_login).performClick()
        waitUntil("login") { startedFor(LoginScreen::class.java) != null }
        // Only the successful reset is in the recorded list, even though the unknown address was
        // tried first.
        assertEquals(listOf("password-reset carer@example.com"), server.recorded())
    }

    @Test
    fun languageIsSavedAndShownByTheFivePagesThenMain() {
        val screen = start(LanguageActivity::class.java)
        // Spinner position 2 has to save the code "de"; the wait below checks the stored
        // preference.
        screen.findViewById<Spinner>(R.id.languageSpinner).setSelection(2)
        waitUntil("saved language") {
            app.getSharedPreferences("appPreferences", 0).getString("selectedLanguage", null) == "de"
        }
        val next = screen.findViewById<Button>(R.id.nextButton)
        next.performClick()
        waitUntil("first page") { screen.findViewById<TextView>(R.id.tvfirstfrag) != null }
        assertEquals("Machen Sie sich Sorgen um die Handyaktivitäten Ihres Kindes?", text(screen, R.id.tvfirstfrag))
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)
        // Each click has to move the pager exactly one page, from page 1 up to page 4 of the five.
        for (page in 1..4) {
            next.performClick()
            waitUntil { pager.currentItem == page }
        }
        waitUntil("last page") { screen.findViewById<TextView>(R.id.textView3) != null }
        assertTrue(text(screen, R.id.textView3).startsWith("Geben Sie den 6-stelligen Kin Pin"))
        // A click on the last page opens main.
        next.performClick()
        waitUntil("main") { startedFor(MainActivity::class.java) != null }
    }

    @Test
    fun defaultLanguageFollowsTheDeviceOnEveryPage() {
        val device = Locale.getDefault()
        // Locale.setDefault changes the default locale for the whole JVM, so it is restored in the
        // finally block.
        Locale.setDefault(Locale.GERMAN)
        try {
            // commit writes synchronously, so "default" is stored before the screen reads it.
            app.getSharedPreferences("appPreferences", 0).edit().putString("selectedLanguage", "default").commit()
            val screen = start(LanguageActivity::class.java)
            val next = screen.findViewById<Button>(R.id.nextButton)
            val pager = screen.findViewById<ViewPager2>(R.id.viewPager)
            next.performClick()
            waitUntil("first page") { screen.findViewById<TextView>(R.id.tvfirstfrag) != null }
            // For each id, a click advances to page index + 1, and that page's text is read once
            // its view exists.
            val pages = listOf(R.id.tvfragtwo, R.id.textView2, R.id.tvfragfour, R.id.textView3).mapIndexed { index, id ->
                next.performClick()
                waitUntil { pager.currentItem == index + 1 && screen.findViewById<TextView>(id) != null }
                text(screen, id)
            }
            assertEquals(listOf("Nun, machen Sie sich keine Sorgen, wir haben \neine Lösung für Sie",
                "Laden Sie PelbeNex Kin aus dem Google\nPlay Store auf das Handy Ihres Kindes herunter",
                "Kopieren Sie den 6-stelligen Kin Pin, den \nSie von dieser App erhalten",
                "Geben Sie den 6-stelligen Kin Pin in \ndie PelbeNex Kin App ein"), pages)
        } finally {
            Locale.setDefault(device)
        }
    }
}
