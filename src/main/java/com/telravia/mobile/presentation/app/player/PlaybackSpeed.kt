package com.telravia.mobile.presentation.app.player

import androidx.annotation.StringRes
import com.telravia.mobile.R

/**
 * The speeds the voice-message player cycles through (in this order), with the label its speed
 * button shows. ExoPlayerWrapper keeps the chosen one in the settings as [speed].
 */
enum class PlaybackSpeed(@JvmField val speed: Float, @StringRes val strRes: Int) {
    X1(1.0f, R.string.playback_speed_x1),
    X1_5(1.5f, R.string.playback_speed_x1_5),
    X2(2.0f, R.string.playback_speed_x2);

    companion object
}
