package com.telravia.mobile.model.mg.chat.file

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * A file of a chat message.
 */
interface FileItem : Queryable, Parcelable {
    val id: String
    val fileId: String
    val caption: String?
    val url: String
    val size: Long
}
