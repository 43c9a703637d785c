package com.telravia.mobile.model.integration.delivery

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.data.CodeValueModel
import kotlinx.parcelize.Parcelize
import java.util.UUID

/** The order product a delivery service's package or declared value refers to: its [id] and its ids in outside systems. */
@Parcelize
data class IntegrationDeliveryOrderProductReference(
    val id: String?,
    val externalIds: List<CodeValueModel>?,
) : Queryable, Parcelable

/** [quantity] of the order product [orderProduct] packed into a package. */
@Parcelize
data class IntegrationDeliveryPackageItem(
    val orderProduct: IntegrationDeliveryOrderProductReference?,
    val quantity: Float,
) : Queryable, Parcelable

/**
 * A package a delivery service carries: its sizes (mm) and weight (g) and what it holds. [uuid]
 * tells a package apart while it is edited, before and after copies.
 */
@Parcelize
data class IntegrationDeliveryPackage(
    val id: String?,
    val width: Int?,
    val height: Int?,
    val length: Int?,
    val weight: Int?,
    val items: List<IntegrationDeliveryPackageItem>?,
    val uuid: String = UUID.randomUUID().toString(),
) : Queryable, Parcelable

/** The value declared to the delivery service for the order product [orderProduct]. */
@Parcelize
data class IntegrationDeliveryItemsDeclaredValue(
    val orderProduct: IntegrationDeliveryOrderProductReference?,
    val value: Float?,
) : Queryable, Parcelable

/** A pick-up point or office of a delivery service, with where it is and when it is open. */
@Parcelize
data class IntegrationDeliveryDepartment(
    val code: String,
    val name: String?,
    val address: String?,
    val phone: String?,
    val schedule: String?,
    val coordinates: IntegrationDeliveryCoordinates?,
) : Queryable, Parcelable

/** A point on the map. */
@Parcelize
data class IntegrationDeliveryCoordinates(
    val latitude: Double,
    val longitude: Double,
) : Queryable, Parcelable
