/*
 * Holds a message reduced to its id, which Moshi can read from JSON and which Android can pass in
 * a Parcel as one string.
 */
package com.telravia.mobile.model.mg.chat.message

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class ProductMessageShort(
        override val id:String
):MessageShort, Queryable, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    class Creator : Parcelable.Creator<ProductMessageShort> {
        /**
         * Reads back the single string that writeToParcel wrote, in the same order.
         */
        override fun createFromParcel(parcel: Parcel): ProductMessageShort = ProductMessageShort(parcel.readString()!!)

        override fun newArray(size: Int): Array<ProductMessageShort?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductMessageShort> = Creator()
    }
}
