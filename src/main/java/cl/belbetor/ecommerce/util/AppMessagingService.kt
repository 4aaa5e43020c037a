package cl.belbetor.ecommerce.util

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import cl.belbetor.ecommerce.chile.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Posts each push (data: title, body, url) on the default channel; its tap opens MainActivity at url.
 */
class AppMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = NotificationCompat.Builder(this, DEFAULT_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_information)
            .setContentTitle(message.data[TITLE])
            .setContentText(message.data[BODY])
            .setAutoCancel(true)
            .setContentIntent(getPendingIntent(message.data[URL].orEmpty()))
            .build()
        getSystemService(NotificationManager::class.java)?.notify(System.currentTimeMillis().toInt(), notification)
    }

    private companion object {
        /** The channel that createDefaultChannel creates. */
        const val DEFAULT_CHANNEL_ID = "mccv_cl"
        const val TITLE = "title"
        const val BODY = "body"
        const val URL = "url"
    }
}
