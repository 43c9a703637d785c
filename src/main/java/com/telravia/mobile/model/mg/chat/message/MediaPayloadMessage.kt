/*
 * Defines the common shape of messages that carry media: an id, an optional note and an optional
 * list of file items.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.file.FileItem

sealed interface MediaPayloadMessage : Message, MessageWithReactions, Queryable, Parcelable {

    override val id: String

    val note: String?

    val items: List<FileItem>?

}
