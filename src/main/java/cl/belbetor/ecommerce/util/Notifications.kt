/*
 * Registers one high-importance notification channel with vibration and the default notification
 * sound, and builds PendingIntents that open MainActivity for a given URL. createDefaultChannel
 * applies the two NotificationChannel extensions to the channel before handing it to the system.
 * getPendingIntent wraps the URL in a view intent with a task back stack and returns null if
 * building it throws.
 */
package cl.belbetor.ecommerce.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.TaskStackBuilder
import cl.belbetor.ecommerce.ui.MainActivity

fun Context.createDefaultChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Register the channel with the system. You can't change the importance
        // or other notification behaviors after this.
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            NotificationChannel("mccv_cl", "Farmacia Ejemplo", NotificationManager.IMPORTANCE_HIGH).apply {
                enabledVibrate()
                enabledSound()
            }
        )
    }
}

fun NotificationChannel.enabledVibrate() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Configure the notification channel.
        vibrationPattern = longArrayOf(0, 100, 1000, 300)
        enableVibration(true)
    }
}

fun NotificationChannel.enabledSound() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        setSound(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        )
    }
}

@RequiresApi(Build.VERSION_CODES.M)
fun Context.getPendingIntent(url: String): PendingIntent? {
    val uri: Uri = Uri.parse(url)

    // The explicit component means MainActivity still receives this intent after its action is
    // replaced below; the URL also travels as the URL extra.
    val fallbackIntent = Intent(Intent.ACTION_VIEW, uri, this, MainActivity::class.java)
    fallbackIntent.putExtra(URL_CONSTANT, url)
    // Unique action so each pending intent is kept apart
    fallbackIntent.action = System.currentTimeMillis().toString()

    return try {
        TaskStackBuilder.create(this).run {
            addNextIntentWithParentStack(fallbackIntent)
            // Every call passes request code 0, so the distinct actions are what separate them,
            // and FLAG_UPDATE_CURRENT refreshes the extras on a match.
            getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
