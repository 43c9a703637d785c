package com.telravia.mobile.model.order.dto

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.DeliveryAddress
import kotlinx.parcelize.Parcelize

/**
 * The delivery address of an order as the order list reads it.
 */
@Parcelize
data class OrderDeliveryAddressDTO(
    override val index: String?,
    override val country: String?,
    override val region: String?,
    override val city: String?,
    val metro: String?,
    override val street: String?,
    override val building: String?,
    override val house: String?,
    override val housing: String?,
    override val block: Int?,
    override val flat: String?,
    override val floor: Int?,
    override val text: String?,
) : DeliveryAddress, Queryable, Parcelable
