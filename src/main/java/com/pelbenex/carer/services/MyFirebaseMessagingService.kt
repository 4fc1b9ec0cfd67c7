/*
 * Receives Firebase Cloud Messaging data messages for a signed-in user and turns each one into a
 * local effect: a system notification, a subscription-status broadcast, or a change to locally
 * stored notifications, user, kins or kin apps. onMessageReceived checks auth, builds the view
 * models, then reads the payload keys in a fixed order: title/body first, then subtype, and only
 * when subtype is absent, type. Subscription subtypes go both to the shared companion LiveData and
 * to SharedPref. Kin and kin-app messages either patch local records or, when none exist yet,
 * trigger a full fetch from the server using the bearer token.
 */
package com.pelbenex.carer.services

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.pelbenex.carer.R
import com.pelbenex.carer.models.Kin
import com.pelbenex.carer.models.KinApp
import com.pelbenex.carer.models.Notification
import com.pelbenex.carer.models.User
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.NotificationIdUtils
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.viewmodel.KinAppViewModel
import com.pelbenex.carer.viewmodel.KinViewModel
import com.pelbenex.carer.viewmodel.NotificationViewModel
import com.pelbenex.carer.viewmodel.SubscriptionViewModel
import com.pelbenex.carer.viewmodel.UserViewModel
import com.pelbenex.carer.views.MainActivity
import com.google.common.reflect.TypeToken
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val TAG = "MyFirebaseMsgService"
    private val _data = MutableLiveData<String>()
    val data: LiveData<String> get() = _data
    /**
     * These lateinit fields are assigned only inside onMessageReceived after the auth check, so
     * reading one before a message has passed that check throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userViewModel : UserViewModel
    lateinit var kinsViewModel: KinViewModel
    lateinit var notificationViewModel: NotificationViewModel
    lateinit var sharedViewModel : SubscriptionViewModel
    lateinit var kinAppViewModel: KinAppViewModel

    companion object{
        /**
         * Lives on the companion, so it is shared by every service instance and can be observed
         * without a reference to the service; postValue is used because it may be called off the
         * main thread.
         */
        val _mutableString = MutableLiveData<String>()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Without auth the message is dropped entirely: no view models are created, no
        // notification is shown and nothing is stored.
        val hasAuth = AuthUtils.hasAuth(applicationContext)
        if(!hasAuth)
            return
        // AndroidViewModelFactory.create constructs a fresh instance on each call, so every
        // message gets its own set of view models rather than ones shared with any screen.
        sharedViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(SubscriptionViewModel::class.java)
        userViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(UserViewModel::class.java)
        kinsViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(KinViewModel::class.java)
        notificationViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(NotificationViewModel::class.java)
        kinAppViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(KinAppViewModel::class.java)

        // Only the data map is read; a message whose content is in the notification part, with an
        // empty data map, is ignored here.
        if (remoteMessage.data.isNotEmpty()) {
            // Either key is enough to show a notification; a missing title or body is passed on as
            // null.
            if (remoteMessage.data["title"] != null ||
                remoteMessage.data["body"] != null)
            {
                showNotification(remoteMessage.data["title"], remoteMessage.data["body"])
            }
            // subtype takes precedence: when it is present the type key is never looked at, and an
            // unlisted subtype value does nothing.
            if (remoteMessage.data["subtype"] != null)
            {
                when (remoteMessage.data["subtype"])
                {
                    "SUBSCRIPTION_PURCHASED" -> {
                        // Posting to the LiveData reaches observers active now, while the
                        // SharedPref write keeps the same status readable later.
                        _mutableString.postValue("SUBSCRIPTION_PURCHASED")
                        SharedPref.writeNotification(SharedPref.appNotification, "SUBSCRIPTION_PURCHASED")
                    }
                    "SUBSCRIPTION_EXPIRED" -> {
                        _mutableString.postValue("SUBSCRIPTION_EXPIRED")
                        SharedPref.writeNotification(SharedPref.appNotification, "SUBSCRIPTION_EXPIRED")
                    }
                    "SUBSCRIPTION_CANCELED" -> {
                        _mutableString.postValue("SUBSCRIPTION_CANCELED")
                        SharedPref.writeNotification(SharedPref.appNotification, "SUBSCRIPTION_CANCELED")
                    }
                    "SUBSCRIPTION_RENEWED" -> {
                        _mutableString.postValue("SUBSCRIPTION_RENEWED")
                        SharedPref.writeNotification(SharedPref.appNotification, "SUBSCRIPTION_RENEWED")
                    }
                }
            }
            else if (remoteMessage.data["type"] != null)
            {
                when (remoteMessage.data["type"])
                {
                    "notification" -> {
                        val jsonNotification = remoteMessage.data["notification"]
                        // Gson maps the JSON string in the notification key straight onto the
                        // Notification model, and the result is handed to the view model
                        // unchanged.
                        val notification = Gson().fromJson(jsonNotification, Notification::class.java)
                        notificationViewModel.addNotification(notification)
                    }
                    "profile_updated" -> {
                        val jsonProfile = remoteMessage.data["user"]
                        val user = Gson().fromJson(jsonProfile, User::class.java)
                        userViewModel.updateOrCreate(user)
                    }
                    "kin_activated", "kin_updated" -> {
                        val jsonKin = remoteMessage.data["kin"]
                        val kin = Gson().fromJson(jsonKin, Kin::class.java)
                        // With local kin records present the single kin is applied incrementally;
                        // with none, the full kin list is fetched instead, so a first message
                        // still fills the table.
                        if(kinsViewModel.recordExists()){
                            kinsViewModel.updateOrCreate(kin)
                        }
                        else{
                            kinsViewModel.getKinsFromServer(AuthUtils.getBearerToken(applicationContext))
                        }
                    }
                    "kin_deleted" -> {
                        val jsonKin = remoteMessage.data["kin"]
                        val kin = Gson().fromJson(jsonKin, Kin::class.java)
                        if(kinsViewModel.recordExists()){
                            // Same rule as the update case: delete locally only when local records
                            // exist, otherwise fetch the full list from the server.
                            kinsViewModel.delete(kin)
                        }
                        else{
                            kinsViewModel.getKinsFromServer(AuthUtils.getBearerToken(applicationContext))
                        }
                    }
                    "app_updated" -> {
                        val jsonApp = remoteMessage.data["app"]
                        val kinApp = Gson().fromJson(jsonApp, KinApp::class.java)
                        // kinId!! throws NullPointerException if the payload's app has no kinId;
                        // the existence check is per kin, not per app.
                        val recordExist = kinAppViewModel.recordExists(kinApp.kinId!!)
                        if(recordExist){
                            kinAppViewModel.updateOrCreate(kinApp)
                        }
                        else{
                            kinAppViewModel.getKinAppsFromServer(AuthUtils.getBearerToken(applicationContext),kinApp.kinId!!)
                        }
                    }
                    "apps_added" -> {
                        val jsonApps = remoteMessage.data["apps"]
                        // The anonymous TypeToken subclass captures the generic List<KinApp> type
                        // so Gson builds a typed list instead of raw maps.
                        val listKinApp = Gson().fromJson<List<KinApp>>(jsonApps, object : TypeToken<List<KinApp?>?>() {}.type)
                        // Only the first element's kinId decides between a local update and a
                        // server fetch, so every app in the list is treated as belonging to that
                        // kin.
                        val recordExist = kinAppViewModel.recordExists(listKinApp[0].kinId!!)
                        if(recordExist){
                            kinAppViewModel.updateOrCreateAll(listKinApp)
                        }
                        else{
                            kinAppViewModel.getKinAppsFromServer(AuthUtils.getBearerToken(applicationContext),listKinApp[0].kinId!!)
                        }
                    }
                    "MANY_APPS_ADDED", "MANY_APPS_DELETED" -> {
                        // A missing kinId key, or one that is not an integer (e.g. "abc" gives
                        // null from toIntOrNull), throws at one of the !! operators before
                        // anything is deleted.
                        val kinId = remoteMessage.data["kinId"]!!.toIntOrNull()
                        // Deleting all rows for the kin before refetching means apps removed on
                        // the server do not linger locally after the fresh list is written.
                        kinAppViewModel.deleteByKinId(kinId!!)
                        kinAppViewModel.getKinAppsFromServer(AuthUtils.getBearerToken(applicationContext),kinId)
                    }
                    "apps_deleted" -> {
                        val jsonApps = remoteMessage.data["apps"]
                        val listKinApp = Gson().fromJson<List<KinApp>>(jsonApps, object : TypeToken<List<KinApp?>?>() {}.type)
                        val recordExist = kinAppViewModel.recordExists(listKinApp[0].kinId!!)
                        if(recordExist){
                            // deleteAll removes exactly the apps listed in the payload, keyed by
                            // the same first-element kinId check as apps_added.
                            kinAppViewModel.deleteAll(listKinApp)
                        }
                        else{
                            kinAppViewModel.getKinAppsFromServer(AuthUtils.getBearerToken(applicationContext),listKinApp[0].kinId!!)
                        }
                    }
                    else -> {
                        userViewModel.notificationMessage.postValue("SUBSCRIPTION_PURCHASED")
                        Log.d(TAG, "Unknown type: ${remoteMessage.data["type"]}")
                    }
                }
            }
        }
    }

    /**
     * Called by Firebase when the registration token is created or rotated; the token is logged
     * and forwarded.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
    }

    private fun showNotification(title: String?, body: String?) {
        val intent = Intent(this, MainActivity::class.java)
        // Set PendingIntent mutability based on SDK version
        val pendingIntent: PendingIntent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Request code 0 with the same MainActivity intent means every notification shares one
            // PendingIntent, refreshed by FLAG_UPDATE_CURRENT; from Android 12 a mutability flag
            // must be given, hence FLAG_IMMUTABLE.
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        val idUtils = NotificationIdUtils(this)
        // notify replaces any notification already shown with the same id, so whether
        // notifications stack or overwrite depends on the number returned here.
        val notificationId = idUtils.getMaxNumber()
        // On Android 8.0 and later the channel with this id must already exist, or the system does
        // not display the notification.
        val builder = NotificationCompat.Builder(this, "PelbeNex")
            .setSmallIcon(R.drawable.carer_app_icon)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT) // Set priority
            .setContentIntent(pendingIntent)
        with(NotificationManagerCompat.from(this)) {
            // When the permission is not granted the method returns without posting, and the
            // message's title and body are not shown anywhere else.
            if (ActivityCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Permission not granted
                return
            }
            notify(notificationId, builder.build())
        }
    }
}
