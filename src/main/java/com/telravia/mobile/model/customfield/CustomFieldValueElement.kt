/*
 * Represents a custom field's value in one of three shapes: a plain string, a single dictionary
 * entry, or a list of entries. Because the class is sealed, a `when` over the shapes is
 * exhaustive. Each shape writes itself to a Parcel and rebuilds itself through its own CREATOR.
 * Dictionary entries hand both steps to CustomDictionaryElement's own parcel methods. The shared
 * properties value and dictionaryValues flatten the shapes, so callers need not branch on them.
 */
package com.telravia.mobile.model.customfield

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

sealed class CustomFieldValueElement : Queryable, Parcelable {
    @JsonClass(generateAdapter = true)
    data class Scalar(
        val scalarValue: String
    ) : CustomFieldValueElement() {
        override fun describeContents(): Int = 0
        /**
         * Only the string is written, with no type tag, so the reader must already know to use
         * Scalar's CREATOR.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(scalarValue)

        companion object CREATOR : Parcelable.Creator<Scalar> {
            override fun createFromParcel(parcel: Parcel): Scalar {
                // The !! throws if the string read at this position is null, for example when
                // reads fall out of step with writes.
                return Scalar(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Scalar?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class DictionaryElement(val dictionaryValue: CustomDictionaryElement) :
        CustomFieldValueElement() {
        override fun describeContents(): Int = 0
        /**
         * The entry writes its fields with no wrapper, so the bytes match a bare
         * CustomDictionaryElement and its CREATOR can read them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = dictionaryValue.writeToParcel(parcel, flags)

        companion object CREATOR : Parcelable.Creator<DictionaryElement> {
            override fun createFromParcel(parcel: Parcel): DictionaryElement {
                return DictionaryElement(CustomDictionaryElement.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<DictionaryElement?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class DictionaryElementList(val listValue: List<CustomDictionaryElement>) :
        CustomFieldValueElement() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count prefix tells createFromParcel how many entries follow; two entries write 2
            // and then each entry's fields in order.
            parcel.writeInt(listValue.size)
            listValue.forEach { it.writeToParcel(parcel, flags) }
        }

        companion object CREATOR : Parcelable.Creator<DictionaryElementList> {
            override fun createFromParcel(parcel: Parcel): DictionaryElementList {
                return DictionaryElementList(
                    List(parcel.readInt()) {
                        CustomDictionaryElement.CREATOR.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<DictionaryElementList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * For a list, only the first entry's code is used, and an empty list yields null.
     */
    val value: String?
        get() = when (this) {
            is Scalar -> scalarValue
            is DictionaryElement -> dictionaryValue.code
            is DictionaryElementList -> listValue.firstOrNull()?.code
        }

    /**
     * JvmName gives Java callers getDictionaryValue; a single entry becomes a one-element list,
     * while a scalar gives null rather than an empty list.
     */
    @get:JvmName("getDictionaryValue")
    val dictionaryValues: List<CustomDictionaryElement>?
        get() = when (this) {
            is Scalar -> null
            is DictionaryElement -> listOf(dictionaryValue)
            is DictionaryElementList -> listValue
        }
}
