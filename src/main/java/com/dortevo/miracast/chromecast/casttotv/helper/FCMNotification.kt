/*
 * Turns incoming Firebase messages that carry a notification payload into a system notification
 * that opens SplashActivity with the extra "from" set to "fcm". onMessageReceived picks a channel
 * id and an optional image URL and hands them to showNotification. showNotification builds the
 * notification and takes the large icon from the downloaded image or from the bundled icon. On
 * Android O and above it registers a high-importance channel before posting. Every post uses
 * notification id 1, so a newer message replaces the one already shown.
 */
package com.dortevo.miracast.chromecast.casttotv.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dortevo.miracast.chromecast.casttotv.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dortevo.miracast.chromecast.casttotv.activities.SplashActivity
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class FCMNotification : FirebaseMessagingService() {

    override fun onMessageReceived(notificationRecieved: RemoteMessage) {
        super.onMessageReceived(notificationRecieved);

        // Falls back to "1" when the notification or its channel id is null.
        val channelId =
            if (notificationRecieved.notification != null && notificationRecieved.notification?.channelId != null)
                notificationRecieved.notification?.channelId!!
            else
                "1"

        // This URL only feeds the large icon in showNotification.
        val imageUrl = if (notificationRecieved.notification != null)
            notificationRecieved.notification?.imageUrl?.toString()
        else
            null

        // Nothing is shown without a notification. Its body and title must be non-null, or the
        // assertions throw. The body travels as "title" and the title as "body"; the builder
        // swaps them back.
        notificationRecieved.notification?.let {
            showNotification(
                applicationContext,
                it.body!!,
                channelId,
                it.title!!,
                imageUrl
            )
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token);
    }

    /**
     * A BitmapDrawable with a bitmap is returned as is. Any other drawable is drawn into a new 400
     * by 300 ARGB_8888 bitmap, and a null drawable leaves that bitmap blank.
     */
    private fun getBitmapFromDrawable(drawable: Drawable?): Bitmap {
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }
        val bitmap = Bitmap.createBitmap(
            400,
            300,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        if (drawable != null) {
            drawable.setBounds(0, 0, canvas.width, canvas.height)
        }
        if (drawable != null) {
            drawable.draw(canvas)
        }
        return bitmap
    }


    /**
     * Fetches and decodes on the calling thread. Any exception, such as a malformed URL or a
     * failed connection, is logged and yields null.
     */
    private fun downloadBitmap(src: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            (URL(src).openConnection() as HttpURLConnection).apply {
                try {
                    doInput = true
                    connect()
                    val input: InputStream = inputStream
                    bitmap = BitmapFactory.decodeStream(input)
                } finally {
                    // Runs whether decoding succeeded or threw, so the connection is closed before
                    // the catch logs.
                    disconnect()
                }
            }
        } catch (e: Exception) {
            Log.e("TAG", e.message.toString())
        }
        return bitmap
    }

    private fun showNotification(
        context: Context,
        title: String,
        channelId: String,
        body: String,
        imageUrl: String?
    ) {

        Log.e("TAG", "Into notification")

        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("from","fcm")

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each post.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // A failed download leaves the large icon empty
        val mBitmap: Bitmap? =
            if (
                imageUrl != null
            ) {
                downloadBitmap(imageUrl)

            }


            else {
                getBitmapFromDrawable(ContextCompat.getDrawable(context, R.drawable.notification_icon))
            }

        // The later setDefaults call replaces DEFAULT_ALL, so only sound and lights remain
        // defaulted.
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.notification_icon)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setTicker("Screen Mirroring")
            .setContentTitle(body)
            .setContentText(title)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_LIGHTS)
            .setContentIntent(pendingIntent)
            .setLargeIcon(mBitmap)

        val notificationManager =
           context. getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // On O and above the builder's channel id is replaced by the notification_channel string,
        // so that channel carries the post whatever id the message named.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(
                context.getString(R.string.notification_channel),
                context.getString(R.string.notification_channel),
                importance
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // The values are alternating off and on durations in milliseconds, starting with a 100
            // ms wait.
            notificationChannel.vibrationPattern = longArrayOf(
                100, 200, 300, 400, 500, 400, 300, 200, 400
            )

            notificationBuilder.setChannelId(context.getString(R.string.notification_channel))
            // Calling this with an existing id keeps the channel's current settings, so repeating
            // it for every message leaves the earlier channel in place.
            notificationManager.createNotificationChannel(notificationChannel)
        }

        Log.e("TAG", "this now...")
        notificationManager.notify(1, notificationBuilder.build())
    }
}
