package com.pelbenex.carer

import android.app.Activity
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's Android host for a run by hand (see README): points the app's settings at a running
 * stand-in server (-Dcarer.server=host:httpPort:wsPort), starts the manifest's launcher activity,
 * lets it run for a few seconds and prints each screen it opens and the one it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        val (host, httpPort, wsPort) = System.getProperty("carer.server", "localhost:8080:6001").split(":")
        Backend.pointAppAt(host, httpPort.toInt(), wsPort.toInt())
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            println("Screen: ${type.simpleName}")
            Robolectric.buildActivity(type, intent).setup()
            repeat(70) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            intent = generateSequence { shadowOf(app).nextStartedActivity }
                .lastOrNull { it.component?.packageName == app.packageName } ?: break
        }
        println("Reached: ${intent.component!!.className.substringAfterLast('.')}")
    }
}
