package com.pelbenex.carer

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pelbenex.carer.database.CarerDatabase
import com.pelbenex.carer.models.Kin
import com.pelbenex.carer.services.MyFirebaseMessagingService
import com.pelbenex.carer.utils.SharedPref
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The host's part for the tests: the stand-in server from stubs/seed.json on this machine, the
 * app's settings pointed at it, and the app's process-wide state cleared between tests.
 */
object Backend {
    private var server: StubServer? = null

    fun restart(): StubServer {
        server?.stop()
        val started = StubServer.start("stubs/seed.json", server?.httpPort() ?: 0, server?.wsPort() ?: 0)
        pointAppAt("localhost", started.httpPort(), started.wsPort())
        server = started
        return started
    }

    /**
     * Retrofit hands its answers to the main thread only on Android ("Dalvik"), as the app expects.
     */
    fun pointAppAt(host: String, httpPort: Int, wsPort: Int) {
        System.setProperty("java.vm.name", "Dalvik")
        System.setProperty("carer.baseUrl", "http://$host:$httpPort/api/carer/")
        System.setProperty("carer.broadcastAuthUrl", "http://$host:$httpPort/api/broadcasting/auth")
        System.setProperty("carer.broadcastHost", host)
        System.setProperty("carer.broadcastPort", "$wsPort")
        System.setProperty("carer.broadcastTls", "false")
        System.setProperty("carer.firestoreUrl", "http://$host:$httpPort/stub/")
    }
}

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        server = Backend.restart()
    }

    @After
    fun clearProcessState() {
        CarerDatabase.getDatabase(app).close()
        for ((owner, field) in listOf(
            CarerDatabase::class.java to "instance",
            SharedPref::class.java to "mSharedPref",
            com.pelbenex.carer.ads.SplashOpenApp::class.java to "instance",
            ViewModelProvider.AndroidViewModelFactory::class.java to "sInstance",
        )) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        com.pelbenex.carer.utils.checkLogout = false
        com.pelbenex.carer.utils.expendCounter = 0
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds, while the
     * server and background work go on.
     */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 8000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what; started: ${started().map { it.component?.shortClassName ?: it.action }}," +
            " last toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    /** Lets the clock pass the app's 1.2 s double-tap guard, then clicks. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        view.performClick()
    }

    val db: CarerDatabase get() = CarerDatabase.getDatabase(app)

    /** Stores the server's kins of the signed-in carer as the app's Room rows. */
    fun storeKins(token: String) = runBlocking {
        db.KinDao().updateOrCreateAll(Gson().fromJson(call("GET", "api/carer/kins", token = token)
            .get("data"), Array<Kin>::class.java).toList())
    }

    /** The first column of each row the query gives, as text. */
    fun rows(sql: String): List<String?> = db.openHelper.readableDatabase.query(sql).use { cursor ->
        generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
    }

    /** Hands a push message to the app's messaging service, as the push stand-in does. */
    fun push(vararg data: Pair<String, String>) {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf(*data)))
    }

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id).text.toString()

    /** Signs in at the server as the seed's first carer and stores the token as the app does. */
    fun signIn(email: String = "carer@example.com", password: String = "secret123"): String {
        val token = call("POST", "api/carer/login", "email=$email&password=$password")
            .get("token").asString
        SharedPref.init(app)
        SharedPref.write("bearerToken", token)
        return token
    }

    fun call(method: String, path: String, form: String? = null, token: String? = null): JsonObject {
        val connection = URL("http://localhost:${server.httpPort()}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (form != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(form.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return JsonParser.parseString(stream.bufferedReader().readText()).asJsonObject
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    private val startedIntents = mutableListOf<Intent>()

    /** Every activity intent the app has started so far, oldest first. */
    fun started(): List<Intent> {
        // Robolectric hands them back newest first.
        startedIntents += generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        return startedIntents
    }

    /** The newest intent started for that screen, or null. */
    fun startedFor(type: Class<*>): Intent? = started().lastOrNull { it.component?.className == type.name }

    /** Waits until that screen is started, then opens it with its intent. */
    fun <T : Activity> follow(type: Class<T>): T {
        waitUntil("${type.simpleName} to start") { startedFor(type) != null }
        return start(type, startedFor(type)!!)
    }
}
