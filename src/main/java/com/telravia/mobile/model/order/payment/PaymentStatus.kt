/*
 * Declares the PaymentStatus interface and its Set1 record, which Moshi can read and Android can
 * carry in a Parcel. Parcelling writes the booleans as ints and the optional list with a presence
 * flag, then hands each element to PaymentType.Set2.
 */
package com.telravia.mobile.model.order.payment

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

/**
 * Declares no members of its own; Set1 implements it.
 */
interface PaymentStatus {

    /**
     * ```kotlin
     *  data class Set1(
     *     val id: String,
     *     val code: String,
     *     val active: Boolean,
     *     val defaultForCrm: Boolean,
     *     val paymentComplete: Boolean,
     *     val name: String?,
     *     val paymentTypes: List<PaymentType.Set2>?
     * ) : PaymentStatus, Queryable, Parcelable
     * ```
     */
    @JsonClass(generateAdapter = true)
    data class Set1(
        val id: String,
        val code: String,
        val active: Boolean,
        val defaultForCrm: Boolean,
        val paymentComplete: Boolean,
        val name: String?,
        val paymentTypes: List<PaymentType.Set2>?
    ) :
        PaymentStatus, Queryable, Parcelable {

        /** The name lists and filters show of the status (as its picker titles it). */
        override fun toString(): String = name ?: code

        /**
         * Zero means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }


        /**
         * The field order must match createFromParcel: id, code, the three booleans as 1 or 0,
         * name, then the list.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(code)
            dest.writeInt(if (active) 1 else 0)
            dest.writeInt(if (defaultForCrm) 1 else 0)
            dest.writeInt(if (paymentComplete) 1 else 0)
            dest.writeString(name)
            // The presence flag keeps null apart from empty. Null writes 0. An empty list writes 1
            // then 0. A list of two types writes 1, 2, then both elements.
            if (paymentTypes == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(paymentTypes.size)
                paymentTypes.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Set1> {
            override fun createFromParcel(parcel: Parcel): Set1 {
                // The !! on id and code throws if the parcel holds null where writeToParcel wrote
                // a string. Any nonzero int reads back as true.
                return Set1(
                    id = parcel.readString()!!,
                    code = parcel.readString()!!,
                    active = parcel.readInt() != 0,
                    defaultForCrm = parcel.readInt() != 0,
                    paymentComplete = parcel.readInt() != 0,
                    name = parcel.readString(),
                    paymentTypes = if (parcel.readInt() != 0) parcel.readInt().let { size ->
                        ArrayList<PaymentType.Set2>(size).apply {
                            // Elements are packed back to back with no per-element length, so
                            // Set2's CREATOR must consume exactly what Set2.writeToParcel wrote.
                            repeat(size) {
                                add(PaymentType.Set2.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null
                )
            }

            override fun newArray(size: Int): Array<Set1?> {
                return arrayOfNulls(size)
            }

        }

    }
}
