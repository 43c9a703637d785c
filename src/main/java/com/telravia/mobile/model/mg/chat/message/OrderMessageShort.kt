/*
 * Represents an order chat message by its id alone, serializable via Moshi and Android parcels.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The id overrides the property declared by MessageShort; no other state is carried.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OrderMessageShort(override val id: String) : MessageShort, Queryable, Parcelable
