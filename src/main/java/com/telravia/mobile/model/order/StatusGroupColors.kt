/*
 * Holds the four color strings for a status group and lets Android parcel it field by field.
 * writeToParcel and Creator.createFromParcel must use the same order (background, border, icon,
 * text) because a parcel carries no names. Only border may be null.
 */
package com.telravia.mobile.model.order

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusGroupColors(
    val background: String,
    val border: String?,
    val icon: String,
    val text: String,
) : Queryable, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(background)
        out.writeString(border)
        out.writeString(icon)
        out.writeString(text)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<StatusGroupColors> {
        override fun createFromParcel(parcel: Parcel) = StatusGroupColors(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<StatusGroupColors>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusGroupColors> = Creator()
    }
}
