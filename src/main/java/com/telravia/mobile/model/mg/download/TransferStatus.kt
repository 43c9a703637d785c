package com.telravia.mobile.model.mg.download

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the upload or download of a chat file stands.
 */
sealed class TransferStatus : Parcelable {

    @Parcelize
    object NotTransferred : TransferStatus()

    /** Under way; [progress] runs from 0 to 1. */
    @Parcelize
    data class InProgress(val progress: Float) : TransferStatus()

    /** Done: the file's id on the chat gateway, its name, size, address and local copy. */
    @Parcelize
    data class Transferred(
        val id: String,
        val caption: String?,
        val size: Long,
        val url: String?,
        val uri: String?,
    ) : TransferStatus()

    /** Failed; [localizedError] is the failure's message, as the user reads it. */
    @Parcelize
    data class Error(val localizedError: String) : TransferStatus()
}
