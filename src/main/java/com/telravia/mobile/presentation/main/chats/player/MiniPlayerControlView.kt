/*
 * Binds a compact ExoPlayer control bar to an ExoPlayerWrapper: it shows the track name and
 * current speed, cycles the speed and stops playback on close. setExoPlayerWrapper swaps the
 * wrapper and moves the state listener from the old player to the new one. The attach and detach
 * callbacks add and remove that listener, so it is registered only while the view is in a window.
 * Player state changes pass through setPlaybackState and reach onPlaybackStateListener as a
 * playing flag, unless the wrapper's needIgnorePlaybackState is set.
 */
package com.telravia.mobile.presentation.main.chats.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.edit
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.player.PlaybackSpeed

class MiniPlayerControlView(context: Context, attrs: AttributeSet?) :
    StyledPlayerControlView(ContextThemeWrapper(context, R.style.MiniPlayerControlStyle), attrs) {

    private var exoPlayerWrapper: ExoPlayerWrapper? = null

    fun setExoPlayerWrapper(exoPlayerWrapper: ExoPlayerWrapper) {
        // Unhook the previous player first so it no longer drives this view.
        this.exoPlayerWrapper?.exoPlayer?.removeListener(playerControlListener)
        this.exoPlayerWrapper = exoPlayerWrapper
        exoPlayerWrapper.exoPlayer.apply {
            player = this
            // When the view is detached, onAttachedToWindow adds the listener later instead, so it
            // is not registered twice.
            if (this@MiniPlayerControlView.isAttachedToWindow) addListener(playerControlListener)
            tvExoTrackName.text = exoPlayerWrapper.trackName
            // Report the new player's state at once instead of waiting for its next change.
            setPlaybackState(playbackState)
        }
        this.exoPlayerWrapper?.currentSpeed?.apply { speedButton.setText(strRes) } ?: speedButton.setText(null)
    }

    /**
     * Looked up during construction; requireViewById throws if the inflated control layout lacks
     * this id.
     */
    private val tvExoTrackName: TextView = requireViewById<TextView>(R.id.tvExoTrackName)

    private val speedButton: TextView = requireViewById<TextView>(R.id.tvExoSpeed)

    private val playerControlListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            setPlaybackState(playbackState)
        }
    }

    init {
        val closeButton: View = requireViewById<View>(R.id.btnClosePlayer)
        // A zero timeout keeps the controls from auto-hiding.
        showTimeoutMs = 0

        speedButton.setOnClickListener {
            exoPlayerWrapper?.apply {
                // Cycle to the next speed, wrapping around to the first one
                val speeds = PlaybackSpeed.values()
                // The last value's ordinal plus one equals the array size, so it wraps: with three
                // speeds, ordinal 2 gives 3, which picks speeds[0].
                val nextIndex = currentSpeed.ordinal + 1
                val newSpeed = if (nextIndex < speeds.size) speeds[nextIndex] else speeds[0]
                currentSpeed = newSpeed
                exoPlayer.setPlaybackSpeed(newSpeed.speed)
                // commit = true writes the chosen speed synchronously before the click handler
                // returns.
                settingsSharedPreferences.edit(commit = true) {
                    putFloat("KEY_PLAYBACK_SPEED", currentSpeed.speed)
                }
            }
            // Refresh the label after cycling; with no wrapper or speed the text is cleared.
            exoPlayerWrapper?.currentSpeed?.apply { speedButton.setText(strRes) } ?: speedButton.setText(null)
        }

        closeButton.setOnClickListener {
            exoPlayerWrapper?.apply {
                // stop() moves the player to STATE_IDLE, which the listener reports as not
                // playing.
                exoPlayer.stop()
                playerFileId = null
            }
        }
    }

    /**
     * Receives true for buffering or ready and false for idle or ended.
     */
    var onPlaybackStateListener: ((Boolean) -> Unit)? = null

    private fun setPlaybackState(playbackState: Int) {
        setPlaybackState(playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY)
    }

    private fun setPlaybackState(isPlaying: Boolean) {
        // While the wrapper asks to ignore state, neither the callback nor the track name update
        // runs.
        if (exoPlayerWrapper?.needIgnorePlaybackState == true) return

        onPlaybackStateListener?.invoke(isPlaying)

        // The track name is refreshed only on a playing state.
        if (isPlaying) {
            tvExoTrackName.text = exoPlayerWrapper?.trackName
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        exoPlayerWrapper?.exoPlayer?.addListener(playerControlListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        exoPlayerWrapper?.exoPlayer?.removeListener(playerControlListener)
    }
}
