/*
 * Lists either the audio tracks of one folder or the files that match an extension, and opens each
 * one when it is tapped. onAdsReady reads the kind, folder id and folder name from the intent and
 * loads items from AudioLoader or PdfLoader. When the result is empty, it shows a no-data text in
 * place of the list. The click handler sends audio to the in-app player and hands other files to
 * AppUtils.openFile.
 */
package com.dortevo.miracast.chromecast.casttotv.activities

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import app.adapter.DocumentAdapter
import app.media.AudioLoader
import app.media.FileData
import app.media.PdfLoader
import app.ui.AppUtils
import com.dortevo.miracast.chromecast.casttotv.activities.extensions.AudioPlayerActivity
import com.dortevo.miracast.chromecast.casttotv.helper.BaseAdActivity
import databinding.FilesBinding

class FilesDataActivity : BaseAdActivity() {

    private val binding by lazy { FilesBinding.inflate(layoutInflater) }

    override fun onAdsReady() {
        intent?.let {
            // Any value other than "audios" is passed on as a file extension to the query, and
            // openFile gets its MIME type.
            val from = it.getStringExtra("from") ?: "audios"
            val folderId = it.getStringExtra("folderId") ?: "123"
            val folderName = it.getStringExtra("folderName") ?: "Folder"
            setupTopBar(binding.topLayout, folderName)
            // For extension queries the folder id is not used; only the extension decides which
            // files are listed.
            val items = if (from == "audios") AudioLoader.INSTANCE.getItemsForFolder(folderId)
            else PdfLoader.queryByExtension(this@FilesDataActivity, from)
            // On an empty result the list is hidden and no adapter is set, so no click handler is
            // attached.
            if (items.size == 0) {
                AppUtils.show(binding.tvNoData)
                AppUtils.hide(binding.rvFolderData)
            } else {
                AppUtils.hide(binding.tvNoData)
                binding.rvFolderData.adapter = DocumentAdapter(items as ArrayList<Any>, from, FileClickHandler(from, this@FilesDataActivity, folderId, folderName))
            }
        }
    }

    override fun getActivityName(): String {
        setContentView(binding.root)
        return "files-data"
    }

    /**
     * Implements a one-argument function type, which is the form in which clicks are handed to
     * DocumentAdapter.
     */
    class FileClickHandler(private val from: String, private val activity: FilesDataActivity, private val folderId:String, private val folderName: String) : (Any) -> Unit {
        override fun invoke(dataItem: Any) {
            onFileClick(dataItem)
        }

        fun onFileClick(dataItem: Any) {
            // For audio, the player gets the folder and the tapped track's position in it.
            if (from == "audios") {
                val i = Intent(activity, AudioPlayerActivity::class.java)
                i.putExtra("from", from)
                i.putExtra("folderId", folderId)
                i.putExtra("folderName", folderName)
                // The position comes from running indexOf on a fresh folder query, so it is -1 if
                // that list holds no item equal to the tapped one.
                i.putExtra("position", AudioLoader.INSTANCE.getItemsForFolder(folderId).indexOf(dataItem))
                activity.startActivity(i)
            } else if (dataItem is FileData) {
                // The MIME type is looked up from the extension; if Android has no mapping for it,
                // for example an unknown "xyz", the raw extension itself is passed as the type.
                AppUtils.openFile(activity, Uri.parse(dataItem.uri), MimeTypeMap.getSingleton().getMimeTypeFromExtension(from) ?: from)
            }
        }
    }
}
