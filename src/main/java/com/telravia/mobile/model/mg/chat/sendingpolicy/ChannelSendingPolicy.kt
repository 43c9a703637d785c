/*
 * Parcels a channel's sending policy as its two enum values. Each enum's own writeToParcel writes
 * a name string with no class header, and each is read back by calling that enum's creator
 * directly.
 */
package com.telravia.mobile.model.mg.chat.sendingpolicy

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * What a channel lets a manager send to a new customer and after the reply timeout.
 */
data class ChannelSendingPolicy(
    val afterReplyTimeout: SendingPolicyAfterReplyTimeout,
    val newCustomer: SendingPolicyNewCustomer,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Both fields are non-null, so no null marker is written; the reader must take exactly two
        // strings, afterReplyTimeout first.
        afterReplyTimeout.writeToParcel(parcel, flags)
        newCustomer.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChannelSendingPolicy> {
        override fun createFromParcel(parcel: Parcel): ChannelSendingPolicy = ChannelSendingPolicy(
            SendingPolicyAfterReplyTimeout.CREATOR.createFromParcel(parcel),
            SendingPolicyNewCustomer.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<ChannelSendingPolicy?> = arrayOfNulls(size)
    }
}
