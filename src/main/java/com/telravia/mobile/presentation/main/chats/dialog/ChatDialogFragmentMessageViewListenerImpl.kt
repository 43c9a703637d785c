package com.telravia.mobile.presentation.main.chats.dialog

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.telravia.mobile.model.mg.chat.message.Message

class
ChatDialogFragmentMessageViewListenerImpl(private val fragment: ChatDialogFragment) : MessageViewListener {

    override fun onPlayMediaUrl(fileId: String, remoteUrl: String, trackName: String?, content: Message) {
        fragment.exoPlayerWrapper.apply {
            this.trackName = trackName
            this.content = content
            // For the same file with no player error, a tap toggles pause and play. An errored
            // player falls through to a full reload.
            if (fileId == playerFileId && exoPlayer.playerError == null) {
                debugLogger.log("ExoPlayerWrapper", "play player fileId=$fileId playingFileId=$playerFileId")
                if (exoPlayer.isPlaying) exoPlayer.pause()
                else {
                    // A player in STATE_ENDED does not restart on play() alone, so it seeks to the
                    // start first.
                    if (exoPlayer.playbackState == Player.STATE_ENDED) exoPlayer.seekTo(0)
                    exoPlayer.play()
                }
                return
            }

            debugLogger.log("ExoPlayerWrapper", "prepare player fileId=$fileId playingFileId=$playerFileId")

            playerFileId = fileId
            // The flag stays true only while stop, clear, prepare and seek run, and is reset right
            // after.
            needIgnorePlaybackState = true

            exoPlayer.apply {
                stop()
                clearMediaItems()
                addMediaItem(MediaItem.fromUri(remoteUrl))
                prepare()

                seekTo(0)
                playWhenReady = true
            }

            needIgnorePlaybackState = false
        }
    }
}
