/*
 * Each test runs app code under Robolectric and checks what it visibly produces: a bound kin row,
 * a database opened over a hand-built version 1 schema, size and time strings, progress bars,
 * counted taps and ad pacing. Rows are built from a bare Activity with the app theme set and
 * passed through the adapters' own onCreateViewHolder and onBindViewHolder. Time-based checks
 * advance the main Looper, which moves Robolectric's clock, instead of sleeping.
 */
package com.pelbenex.carer

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.pelbenex.carer.adapters.AppUsageAdapter
import com.pelbenex.carer.adapters.KinListAdapter
import com.pelbenex.carer.ads.InterstitialAdUpdated
import com.pelbenex.carer.database.CarerDatabase
import com.pelbenex.carer.models.AppUsageModel
import com.pelbenex.carer.models.Kin
import com.pelbenex.carer.utils.Utilities
import com.pelbenex.carer.utils.expendCounter
import com.pelbenex.carer.utils.onSingleClick
import com.pelbenex.carer.utils.showInterstitial
import com.pelbenex.carer.views.KinAppUsage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules the jobs rest on: kin row states, migrations, sizes and usage times, tap and ad pacing. */
class RulesTest : AppTest() {
    private fun row(kin: Kin, expired: Boolean): com.pelbenex.carer.databinding.LayoutSingleUserBinding {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_PelbenexAndroid)
        val adapter = object : KinListAdapter(activity, listOf(kin, Kin(id = 99)), expired) {
            override fun onClick(kin: Kin) {}
            override fun onUpgradeClick(kin: Kin) {}
        }
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder.binding
    }

    /**
     * Reads back the resource id Robolectric recorded when the drawable was created, so icons can
     * be compared with R.drawable ids.
     */
    private fun Drawable.resId() = shadowOf(this).createdFromResId

    @Test
    fun kinRowShowsBatteryIdleOnlineAndExpiredStates() {
        // The levels sit on both sides of icon edges: 4 still gives the empty icon and 5 the first
        // bar, while 96 still gives six bars and 97 the full icon.
        for ((level, icon) in listOf("4" to R.drawable.ic_baseline_battery_0_bar_24,
            "5" to R.drawable.ic_baseline_battery_1_bar_24, "50" to R.drawable.ic_baseline_battery_3_bar_24,
            "96" to R.drawable.ic_baseline_battery_6_bar_24, "97" to R.drawable.ic_baseline_battery_full_24)) {
            val row = row(Kin(id = 2, deviceBattery = level, pushToken = "t", online = true), expired = false)
            assertEquals("$level%", row.tvDeviceBattery.text.toString())
            assertEquals(icon, row.ivBattery.drawable.resId())
            assertEquals(View.VISIBLE, row.ivOnlineStatus.visibility)
        }
        // With a push token but no battery level the row reads Unknown, and online = false hides
        // the online dot.
        val unknown = row(Kin(id = 2, pushToken = "t", online = false), expired = false)
        assertEquals("Unknown", unknown.tvDeviceBattery.text.toString())
        assertEquals(R.drawable.ic_baseline_battery_unknown_24, unknown.ivBattery.drawable.resId())
        assertEquals(View.GONE, unknown.ivOnlineStatus.visibility)
        // Without a push token the row reads "Idle " (trailing space kept) and shows the warning
        // icon, even though a level of 80 is known.
        val idle = row(Kin(id = 2, deviceBattery = "80"), expired = false)
        assertEquals("Idle ", idle.tvDeviceBattery.text.toString())
        assertEquals(R.drawable.ic_baseline_warning_amber_24, idle.ivBattery.drawable.resId())
        // With expired = true, a kin whose id is not 1 is shown through the expired layout, which
        // carries its name.
        val expired = row(Kin(id = 2, name = "Tab"), expired = true)
        assertEquals(View.VISIBLE, expired.subscriptionExpiredLayout.visibility)
        assertEquals("Tab", expired.expiredTvName.text.toString())
        // Kin id 1 is exempt: even with expired = true it binds as a normal row showing its
        // battery level.
        val first = row(Kin(id = 1, deviceBattery = "60", pushToken = "t"), expired = true)
        assertEquals(View.GONE, first.subscriptionExpiredLayout.visibility)
        assertEquals("60%", first.tvDeviceBattery.text.toString())
    }

    @Test
    fun migrationsAddTheAppIconAndOnlineColumnsKeepingRows() {
        // Hand-writes the version 1 tables and one old row each in kins and notifications, so
        // getDatabase must open this file by migrating it rather than creating it.
        app.openOrCreateDatabase("pelbenex_carer", 0, null).use { v1 ->
            v1.execSQL("CREATE TABLE `user` (`id` INTEGER, `name` TEXT, `email` TEXT, `email_verified_at` TEXT, `pin` TEXT, `created_at` TEXT, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `kins` (`id` INTEGER, `user_id` INTEGER, `name` TEXT, `push_token` TEXT, `device_battery` TEXT, `device_model` TEXT, `device_manufacturer` TEXT, `latitude` TEXT, `longitude` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `kin_apps` (`id` INTEGER, `kin_id` INTEGER, `name` TEXT, `packageName` TEXT, `icon` TEXT, `size` INTEGER, `watch` INTEGER, `group_item` TEXT, PRIMARY KEY(`id`))")
            v1.execSQL("CREATE TABLE `notifications` (`id` INTEGER, `kin_id` INTEGER, `title` TEXT, `body` TEXT, `app_name` TEXT, `packageName` TEXT, `notification_time` TEXT, PRIMARY KEY(`id`))")
            v1.execSQL("INSERT INTO kins (id, name) VALUES (1, 'Old kin')")
            v1.execSQL("INSERT INTO notifications (id, kin_id, title) VALUES (1, 1, 'Old note')")
            // Stamped last, after the tables exist; Room compares this stamp with its own version
            // to choose which migrations to run.
            v1.version = 1
        }
        // The old kin keeps its name, and the added online column reads null for it.
        val kin = CarerDatabase.getDatabase(app).KinDao().simpleKin(1)
        assertEquals("Old kin", kin.name)
        assertEquals(null, kin.online)
        // ifnull turns a null into the text null, so "Old note|null" shows the old notification
        // kept its title and gained an appIcon column left empty.
        assertEquals(listOf("Old note|null"), rows("SELECT title || '|' || ifnull(appIcon, 'null') FROM notifications"))
        assertEquals(3, db.openHelper.readableDatabase.version)
    }

    @Test
    fun readableSizesRoundAtUnitEdges() {
        assertEquals("999 B", Utilities.convertToReadableSize(999))
        assertEquals("-999 B", Utilities.convertToReadableSize(-999))
        assertEquals("1.0 kB", Utilities.convertToReadableSize(1000))
        assertEquals("999.9 kB", Utilities.convertToReadableSize(999_949))
        assertEquals("1.0 MB", Utilities.convertToReadableSize(999_950))
        assertEquals("1.2 MB", Utilities.convertToReadableSize(1_234_567))
        assertEquals("1.5 GB", Utilities.convertToReadableSize(1_500_000_000))
    }

    @Test
    fun usageTimesAddUpAndFormat() {
        // Two parts read as minutes and seconds, three as hours, minutes and seconds: 1:02:03 is
        // 3600 + 120 + 3 = 3723. Empty input and a lone number both give 0.
        val screen = KinAppUsage()
        assertEquals(125L, screen.convertUsageToSeconds("2:05"))
        assertEquals(3723L, screen.convertUsageToSeconds("1:02:03"))
        assertEquals(0L, screen.convertUsageToSeconds(""))
        assertEquals(0L, screen.convertUsageToSeconds("7"))
        // Leading units that are zero are left out, and lower units after a shown one are padded
        // to two digits, as in 125 s giving 2m 05s.
        assertEquals("1h 02m 03s", screen.formatSecondsToTime(3723))
        assertEquals("2m 05s", screen.formatSecondsToTime(125))
        assertEquals("45s", screen.formatSecondsToTime(45))
    }

    @Test
    fun usageRowsFillTheBarByTheDayAndLeaveItEmptyWithoutUsage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.Theme_PelbenexAndroid)
        // Chrome's "01:30:00" is 5400 seconds, which becomes the bar's progress; Camera has a null
        // usage string, so its bar stays at 0.
        val adapter = AppUsageAdapter(activity, listOf(AppUsageModel(1, 1, "Chrome", null, "c", "01:30:00", null, null),
            AppUsageModel(2, 1, "Camera", null, "m", null, null, null)))
        val bars = (0..1).map { position ->
            adapter.onCreateViewHolder(FrameLayout(activity), position).also { adapter.onBindViewHolder(it, position) }
                .binding.progressIndicator
        }
        assertEquals(listOf(5400, 0), bars.map { it.progress })
    }

    @Test
    fun singleClickDropsTapsWithinTheGuard() {
        var taps = 0
        val view = View(app)
        view.onSingleClick { taps++ }
        // Moves the clock two seconds ahead first, so the first tap happens well past the guard
        // length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
        view.performClick()
        assertEquals(1, taps)
        // 1199 ms after the counted tap is still inside the guard, and 2 ms more (1201 ms) is past
        // it, which puts the guard edge at about 1200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1199))
        view.performClick()
        assertEquals(1, taps)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2))
        view.performClick()
        assertEquals(2, taps)
    }

    @Test
    fun interstitialIsTriedOnEverySecondOnlineCall() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var actions = 0
        // The counter is static, so it is zeroed first to make its asserts independent of earlier
        // tests.
        InterstitialAdUpdated.counter = 0
        activity.showInterstitial { actions++ }
        waitUntil { true }
        // The first call counts once and runs its action but tries no ad load; the next call is
        // the one that tries.
        assertEquals(1, expendCounter)
        assertEquals(0, InterstitialAdUpdated.counter)
        activity.showInterstitial { actions++ }
        // The ad stub fails the load with no fill, and the action still runs, so actions reaches
        // 2.
        waitUntil("ad load tried") { InterstitialAdUpdated.counter > 0 }
        assertEquals(2, actions)
        // With the active network cleared, the third call runs its action before returning, as the
        // next assert checks without waiting, and expendCounter ends at 2.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.showInterstitial { actions++ }
        assertEquals(3, actions)
        assertEquals(2, expendCounter)
    }
}
