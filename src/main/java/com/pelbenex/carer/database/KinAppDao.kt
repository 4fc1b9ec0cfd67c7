/*
 * Room DAO for the kin_apps table, which stores per-kin app rows keyed by kin_id and packageName.
 * The suspend writes replace rows that have the same primary key, while reads return either plain
 * values or LiveData that re-emits when the table changes.
 */
package com.pelbenex.carer.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelbenex.carer.models.KinApp

@Dao
interface KinAppDao {
    /**
     * True when any app of this kin is stored.
     */
    @Query("SELECT EXISTS(SELECT id FROM kin_apps WHERE kin_id = :kinId LIMIT 1)")
    fun recordExists(kinId: Int): Boolean

    /**
     * Looks only at packageName and not at kin, so the first matching row from any kin gives the
     * icon.
     */
    @Query("SELECT icon FROM kin_apps WHERE packageName = :packageName LIMIT 1")
    fun getIcon(packageName: String): LiveData<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOrCreate(kinApp: KinApp)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOrCreateAll(kinApp: List<KinApp>)

    /**
     * Matches the given rows by primary key, and not every row in the table.
     */
    @Delete
    suspend fun deleteAll(kinApp: List<KinApp>)

    @Query("DELETE FROM kin_apps WHERE kin_id = :kinId")
    fun deleteByKinId(kinId: Int)

    /**
     * Returns only rows whose group_item is exactly 'system'.
     */
    @Query("SELECT * FROM kin_apps WHERE kin_id = :kinId AND group_item = 'system'")
    fun data(kinId: Int): LiveData<List<KinApp>>
}
