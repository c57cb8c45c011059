package app.media

import android.provider.MediaStore.Audio
import android.provider.MediaStore.Images
import android.provider.MediaStore.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.FakeMediaStore

@RunWith(RobolectricTestRunner::class)
class MediaLoadersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun emptyStore() {
        FakeMediaStore.install()
        ImageLoader.itemsByFolder.clear()
        AudioLoader.itemsByFolder.clear()
    }

    private fun image(id: Long, bucket: String?, name: String?, path: String, taken: Long) = FakeMediaStore.add(
        Images.Media.EXTERNAL_CONTENT_URI, "_id" to id, "_data" to path, "bucket_id" to bucket, "bucket_display_name" to name,
        "_display_name" to path.substringAfterLast('/'), "mime_type" to "image/jpeg", "datetaken" to taken, "_size" to 1_048_576L, "date_added" to taken)

    @Test
    fun imagesGroupByBucketNewestFirstWithoutGifsOrNullBuckets() {
        image(1, "b1", "Camera", "/sdcard/DCIM/old.jpg", 100)
        image(2, "b1", "Camera", "/sdcard/DCIM/new.jpg", 300)
        image(3, "b1", "Camera", "/sdcard/DCIM/anim.gif", 400)
        image(4, null, null, "/sdcard/loose.jpg", 500)
        image(5, "b2", "Screenshots", "/sdcard/Pictures/shot.jpg", 200)

        ImageLoader.INSTANCE.loadImages(context)
        ImageLoader.INSTANCE.loadImages(context)

        val folders = (ImageLoader.INSTANCE.buildFolders() as List<FolderInfo>).sortedBy { it.folderId }
        assertEquals(listOf(FolderInfo("/sdcard/DCIM/new.jpg", "Camera", "b1", 2), FolderInfo("/sdcard/Pictures/shot.jpg", "Screenshots", "b2", 1)), folders)
        assertEquals(listOf("/sdcard/DCIM/new.jpg", "/sdcard/DCIM/old.jpg"), ImageLoader.INSTANCE.getItemsForFolder("b1").map { it.path })
        assertTrue(ImageLoader.INSTANCE.getItemsForFolder("none").isEmpty())
        assertEquals(5L, ImageLoader.totalSize)
        assertTrue(FakeMediaStore.cursors.all { it.isClosed })
    }

    private fun track(id: Long, bucket: String, name: String, added: Long, duration: Long) = FakeMediaStore.add(
        Audio.Media.EXTERNAL_CONTENT_URI, "_id" to id, "_data" to "/sdcard/$name/t$id.mp3", "bucket_id" to bucket, "bucket_display_name" to name,
        "_display_name" to "t$id.mp3", "mime_type" to "audio/mpeg", "_size" to 3_500_000L, "date_added" to added, "album_id" to 9L, "duration" to duration)

    @Test
    fun audioGroupsByBucketAndLeavesOutBracketedNumberFolders() {
        track(1, "m1", "Music", 100, 65_000)
        track(2, "m1", "Music", 200, 3_723_000)
        track(3, "n1", "(12)", 300, 1_000)

        AudioLoader.INSTANCE.loadAudio(context)
        AudioLoader.INSTANCE.loadAudio(context)

        assertEquals(listOf(FolderInfo("/sdcard/Music/t2.mp3", "Music", "m1", 2)), AudioLoader.INSTANCE.buildFolders())
        assertEquals(10L, AudioLoader.totalSize)
        assertTrue(FakeMediaStore.cursors.all { it.isClosed })
        val items = AudioLoader.INSTANCE.getItemsForFolder("m1")
        assertEquals(listOf("01:02:03", "00:01:05"), items.map { it.duration })
        assertEquals(listOf("3 Mb", "3 Mb"), items.map { it.size })
        assertEquals("content://media/external/audio/albumart/9", items[0].artIdPath)
    }

    private fun video(id: Long, bucket: String?, name: String?, added: Long) = FakeMediaStore.add(
        Video.Media.EXTERNAL_CONTENT_URI, "_id" to id, "_data" to "/sdcard/$name/v$id.mp4", "bucket_id" to bucket,
        "bucket_display_name" to name, "_display_name" to "v$id.mp4", "date_added" to added)

    @Test
    fun videosGroupByBucketNewestFirst() {
        video(1, "c1", "Camera", 100)
        video(2, "w1", "WhatsApp", 300)
        video(3, "c1", "Camera", 200)
        video(4, null, null, 400)

        VideoRepository.loadVideos(context)

        assertEquals(listOf(FolderInfo("/sdcard/WhatsApp/v2.mp4", "WhatsApp", "w1", 1), FolderInfo("/sdcard/Camera/v3.mp4", "Camera", "c1", 2)),
            VideoRepository.buildFolders())
        val camera = VideoRepository.getItemsForFolder("c1")
        assertEquals(listOf(3L, 1L), camera.map { it.id })
        assertEquals("content://media/external/video/media/3", camera[0].uri.toString())
        assertTrue(VideoRepository.getItemsForFolder("none").isEmpty())
    }
}
