/*
 * Feeds push payloads through push and checks how they change the Room tables, the posted system
 * notifications and the messaging service's subscription event value. Payloads are built with Gson
 * from model objects or written as raw JSON. The test without signIn shows that nothing is handled
 * when no token is stored. The last test checks that MainActivity starts BroadcastService, and
 * that the service's socket to the stub server flips each kin's online flag.
 */
package com.pelbenex.carer

import com.google.gson.Gson
import com.pelbenex.carer.models.KinApp
import com.pelbenex.carer.models.Notification
import com.pelbenex.carer.models.User
import com.pelbenex.carer.services.BroadcastService
import com.pelbenex.carer.services.MyFirebaseMessagingService
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.views.MainActivity
import org.java_websocket.server.WebSocketServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Push messages and the kins' online state. */
class PushAndOnlineTest : AppTest() {
    private val gson = Gson()

    /**
     * Only the id, kin and name vary; watch is always 0 and the group is always "system".
     */
    private fun app(id: Int, kinId: Int, name: String) =
        KinApp(id = id, kinId = kinId, name = name, watch = 0, groupItem = "system")

    @Test
    fun notificationMessageIsShownAndStored() {
        signIn()
        // Granting the permission lets the push be posted as a system notification as well as
        // stored.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        push("type" to "notification", "title" to "Chrome", "body" to "New tab",
            "notification" to gson.toJson(Notification(id = 5, kinId = 1, title = "Hi", appName = "Chrome")))
        waitUntil("stored") { rows("SELECT title FROM notifications WHERE kin_id = 1") == listOf("Hi") }
        assertEquals(1, shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun messagesWithoutTokenAreDropped() {
        push("type" to "notification", "notification" to gson.toJson(Notification(id = 5, kinId = 1)),
            "subtype" to "SUBSCRIPTION_RENEWED")
        repeat(10) { waitUntil { true } }
        assertEquals(emptyList<String>(), rows("SELECT id FROM notifications"))
        // Without a token, the subscription subtype is not published either.
        assertTrue(MyFirebaseMessagingService._mutableString.value != "SUBSCRIPTION_RENEWED")
    }

    @Test
    fun subscriptionSubtypesReachMainActivityAndWinOverType() {
        signIn()
        // When a payload has both keys, the subtype is handled and the notification in it is not
        // stored.
        push("subtype" to "SUBSCRIPTION_CANCELED", "type" to "notification",
            "notification" to gson.toJson(Notification(id = 5, kinId = 1)))
        waitUntil("event") { MyFirebaseMessagingService._mutableString.value == "SUBSCRIPTION_CANCELED" }
        assertEquals("SUBSCRIPTION_CANCELED", SharedPref.readNotification(SharedPref.appNotification, ""))
        assertEquals(emptyList<String>(), rows("SELECT id FROM notifications"))
    }

    @Test
    fun profileAndKinMessagesChangeRoomOrRefetch() {
        signIn()
        // Kin 9 is unknown locally, so the app refetches the kin list instead of storing the
        // pushed name. Only the server's two kins result.
        push("type" to "kin_activated", "kin" to """{"id":9,"name":"Unknown"}""")
        waitUntil("kins refetched") { rows("SELECT name FROM kins ORDER BY id") == listOf("Kid Phone", "Kid Tablet") }
        push("type" to "kin_updated", "kin" to """{"id":2,"user_id":1,"name":"Tablet"}""")
        waitUntil("kin updated") { rows("SELECT name FROM kins WHERE id = 2") == listOf("Tablet") }
        push("type" to "kin_deleted", "kin" to """{"id":1}""")
        waitUntil("kin deleted") { rows("SELECT id FROM kins") == listOf("2") }
        // The pushed user replaces the stored user's name.
        push("type" to "profile_updated", "user" to gson.toJson(User(id = 1, name = "New name")))
        waitUntil("profile") { rows("SELECT name FROM user") == listOf("New name") }
    }

    @Test
    fun appMessagesChangeRoomOrRefetch() {
        signIn()
        // No app rows are stored yet, so this update triggers a refetch of kin 1's three apps, and
        // the pushed name is not kept.
        push("type" to "app_updated", "app" to gson.toJson(app(1, 1, "Unknown")))
        waitUntil("apps refetched") { rows("SELECT name FROM kin_apps WHERE kin_id = 1 ORDER BY id") ==
            listOf("YouTube", "Chrome", "Camera") }
        // Row 2 now exists, so the update is applied in place.
        push("type" to "app_updated", "app" to gson.toJson(app(2, 1, "Chrome Beta")))
        waitUntil("app updated") { rows("SELECT name FROM kin_apps WHERE id = 2") == listOf("Chrome Beta") }
        push("type" to "apps_added", "apps" to gson.toJson(listOf(app(40, 1, "Maps"))))
        waitUntil("app added") { rows("SELECT name FROM kin_apps WHERE id = 40") == listOf("Maps") }
        // Deleting 40 and 3 leaves rows 1 and 2.
        push("type" to "apps_deleted", "apps" to gson.toJson(listOf(app(40, 1, "Maps"), app(3, 1, "Camera"))))
        waitUntil("apps deleted") { rows("SELECT id FROM kin_apps WHERE kin_id = 1 ORDER BY id") == listOf("1", "2") }
        // Carries only a kin id, and reloads all of that kin's apps from the server.
        push("type" to "MANY_APPS_DELETED", "kinId" to "1")
        waitUntil("apps replaced") { rows("SELECT name FROM kin_apps WHERE kin_id = 1 ORDER BY id") ==
            listOf("YouTube", "Chrome", "Camera") }
    }

    @Test
    fun mainStartsBroadcastingWhichMarksKinsOnlineAndOffline() {
        storeKins(signIn())
        SharedPref.write("UserId", 1)
        start(MainActivity::class.java)
        // Robolectric records the start of the service but does not run it, so the next line
        // builds and creates the service itself.
        assertEquals(BroadcastService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val service = Robolectric.buildService(BroadcastService::class.java).create()
        // Kin 1 starts online and kin 2 offline.
        waitUntil("seeded online kin") { rows("SELECT online FROM kins ORDER BY id") == listOf("1", "0") }
        // These stub endpoints change a kin's online state, and the service's socket carries the
        // change into Room.
        call("POST", "stub/kins/2/online")
        waitUntil("kin 2 online") { rows("SELECT online FROM kins WHERE id = 2") == listOf("1") }
        call("POST", "stub/kins/1/offline")
        waitUntil("kin 1 offline") { rows("SELECT online FROM kins WHERE id = 1") == listOf("0") }
        // The server's private socket server is read by reflection to count open connections.
        val sockets = StubServer::class.java.getDeclaredField("ws").apply { isAccessible = true }.get(server) as WebSocketServer
        assertEquals(1, sockets.connections.size)
        service.destroy()
        // Destroying the service has to close its single connection.
        waitUntil("disconnected") { sockets.connections.isEmpty() }
    }
}
