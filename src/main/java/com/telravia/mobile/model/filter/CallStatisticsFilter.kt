/*
 * Holds the criteria for call statistics (a date range, managers, manager groups and sites) and
 * carries them through Android parcels. The parcel constructor and writeToParcel use the same
 * order and framing: an int flag per field (0 for null, 1 for present), and for lists an element
 * count followed by the elements. managersSimple turns the selected managers into one display
 * string. isFilterSet reports whether anything is selected, and clearFilters resets all of it.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable

import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.other.Site
import com.telravia.mobile.model.user.Group
import com.telravia.mobile.model.user.User

data class CallStatisticsFilter(
    var date: RelativeDateRange? = null,
    var manager: List<User.Set1>? = null,
    var managerGroup: List<Group.Set1>? = null,
    var site: List<Site>? = null,
) : Parcelable, Filter {
    /**
     * Joins the managers' nickNames with ", ", so managers A and B give "A, B". A null or empty
     * list yields null instead of an empty string.
     */
    val managersSimple: String?
        get() {
            return manager?.ifEmpty { null }?.joinToString(", ") { "${it.nickName}" }
        }

    /**
     * Nulls all four fields, after which isFilterSet returns false.
     */
    override fun clearFilters() {
        date = null
        manager = null
        managerGroup = null
        site = null
    }

    /**
     * Uses isNullOrEmpty, so an empty list counts the same as no selection. The date range matters
     * only when one of its bounds is set.
     */
    override fun isFilterSet(): Boolean {
        return date?.dateFrom != null ||
                date?.dateTo != null ||
                !manager.isNullOrEmpty() ||
                !managerGroup.isNullOrEmpty() ||
                !site.isNullOrEmpty()
    }

    /**
     * Reads fields in the order writeToParcel writes them. In each list block, the count is read
     * once, when the range is built, right after the presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                RelativeDateRange.CREATOR.createFromParcel(this)
            }
        },
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                val list = mutableListOf<User.Set1>()
                for (c in 0..<readInt()) {
                    list.add(User.Set1.CREATOR.createFromParcel(this))
                }
                list
            }
        },
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                val list = mutableListOf<Group.Set1>()
                for (c in 0..<readInt()) {
                    list.add(Group.Set1.CREATOR.createFromParcel(this))
                }
                list
            }
        },
        parcel.run {
            if (readInt() == 0) {
                null
            } else {
                val list = mutableListOf<Site>()
                for (c in 0..<readInt()) {
                    list.add(Site.CREATOR.createFromParcel(this))
                }
                list
            }
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mirrors the parcel constructor: two groups, for example, write 1, 2 and then two Group.Set1
     * records. The !! calls follow the null checks because var properties cannot be smart-cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (date == null) {
                writeInt(0)
            } else {
                writeInt(1)
                date!!.writeToParcel(parcel, flags)
            }
            if (manager == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(manager!!.size)
                manager!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (managerGroup == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(managerGroup!!.size)
                managerGroup!!.forEach {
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
        }
    }

    /**
     * The companion is named CREATOR because that is the name Android looks up to rebuild
     * instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CallStatisticsFilter> {
        override fun createFromParcel(parcel: Parcel): CallStatisticsFilter {
            return CallStatisticsFilter(parcel)
        }

        override fun newArray(size: Int): Array<CallStatisticsFilter?> {
            return arrayOfNulls(size)
        }
    }
}
