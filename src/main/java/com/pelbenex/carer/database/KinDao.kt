/*
 * Room DAO for the kins table. It also holds delete queries for a kin's rows in kin_apps and
 * notifications, so that cleaning up after a kin goes through this one interface.
 */
package com.pelbenex.carer.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelbenex.carer.models.Kin

@Dao
interface KinDao {
    @Query("SELECT EXISTS(SELECT id FROM kins LIMIT 1)")
    fun recordExists(): Boolean

    /**
     * With no argument, this sets every kin's online column to false (stored as 0).
     */
    @Query("UPDATE kins SET online = :online")
    suspend fun markAllKinsToOffline(online: Boolean = false)

    @Query("UPDATE kins SET online = :online WHERE id = :kinId")
    suspend fun updateOnlineStatus(kinId: Int, online: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOrCreate(kin: Kin)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOrCreateAll(kins: List<Kin>)

    @Query("SELECT * FROM kins")
    fun data(): LiveData<List<Kin>>

    @Query("DELETE FROM kins")
    suspend fun deleteAll()

    /**
     * This only touches kin_apps. Deleting the kin row itself is a separate call to delete.
     */
    @Query("DELETE FROM kin_apps WHERE kin_id = :kinId")
    suspend fun deleteKinApps(kinId: Int)

    @Query("DELETE FROM notifications WHERE kin_id = :kinId")
    suspend fun deleteKinNotifications(kinId: Int)

    @Query("SELECT * FROM kins WHERE id = :kinId")
    fun kin(kinId: Int): LiveData<Kin>

    /**
     * This is a blocking, non-LiveData version of kin, for callers that need the row at once.
     */
    @Query("SELECT * FROM kins WHERE id = :kinId")
    fun simpleKin(kinId: Int): Kin

    @Delete
    suspend fun delete(kin: Kin)
}
