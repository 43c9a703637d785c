package com.telravia.mobile.presentation.app.deprecated

import com.telravia.mobile.R

/** The icons of files by MIME type, for files that show no preview. */
object MimeTypeUtil {

    /** Icons of exact MIME types: the spreadsheets. */
    @JvmField
    val MIMETYPE_TO_ICON_MAPPING: Map<String, Int> = mapOf(
        "application/vnd.ms-excel" to R.drawable.file_xls,
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to R.drawable.file_xls,
        "text/csv" to R.drawable.file_xls,
    )

    /** Icons of main types (the part before the slash): the images. */
    @JvmField
    val MAIN_MIMETYPE_TO_ICON_MAPPING: Map<String, Int> = mapOf(
        "image" to R.drawable.file_image,
    )
}
