package com.dortevo.miracast.chromecast.casttotv.activities.extensions

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.view.View
import b5.c0_2
import b5.h2_2
import b5.s3_2
import com.dortevo.miracast.chromecast.casttotv.helper.BaseAdActivity
import databinding.ActivityVideoPlayerBinding
import e6.h0_2
import e6.h_2
import app.media.VideoRepository
import res.Drawables
import app.ui.AppUtils
import v6.m_2
import x6.s_2

class VideoPlayerActivity : BaseAdActivity() {
    private val binding by lazy { ActivityVideoPlayerBinding.inflate(layoutInflater) }
    private lateinit var exoPlayer: c0_2
    private val videoItems = arrayListOf<VideoRepository.Video>()
    private var startPosition = 0
    private var isFullscreen = false
    private var autoPaused = false
    private val mediaSources = arrayListOf<h0_2>()

    override fun getActivityName(): String {
        // Besides returning the name, this attaches the binding's root as the content view; the
        // lazy binding is inflated on first access here.
        setContentView(binding.root)
        return "video-player"
    }

    override fun onAdsReady() {
        intent?.let { intent ->
            val folderName = intent.getStringExtra("folderName") ?: "Folder"
            val folderId = intent.getStringExtra("folderId") ?: "123"
            // Defaults to 0 when the extra is absent; later passed with 0L to n() before the view
            // gets the player.
            startPosition = intent.getIntExtra("position", 0)
            binding.tvTitle.text = folderName
            videoItems.addAll(VideoRepository.getVideos(folderId))
            AppUtils.setSafeClickListener(binding.simpleExoplayer) {
                if (binding.topBtnsGrp.visibility == View.VISIBLE) {
                    AppUtils.hide(binding.topBtnsGrp)
                } else {
                    AppUtils.show(binding.topBtnsGrp)
                }
            }
            AppUtils.setSafeClickListener(binding.btnConnect) {
                val intent = Intent("android.settings.CAST_SETTINGS")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
            AppUtils.setSafeClickListener(binding.btnBack) { finish() }
            initPlayer()
        }
    }

    private fun createMediaSource2(videoLinks: ArrayList<Uri>): h_2 {
        val dataSourceFactory = s_2.a_2(this)
        val factory = h0_2.b_2(dataSourceFactory)
        videoLinks.forEach { videoUri ->
            val mediaSource = factory.b(h2_2.d(videoUri))
            // Sources are appended to the mediaSources field in link order, one per link; an empty
            // folder yields an empty list.
            mediaSources.add(mediaSource)
        }
        return h_2().apply {
            N(mediaSources)
        }
    }

    private fun getVideoUrls(): ArrayList<Uri> {
        return arrayListOf<Uri>().apply {
            videoItems.forEach { video ->
                this@apply.add(video.uri)
            }
        }
    }

    private fun pausePlayback() {
        // The lateinit check guards lifecycle calls that arrive before onAdsReady has built the
        // player; reading it uninitialized would throw.
        if (::exoPlayer.isInitialized && exoPlayer.M()) {
            exoPlayer.d()
        }
    }

    private fun resumePlayback() {
        if (::exoPlayer.isInitialized && !exoPlayer.M()) {
            exoPlayer.j()
        }
    }

    private fun releasePlayer() {
        if (::exoPlayer.isInitialized) {
            exoPlayer.stop()
            // Runs only if the player was ever created; stop() comes before a().
            exoPlayer.a()
        }
    }

    private fun initPlayer() {
        exoPlayer = c0_2.b_2(this)
            .l(m_2(this))
            .f()
        exoPlayer.b(createMediaSource2(getVideoUrls()), true)
        exoPlayer.h()
        exoPlayer.F(true)
        exoPlayer.N(object : s3_2.d_2 {
            override fun K(reason: Int) {
                // The flag makes this callback act only the first time it fires; later calls do
                // nothing.
                if (!autoPaused) {
                    autoPaused = true
                    exoPlayer.j()
                }
            }
        })
        with(binding) {
            AppUtils.setSafeClickListener(btnFullscreen) {
                toggleFullscreen()
            }
            AppUtils.setSafeClickListener(btnRatio, RatioToggleListener(this, this@VideoPlayerActivity))
            btnMute.setOnClickListener { toggleMute(it) }
            exoPlayer.n(startPosition, 0L)
            simpleExoplayer.player = exoPlayer
        }
    }

    private fun toggleMute(muteImage: View) {
        // The tag starts unset, so the first click takes the else branch, sets volume 0 and tag
        // "on"; "on" marks the muted state.
        val mute = muteImage.tag == "on"
        if (mute) {
            exoPlayer.i(exoPlayer.k())
            muteImage.tag = "off"
            binding.btnMute.setImageResource(Drawables.icVolumeOn)
        } else {
            exoPlayer.i(0f)
            muteImage.tag = "on"
            binding.btnMute.setImageResource(Drawables.icVolumeOff)
        }
    }

    private fun toggleFullscreen() {
        // Both branches read the old state; the flag is flipped only at the end.
        if (isFullscreen) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_VISIBLE)
            f0()?.v()
            // Unspecified lets the system pick orientation again after forced landscape.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
            f0()?.l()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        isFullscreen = !isFullscreen
    }

    override fun onDestroy() {
        super.onDestroy()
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
