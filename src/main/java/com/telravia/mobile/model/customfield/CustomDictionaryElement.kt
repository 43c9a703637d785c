/*
 * Carries one dictionary element between screens as a hand-written Parcelable. writeToParcel
 * stores code, name and ordering, and CREATOR reads them back in that same order, so the two must
 * always change together.
 */
package com.telravia.mobile.model.customfield

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable

/**
 * An element of a custom dictionary.
 */
data class CustomDictionaryElement(
    val code: String,
    val name: String?,
    val ordering: Int?,
) : Queryable, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // writeValue tags the value with its type, so a null ordering comes back as null rather
        // than as zero.
        parcel.writeValue(ordering)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomDictionaryElement> {
        override fun createFromParcel(parcel: Parcel): CustomDictionaryElement = CustomDictionaryElement(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
        )

        override fun newArray(size: Int): Array<CustomDictionaryElement?> = arrayOfNulls(size)
    }
}
