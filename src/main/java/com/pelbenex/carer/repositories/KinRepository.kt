package com.pelbenex.carer.repositories

import androidx.lifecycle.LiveData
import com.pelbenex.carer.database.KinDao
import com.pelbenex.carer.models.Kin

class KinRepository(private val kinDao: KinDao) {

    /**
     * Read once when the repository is built, so every observer shares this one LiveData instance.
     */
    val data: LiveData<List<Kin>> = kinDao.data()

    suspend fun updateOrCreate(kin: Kin) {
        kinDao.updateOrCreate(kin)
    }

    suspend fun updateOrCreateAll(list: List<Kin>) {
        kinDao.updateOrCreateAll(list)
    }

    fun recordExists(): Boolean {
        return kinDao.recordExists()
    }

    /**
     * Observable version. Use simpleKin for a one-time, direct read.
     */
    fun kin(kinId: Int): LiveData<Kin> {
        return kinDao.kin(kinId)
    }
    /**
     * Not suspend and not LiveData, so the read happens on the caller's thread.
     */
    fun simpleKin(kinId: Int): Kin {
        return kinDao.simpleKin(kinId)
    }

    suspend fun delete(kin: Kin) {
        kinDao.delete(kin)
    }

    suspend fun deleteKinApps(kinId:Int) {
        kinDao.deleteKinApps(kinId)
    }

    suspend fun deleteKinNotifications(kinId:Int) {
        kinDao.deleteKinNotifications(kinId)
    }

    suspend fun markAllKinsToOffline() {
        kinDao.markAllKinsToOffline()
    }

    suspend fun updateOnlineStatus(kinId: Int,onlineStatus:Boolean) {
        kinDao.updateOnlineStatus(kinId,onlineStatus)
    }
    suspend fun deleteAll() {
        kinDao.deleteAll()
    }

}
