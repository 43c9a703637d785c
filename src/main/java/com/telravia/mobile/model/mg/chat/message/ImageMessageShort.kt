/*
 * Declares a compact image message holding only an id and its attachment items. It is marked as a
 * GraphQL fragment on ImageMessage, is parcelable, and gets a generated Moshi adapter.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcelable
import com.telravia.graphql_builder.meta.GqlFragment
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.file.MessageImageItem
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@GqlFragment(onType = "ImageMessage")
@Parcelize
@JsonClass(generateAdapter = true)
data class ImageMessageShort(
    override val id: String,
    override val items: List<MessageImageItem>?
) : MediaPayloadMessageShort, Queryable, Parcelable
