/*
 * Carries corporate-customer list criteria as a parcelable Filter that can be reset: a creation
 * date range, managers, search text and sites. Dates cross parcels through the epoch-day parceler
 * declared here, and the two simple properties turn the lists into display text.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.User
import java.time.LocalDate
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/** Writes a date to a parcel as its epoch day. */
internal object LocalDateEpochDayParceler : Parceler<LocalDate> {
    /**
     * Reads back the long that write stored and treats it as a day count from the epoch, so the
     * date survives the round trip unchanged.
     */
    override fun create(parcel: Parcel): LocalDate = LocalDate.ofEpochDay(parcel.readLong())

    override fun LocalDate.write(parcel: Parcel, flags: Int) {
        parcel.writeLong(toEpochDay())
    }
}

/**
 * The TypeParceler makes Parcelize write both LocalDate fields through the epoch-day parceler.
 */
@Parcelize
@TypeParceler<LocalDate, LocalDateEpochDayParceler>()
data class CustomerCorporateFilter(
    var createdAtFrom: LocalDate? = null,
    var createdAtTo: LocalDate? = null,
    var manager: List<User.Set1>? = null,
    var search: String? = null,
    var site: List<Site>? = null,
) : Parcelable, Filter {

    // Joins the nicknames with ", ", so two managers give "A, B". A null list gives an empty
    // string, and a null nickname gives the text "null".
    val managersSimple: String
        get() = manager?.joinToString { it.nickName.toString() } ?: ""

    val sitesSimple: String
        get() = site?.joinToString { it.name.toString() } ?: ""

    // search is not checked, so a filter with only search text counts as unset, even though
    // clearFilters resets it.
    override fun isFilterSet(): Boolean {
        return createdAtFrom != null || createdAtTo != null || manager != null || site != null
    }

    override fun clearFilters() {
        createdAtFrom = null
        createdAtTo = null
        manager = null
        search = null
        site = null
    }
}
