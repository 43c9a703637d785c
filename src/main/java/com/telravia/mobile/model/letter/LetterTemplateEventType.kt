/*
 * Lets the event travel in a Parcel under its constant name, which CREATOR reads back with
 * valueOf.
 */
package com.telravia.mobile.model.letter

import android.os.Parcel
import android.os.Parcelable

/**
 * The event a letter template is made for.
 */
enum class LetterTemplateEventType : Parcelable {
    ORDER_SEND_MESSAGE,
    CUSTOMER_SEND_MESSAGE;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LetterTemplateEventType> {
        /**
         * valueOf throws if the name read matches no constant here.
         */
        override fun createFromParcel(parcel: Parcel): LetterTemplateEventType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<LetterTemplateEventType?> = arrayOfNulls(size)
    }
}
