package com.telravia.mobile.model.other

import android.net.Uri
import android.webkit.MimeTypeMap
import java.util.Locale

/**
 * A file shown in a file list: a local file picked by the user or a file on the server.
 */
abstract class AbstractFile {
    abstract val fileName: String
    abstract val uri: Uri

    /** The MIME type, when known. */
    abstract val type: String?

    /** The size in bytes; 0 when unknown. */
    abstract val size: Long

    /**
     * IMAGE when the MIME type (or, lacking one, the file name's extension) names an image.
     */
    val fileType: Type
        get() {
            val mimeType = type?.takeIf { it.isNotEmpty() }
                ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileName.substringAfterLast('.', "").lowercase(Locale.ROOT)
                )
            return if (mimeType?.startsWith("image/") == true) Type.IMAGE else Type.FILE
        }

    enum class Type {
        IMAGE,
        FILE,
    }
}
