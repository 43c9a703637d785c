package com.telravia.mobile.model.other

import android.net.Uri

/**
 * A server file after it was downloaded to [savedUri].
 */
data class SavedRemoteFile(
    val remoteFile: RemoteFile,
    val savedUri: Uri,
)
