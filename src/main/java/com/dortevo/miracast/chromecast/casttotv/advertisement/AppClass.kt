/*
 * Runs once at process start: it initializes Firebase, sets the app-wide night mode from
 * PermissionHelper.isDarkTheme, and preloads media when the base permissions are already held.
 */
package com.dortevo.miracast.chromecast.casttotv.advertisement

import app.media.AudioLoader
import app.media.ImageLoader
import app.media.VideoRepository
import app.ui.PermissionHelper
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppClass : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        val permissionHelper = PermissionHelper.instance
        AppCompatDelegate.setDefaultNightMode(if (permissionHelper.isDarkTheme(this)) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)

        if (permissionHelper.hasBasePermissions(this)) {
            // The three loaders run one after another on an IO thread, in a scope tied to no
            // lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                ImageLoader.INSTANCE.loadImages(applicationContext)
                VideoRepository.loadVideos(applicationContext)
                AudioLoader.INSTANCE.loadAudio(applicationContext)
            }
        }

    }
}
