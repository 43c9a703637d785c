/*
 * Holds the criteria for filtering a list of calls and carries them between Android components as
 * a Parcelable. The parcel constructor and writeToParcel share one field order, date through type.
 * Most fields are framed by an int flag (0 for null, 1 for present) followed by the payload, and
 * list fields add an element count after the flag. phone and transcription skip the flag and go
 * straight through writeString/readString. isFilterSet reports whether any checked criterion is
 * active, and clearFilters resets the mutable ones.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable

import com.telravia.core.isNotEmpty
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.call.CallResult
import com.telravia.mobile.model.call.CallType
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.User

data class CallFilter(
    var date: RelativeDateRange? = null,
    var durationFrom: Int? = null,
    var durationTo: Int? = null,
    var customer: Customer.Set1? = null,
    var manager: List<User.Set1>? = null,
    var phone: String? = null,
    var results: List<CallResult>? = null,
    var site: List<Site>? = null,
    val transcription: String? = null,
    var type: CallType? = null,
) : Parcelable, Filter {
    /**
     * Returns true as soon as any listed criterion holds. A date range counts only when one of its
     * bounds is non-null, so a RelativeDateRange whose dateFrom and dateTo are both null does not
     * set the filter by itself.
     */
    override fun isFilterSet(): Boolean {
        return date?.dateFrom != null ||
                date?.dateTo != null ||
                durationFrom != null ||
                durationTo != null ||
                customer != null ||
                manager.isNotEmpty() ||
                phone != null ||
                results.isNotEmpty() ||
                site.isNotEmpty() ||
                type != null
    }

    /**
     * Rebuilds a filter by reading values in exactly the order writeToParcel wrote them. Kotlin
     * evaluates constructor arguments left to right, so each block consumes its own flag and
     * payload before the next block starts. Any change to field order or framing must be made here
     * and in writeToParcel together, or every later field is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                RelativeDateRange.CREATOR.createFromParcel(this)
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            Customer.Set1.CREATOR.createFromParcel(parcel)
        },
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                arrayListOf<User.Set1>().also { list ->
                    for (c in 0..<readInt()) {
                        list.add(User.Set1.CREATOR.createFromParcel(this))
                    }
                }
            }
        },
        parcel.readString(),
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                arrayListOf<CallResult>().also { list ->
                    for (c in 0..<readInt()) {
                        list.add(CallResult.CREATOR.createFromParcel(this))
                    }
                }
            }
        },
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                arrayListOf<Site>().also { list ->
                    for (c in 0..<readInt()) {
                        list.add(Site.CREATOR.createFromParcel(this))
                    }
                }
            }
        },
        parcel.readString(),
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                CallType.CREATOR.createFromParcel(this)
            }
        }
    )

    /**
     * Writes the layout the parcel constructor expects. The !! calls follow the null checks
     * because var properties cannot be smart-cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (date == null) {
                writeInt(0)
            } else {
                writeInt(1)
                date!!.writeToParcel(parcel, flags)
            }
            if (durationFrom == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(durationFrom!!)
            }
            if (durationTo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(durationTo!!)
            }
            if (customer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                customer!!.writeToParcel(parcel, flags)
            }
            if (manager == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count comes before the elements so the reader knows how many User.Set1
                // records to consume.
                writeInt(manager!!.size)
                manager!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeString(phone)
            if (results == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(results!!.size)
                results!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (site == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(site!!.size)
                site!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            writeString(transcription)
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                type!!.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sets each var criterion back to null. transcription is declared val and keeps its value.
     */
    override fun clearFilters() {
        date = null
        durationFrom = null
        durationTo = null
        customer = null
        manager = null
        phone = null
        results = null
        site = null
        type = null
    }

    /**
     * Named CREATOR so Android's Parcelable machinery finds it as the class's static field.
     * newArray returns an array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CallFilter> {
        override fun createFromParcel(parcel: Parcel): CallFilter {
            return CallFilter(parcel)
        }

        override fun newArray(size: Int): Array<CallFilter?> {
            return arrayOfNulls(size)
        }
    }
}
