package com.dortevo.miracast.chromecast.casttotv

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import app.ads.AdStore
import app.media.ImageLoader
import app.ui.PermissionHelper
import com.dortevo.miracast.chromecast.casttotv.activities.FoldersActivity
import com.dortevo.miracast.chromecast.casttotv.activities.MainActivity
import com.dortevo.miracast.chromecast.casttotv.activities.other.WifiListActivity
import com.dortevo.miracast.chromecast.casttotv.helper.AppLanguage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.App
import testing.FakeMediaStore

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val context = App.context
    private val permissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @After
    fun close() {
        App.closeAll()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun openMain(permitted: Boolean = true): MainActivity {
        if (permitted) shadowOf(context).grantPermissions(*permissions)
        return App.open(Intent(context, MainActivity::class.java))
    }

    private fun started(screen: Activity) = shadowOf(screen).nextStartedActivity

    @Test
    fun onceThePermissionPromptIsGrantedMediaLoadsBehindTheDialog() {
        FakeMediaStore.install()
        ImageLoader.itemsByFolder.clear()
        FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id" to 1L, "_data" to "/sdcard/DCIM/a.jpg", "bucket_id" to "b1",
            "bucket_display_name" to "Camera", "_display_name" to "a.jpg", "mime_type" to "image/jpeg", "datetaken" to 1L, "_size" to 10L, "date_added" to 1L)
        val main = openMain(permitted = false)
        App.idle(1100)
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(permissions.toSet(), request.requestedPermissions.toSet())

        shadowOf(context).grantPermissions(*permissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        App.idle()
        val dialog = ShadowDialog.getShownDialogs().single { it.findViewById<TextView>(R.id.tvLoading) != null }
        assertEquals(context.getString(R.string.fetching_media), dialog.findViewById<TextView>(R.id.tvLoading).text.toString())

        var waited = 0
        while (dialog.isShowing && waited++ < 500) {
            Thread.sleep(20)
            App.idle(10)
        }
        assertFalse(dialog.isShowing)
        assertEquals(1, ImageLoader.INSTANCE.getItemsForFolder("b1").size)
    }

    @Test
    fun eachButtonOpensItsScreenWithItsExtras() {
        val main = openMain()
        App.tap(main.findViewById(R.id.rlConnect))
        assertEquals(Settings.ACTION_CAST_SETTINGS, started(main).action)
        App.tap(main.findViewById(R.id.tvWifiList))
        started(main).let {
            assertEquals(WifiListActivity::class.java.name, it.component!!.className)
            assertEquals(main.findViewById<TextView>(R.id.tvWifiList).text.toString(), it.getStringExtra("connected"))
        }
        for ((button, from) in listOf(R.id.btnImages to "images", R.id.btnVideos to "videos", R.id.btnAudios to "audios")) {
            App.tap(main.findViewById(button))
            val folders = started(main)
            assertEquals(FoldersActivity::class.java.name, folders.component!!.className)
            assertEquals(from, folders.getStringExtra("from"))
        }

        shadowOf(context).checkActivities(true)
        App.tap(main.findViewById(R.id.rlConnect))
        assertEquals(context.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePdfAndPptButtonsPickADocumentAndOpenItWithItsType() {
        val main = openMain()
        for ((button, type) in listOf(R.id.btnPdf to "application/pdf", R.id.rlPpt to "application/vnd.ms-powerpoint")) {
            App.tap(main.findViewById(button))
            val picker = shadowOf(main).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            assertEquals(listOf(type), picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())

            val picked = Uri.parse("content://com.android.providers.downloads.documents/document/7")
            shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
            val view = started(main)
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(picked, view.data)
            assertEquals(type, view.type)
        }
    }

    @Test
    fun removeAdsBeforeThePermissionPromptDoesNotCrash() {
        val main = openMain(permitted = false)
        main.findViewById<View>(R.id.btnRemoveAds).performClick()
        assertFalse(AdStore.isAppPurchased(context))
    }

    @Test
    fun backShowsTheQuitDialogAndQuitFinishes() {
        val main = openMain()
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(main.isFinishing)
        App.tap(dialog.findViewById(R.id.tvQuit))
        assertFalse(dialog.isShowing)
        assertTrue(main.isFinishing)
    }

    @Test
    fun theDrawerSwitchesNightModeAndSendsItsIntents() {
        val main = openMain()
        main.findViewById<SwitchCompat>(R.id.switchNightMode).isChecked = true
        assertTrue(PermissionHelper.instance.isDarkTheme(context))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        val menu = openMain()
        assertTrue(menu.findViewById<SwitchCompat>(R.id.switchNightMode).isChecked)
        menu.findViewById<View>(R.id.btnRemoveAds).performClick()
        assertEquals("Purchases are not available", ShadowToast.getTextOfLatestToast())
        assertFalse(AdStore.isAppPurchased(context))

        menu.findViewById<View>(R.id.btnLanguage).performClick()
        started(menu).let {
            assertEquals(AppLanguage::class.java.name, it.component!!.className)
            assertEquals("main", it.getStringExtra("from"))
        }
        menu.findViewById<View>(R.id.btnPrivacy).performClick()
        assertEquals(Intent.ACTION_VIEW, started(menu).action)
        menu.findViewById<View>(R.id.btnRate).performClick()
        assertEquals("market://details?id=com.dortevo.miracast.chromecast.casttotv", started(menu).dataString)
        menu.findViewById<View>(R.id.btnShare).performClick()
        val share = started(menu).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains(context.getString(R.string.app_name)))
    }
}
