package com.dortevo.miracast.chromecast.casttotv

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ads.AdStore
import com.dortevo.miracast.chromecast.casttotv.activities.FoldersActivity
import com.dortevo.miracast.chromecast.casttotv.activities.MainActivity
import com.dortevo.miracast.chromecast.casttotv.activities.SplashActivity
import com.dortevo.miracast.chromecast.casttotv.advertisement.Ad
import com.dortevo.miracast.chromecast.casttotv.helper.AppLanguage
import com.dortevo.miracast.chromecast.casttotv.helper.BaseAdActivity
import com.dortevo.miracast.chromecast.casttotv.helper.FCMNotification
import com.google.android.gms.ads.AdView
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.App

@RunWith(RobolectricTestRunner::class)
class AdsAndPushTest {
    private val context = App.context

    @Before
    fun adUnits() {
        BaseAdActivity.setInterstitialAd(null)
        AdStore.setBannerAd(context, Ad("banner-1", "banner_one", true))
        AdStore.setNativeAd(context, Ad("native-1", "native_ad_main", true))
        AdStore.setInterstitialAdTwo(context, Ad("inter-2", "interstitital_two", true))
    }

    @After
    fun close() = App.closeAll()

    private fun folders() = App.open<FoldersActivity>(Intent(context, FoldersActivity::class.java).putExtra("from", "images")).also { App.idle() }
    private fun main() = App.open<MainActivity>(Intent(context, MainActivity::class.java)).also { App.idle() }
    private fun visibility(screen: android.app.Activity, id: Int) = screen.findViewById<View>(id).visibility

    @Test
    fun aBannerScreenAndANativeScreenFillTheirContainers() {
        val banner = folders()
        val container = banner.findViewById<FrameLayout>(R.id.adContainer)
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(container.getChildAt(1) is AdView)
        assertEquals(View.GONE, visibility(banner, R.id.adText))

        val native = main()
        assertEquals(View.VISIBLE, visibility(native, R.id.templateView))
        assertEquals(View.GONE, visibility(native, R.id.adText))
    }

    @Test
    fun aPurchasedOrOfflineAppHidesThem() {
        AdStore.setAppPurchased(context, true)
        assertEquals(View.GONE, visibility(folders(), R.id.adContainer))
        assertEquals(View.GONE, visibility(main(), R.id.adContainer))

        AdStore.setAppPurchased(context, false)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(View.GONE, visibility(folders(), R.id.adContainer))
        assertEquals(View.GONE, visibility(main(), R.id.adContainer))
    }

    @Test
    fun backOnAFolderScreenShowsTheInterstitialThenFinishes() {
        AppLanguage.companion.setLanguageSet(context, true)
        val screen = folders()
        assertNotNull(BaseAdActivity.interstitialAd)
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        App.idle()
        assertTrue(screen.isFinishing)
        assertNull(BaseAdActivity.interstitialAd)
    }

    @Test
    fun aPushMessageBecomesANotificationThatOpensTheSplash() {
        val data = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New on TV")
            putString("gcm.n.body", "Cast your photos")
        }
        Robolectric.setupService(FCMNotification::class.java).onMessageReceived(RemoteMessage(data))

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New on TV", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Cast your photos", notification.extras.getString(Notification.EXTRA_TEXT))
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
    }
}
