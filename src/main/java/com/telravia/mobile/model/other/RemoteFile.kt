package com.telravia.mobile.model.other

import java.time.LocalDateTime

/**
 * A file stored on the server, downloaded by its [url].
 */
interface RemoteFile {
    val url: String
    val fileName: String
    val createdAt: LocalDateTime
    val type: String?
}
