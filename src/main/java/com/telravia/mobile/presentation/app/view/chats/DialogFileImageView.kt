package com.telravia.mobile.presentation.app.view.chats

import android.content.Context
import android.util.AttributeSet
import com.telravia.mobile.R
import com.telravia.mobile.presentation.app.view.files.Hilt_FileImageView
import com.telravia.mobile.presentation.main.chats.items.FileItemInfo
import com.telravia.mobile.presentation.work.WorkManagerHelper

/**
 * The icon of a file in a chat message. It shows where the file stands: not loaded yet (tap to
 * download), on its way, loaded (a document, or a play button for a voice message), failed, and
 * for a voice message being played, loading or playing.
 */
class DialogFileImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Hilt_FileImageView(context, attrs, 1) {

    /** Injected by the Hilt base; the downloads and uploads the icon follows run through it. */
    lateinit var workManagerHelper: WorkManagerHelper

    enum class MediaState {
        NOT_TRANSFERRED,
        IN_PROGRESS,
        TRANSFERRED,
        ERROR,
        AUDIO_LOADING,
        AUDIO_PLAYING,
    }

    /** A voice message shows play and pause where other files show the document icon. */
    var fileType: FileItemInfo.Type = FileItemInfo.Type.FILES

    var mediaState: MediaState = MediaState.NOT_TRANSFERRED
        private set

    fun update(state: MediaState) {
        mediaState = state
        val isAudio = fileType == FileItemInfo.Type.AUDIO
        setImageResource(
            when (state) {
                MediaState.NOT_TRANSFERRED -> android.R.drawable.stat_sys_download
                MediaState.IN_PROGRESS, MediaState.AUDIO_LOADING -> android.R.drawable.stat_sys_download
                MediaState.ERROR -> R.drawable.ic_message_error
                MediaState.AUDIO_PLAYING -> android.R.drawable.ic_media_pause
                MediaState.TRANSFERRED -> if (isAudio) android.R.drawable.ic_media_play else R.drawable.ic_file
            }
        )
    }
}
