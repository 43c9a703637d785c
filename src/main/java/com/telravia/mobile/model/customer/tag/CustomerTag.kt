package com.telravia.mobile.model.customer.tag

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A tag on a customer; [attached] marks a tag pinned to the customer's card.
 */
@Parcelize
data class CustomerTag(
    val attached: Boolean?,
    val tag: Tag?,
) : Queryable, Parcelable
