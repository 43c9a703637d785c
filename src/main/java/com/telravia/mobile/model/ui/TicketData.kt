/*
 * Holds a support ticket's subject, message, reason and topic, defaulting to a consultation on
 * accounting and tariffs, and parcels the two strings before the reason and subject objects.
 */
package com.telravia.mobile.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.ticket.TicketReason
import com.telravia.mobile.model.ticket.TicketSubject

class TicketData(
    val subject: String,
    val message: String,
    val ticketReason: TicketReason = TicketReason.CONSULTATION_REQUIRED,
    val ticketSubject: TicketSubject = TicketSubject.ACCOUNTING_AND_TARIFFS,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TicketData> {
        /**
         * Fields are read in writeToParcel's order, and each string uses !!, so a parcel carrying
         * a null string here throws instead of building a ticket.
         */
        override fun createFromParcel(parcel: Parcel) = TicketData(
            subject = parcel.readString()!!,
            message = parcel.readString()!!,
            ticketReason = TicketReason.CREATOR.createFromParcel(parcel),
            ticketSubject = TicketSubject.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<TicketData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(subject)
            writeString(message)
            ticketReason.writeToParcel(dest, flags)
            ticketSubject.writeToParcel(dest, flags)
        }
    }
}
