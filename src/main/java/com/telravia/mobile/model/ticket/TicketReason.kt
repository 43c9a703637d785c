/*
 * Pairs a ticket reason id with its title, read from JSON via Moshi and parcelled as two strings
 * that are read back in write order; the companion holds three ready-made reasons.
 */
package com.telravia.mobile.model.ticket

import android.os.Parcel
import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.squareup.moshi.JsonClass

/**
 * Not a data class, so == compares references: a reason built with the same id and title is not
 * equal to a companion constant.
 */
@JsonClass(generateAdapter = true)
class TicketReason(
    val id: String,
    val title: String,
) : Queryable, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    class Creator : Parcelable.Creator<TicketReason> {
        /**
         * !! throws if either string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): TicketReason {
            return TicketReason(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TicketReason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        val CONSULTATION_REQUIRED = TicketReason(
            id = "2",
            title = "Требуется консультация"
        )

        val REQUEST_IMPROVEMENT = TicketReason(
            id = "4",
            title = "Запрос на улучшение или доработку"
        )

        val ERROR = TicketReason(
            id = "3",
            title = "Ошибка"
        )

        @JvmField
        val CREATOR: Parcelable.Creator<TicketReason> = Creator()
    }
}
