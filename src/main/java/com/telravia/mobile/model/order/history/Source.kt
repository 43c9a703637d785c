/*
 * Holds eight optional string attributes as a Moshi-serializable record that can also be passed
 * through an Android Parcel. The parcel code writes and reads the fields by hand, so writeToParcel
 * and createFromParcel must keep the same field order.
 */
package com.telravia.mobile.model.order.history

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Source(
    val externalId: String?,
    val name: String?,
    val nameRaw: String?,
    val medium: String?,
    val mediumRaw: String?,
    val campaign: String?,
    val keyword: String?,
    val adContent: String?
) : Parcelable, Queryable {
    override fun describeContents() = 0

    /**
     * Writes all eight fields in declaration order. writeString accepts null, so null values come
     * back as null. Any added, removed or reordered field must be changed here and in
     * createFromParcel together, or values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(externalId)
        dest.writeString(name)
        dest.writeString(nameRaw)
        dest.writeString(medium)
        dest.writeString(mediumRaw)
        dest.writeString(campaign)
        dest.writeString(keyword)
        dest.writeString(adContent)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<Source> {
        override fun createFromParcel(parcel: Parcel): Source = Source(
            externalId = parcel.readString(),
            name = parcel.readString(),
            nameRaw = parcel.readString(),
            medium = parcel.readString(),
            mediumRaw = parcel.readString(),
            campaign = parcel.readString(),
            keyword = parcel.readString(),
            adContent = parcel.readString()
        )

        /**
         * Returns an array of size nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<Source?> = arrayOfNulls(size)
    }
}
