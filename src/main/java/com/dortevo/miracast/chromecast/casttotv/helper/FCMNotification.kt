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
import app.res.DrawableRes
import app.res.StringRes
import c0.k_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.dortevo.miracast.chromecast.casttotv.activities.SplashActivity
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kc.q0_2

class FCMNotification : FirebaseMessagingService() {

    override fun r(notificationRecieved: q0_2) {
        super.r(notificationRecieved);

        // Falls back to "1" when d() or its b() is null.
        val channelId =
            if (notificationRecieved.d() != null && notificationRecieved.d()?.b() != null)
                notificationRecieved.d()?.b()!!
            else
                "1"

        val imageUrl = if (notificationRecieved.d() != null)
            notificationRecieved.d()?.c()
        else
            null

        // Nothing is shown when d() is null. a() and e() must be non-null, or the assertions
        // throw.
        notificationRecieved.d()?.let {
            showNotification(
                applicationContext,
                it.a()!!,
                channelId,
                it.e()!!,
                imageUrl
            )
        }

    }

    override fun t(token: String) {
        super.t(token);
    }

    /**
     * Reuses the drawable's own bitmap when it has one. Otherwise it draws into a 400x300
     * ARGB_8888 bitmap (4 bytes per pixel, 480,000 bytes). A null drawable leaves that bitmap
     * blank.
     */
    private fun getBitmapFromDrawable(drawable: Drawable?): Bitmap {
        if (drawable is BitmapDrawable) {
            if ((drawable as BitmapDrawable).bitmap != null) {
                return (drawable as BitmapDrawable).bitmap
            }
        }
        val bitmap: Bitmap
        bitmap = Bitmap.createBitmap(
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
     * Blocks until the fetch and decode finish. Any exception is logged and yields null.
     */
    private fun downloadBitmap(src: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            (URL(src).openConnection() as HttpURLConnection).apply {
                doInput = true
                connect()
                val input: InputStream = inputStream
                bitmap = BitmapFactory.decodeStream(input)
                disconnect()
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

        // Request code 0 with FLAG_UPDATE_CURRENT means all these notifications share one
        // PendingIntent, and the latest extras replace older ones.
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
                // With no URL, the app's notification icon is rendered as the large image.
                getBitmapFromDrawable(d0.a_2.e(context, DrawableRes.notificationIcon))
            }

        val notificationBuilder = k_2.e_2(context, channelId)
            .t(DrawableRes.notificationIcon)
            .e(true)
            .k(-1)
            .z(System.currentTimeMillis())
            .w("Screen Mirroring")
            .j(body)
            .i(title)
            .k(5)
            .h(pendingIntent)
            .n(mBitmap)

        val notificationManager =
           context. getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Once a channel with this id exists, the lights and
        // vibration settings below no longer change it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(
                context.getString(StringRes.notificationChannel),
                context.getString(StringRes.notificationChannel),
                importance
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(true)
            // Alternates wait and vibrate times in milliseconds, starting with a 100 ms wait, for
            // 2800 ms in total.
            notificationChannel.vibrationPattern = longArrayOf(
                100, 200, 300, 400, 500, 400, 300, 200, 400
            )

            notificationBuilder.f(context.getString(StringRes.notificationChannel))
            notificationManager.createNotificationChannel(notificationChannel)
        }

        Log.e("TAG", "this now...")
        // Fixed id 1, so each new notification replaces the one already shown.
        notificationManager.notify(1, notificationBuilder.b())
    }
}
