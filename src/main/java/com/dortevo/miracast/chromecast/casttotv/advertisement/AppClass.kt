package com.dortevo.miracast.chromecast.casttotv.advertisement

import app.media.AudioLoader
import app.media.ImageLoader
import app.media.VideoRepository
import app.ui.PermissionHelper
import f.e_2
import ia.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import p1.b_2

class AppClass : b_2() {

    override fun onCreate() {
        super.onCreate()
        f_2.q(this)
        val permissionHelper = PermissionHelper
        e_2.M(if (permissionHelper.isDarkTheme(this)) 2 else 1)

        // Media is preloaded only if base permissions are already held when the process starts.
        // The three loads run one after another on the IO dispatcher.
        if (permissionHelper.hasBasePermissions(this)) {
            CoroutineScope(Dispatchers.IO).launch {
                ImageLoader.loadImages(applicationContext)
                VideoRepository.loadVideos(applicationContext)
                AudioLoader.loadAudio(applicationContext)
            }
        }

    }
}
