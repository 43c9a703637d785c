package com.telravia.mobile.presentation.main.chats.player

import androidx.appcompat.widget.AppCompatTextView
import com.telravia.mobile.presentation.app.view.chats.DialogFileLayout
import java.util.concurrent.TimeUnit

/**
 * The progress tick of [ExoPlayerWrapper] (its updateProgress; classId 1 is the only kind its
 * callers make): while the player plays, every row showing the loaded file gets the played time in
 * place of its description, as m:ss like the description's length, and the tick comes again.
 * [ExoPlayerWrapper] starts it when playback starts and removes it when playback stops.
 */
class PlayerProgressUpdater(
    private val classId: Int,
    private val wrapper: ExoPlayerWrapper,
) : Runnable {

    override fun run() {
        check(classId == 1) { "Unknown progress updater $classId" }
        val player = wrapper.exoPlayer
        val fileId = wrapper.playerFileId
        if (fileId != null) {
            val played = format(player.currentPosition)
            wrapper.mapListeners.values
                .flatMap { (it as Map<*, *>).values }
                .filterIsInstance<DialogFileLayout.PlayerListenerImpl>()
                .map { it.layout }
                .filter { it.fileInfo.item.id == fileId }
                .forEach { (it.binding.llFilterHeader as AppCompatTextView).text = played }
        }
        if (player.isPlaying) wrapper.handler.postDelayed(this, TICK_MS)
    }

    private fun format(positionMs: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(positionMs.coerceAtLeast(0))
        return "%01d:%02d".format(TimeUnit.SECONDS.toMinutes(seconds), seconds % 60)
    }

    private companion object {
        const val TICK_MS = 250L
    }
}
