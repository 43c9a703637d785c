/*
 * Holds an analytics chat filter: an optional relative date range plus chosen managers and
 * channels, kept mutable so a screen can set or reset them in place. isFilterSet and clearFilters
 * report and reset that state, and the two Simple properties join names into display text.
 * Parceling writes a 0/1 presence flag before each field, and lists also carry their size before
 * their items, so CREATOR must read flags, sizes and items in exactly the order writeToParcel
 * writes them.
 */
package com.telravia.mobile.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.mg.channel.MGChannel
import com.telravia.mobile.model.user.User

data class AnalyticsChatsFilter(
    var date: RelativeDateRange? = null,
    var managers: List<User.Set1>? = null,
    var channels: List<MGChannel>? = null,
) : Parcelable, Filter {

    /**
     * An empty list counts as unset just like null, while a date counts only when its own isSet
     * returns true.
     */
    override fun isFilterSet(): Boolean =
        date?.isSet() == true ||
                !managers.isNullOrEmpty() ||
                !channels.isNullOrEmpty()

    override fun clearFilters() {
        date = null
        managers = null
        channels = null
    }

    /**
     * Null when no list exists; a channel without a name adds an empty entry, so names A, null and
     * B give "A, , B".
     */
    val channelsSimple: String?
        get() = channels?.joinToString(
            separator = ", ",
            transform = channelName,
        )

    val managersSimple: String?
        get() = managers?.joinToString(
            separator = ", ",
            transform = managerName,
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        date.let { date ->
            if (date == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                date.writeToParcel(parcel, flags)
            }
        }
        managers.let { managers ->
            if (managers == null) parcel.writeInt(0)
            else {
                // For two managers this writes 1, then 2, then each manager's own fields;
                // createFromParcel reads the flag, then the count that drives repeat.
                parcel.writeInt(1)
                parcel.writeInt(managers.size)
                managers.forEach { it.writeToParcel(parcel, flags) }
            }
        }
        channels.let { channels ->
            if (channels == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(channels.size)
                channels.forEach { it.writeToParcel(parcel, flags) }
            }
        }
    }

    companion object {
        private val channelName: (MGChannel) -> String = { it.name.orEmpty() }

        private val managerName: (User.Set1) -> String = { it.firstName.orEmpty() }

        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsChatsFilter> =
            object : Parcelable.Creator<AnalyticsChatsFilter> {
                override fun createFromParcel(parcel: Parcel): AnalyticsChatsFilter =
                    AnalyticsChatsFilter(
                        date = if (parcel.readInt() == 0) null
                        else RelativeDateRange.CREATOR.createFromParcel(parcel),
                        managers = if (parcel.readInt() == 0) null
                        else buildList { repeat(parcel.readInt()) { add(User.Set1.CREATOR.createFromParcel(parcel)) } },
                        channels = if (parcel.readInt() == 0) null
                        else buildList { repeat(parcel.readInt()) { add(MGChannel.CREATOR.createFromParcel(parcel)) } },
                    )

                override fun newArray(size: Int): Array<AnalyticsChatsFilter?> = arrayOfNulls(size)
            }
    }
}
