package com.telravia.mobile.presentation.app.deprecated

import android.webkit.MimeTypeMap

/** MIME types of files by their names. */
object MimeTypeUtils {

    /**
     * The MIME types the system knows for the extension of [fileName] (case ignored), most
     * specific first; empty when the name has no extension or the extension is unknown.
     */
    @JvmStatic
    fun determineMimeTypesByFilename(fileName: String): List<String> {
        val extension = fileName.substringAfterLast('.', "").lowercase()
        if (extension.isEmpty()) return emptyList()
        return listOfNotNull(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension))
    }
}
