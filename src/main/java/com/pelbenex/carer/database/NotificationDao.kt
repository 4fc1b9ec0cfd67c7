/*
 * Room DAO for the notifications table. It inserts each received notification and reads them per
 * kin, per package or grouped by app, with the highest id first.
 */
package com.pelbenex.carer.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.pelbenex.carer.models.AppsWithNotificationsCount
import com.pelbenex.carer.models.Notification

@Dao
interface NotificationDao {
    /**
     * Uses the default ABORT strategy, so inserting an existing primary key throws instead of
     * replacing the row.
     */
    @Insert
    suspend fun addNotification(notification: Notification)

    @Query("SELECT * FROM notifications WHERE kin_id = :kinId ORDER BY id DESC")
    fun data(kinId: Int): LiveData<List<Notification>>

    /**
     * Grouping by app_name gives one row per app name, with count equal to that app's number of
     * notifications for the kin.
     */
    @Query("SELECT DISTINCT kin_id AS kinId, app_name AS appName, packageName AS appPackage, appIcon, COUNT(*) AS count FROM notifications WHERE kin_id = :kinId GROUP BY app_name ORDER BY id DESC")
    fun appsListWithNotificationCount(kinId: Int): LiveData<List<AppsWithNotificationsCount>>

    @Query("SELECT * FROM notifications WHERE kin_id =:kinId AND packageName = :packageName ORDER BY id DESC")
    fun dataByPackage(kinId: Int, packageName: String?): LiveData<List<Notification>>

    /**
     * Selects only app_name, packageName and kin_id, so the other Notification fields are not
     * filled from this query.
     */
    @Query("SELECT distinct app_name,packageName,kin_id FROM notifications ORDER BY id DESC")
    fun latestNotifications(): LiveData<List<Notification>>
}
