/*
 * Tests the app's RecyclerView adapters inside a Robolectric activity. Each adapter must bind its
 * items' fields to row views, pick an icon from the type string it is given and report a tapped
 * row to its callback. show attaches the adapter in a fresh activity and idles the app so the rows
 * exist to inspect. The audio and image helpers build items with fixed sizes, dates and content
 * URIs.
 */
package app.adapter

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.AudioLoader
import app.media.FileData
import app.media.FolderInfo
import app.media.ImageLoader
import app.media.VideoRepository
import com.dortevo.miracast.chromecast.casttotv.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.App

@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        // Each call uses a new activity, so rows from an earlier list cannot mix in.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        // Without a layout manager, RecyclerView lays out no children.
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        // Idles so the layout pass has made the rows before getChildAt reads them.
        App.idle()
        return list
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    /**
     * Reads which drawable resource the ImageView was given through the Robolectric shadow, so
     * icons can be compared by id.
     */
    private fun resourceOf(row: View, id: Int) = shadowOf(row.findViewById<ImageView>(id).drawable).createdFromResId

    private fun audio(id: Long, name: String) = AudioLoader.AudioItem(id, "Music", "m1", name, "/sdcard/Music/$name", Uri.parse("content://media/external/audio/media/$id"),
        "3 Mb", "audio/mpeg", "01/01/2026 10:00:00", null, "00:01:05")

    private fun image(id: Long) = ImageLoader.ImageItem(id, "Camera", "b1", "p$id.jpg", "/sdcard/DCIM/p$id.jpg", Uri.parse("content://media/external/images/media/$id"),
        "2 Kb", "image/jpeg", "01/01/2026 10:00:00")

    @Test
    fun documentAdapterBindsTracksAndFilesAndReportsTheTappedItem() {
        val tapped = mutableListOf<Any>()
        val tracks = arrayListOf<Any>(audio(1, "a.mp3"), audio(2, "b.mp3"))
        val list = show(DocumentAdapter(tracks, "audios") { tapped += it })
        // Child 1 is the second track, so its row shows b.mp3.
        val row = list.getChildAt(1)
        assertEquals(listOf("b.mp3", "3 Mb", "00:01:05"), listOf(text(row, R.id.tvTitle), text(row, R.id.tvSize), text(row, R.id.tvDuration)))
        App.tap(row)
        // The callback receives the item object itself.
        assertEquals(listOf(tracks[1]), tapped)

        val pdf = FileData("a.pdf", "12 Kb", "content://provider/a.pdf", "/sdcard/a.pdf")
        val pdfRow = show(DocumentAdapter(arrayListOf(pdf), "pdf") { tapped += it }).getChildAt(0)
        assertEquals(listOf("a.pdf", "12 Kb"), listOf(text(pdfRow, R.id.tvTitle), text(pdfRow, R.id.tvSize)))
        // The type pdf shows the pdf icon.
        assertEquals(R.drawable.pdf_icon, resourceOf(pdfRow, R.id.ivIcon))
        App.tap(pdfRow)
        assertEquals(pdf, tapped.last())
        val pptRow = show(DocumentAdapter(arrayListOf(pdf), "ppt") { }).getChildAt(0)
        // The type ppt shows the generic document icon for the same file.
        assertEquals(R.drawable.document_icon, resourceOf(pptRow, R.id.ivIcon))
    }

    @Test
    fun folderAdapterBindsFoldersAndReportsTheFolderIdAndName() {
        val tapped = mutableListOf<Pair<String, String>>()
        val folders = arrayListOf(FolderInfo("/sdcard/Music/a.mp3", "Music", "m1", 2), FolderInfo("/sdcard/Pod/b.mp3", "Podcasts", "p1", 5))
        // FolderInfo's last argument becomes the file count shown, so the second folder shows 5.
        val row = show(FolderAdapter(folders, "audios") { id, name -> tapped += id to name }).getChildAt(1)
        assertEquals(listOf("Podcasts", "5"), listOf(text(row, R.id.tvFolderName), text(row, R.id.tvFileCount)))
        App.tap(row)
        // The callback receives the folder id first and then its name.
        assertEquals(listOf("p1" to "Podcasts"), tapped)

        val imageRow = show(FolderAdapter(arrayListOf(FolderInfo("/sdcard/DCIM/p.jpg", "Camera", "b1", 3)), "images") { id, name -> tapped += id to name }).getChildAt(0)
        assertEquals(listOf("Camera", "3"), listOf(text(imageRow, R.id.tvFolderName), text(imageRow, R.id.tvFileCount)))
        // The type images shows the image placeholder.
        assertEquals(R.drawable.image_placeholder, resourceOf(imageRow, R.id.ivIcon))
        App.tap(imageRow)
        assertEquals("b1" to "Camera", tapped.last())
    }

    @Test
    fun mediaAdapterMarksVideosAndReportsTheItemAndItsPosition() {
        val tapped = mutableListOf<Pair<Any, Int>>()
        val video = VideoRepository.VideoItem(7, "c1", "Camera", "v.mp4", "/sdcard/DCIM/v.mp4", Uri.parse("content://media/external/video/media/7"))
        val items = arrayListOf<Any>(image(1), image(2))
        val list = show(MediaAdapter(items, "images") { item, position -> tapped += item to position })
        // Image rows hide the video marker as INVISIBLE, which keeps its space in the layout.
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById<View>(R.id.ivVideo).visibility)
        App.tap(list.getChildAt(1))
        // The callback receives the item with its adapter position, here 1.
        assertEquals(listOf<Pair<Any, Int>>(items[1] to 1), tapped)

        val videoRow = show(MediaAdapter(arrayListOf<Any>(video), "videos") { item, position -> tapped += item to position }).getChildAt(0)
        assertEquals(View.VISIBLE, videoRow.findViewById<View>(R.id.ivVideo).visibility)
        // The type videos shows the marker and the video placeholder.
        assertEquals(R.drawable.video_placeholder, resourceOf(videoRow, R.id.ivIcon))
        App.tap(videoRow)
        assertEquals(video to 0, tapped.last())
    }

    @Test
    fun zoomImageAdapterShowsEachImage() {
        val list = show(ZoomImageAdapter(arrayListOf<Any>(image(1), image(2))))
        // One page is made for each image.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(R.drawable.image_placeholder, resourceOf(list.getChildAt(0), R.id.ivZoomage))
    }
}
