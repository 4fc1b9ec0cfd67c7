/*
 * Room DAO that upserts per-kin app usage rows and reads them back newest first by last_used.
 */
package com.pelbenex.carer.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelbenex.carer.models.KinAppUsage

@Dao
interface KinAppUsageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateOrCreate(usage: KinAppUsage)

    /**
     * This is a blocking call that returns rows sorted most-recently-used first.
     */
    @Query("SELECT * FROM kin_apps_usage WHERE kin_id = :kinId ORDER BY last_used DESC")
    fun getAllKinAppUsage(kinId: Int): List<KinAppUsage>?
}
