package com.dortevo.miracast.chromecast.casttotv

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.AudioLoader
import app.media.ImageLoader
import app.media.VideoRepository
import com.dortevo.miracast.chromecast.casttotv.activities.DataActivity
import com.dortevo.miracast.chromecast.casttotv.activities.FilesDataActivity
import com.dortevo.miracast.chromecast.casttotv.activities.FoldersActivity
import com.dortevo.miracast.chromecast.casttotv.activities.MainActivity
import com.dortevo.miracast.chromecast.casttotv.activities.extensions.AudioPlayerActivity
import com.dortevo.miracast.chromecast.casttotv.activities.extensions.ImagePreviewActivity
import com.dortevo.miracast.chromecast.casttotv.activities.extensions.VideoPlayerActivity
import com.dortevo.miracast.chromecast.casttotv.activities.other.WifiListActivity
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import testing.App
import testing.FakeMediaStore

@RunWith(RobolectricTestRunner::class)
class MediaScreensTest {
    private val context = App.context
    private val external = Environment.getExternalStorageDirectory().path

    /** Two folders of each kind of media, loaded the way the app loads them at start. */
    @Before
    fun store() {
        FakeMediaStore.install()
        ImageLoader.itemsByFolder.clear()
        AudioLoader.itemsByFolder.clear()
        var id = 0L
        for ((bucket, name, count) in listOf(Triple("b1", "Camera", 3), Triple("b2", "Screenshots", 1))) {
            repeat(count) {
                id++
                FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id" to id, "_data" to "$external/$name/i$id.jpg", "bucket_id" to bucket,
                    "bucket_display_name" to name, "_display_name" to "i$id.jpg", "mime_type" to "image/jpeg", "datetaken" to 100 - id, "_size" to 10L, "date_added" to id)
                FakeMediaStore.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id" to id, "_data" to "$external/$name/v$id.mp4", "bucket_id" to "v$bucket",
                    "bucket_display_name" to name, "_display_name" to "v$id.mp4", "date_added" to 100 - id)
                FakeMediaStore.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id" to id, "_data" to "$external/$name/a$id.mp3", "bucket_id" to "a$bucket",
                    "bucket_display_name" to name, "_display_name" to "a$id.mp3", "mime_type" to "audio/mpeg", "_size" to 2_000_000L,
                    "date_added" to 100 - id, "album_id" to 1L, "duration" to 61_000L)
            }
        }
        ImageLoader.INSTANCE.loadImages(context)
        VideoRepository.loadVideos(context)
        AudioLoader.INSTANCE.loadAudio(context)
    }

    @After
    fun close() = App.closeAll()

    private fun list(screen: Activity, id: Int) = screen.findViewById<RecyclerView>(id)
    private fun row(screen: Activity, id: Int, position: Int) = list(screen, id).findViewHolderForAdapterPosition(position)!!.itemView
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()
    private fun started(screen: Activity) = shadowOf(screen).nextStartedActivity
    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any>): T =
        App.open(Intent(context, type).apply { extras.forEach { (k, v) -> if (v is Int) putExtra(k, v) else putExtra(k, v.toString()) } })

    @Test
    fun foldersListTheirFoldersWithCountsAndOpenOne() {
        for ((from, folderId, screen) in listOf(Triple("images", "b1", DataActivity::class.java), Triple("videos", "vb1", DataActivity::class.java),
            Triple("audios", "ab1", FilesDataActivity::class.java))) {
            val folders = open(FoldersActivity::class.java, "from" to from)
            assertEquals(2, list(folders, R.id.rvFolders).adapter!!.itemCount)
            val camera = (0..1).map { row(folders, R.id.rvFolders, it) }.single { text(it, R.id.tvFolderName) == "Camera" }
            assertEquals("3", text(camera, R.id.tvFileCount))
            App.tap(camera)
            val opened = started(folders)
            assertEquals(screen.name, opened.component!!.className)
            assertEquals(listOf(from, folderId, "Camera"), listOf("from", "folderId", "folderName").map { opened.getStringExtra(it) })
        }

        val folders = open(FoldersActivity::class.java, "from" to "images")
        shadowOf(context).checkActivities(true)
        App.tap(folders.findViewById(R.id.btnConnect))
        assertEquals(context.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aGridShowsTheFolderAndOpensThePreviewOrPlayerAtTheTappedPosition() {
        for ((from, folderId, screen) in listOf(Triple("images", "b1", ImagePreviewActivity::class.java), Triple("videos", "vb1", VideoPlayerActivity::class.java))) {
            val grid = open(DataActivity::class.java, "from" to from, "folderId" to folderId, "folderName" to "Camera")
            assertEquals(3, list(grid, R.id.rvFolderData).adapter!!.itemCount)
            App.tap(row(grid, R.id.rvFolderData, 2))
            val opened = started(grid)
            assertEquals(screen.name, opened.component!!.className)
            assertEquals(folderId, opened.getStringExtra("folderId"))
            assertEquals(2, opened.getIntExtra("position", -1))
        }
    }

    @Test
    fun thePreviewShowsTheFolderScrolledToTheTappedImage() {
        val preview = open(ImagePreviewActivity::class.java, "folderId" to "b1", "folderName" to "Camera", "position" to 2)
        App.idle(100)
        val images = list(preview, R.id.rvImages)
        assertEquals(3, images.adapter!!.itemCount)
        assertEquals(2, (images.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals("Camera", preview.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun theVideoPlayerPlaysTheFolderFromTheTappedVideoWithItsButtons() {
        val video = open(VideoPlayerActivity::class.java, "folderId" to "vb1", "folderName" to "Camera", "position" to 1)
        val view = video.findViewById<StyledPlayerView>(R.id.simpleExoplayer)
        val player = view.player!!
        assertEquals(3, player.currentTimeline.windowCount)
        assertEquals(1, player.currentMediaItemIndex)

        val mute = video.findViewById<ImageView>(R.id.btnMute)
        player.volume = 0.6f
        mute.performClick()
        assertEquals(0f, player.volume)
        assertEquals(R.drawable.ic_volume_off, shadowOf(mute.drawable).createdFromResId)
        mute.performClick()
        assertEquals(0.6f, player.volume)
        assertEquals(R.drawable.ic_volume_on, shadowOf(mute.drawable).createdFromResId)

        val ratio = video.findViewById<TextView>(R.id.btnRatio)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, view.resizeMode)
        assertNull((view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        for (expected in listOf("9:16", "4:5", "16:9", "1:1")) {
            App.tap(ratio)
            assertEquals(expected, ratio.text.toString())
            assertEquals(expected, (view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)
        }
        App.tap(ratio)
        assertEquals(context.getString(R.string.fill), ratio.text.toString())
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, view.resizeMode)
        assertNull((view.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio)

        val fullscreen = video.findViewById<View>(R.id.btnFullscreen)
        App.tap(fullscreen)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.requestedOrientation)
        assertTrue(video.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0)
        App.tap(fullscreen)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, video.requestedOrientation)

        shadowOf(context).checkActivities(true)
        App.tap(video.findViewById(R.id.btnConnect))
        assertEquals(context.getString(R.string.no_app_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aTappedTrackPlaysTheFolderFromThatTrack() {
        val tracks = open(FilesDataActivity::class.java, "from" to "audios", "folderId" to "ab1", "folderName" to "Camera")
        assertEquals(3, list(tracks, R.id.rvFolderData).adapter!!.itemCount)
        val second = row(tracks, R.id.rvFolderData, 1)
        assertEquals(listOf("a2.mp3", "2 Mb", "00:01:01"), listOf(text(second, R.id.tvTitle), text(second, R.id.tvSize), text(second, R.id.tvDuration)))
        App.tap(second)
        val intent = started(tracks)
        assertEquals(AudioPlayerActivity::class.java.name, intent.component!!.className)
        val player = App.open<AudioPlayerActivity>(intent).findViewById<StyledPlayerView>(R.id.playerView).player!!
        assertEquals(3, player.currentTimeline.windowCount)
        assertEquals(1, player.currentMediaItemIndex)
    }

    @Test
    fun documentsAreListedAndOpenWithTheirMimeTypeThroughTheFileProvider() {
        val none = open(FilesDataActivity::class.java, "from" to "pdf")
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.tvNoData).visibility)
        assertEquals(View.GONE, list(none, R.id.rvFolderData).visibility)

        for (name in listOf("old.pdf", "new.pdf")) {
            FakeMediaStore.add(MediaStore.Files.getContentUri("external"), "_data" to "$external/Download/$name", "mime_type" to "application/pdf",
                "_size" to 4_000L, "_display_name" to name, "date_added" to if (name == "new.pdf") 2L else 1L)
        }
        FakeMediaStore.add(MediaStore.Files.getContentUri("external"), "_data" to "$external/Download/notes.txt", "mime_type" to "text/plain", "_size" to 1L)
        val documents = open(FilesDataActivity::class.java, "from" to "pdf")
        assertEquals(View.GONE, documents.findViewById<View>(R.id.tvNoData).visibility)
        assertEquals(2, list(documents, R.id.rvFolderData).adapter!!.itemCount)
        val first = row(documents, R.id.rvFolderData, 0)
        assertEquals("new.pdf", text(first, R.id.tvTitle))
        App.tap(first)
        val view = started(documents)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("content://com.dortevo.miracast.chromecast.casttotv.provider/external/Download/new.pdf", view.dataString)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    private fun scan(vararg names: String) = names.map { ScanResult().apply { SSID = it; capabilities = "[WPA2-PSK]" } }

    @Test
    fun theWifiListMarksTheConnectedNetworkAndTakesLaterScans() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("Home") })
        shadowOf(wifi).setScanResults(scan("Cafe", "Home"))

        val main = open(MainActivity::class.java)
        val label = main.findViewById<TextView>(R.id.tvWifiList)
        assertEquals("Home", label.text.toString())
        App.tap(label)
        val networks = App.open<WifiListActivity>(started(main))
        val rows = (0..1).map { row(networks, R.id.recyclerView, it) }
        assertEquals(listOf("Cafe", "Home"), rows.map { text(it, R.id.tvName) })
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.map { it.findViewById<View>(R.id.ivWifiSelected).visibility })

        shadowOf(wifi).setScanResults(scan("Home", "Office", "Library"))
        context.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        App.idle()
        assertEquals(3, list(networks, R.id.recyclerView).adapter!!.itemCount)
        val first = row(networks, R.id.recyclerView, 0)
        assertEquals("Home", text(first, R.id.tvName))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.ivWifiSelected).visibility)
        assertEquals("Library", text(row(networks, R.id.recyclerView, 2), R.id.tvName))
    }
}
