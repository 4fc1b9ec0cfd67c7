/*
 * Keeps a realtime presence connection open while the service runs and mirrors which kin are
 * online into KinViewModel. onCreate builds a channel authorizer carrying bearer-token headers,
 * configures the client from system properties, connects, and then subscribes to two presence
 * channels. Only the per-user channel, named from the stored UserId, changes state: its member
 * list and join or leave events are parsed with Gson into Kin and passed to the view model as
 * online flags. onDestroy disconnects the client that onCreate created, so the two calls share
 * that one instance.
 */
package com.pelbenex.carer.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.pelbenex.carer.models.Kin
import com.pelbenex.carer.utils.AuthUtils
import com.pelbenex.carer.utils.SharedPref
import com.pelbenex.carer.viewmodel.KinViewModel
import com.google.gson.Gson
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpChannelAuthorizer

class BroadcastService : Service() {
    lateinit var kinsViewModel: KinViewModel
    private lateinit var pusher: Pusher

    override fun onCreate() {
        super.onCreate()
        // The factory's create builds a new instance rather than fetching one from a
        // ViewModelStore, so this service holds its own view model.
        kinsViewModel = ViewModelProvider.AndroidViewModelFactory
            .getInstance(application)
            .create(KinViewModel::class.java)

        // Channel subscriptions are authorized by requests to this URL, which can be overridden by
        // a system property.
        val authorizer = HttpChannelAuthorizer(System.getProperty("carer.broadcastAuthUrl", "https://auth.broadcast.example/api/broadcasting/auth"))
        // This is null when the token lookup threw; the null is handed to setHeaders unchanged.
        val headers: HashMap<String, String>? = getMapAuthorizationHeaders()
        authorizer.setHeaders(headers)

        // Host, port and TLS come from system properties when set, so runs can use another server.
        val options = PusherOptions().setCluster("mt1").setChannelAuthorizer(authorizer)
            .setHost(System.getProperty("carer.broadcastHost", "ws.broadcast.example"))
            .setWsPort(Integer.getInteger("carer.broadcastPort", 80))
            .setUseTLS(System.getProperty("carer.broadcastTls", "true").toBoolean())
        // Creating the client opens nothing; the socket opens only at connect below.
        pusher = Pusher("App-Key", options)

        // Connection changes and errors are only logged, so nothing here retries or updates kin
        // status.
        pusher.connect(object : ConnectionEventListener {
            override fun onConnectionStateChange(change: ConnectionStateChange?) {
                Log.d("BroadcastService", "onConnectionStateChange: ${change?.currentState}")
            }

            override fun onError(message: String?, code: String?, e: Exception?) {
                Log.d("BroadcastService", "onConnectionStateChange: message: $message")
                Log.d("BroadcastService", "onConnectionStateChange: code: $code")
                Log.d("BroadcastService", "onConnectionStateChange: exception: ${e?.message}")
            }
        })

        // Every callback on this shared channel only logs, so it never changes kin status.
        pusher.subscribePresence("presence-online", object  : PresenceChannelEventListener {
            override fun onEvent(event: PusherEvent?) {
                Log.d("BroadcastService", "onEvent: ")
            }

            override fun onSubscriptionSucceeded(channelName: String?) {
                Log.d("BroadcastService", "onSubscriptionSucceeded: presence-online")
            }

            override fun onAuthenticationFailure(message: String?, e: Exception?) {
                Log.d("BroadcastService", "onAuthenticationFailure: $message")
            }

            override fun onUsersInformationReceived(channelName: String?, users: MutableSet<User>?) {
                Log.d("BroadcastService", "onUsersInformationReceived: ")
            }

            override fun userSubscribed(channelName: String?, user: User?) {
                Log.d("BroadcastService", "userSubscribed: ${user?.info}")
            }

            override fun userUnsubscribed(channelName: String?, user: User?) {
                Log.d("BroadcastService", "userUnsubscribed: ")
            }

        })

        // For a stored UserId of 42 the channel is "presence-online-App.Models.User.42"; 0 is the
        // fallback passed to SharedPref.read when no id is stored.
        pusher.subscribePresence("presence-online-App.Models.User." + SharedPref.read("UserId", 0), object : PresenceChannelEventListener {
            override fun onEvent(event: PusherEvent?) {
                Log.d("BroadcastService", "onEvent: ")
            }

            override fun onSubscriptionSucceeded(channelName: String?) {
                Log.d("BroadcastService", "onSubscriptionSucceeded: presence-online-App.Models.User." + SharedPref.read("UserId", 0))
            }

            override fun onAuthenticationFailure(message: String?, e: Exception?) {
                Log.d("BroadcastService", "onAuthenticationFailure: $message")
            }

            override fun onUsersInformationReceived(channelName: String?, users: MutableSet<User>?) {
                Log.d("BroadcastService", "onUsersInformationReceived: $users")
                // Everyone is reset to offline before the present members are marked online, so
                // kin who left while the client was away do not stay online.
                kinsViewModel.markAllKinsToOffline()
                users!!.forEach { user ->
                    Log.d("BroadcastService", "onUsersInformationReceived: ${user.info}")
                    // Each member's info is JSON for a Kin; a member without a userId is skipped
                    // and the loop moves on to the next.
                    val kin = Gson().fromJson(user.info.toString(), Kin::class.java)
                    if(kin.userId == null) return@forEach
                    // The status is keyed by kin.id, not userId, even though userId decides
                    // whether the member counts.
                    kinsViewModel.updateOnlineStatus(kin.id!!, true)
                }
            }

            override fun userSubscribed(channelName: String?, user: User?) {
                Log.d("BroadcastService", "userSubscribed: family member joined ${user?.info}")
                // A single join only marks that one member online and leaves the other flags as
                // they are.
                val kin = Gson().fromJson(user?.info, Kin::class.java)
                if(kin.userId == null) return
                kinsViewModel.updateOnlineStatus(kin.id!!, true)
            }

            override fun userUnsubscribed(channelName: String?, user: User?) {
                Log.d("BroadcastService", "userUnsubscribed: family member left $user")
                // A leave uses the same parsing and skip rule as a join, but sets the flag to
                // false.
                val kin = Gson().fromJson(user?.info, Kin::class.java)
                if(kin.userId == null) return
                kinsViewModel.updateOnlineStatus(kin.id!!, false)

            }
        })
    }

    /**
     * Returning null means clients cannot bind, so the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    
    /**
     * Builds the headers for channel authorization: a Bearer token and a JSON Accept type. Any
     * exception from the token lookup is logged and turned into null.
     */
    fun  getMapAuthorizationHeaders(): HashMap<String, String>? {
        return try {
            val map = hashMapOf<String, String>()
            map["Authorization"] = "Bearer ${AuthUtils.getBearerToken(applicationContext)}"
            map["Accept"] = "application/json"
            map
        } catch (e: Exception) {
            Log.d("BroadcastService", "getMapAuthorizationHeaders: ${e.message}")
            null
        }
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY lets the system recreate the service after killing it; onCreate then runs
        // again, which reconnects and resubscribes both channels.
        return  START_STICKY
    }

    override fun onDestroy() {
        // The client is disconnected before super.onDestroy so that no socket stays open after the
        // service is gone.
        pusher.disconnect()
        super.onDestroy()
    }
}
