/*
 * Holds optional criteria for filtering tickets, where null means the criterion is not applied.
 * isFilterSet and clearFilters let callers test and reset all six criteria together. writeToParcel
 * and CREATOR must handle the fields in the same order, because Parcel data carries no field
 * names. Dates travel as epoch-day longs, and other nullable values are preceded by a 1/0 presence
 * int.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.ticket.ReadType
import com.telravia.mobile.model.ticket.TicketStatusGroup
import com.telravia.mobile.model.user.User
import java.time.LocalDate

data class TicketFilter(
    var createdAtFrom: LocalDate? = null,
    var createdAtTo: LocalDate? = null,
    var read: ReadType? = null,
    var search: String? = null,
    var status: TicketStatusGroup? = null,
    var user: User.Set1? = null
) : Filter, Parcelable {
    /**
     * True as soon as any one criterion is non-null, so an empty search string still counts as a
     * set filter.
     */
    override fun isFilterSet() =
        createdAtFrom != null || createdAtTo != null || read != null || search != null || status != null || user != null

    override fun clearFilters() {
        createdAtFrom = null
        createdAtTo = null
        read = null
        search = null
        status = null
        user = null
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TicketFilter> {
            override fun createFromParcel(parcel: Parcel): TicketFilter {
                // Each flag int read here decides whether a value follows it: a 0 means
                // writeToParcel wrote nothing more for that field, so the next read belongs to the
                // next field.
                return TicketFilter(
                    if (parcel.readInt() != 0) LocalDate.ofEpochDay(parcel.readLong()) else null,
                    if (parcel.readInt() != 0) LocalDate.ofEpochDay(parcel.readLong()) else null,
                    if (parcel.readInt() != 0) ReadType.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) TicketStatusGroup.CREATOR.createFromParcel(parcel) else null,
                    parcel.readParcelable(TicketFilter::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<TicketFilter?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A set date is written as 1 followed by its epoch-day long, and a null date as a single
        // 0, which matches the readInt/readLong pair in createFromParcel.
        createdAtFrom?.let {
            parcel.writeInt(1)
            parcel.writeLong(it.toEpochDay())
        } ?: parcel.writeInt(0)
        createdAtTo?.let {
            parcel.writeInt(1)
            parcel.writeLong(it.toEpochDay())
        } ?: parcel.writeInt(0)
        read?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // search and user get no presence flag because writeString and writeParcelable record null
        // themselves.
        parcel.writeString(search)
        status?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeParcelable(user, flags)
    }
}
