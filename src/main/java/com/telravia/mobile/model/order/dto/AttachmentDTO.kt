package com.telravia.mobile.model.order.dto

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * An attachment of an order as the order list reads it.
 */
@Parcelize
data class AttachmentDTO(
    val id: String?,
) : Queryable, Parcelable
