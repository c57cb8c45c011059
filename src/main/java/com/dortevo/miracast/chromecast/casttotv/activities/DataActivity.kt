/*
 * Shows the items of one image or video folder in a list and opens a preview or player when one is
 * tapped. The media kind, folder id and folder name arrive as intent extras and are read in
 * onAdsReady. They are handed to both the adapter and the click handler, which passes the folder
 * on to the next screen together with the tapped position.
 */
package com.dortevo.miracast.chromecast.casttotv.activities

import android.content.Intent
import app.adapter.MediaAdapter
import databinding.DataBinding
import app.media.ImageLoader
import app.media.VideoRepository
import com.dortevo.miracast.chromecast.casttotv.activities.extensions.ImagePreviewActivity
import com.dortevo.miracast.chromecast.casttotv.activities.extensions.VideoPlayerActivity
import com.dortevo.miracast.chromecast.casttotv.helper.BaseAdActivity

class DataActivity : BaseAdActivity() {

    private val binding by lazy { DataBinding.inflate(layoutInflater) }

    override fun onAdsReady() {
        intent?.let {
            // Any value other than "images" selects the video repository here and the video player
            // in the click handler.
            val from = it.getStringExtra("from") ?: "images"
            val folderId = it.getStringExtra("folderId") ?: "123"
            val folderName = it.getStringExtra("folderName") ?: "Folder"
            setupTopBar(binding.topLayout, folderName)
            val items = if (from == "images") ImageLoader.INSTANCE.getItemsForFolder(folderId)
            else VideoRepository.getItemsForFolder(folderId)
            binding.rvFolderData.adapter = MediaAdapter(items as ArrayList<Any>, from, DataItemClickHandler(from, this@DataActivity, folderId, folderName))
        }
    }

    override fun getActivityName(): String {
        // Besides returning the name, this attaches the layout; the lazy binding is inflated on
        // first access, so this method and onAdsReady share the same views.
        setContentView(binding.root)
        return "data"
    }

    class DataItemClickHandler(private val from: String, private val activity: DataActivity, private val folderId:String, private val folderName: String) :
        (Any, Int) -> Unit {
        /**
         * Lets the handler be passed where the adapter takes a function of item and position.
         */
        override fun invoke(dataItem: Any, position: Int) {
            onItemClick(dataItem, position)
        }

        fun onItemClick(dataItem: Any, position: Int) {
            val i = if (from == "images") {
                Intent(activity, ImagePreviewActivity::class.java)
            } else {
                Intent(activity, VideoPlayerActivity::class.java)
            }
            i.putExtra("folderId", folderId)
            i.putExtra("folderName", folderName)
            // Only the folder and the index are sent; the tapped item itself is not put into the
            // intent.
            i.putExtra("position", position)
            activity.startActivity(i)
        }
    }
}
