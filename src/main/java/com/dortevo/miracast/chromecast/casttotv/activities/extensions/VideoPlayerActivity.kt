/*
 * Plays a folder's videos back to back in ExoPlayer. getActivityName sets the content view, and
 * onAdsReady reads the intent extras, loads the folder's items from VideoRepository, wires the
 * buttons and then calls initPlayer. initPlayer builds one progressive source per item uri, joins
 * them into a single playlist, seeks to the requested item and attaches the player to the view.
 * The pause, resume and release helpers check isInitialized because the player exists only after
 * initPlayer has run. Mute keeps the previous volume so it can be restored, and fullscreen
 * switches to immersive flags and landscape.
 */
package com.dortevo.miracast.chromecast.casttotv.activities.extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.dortevo.miracast.chromecast.casttotv.R
import com.dortevo.miracast.chromecast.casttotv.helper.BaseAdActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import databinding.ActivityVideoPlayerBinding
import app.media.VideoRepository
import app.ui.AppUtils

class VideoPlayerActivity : BaseAdActivity() {
    /**
     * Lazy, so the first access in getActivityName inflates the layout.
     */
    private val binding by lazy { ActivityVideoPlayerBinding.inflate(layoutInflater) }
    private lateinit var exoPlayer: ExoPlayer
    private val videoItems = arrayListOf<VideoRepository.VideoItem>()
    private var startPosition = 0
    private var isFullscreen = false
    private var autoPlayed = false
    /** The volume before mute, which unmute restores. */
    private var volumeBeforeMute = 1f
    private val mediaSources = arrayListOf<MediaSource>()

    override fun getActivityName(): String {
        // The content view is set as a side effect of returning the name, and later binding use
        // expects the root to be on screen.
        setContentView(binding.root)
        return "video-player"
    }

    override fun onAdsReady() {
        // With a null intent, nothing is wired and no player is created.
        intent?.let { intent ->
            val folderName = intent.getStringExtra("folderName") ?: "Folder"
            val folderId = intent.getStringExtra("folderId") ?: "123"
            // Defaults to 0 when the extra is absent; later passed with 0L to seekTo() before the view
            // gets the player.
            startPosition = intent.getIntExtra("position", 0)
            binding.tvTitle.text = folderName
            videoItems.addAll(VideoRepository.getItemsForFolder(folderId))
            AppUtils.setSafeClickListener(binding.simpleExoplayer) {
                if (binding.topBtnsGrp.visibility == View.VISIBLE) {
                    AppUtils.hide(binding.topBtnsGrp)
                } else {
                    AppUtils.show(binding.topBtnsGrp)
                }
            }
            AppUtils.setSafeClickListener(binding.btnConnect) {
                // If no activity handles cast settings, a toast is shown instead of letting the
                // exception escape.
                val intent = Intent(Settings.ACTION_CAST_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    AppUtils.showErrorToast(this, getString(R.string.no_app_found))
                }
            }
            AppUtils.setSafeClickListener(binding.btnBack) { finish() }
            initPlayer()
        }
    }

    /**
     * Appends one source per uri, in list order, to the mediaSources field, then concatenates the
     * whole field into one playlist.
     */
    private fun createMediaSource(videoLinks: ArrayList<Uri>): ConcatenatingMediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(this)
        val factory = ProgressiveMediaSource.Factory(dataSourceFactory)
        videoLinks.forEach { videoUri ->
            val mediaSource = factory.createMediaSource(MediaItem.fromUri(videoUri))
            mediaSources.add(mediaSource)
        }
        return ConcatenatingMediaSource().apply {
            addMediaSources(mediaSources)
        }
    }

    /**
     * Keeps videoItems order, so playlist index n is item n.
     */
    private fun getVideoUrls(): ArrayList<Uri> {
        return arrayListOf<Uri>().apply {
            videoItems.forEach { video ->
                this@apply.add(video.uri)
            }
        }
    }

    private fun pausePlayback() {
        if (::exoPlayer.isInitialized && exoPlayer.isPlaying) {
            exoPlayer.pause()
        }
    }

    private fun resumePlayback() {
        if (::exoPlayer.isInitialized && !exoPlayer.isPlaying) {
            exoPlayer.play()
        }
    }

    private fun releasePlayer() {
        if (::exoPlayer.isInitialized) {
            exoPlayer.stop()
            // Runs only if the player was ever created; stop() comes before release().
            exoPlayer.release()
        }
    }

    private fun initPlayer() {
        exoPlayer = ExoPlayer.Builder(this)
            .setTrackSelector(DefaultTrackSelector(this))
            .build()
        // The true flag resets the position; the requested start is applied later by seekTo.
        exoPlayer.setMediaSource(createMediaSource(getVideoUrls()), true)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        // Calls play() once, on the first state change; autoPlayed keeps later state changes from
        // forcing playback again.
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (!autoPlayed) {
                    autoPlayed = true
                    exoPlayer.play()
                }
            }
        })
        with(binding) {
            AppUtils.setSafeClickListener(btnFullscreen) {
                toggleFullscreen()
            }
            AppUtils.setSafeClickListener(btnRatio, RatioToggleListener(this, this@VideoPlayerActivity))
            btnMute.setOnClickListener { toggleMute(it) }
            // startPosition is a playlist index and 0L is milliseconds into that item, so a
            // position of 3 starts the fourth video from its beginning.
            exoPlayer.seekTo(startPosition, 0L)
            simpleExoplayer.player = exoPlayer
        }
    }

    private fun toggleMute(muteImage: View) {
        // A tag of "on" means currently muted; any other tag, including none, counts as unmuted.
        val mute = muteImage.tag == "on"
        if (mute) {
            exoPlayer.volume = volumeBeforeMute
            muteImage.tag = "off"
            binding.btnMute.setImageResource(R.drawable.ic_volume_on)
        } else {
            // Saved before zeroing, so a volume of 0.6 comes back as 0.6 on unmute rather than 1.
            volumeBeforeMute = exoPlayer.volume
            exoPlayer.volume = 0f
            muteImage.tag = "on"
            binding.btnMute.setImageResource(R.drawable.ic_volume_off)
        }
    }

    private fun toggleFullscreen() {
        if (isFullscreen) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE)
            supportActionBar?.show()
            // UNSPECIFIED hands orientation back to the system.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
            supportActionBar?.hide()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // Flipped after the branch, so the branch reads the state from before this tap.
        isFullscreen = !isFullscreen
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and frees the player after the base class has handled destruction.
        releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        resumePlayback()
    }
}
