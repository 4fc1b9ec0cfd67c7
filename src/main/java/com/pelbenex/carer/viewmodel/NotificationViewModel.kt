package com.pelbenex.carer.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.pelbenex.carer.database.CarerDatabase
import com.pelbenex.carer.models.AppsWithNotificationsCount
import com.pelbenex.carer.models.Notification
import com.pelbenex.carer.repositories.NotificationRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The DAO comes from the database built with the Application, so this needs an Application rather
 * than an Activity.
 */
class NotificationViewModel(application: Application): AndroidViewModel(application)
{
    private val repository: NotificationRepository

    init
    {
        val notificationDao = CarerDatabase.getDatabase(application).NotificationDao()
        repository = NotificationRepository(notificationDao)
    }

    fun addNotification(notification: Notification)
    {
        // Runs on Dispatchers.IO inside viewModelScope, so the launched job is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.addNotification(notification)
        }
    }

    fun latestNotifications()
    {
        viewModelScope.launch(Dispatchers.IO) {
            repository.latestNotifications()
        }
    }

    /**
     * Returned directly without launching, since the caller observes the LiveData rather than
     * waiting on a result.
     */
    fun data(kinId: Int): LiveData<List<Notification>>
    {
        return repository.data(kinId)
    }

    fun dataByPackage(kinId: Int, packageName: String): LiveData<List<Notification>>
    {
        return repository.dataByPackage(kinId, packageName)
    }

    fun appsListWithNotificationCount(kinId: Int): LiveData<List<AppsWithNotificationsCount>>
    {
        return repository.appsListWithNotificationCount(kinId)
    }

}
