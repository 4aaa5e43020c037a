// Stand-in for Firebase messaging's FirebaseMessagingService (not served by Maven Central): only the
// members the app calls. Here nothing delivers pushes: a push is handed to onMessageReceived directly.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}
}
