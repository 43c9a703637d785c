package com.telravia.mobile.model.mg.chat.file

import com.telravia.graphql_builder.meta.GqlFragment
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A voice recording of a chat message; [duration] is in seconds.
 */
@GqlFragment(onType = "MessageAudioItem")
@Parcelize
data class MessageAudioItem(
    override val id: String,
    override val fileId: String,
    override val caption: String?,
    override val url: String,
    override val size: Long,
    val duration: Long,
    val file: File?,
) : FileItem {

    /**
     * Whether the chat shows this recording's transcription unfolded: the user's choice, kept by
     * the dialog per file id; not sent by the gateway.
     */
    @IgnoredOnParcel
    @Transient
    var isTranscriptionExpanded: Boolean = false

    /** The stored file behind the item, with its transcription once it is ready. */
    @Parcelize
    data class File(
        val id: String,
        val transcription: String?,
    ) : com.telravia.graphql_builder.meta.Queryable, android.os.Parcelable
}
