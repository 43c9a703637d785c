package com.telravia.mobile.model.mg.upload

/**
 * A chat file downloaded to the device: its name, size, address and local copy.
 */
data class DownloadedFile(
    val caption: String?,
    val size: Long,
    val url: String?,
    val uri: String?,
)
