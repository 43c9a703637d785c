package com.telravia.mobile.model.order.delivery

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.integration.IntegrationModule
import com.telravia.mobile.model.order.payment.PaymentType
import com.telravia.mobile.model.other.Site
import kotlinx.parcelize.Parcelize

/**
 * A delivery type of the account. The nested sets are the projections the app queries.
 */
sealed class DeliveryType : Queryable, Parcelable {
    abstract val id: String

    /** Only the id of a delivery type. */
    data class Id(override val id: String) : DeliveryType() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Id> {
            override fun createFromParcel(parcel: Parcel): Id = Id(parcel.readString()!!)

            override fun newArray(size: Int): Array<Id?> = arrayOfNulls(size)
        }
    }

    /** A delivery type by code and name. */
    @Parcelize
    data class Set1(
        override val id: String,
        val code: String?,
        val name: String?,
        val active: Boolean?,
        val integrationModule: IntegrationModule?,
        /** The payment types this delivery type accepts; null when the CRM sets no restriction. */
        val paymentTypes: List<PaymentType.Set2>?,
        /** The sites this delivery type serves; null or empty for every site. */
        val sites: List<Site>?,
    ) : DeliveryType() {

        /** The name lists and filters show of it (as its picker titles it). */
        override fun toString(): String = name ?: code ?: id
    }
}
