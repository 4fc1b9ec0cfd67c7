/*
 * Exercises InstructionActivity and MainActivity after sign-in. Covered are the pin and download
 * links, the profile header, the kin list and trial countdown, and pull-to-refresh. Also covered
 * are the overflow menu (rate, feedback, share, logout), subscription push events and the native
 * ad slot. openMain signs in, stores kins and starts main, and keeps the token for later direct
 * server calls. menu fires a menu entry by position by calling PowerMenu's click listener
 * directly, with an empty item, so only the position picks the action.
 */
package com.pelbenex.carer

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.pelbenex.carer.models.Kin
import com.pelbenex.carer.models.ProfileDataModel
import com.pelbenex.carer.models.ProfileModel
import com.pelbenex.carer.models.ProfileProductModel
import com.pelbenex.carer.models.ProfileSubscriptionModel
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.views.InstructionActivity
import com.pelbenex.carer.views.MainActivity
import com.pelbenex.carer.views.ProductListScreen
import com.pelbenex.carer.views.UpdateProfileActivity
import com.skydoves.powermenu.PowerMenuItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Instructions, the main screen, its menu, and ads. */
class MainScreenTest : AppTest() {
    /**
     * Read by the logout test to check that this exact token was revoked.
     */
    private lateinit var token: String

    private fun openMain(): MainActivity {
        token = signIn()
        storeKins(token)
        return start(MainActivity::class.java)
    }

    private fun content(main: MainActivity) = main.binding.scrolingContent.contentMain

    /**
     * powerMenu!! assumes main has built its menu. Positions 0 to 3 are rate, feedback, share and
     * logout, as the tests below use them.
     */
    private fun menu(main: MainActivity, position: Int) =
        main.powerMenu!!.onMenuItemClickListener.onItemClick(position, PowerMenuItem("", false))

    @Test
    fun instructionsShowPinAndLinksThenMainOnceAKinExists() {
        signIn("carer2@example.com", "secret456")
        val screen = start(InstructionActivity::class.java)
        // The second stub account has no kins, so the screen stays on its pin.
        waitUntil("pin") { text(screen, R.id.tv_code) == "EF34GH" }
        tap(screen.findViewById(R.id.link))
        assertTrue(started().any { it.data == Uri.parse("market://details?id=com.pelbenex.kin") })
        tap(screen.findViewById(R.id.downloadKin))
        assertEquals(Intent.ACTION_CHOOSER, started().last().action)
        // Inserting a kin while the screen is open is enough to move on, so the screen watches the
        // kins table.
        runBlocking { db.KinDao().updateOrCreate(Kin(id = 7, name = "New kin")) }
        waitUntil("main") { startedFor(MainActivity::class.java) != null }
    }

    @Test
    fun mainShowsProfileKinsAndTrialCountdown() {
        val main = openMain()
        waitUntil("profile") { text(main, R.id.tvUserName) == "Carer One" }
        assertEquals("carer@example.com", text(main, R.id.tvUserEmail))
        assertEquals("AB12CD", main.binding.toolbarLayout.title)
        waitUntil("kins") { content(main).recyclerView.adapter?.itemCount == 2 }
        waitUntil("trial countdown") {
            // Expects a day count and a two-digit time, followed by a line break and the message.
            text(main, R.id.tvMsg).matches(Regex("\\d+ Days \\d\\d:\\d\\d:\\d\\d \nFree trial expires in"))
        }
        assertEquals(View.VISIBLE, content(main).tvUpgrade.visibility)
    }

    @Test
    fun pullToRefreshRefetchesKinsAndCardsOpenTheirScreens() {
        token = signIn()
        push("subtype" to "SUBSCRIPTION_RENEWED")
        storeKins(token)
        val main = start(MainActivity::class.java)
        waitUntil("kins") { content(main).recyclerView.adapter?.itemCount == 2 }
        // Renames kin 2 directly on the server, so only a refetch can bring the new name into
        // Room.
        call("PUT", "api/carer/kins/2", "name=Renamed", token)
        val swipe = content(main).swipeContainer
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("refetched kins") { rows("SELECT name FROM kins WHERE id = 2") == listOf("Renamed") }
        main.findViewById<View>(R.id.cvUser).performClick()
        main.findViewById<View>(R.id.cvProduct).performClick()
        main.findViewById<View>(R.id.cvInstructions).performClick()
        assertTrue(startedFor(UpdateProfileActivity::class.java) != null)
        assertTrue(startedFor(ProductListScreen::class.java) != null)
        // The instructions card opens a video link; only its host is checked.
        assertEquals("youtu.be", started().last().data?.host)
    }

    @Test
    fun noSubscriptionOffersTrialAndSubscriptionEventsToggleTheUpgradePrompt() {
        signIn("carer2@example.com", "secret456")
        runBlocking { db.KinDao().updateOrCreate(Kin(id = 1, name = "First kin")) }
        val main = start(MainActivity::class.java)
        waitUntil("kins and profile") {
            main.kins!!.isNotEmpty() && main.userViewModel.userProfileModel.value != null
        }
        // The profile answer may come before the stored kins; shown again, it finds them.
        main.userViewModel.userProfileModel.value = main.userViewModel.userProfileModel.value
        waitUntil("trial offer") { text(main, R.id.tvUpgrade) == "Start trial" }
        assertEquals("Activate your child's device to begin your trial", text(main, R.id.tvMsg))
        push("subtype" to "SUBSCRIPTION_PURCHASED")
        // A purchase event hides both the upgrade prompt and the home card.
        waitUntil("purchase hides the prompt") { content(main).tvUpgrade.visibility == View.GONE }
        assertEquals(View.GONE, content(main).cardHome.visibility)
        push("subtype" to "SUBSCRIPTION_EXPIRED")
        waitUntil("expiry shows the prompt") { content(main).tvUpgrade.visibility == View.VISIBLE }
        // By the end of the purchase and expiry events, the push topics include noSubscription.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("noSubscription"))
    }

    @Test
    fun endedTrialSaysSo() {
        val main = openMain()
        val product = ProfileProductModel(1, "Trial", "pelbenex_trial", "7", "1")
        // The trial subscription ended long ago, so its countdown has nothing left to count.
        main.userViewModel.userProfileModel.value = ProfileModel(ProfileDataModel(1, "u", "Carer One",
            "carer@example.com", "", "ab12cd", "email", "",
            ProfileSubscriptionModel(1, "2020-01-01 00:00:00", "2020-01-08 00:00:00", product)))
        // An ended timer finishes at once, before the server's own profile answer can replace it.
        assertEquals("Free trial expired", text(main, R.id.tvMsg))
        assertEquals("Upgrade", text(main, R.id.tvUpgrade))
    }

    @Test
    fun rateUsSendsFiveStarsToTheStoreAndAsksForFeedbackOtherwise() {
        val main = openMain()
        menu(main, 0)
        var sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RatingBar>(R.id.ratingBar).rating = 3f
        tap(sheet.findViewById(R.id.btnYes))
        // Three stars with an empty message are refused with a toast.
        assertEquals("Please Enter Feedback message", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<EditText>(R.id.editTextRate).setText("Great app")
        tap(sheet.findViewById(R.id.btnYes))
        // With a message, the feedback goes out as an intent wrapped in the started chooser, and
        // its text is the typed message.
        val mail = started().last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT))
        menu(main, 0)
        sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        tap(sheet.findViewById(R.id.btnYes))
        // Five stars go straight to the store listing instead of asking for feedback.
        assertEquals(Uri.parse("market://details?id=com.pelbenex.carer"), started().last().data)
    }

    @Test
    fun feedbackShareAndLogout() {
        val main = openMain()
        menu(main, 1)
        // The feedback entry targets one fixed package.
        assertEquals("com.google.android.gm", started().last().`package`)
        menu(main, 2)
        assertEquals(Intent.ACTION_CHOOSER, started().last().action)
        val share = started().last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/details?id=com.pelbenex.carer"))
        menu(main, 3)
        // Logout has to finish main and empty the kins table.
        waitUntil("logout") { main.isFinishing && rows("SELECT id FROM kins").isEmpty() }
        assertFalse(AuthUtils.hasAuth(app))
        waitUntil("token revoked") { server.recorded().contains("logout $token") }
        // After logout the server rejects the old token.
        assertEquals("Unauthenticated.", call("GET", "api/carer/profile", token = token).get("message").asString)
    }

    @Test
    fun adsFillNothingAndCanBeTurnedOff() {
        val main = openMain()
        // No consent form is available in this environment.
        assertFalse(UserMessagingPlatform.getConsentInformation(main).isConsentFormAvailable)
        waitUntil("kins") { content(main).recyclerView.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, content(main).nativeAdLayout.visibility)
        // The ad slot is visible but holds no views, because no ad is filled.
        assertEquals(0, content(main).nativeAdLayout.childCount)
        SharedPref.write("ads", false)
        val adFree = start(MainActivity::class.java)
        // With "ads" stored as false, a newly started main hides the slot.
        assertEquals(View.GONE, content(adFree).nativeAdLayout.visibility)
    }
}
