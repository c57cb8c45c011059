/*
 * Cycles the ratio button through fill, 9:16, 4:5, 16:9, 1:1 and back to fill on each click, then
 * applies the new state to the player view's ConstraintLayout params. The button's tag holds the
 * current state and is also the ratio string handed to the layout, so the listener keeps no state
 * of its own.
 */
package com.dortevo.miracast.chromecast.casttotv.activities.extensions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import databinding.ActivityVideoPlayerBinding
import com.dortevo.miracast.chromecast.casttotv.R

internal class RatioToggleListener(
    private val binding: ActivityVideoPlayerBinding,
    private val activity: VideoPlayerActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The tag decides the next state, not the visible text. A tag outside the five known
        // values matches no branch, so text and tag stay as they were.
        when (binding.btnRatio.tag) {
            "fill" -> {
                binding.btnRatio.text = "9:16"
                binding.btnRatio.tag = "9:16"
            }

            "9:16" -> {
                binding.btnRatio.text = "4:5"
                binding.btnRatio.tag = "4:5"
            }

            "4:5" -> {
                binding.btnRatio.text = "16:9"
                binding.btnRatio.tag = "16:9"
            }

            "16:9" -> {
                binding.btnRatio.text = "1:1"
                binding.btnRatio.tag = "1:1"
            }

            "1:1" -> {
                binding.btnRatio.text = activity.getString(R.string.fill)
                binding.btnRatio.tag = "fill"
            }
        }
        val playerView = binding.simpleExoplayer
        val params = playerView.layoutParams as ConstraintLayout.LayoutParams
        // A tag such as "16:9" is used directly as a width:height dimension ratio. Fill clears the
        // ratio and sets the fill resize mode instead.
        if (binding.btnRatio.tag != "fill") {
            params.dimensionRatio = binding.btnRatio.tag.toString()
        } else {
            params.dimensionRatio = null
            binding.simpleExoplayer.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        }
        // Assigning the params back is what makes the view lay out again; changing the object
        // alone does not.
        playerView.layoutParams = params
    }
}
