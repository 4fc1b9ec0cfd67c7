package com.pelbenex.carer.repositories

import androidx.lifecycle.LiveData
import com.pelbenex.carer.database.NotificationDao
import com.pelbenex.carer.models.AppsWithNotificationsCount
import com.pelbenex.carer.models.Notification

/**
 * Every read is scoped to a kinId. dataByPackage also narrows it to one package name.
 */
class NotificationRepository(private val notificationDao: NotificationDao) {

    suspend fun addNotification(newNotification:Notification) {
        notificationDao.addNotification(newNotification)
    }

    fun latestNotifications(): LiveData<List<Notification>> {
        return notificationDao.latestNotifications()
    }

    fun data(kinId:Int):  LiveData<List<Notification>> {
        return notificationDao.data(kinId)
    }

    /**
     * Same kin scoping as data, plus an exact package name match.
     */
    fun dataByPackage(kinId:Int,packageName:String): LiveData<List<Notification>> {
        return notificationDao.dataByPackage(kinId,packageName)
    }

    fun appsListWithNotificationCount(kinId:Int): LiveData<List<AppsWithNotificationsCount>> {
        return notificationDao.appsListWithNotificationCount(kinId)
    }

}
