/*
 * Pairs a ticket subject id with its title, read from JSON via Moshi and parcelled as two strings
 * in id, title order; the companion holds three ready-made subjects.
 */
package com.telravia.mobile.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

/**
 * Plain class, so equality is by reference: a subject parsed or unparcelled with id "14" is not ==
 * to OTHER, and matching by value means comparing id.
 */
@JsonClass(generateAdapter = true)
class TicketSubject(
    val id: String,
    val title: String,
) : Queryable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    class Creator : Parcelable.Creator<TicketSubject> {
        /**
         * Both reads use !!, so a null string written for id or title throws here.
         */
        override fun createFromParcel(parcel: Parcel): TicketSubject {
            return TicketSubject(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TicketSubject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        val ACCOUNTING_AND_TARIFFS = TicketSubject(
            id = "9",
            title = "Бухгалтерия и тарифы"
        )

        val SECTION_CHATS = TicketSubject(
            id = "6",
            title = "Раздел «Чаты»"
        )

        val OTHER = TicketSubject(
            id = "14",
            title = "Нет моего варианта"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TicketSubject> = Creator()
    }
}
