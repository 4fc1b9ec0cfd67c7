package com.pelbenex.carer.repositories

import com.pelbenex.carer.database.KinAppUsageDao
import com.pelbenex.carer.models.KinAppUsage

/**
 * Direct pass-through to KinAppUsageDao with nothing added.
 */
class KinAppUsageRepository(private val kinAppUsageDao: KinAppUsageDao) {



    suspend fun updateOrCreate(kinAppRecord: KinAppUsage) {
        kinAppUsageDao.updateOrCreate(kinAppRecord)
    }

    /**
     * Not suspend and returns a plain list, so this is a one-off read on the caller's thread.
     */
    fun getUsageRecord(kinId:Int): List<KinAppUsage>? {
        return kinAppUsageDao.getAllKinAppUsage(kinId)
    }

}
