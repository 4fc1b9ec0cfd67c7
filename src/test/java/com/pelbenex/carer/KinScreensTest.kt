/*
 * Drives the kin screens, the carer's profile form and the product list under Robolectric, against
 * the stub server and the Room database, and checks both what the views show and what ends up
 * stored. Each test signs in first, often through signedInWithKins so that two kins exist. It then
 * starts a screen, waits for a view or row condition, clicks controls, and asserts on recorded
 * server requests, server JSON state, table rows or toasts. kinIntent and serverKin are fixed to
 * kin id 1, which is the first row that storeKins leaves in the kins table.
 */
package com.pelbenex.carer

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.pelbenex.carer.models.KinApp
import com.pelbenex.carer.models.Notification
import com.pelbenex.carer.models.User
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.views.AppsListScreen
import com.pelbenex.carer.views.CurrentLocationActivity
import com.pelbenex.carer.views.KinAppUsage
import com.pelbenex.carer.views.KinSettingsActivity
import com.pelbenex.carer.views.MainActivity
import com.pelbenex.carer.views.NotificationListScreen
import com.pelbenex.carer.views.NotificationListScreenDetails
import com.pelbenex.carer.views.ProductListScreen
import com.pelbenex.carer.views.UpdateProfileActivity
import com.pelbenex.carer.views.kinProfileActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** A kin's settings and screens, the carer's profile, and subscriptions. */
class KinScreensTest : AppTest() {
    /**
     * Each test assigns this through its signIn call before using it.
     */
    private lateinit var token: String

    /**
     * signIn has to run first because storeKins needs the token it returns.
     */
    private fun signedInWithKins() {
        token = signIn()
        storeKins(token)
    }

    /**
     * Every kin screen opened this way gets kin id 1 as its "kinId" extra. The type argument only
     * sets which activity the intent targets.
     */
    private fun kinIntent(type: Class<*>) = Intent(app, type).putExtra("kinId", 1)

    /**
     * Scans the server's "kins" array for the object whose "id" matches. It returns null when
     * there is none, which is how the delete test proves the kin is gone from the server.
     */
    private fun serverKin(id: Int) =
        server.state().getAsJsonArray("kins").map { it.asJsonObject }.firstOrNull { it.get("id").asInt == id }

    /**
     * Gives -1 when no adapter is attached yet, so a wait for a positive count keeps waiting
     * instead of failing on null.
     */
    private fun RecyclerView.itemCount() = adapter?.itemCount ?: -1

    @Test
    fun kinRowOpensSettingsWhoseActionsReachScreensAndServer() {
        signedInWithKins()
        val main = start(MainActivity::class.java)
        val kins = main.binding.scrolingContent.contentMain.recyclerView
        // childCount counts laid-out rows, so this waits until both stored kins are actually on
        // screen.
        waitUntil("kin rows") { kins.childCount == 2 }
        kins.getChildAt(0).findViewById<View>(R.id.subscriptionLayout).performClick()
        val settings = follow(KinSettingsActivity::class.java)
        val list = settings.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("settings row") { list.childCount == 1 }
        val row = list.getChildAt(0)
        assertEquals("GOOGLE > PIXEL 7", text(settings, R.id.tvKinDesc))
        // Each pair maps a settings-row control to the screen it must start. getIntExtra defaults
        // to 0, so a missing extra fails the check against kin 1.
        for ((id, screen) in listOf(R.id.rlApps to AppsListScreen::class.java,
            R.id.rlAppUsage to KinAppUsage::class.java, R.id.rlKin to kinProfileActivity::class.java,
            R.id.rlNotifications to NotificationListScreen::class.java,
            R.id.rlLocations to CurrentLocationActivity::class.java)) {
            row.findViewById<View>(id).performClick()
            assertEquals(1, startedFor(screen)!!.getIntExtra("kinId", 0))
        }
        row.findViewById<View>(R.id.rlSync).performClick()
        row.findViewById<View>(R.id.rlPing).performClick()
        // Both requests are asynchronous, so they are awaited together. containsAll ignores the
        // order in which they were recorded.
        waitUntil("sync and ping") { server.recorded().containsAll(listOf("sync 1", "ping 1")) }
        row.findViewById<View>(R.id.btn_delete).performClick()
        // Deleting has to both close the settings screen and leave only kin 2 locally. The next
        // line checks that the server dropped kin 1 too.
        waitUntil("deleted") { settings.isFinishing && rows("SELECT id FROM kins") == listOf("2") }
        assertEquals(null, serverKin(1))
    }

    @Test
    fun appsListShowsServerAppsTogglesWatchAndSyncs() {
        token = signIn()
        // Seeds a local row under id 1 that belongs to kin 2. The list opened for kin 1 must still
        // settle at exactly three rows.
        runBlocking { db.KinAppDao().updateOrCreate(KinApp(id = 1, kinId = 2, name = "Maps", groupItem = "system")) }
        val screen = start(AppsListScreen::class.java, AppsListScreen.getOpenIntent(app, 1))
        val list = screen.binding.listScrolingContent.contentList.recyclerView
        waitUntil("apps") { list.childCount == 3 }
        // The row is found by its name, not its position, because the test does not rely on row
        // order.
        val chrome = (0 until 3).map { list.getChildAt(it) }.first { row ->
            row.findViewById<android.widget.TextView>(R.id.tv_name).text == "Chrome"
        }
        chrome.findViewById<SwitchCompat>(R.id.switch_button).performClick()
        waitUntil("watch saved") { rows("SELECT watch FROM kin_apps WHERE id = 2") == listOf("1") }
        // Index 1 of the server's apps array is taken to be the same app as local row 2, so this
        // check depends on the server's array order.
        assertEquals(1, server.state().getAsJsonArray("apps")[1].asJsonObject.get("watch").asInt)
        screen.binding.listScrolingContent.contentList.cvSyncApps.performClick()
        waitUntil("apps sync") { server.recorded().contains("sync-apps 1") }
    }

    @Test
    fun appUsageShowsDocumentAndTotalAndSyncDisablesItself() {
        token = signIn()
        // The server answers no request while its lock is held: this screen is left before its document comes.
        val left = synchronized(StubServer::class.java.getDeclaredField("lock").apply { isAccessible = true }.get(server)) {
            Robolectric.buildActivity(KinAppUsage::class.java, kinIntent(KinAppUsage::class.java))
                .setup().pause().stop().destroy().get()
        }
        val screen = start(KinAppUsage::class.java, kinIntent(KinAppUsage::class.java))
        waitUntil("usage") { text(screen, R.id.total_usage) == "1h 07m 57s" }
        // Ten waits on a condition that already holds act as a settling step, so a late answer
        // meant for the destroyed screen would have had time to arrive.
        repeat(10) { waitUntil { true } }
        assertEquals("", text(left, R.id.total_usage))
        // Counts adapter items rather than laid-out children, so rows below the visible area still
        // count.
        assertEquals(3, screen.findViewById<RecyclerView>(R.id.recycler_view).itemCount())
        val sync = screen.findViewById<View>(R.id.cvSyncApps)
        sync.performClick()
        // Checked straight after the click, before the request shows up on the server, so the
        // button must disable itself synchronously.
        assertFalse(sync.isEnabled)
        waitUntil("usage sync") { server.recorded().contains("sync-app-usages 1") }
    }

    @Test
    fun kinProfileRenamesTheKin() {
        signedInWithKins()
        val screen = start(kinProfileActivity::class.java, kinProfileActivity.getOpenIntent(app, 1))
        val name = screen.findViewById<EditText>(R.id.etName)
        waitUntil("stored name") { name.text.toString() == "Kid Phone" }
        name.setText("")
        screen.findViewById<View>(R.id.btn_edit).performClick()
        // The toast is read right after the click, so the empty-name check runs without any server
        // round trip.
        assertEquals("Please enter your kin name.", ShadowToast.getTextOfLatestToast())
        name.setText("Kid Laptop")
        screen.findViewById<View>(R.id.btn_edit).performClick()
        waitUntil("renamed") { screen.isFinishing && rows("SELECT name FROM kins WHERE id = 1") == listOf("Kid Laptop") }
        assertEquals("Kid Laptop", serverKin(1)!!.get("name").asString)
    }

    @Test
    fun carerProfileUpdatesNameAndEmail() {
        token = signIn()
        // Seeds the stored user so that the form has values to load before any edit.
        runBlocking { db.UserDao().updateOrCreate(User(id = 1, name = "Carer One", email = "carer@example.com")) }
        val screen = start(UpdateProfileActivity::class.java)
        val name = screen.findViewById<EditText>(R.id.etName)
        val email = screen.findViewById<EditText>(R.id.etEmail)
        waitUntil("stored profile") { name.text.toString() == "Carer One" }
        name.setText("")
        screen.findViewById<View>(R.id.btn_edit).performClick()
        assertEquals("Please enter your name and email", ShadowToast.getTextOfLatestToast())
        name.setText("Carer Uno")
        email.setText("carer2@example.com")
        screen.findViewById<View>(R.id.btn_edit).performClick()
        // The second address belongs to the other stub account, so the server rejects it. Its
        // message comes back as a toast and the screen stays open.
        waitUntil("server error") { ShadowToast.getTextOfLatestToast() == "The email has already been taken." }
        email.setText("uno@example.com")
        screen.findViewById<View>(R.id.btn_edit).performClick()
        waitUntil("updated") { screen.isFinishing && rows("SELECT name FROM user") == listOf("Carer Uno") }
        assertEquals("uno@example.com", server.state().getAsJsonArray("users")[0].asJsonObject.get("email").asString)
    }

    @Test
    fun offlineServerLeavesScreensStandingAndShowsTheReason() {
        signedInWithKins()
        runBlocking { db.UserDao().updateOrCreate(User(id = 1, name = "Carer One", email = "carer@example.com")) }
        // Stopping the server before any screen starts makes every request in this test fail.
        server.stop()
        val apps = start(AppsListScreen::class.java, AppsListScreen.getOpenIntent(app, 1))
        val products = start(ProductListScreen::class.java)
        repeat(10) { waitUntil { true } }
        // The row is inserted after the screen has started. It still shows up, so the list follows
        // the table rather than a one-time load.
        runBlocking { db.KinAppDao().updateOrCreate(KinApp(id = 2, kinId = 1, name = "Chrome", watch = 0, groupItem = "system")) }
        val list = apps.binding.listScrolingContent.contentList.recyclerView
        waitUntil("stored app") { list.childCount == 1 }
        list.getChildAt(0).findViewById<SwitchCompat>(R.id.switch_button).performClick()
        repeat(10) { waitUntil { true } }
        // The failed toggle leaves watch at 0, so the local change is not kept when the server
        // call fails.
        assertEquals(listOf("0"), rows("SELECT watch FROM kin_apps WHERE id = 2"))
        assertEquals(0, products.findViewById<RecyclerView>(R.id.rvProductList).childCount)
        for (screen in listOf(start(kinProfileActivity::class.java, kinProfileActivity.getOpenIntent(app, 1)),
            start(UpdateProfileActivity::class.java))) {
            waitUntil("stored name") { screen.findViewById<EditText>(R.id.etName).text.isNotEmpty() }
            // Clearing toasts first stops a toast from the previous screen from satisfying the
            // wait.
            ShadowToast.reset()
            screen.findViewById<View>(R.id.btn_edit).performClick()
            waitUntil("reason") { ShadowToast.getTextOfLatestToast()?.startsWith("Failed to connect") == true }
            assertFalse(screen.isFinishing)
        }
    }

    @Test
    fun notificationsShowTenNewestPerAppCountsAndOneAppsList() {
        signedInWithKins()
        runBlocking {
            // Stores twelve notifications for kin 1: ids 1 to 4 under one app and 5 to 12 under
            // the other, which gives 4 and 8.
            for (id in 1..12) db.NotificationDao().addNotification(Notification(id = id, kinId = 1,
                title = "Message $id", body = "Body", appName = if (id <= 4) "Chrome" else "YouTube",
                packageName = if (id <= 4) "com.android.chrome" else "com.google.android.youtube"))
        }
        val screen = start(NotificationListScreen::class.java, kinIntent(NotificationListScreen::class.java))
        val lists = screen.binding.notificationsScrolingContent.notificationsList
        // The main list must stop at 10 of the 12 items. The last-hour list groups them into one
        // row per app, which makes 2 rows.
        waitUntil("lists") { lists.recyclerView.itemCount() == 10 && lists.recyclerViewLastHour.childCount == 2 }
        val youTube = (0 until 2).map { lists.recyclerViewLastHour.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.parent_Title).text == "YouTube" }
        // 12 - 4 = 8 notifications belong to the second app. This row shows the bare noun, while
        // the details title checked below uses the plural.
        assertEquals("8 Notification", youTube.findViewById<android.widget.TextView>(R.id.parentTitleDetails).text)
        tap(youTube)
        val details = follow(NotificationListScreenDetails::class.java)
        val list = details.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("one app's notifications") { list.itemCount() == 8 }
        assertEquals("8 Notifications", text(details, R.id.tv_pin))
    }

    @Test
    fun locationPutsAMarkerAtTheKinsPlace() {
        signedInWithKins()
        val screen = start(CurrentLocationActivity::class.java, kinIntent(CurrentLocationActivity::class.java))
        var map: GoogleMap? = null
        (screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil("marker") { map!!.markers.isNotEmpty() }
        val place = map!!.markers[0].position
        assertEquals(51.5074, place.latitude, 1e-9)
        assertEquals(-0.1278, place.longitude, 1e-9)
        // The camera target's latitude equals the marker's, so the screen moved the camera to the
        // kin's position.
        assertEquals(place.latitude, map!!.cameraTarget.latitude, 1e-9)
    }

    @Test
    fun subscriptionListsStoreProductsAndPurchaseStaysUnpaid() {
        token = signIn()
        val screen = start(ProductListScreen::class.java)
        val products = screen.findViewById<RecyclerView>(R.id.rvProductList)
        waitUntil("products") { products.childCount == 3 }
        // The price and product name are compared exactly, including the trailing space after the
        // product name.
        assertEquals("$4.99 USD", products.getChildAt(0).findViewById<android.widget.TextView>(R.id.textPrice).text)
        assertEquals("Monthly ", products.getChildAt(0).findViewById<android.widget.TextView>(R.id.textProduct).text)
        screen.findViewById<View>(R.id.btnStartTrail).performClick()
        repeat(10) { waitUntil { true } }
        // The read defaults to true, so this passes whether the key is still true or was never
        // written. Either way the purchase attempt did not turn ads off.
        assertTrue(SharedPref.read(app, "ads", true))
    }
}
