/*
 * Defines two payment-type shapes behind one interface: Set1 holds the full record with delivery
 * types, sites, statuses and an integration module, and Set2 holds only id and name. toSet2
 * narrows the first into the second. Both are read from JSON through Moshi's generated adapters
 * and cross process boundaries through hand-written Parcelable code. Each writeToParcel and its
 * CREATOR.createFromParcel must walk the fields in the same order with the same flags, because a
 * Parcel carries no field names, so one extra or missing int shifts every later read. Nested items
 * delegate to their own type's parcel code.
 */
package com.telravia.mobile.model.order.payment

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.integration.IntegrationModule
import com.telravia.mobile.model.order.delivery.DeliveryType
import com.telravia.mobile.model.other.Site
import com.squareup.moshi.JsonClass

public interface PaymentType {

    /**
     * Only id is required; every other property may be null, and both the JSON adapter and the
     * parcel code keep that null intact.
     */
    @JsonClass(generateAdapter = true)
    public data class Set1 (
        public val id: String,
        public val active: Boolean?,
        public val deliveryTypes: List<DeliveryType.Id>?,
        public val sites: List<Site>?,
        public val name: String?,
        public val paymentStatuses: List<PaymentStatus.Set1>?,
        public val integrationModule: IntegrationModule?
    ) : PaymentType, Queryable, Parcelable {

        /** The name lists and filters show of the type (as its picker titles it). */
        public override fun toString(): String = name.orEmpty()

        /**
         * Only id and name survive; the other five properties are dropped, so a Set1 cannot be
         * rebuilt from the result.
         */
        public fun toSet2(): Set2 {
            return Set2(id, name)
        }

        // Nullable values are prefixed with a presence flag; lists are written as flag, size, items.
        public override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(id)

                // Example: active = false writes 1 then 0, active = null writes a single 0, and
                // createFromParcel turns these back into false and null.
                when (active) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(if (active) 1 else 0)
                    }
                }

                when (deliveryTypes) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(deliveryTypes.size)
                        // Each DeliveryType.Id writes its own record, and the reader below relies
                        // on each item consuming exactly what it wrote.
                        for (deliveryTypeId in deliveryTypes)
                            deliveryTypeId.writeToParcel(parcel, flags)
                    }
                }

                when (sites) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(sites.size)
                        for (site in sites)
                            site.writeToParcel(parcel, flags)
                    }
                }

                // name gets no presence flag because a Parcel string carries its own null marker,
                // which readString returns as null.
                writeString(name)

                when (paymentStatuses) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(paymentStatuses.size)
                        for (paymentStatus in paymentStatuses)
                            paymentStatus.writeToParcel(parcel, flags)
                    }
                }

                when (integrationModule) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        integrationModule.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        /**
         * Returns 0 because none of the written content holds file descriptors.
         */
        public override fun describeContents(): Int = 0

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Set1> = object : Parcelable.Creator<Set1> {
                public override fun createFromParcel(parcel: Parcel): Set1 = with(parcel) {
                    // The !! holds for parcels made by writeToParcel, which always writes the
                    // non-null id first.
                    val id = readString()!!
                    val active = when (readInt()) {
                        0 -> null
                        else -> readInt() != 0
                    }
                    // Example: the ints 1 and 2 followed by two Id records give a list of size 2,
                    // while a leading 0 gives null and no size is read.
                    val deliveryTypes = when (readInt()) {
                        0 -> null
                        else -> {
                            val size = readInt()
                            ArrayList<DeliveryType.Id>(size).apply {
                                repeat(size) {
                                    this += DeliveryType.Id.CREATOR.createFromParcel(parcel)
                                }
                            }
                        }
                    }
                    val sites = when (readInt()) {
                        0 -> null
                        else -> {
                            val size = readInt()
                            ArrayList<Site>(size).apply {
                                repeat(size) {
                                    this += Site.CREATOR.createFromParcel(parcel)
                                }
                            }
                        }
                    }
                    val name = readString()
                    val paymentStatuses = when (readInt()) {
                        0 -> null
                        else -> {
                            val size = readInt()
                            ArrayList<PaymentStatus.Set1>(size).apply {
                                repeat(size) {
                                    this += PaymentStatus.Set1.CREATOR.createFromParcel(parcel)
                                }
                            }
                        }
                    }
                    // A module has only a presence flag before it and no size, since it is a
                    // single object.
                    val integrationModule = when (readInt()) {
                        0 -> null
                        else -> IntegrationModule.CREATOR.createFromParcel(parcel)
                    }
                    Set1(
                        id = id,
                        active = active,
                        deliveryTypes = deliveryTypes,
                        sites = sites,
                        name = name,
                        paymentStatuses = paymentStatuses,
                        integrationModule = integrationModule
                    )
                }

                public override fun newArray(size: Int): Array<Set1?> = arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    public data class Set2 (
        public val id: String,
        public val name: String?
    ) : PaymentType, Queryable, Parcelable {

        public override fun describeContents(): Int = 0

        /**
         * Set2's parcel format is just two strings, id then name, and CREATOR reads them back in
         * that order, with the !! relying on id never being written as null.
         */
        public override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(id)
                writeString(name)
            }
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Set2> = object : Parcelable.Creator<Set2> {
                public override fun createFromParcel(parcel: Parcel): Set2 = with(parcel) {
                    Set2(
                        id = readString()!!,
                        name = readString()
                    )
                }

                public override fun newArray(size: Int): Array<Set2?> = arrayOfNulls(size)
            }
        }
    }
}
