// Stand-in for the Firebase Cloud Messaging class FirebaseMessagingService: a plain Service whose
// callbacks do nothing until overridden; nothing delivers messages or tokens to it here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
