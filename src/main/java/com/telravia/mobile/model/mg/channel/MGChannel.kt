/*
 * Parcels a chat channel by hand. writeToParcel and CREATOR keep the same field order: id, name,
 * type, active.
 */
package com.telravia.mobile.model.mg.channel

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * A chat channel as the CRM reports it (for analytics and filters).
 */
data class MGChannel(
    val id: String,
    val name: String?,
    val type: MGChannelType?,
    val active: Boolean?,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The type goes as its constant name, or as null when absent, and CREATOR turns it back
        // with valueOf.
        parcel.writeString(type?.name)
        // writeValue keeps a null active apart from false, which a plain int could not do.
        parcel.writeValue(active)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MGChannel> {
        override fun createFromParcel(parcel: Parcel): MGChannel = MGChannel(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()?.let { MGChannelType.valueOf(it) },
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        )

        override fun newArray(size: Int): Array<MGChannel?> = arrayOfNulls(size)
    }
}
