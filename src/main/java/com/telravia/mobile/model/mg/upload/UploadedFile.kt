package com.telravia.mobile.model.mg.upload

/**
 * A file uploaded to the chat gateway: its id there, name, size, address and local copy.
 */
data class UploadedFile(
    val id: String,
    val caption: String?,
    val size: Long,
    val url: String?,
    val uri: String?,
)
