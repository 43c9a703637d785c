/*
 * Parcels the new-customer rule as its constant name; ChannelSendingPolicy writes it right after
 * the after-timeout rule and reads it second.
 */
package com.telravia.mobile.model.mg.chat.sendingpolicy

import android.os.Parcel
import android.os.Parcelable

/**
 * What may be sent to a customer who has not written yet.
 */
enum class SendingPolicyNewCustomer : Parcelable {
    NO,
    TEMPLATE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SendingPolicyNewCustomer> {
        /**
         * A null string fails on the !!, and any name other than NO or TEMPLATE makes valueOf
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): SendingPolicyNewCustomer = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<SendingPolicyNewCustomer?> = arrayOfNulls(size)
    }
}
