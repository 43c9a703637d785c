package com.telravia.mobile.model.customer.subscription

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import kotlinx.parcelize.Parcelize

/**
 * A mailing subscription category of the account.
 */
@Parcelize
data class Subscription(
    val id: String,
    val name: String?,
    val channel: MessageChannelEnum,
    val system: Boolean?,
) : Queryable, Parcelable
