package com.pelbenex.carer.repositories

import androidx.lifecycle.LiveData
import com.pelbenex.carer.database.KinAppDao
import com.pelbenex.carer.models.KinApp

/**
 * Thin pass-through to KinAppDao with no caching or threading of its own, so each call behaves
 * exactly as the DAO method does.
 */
class KinAppRepository(private val kinAppDao: KinAppDao) {

    suspend fun updateOrCreate(kinApp: KinApp) {
        kinAppDao.updateOrCreate(kinApp)
    }

    suspend fun updateOrCreateAll(list: List<KinApp>) {
        kinAppDao.updateOrCreateAll(list)
    }
    fun recordExists(kinId: Int): Boolean {
        return kinAppDao.recordExists(kinId)
    }
    suspend fun deleteAll(list: List<KinApp>) {
        kinAppDao.deleteAll(list)
    }

    /**
     * Unlike deleteAll, this is not suspend, so it runs on the caller's thread.
     */
    fun deleteByKinId(kinId: Int) {
        kinAppDao.deleteByKinId(kinId)
    }

    fun data(kinId: Int): LiveData<List<KinApp>> {
        return kinAppDao.data(kinId)
    }

    fun getIcon(packageName: String): LiveData<String> {
        return kinAppDao.getIcon(packageName)
    }
}
