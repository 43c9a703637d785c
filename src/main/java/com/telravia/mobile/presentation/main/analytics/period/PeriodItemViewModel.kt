/*
 * Holds the period picker's arguments and the periods that belong to the requested group. Args
 * comes from the saved state handle under a fixed key. Items are taken from every
 * AnalyticsPeriodRelative value whose group matches, keeping enum declaration order.
 */
package com.telravia.mobile.presentation.main.analytics.period

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.telravia.core.android.getOrThrow
import com.telravia.mobile.model.analytics.AnalyticsPeriodRelative
import com.telravia.mobile.model.analytics.PeriodGroup

class PeriodItemViewModel(handle: SavedStateHandle) : ViewModel() {
    val args = handle.getOrThrow<Args>("KEY_ARGS_PERIOD_ITEM")

    /**
     * A group with no matching values gives an empty list, so the screen shows no rows.
     */
    val items = AnalyticsPeriodRelative.values().filterTo(ArrayList()) {
        it.group == args.periodGroup
    }

    /**
     * selectedItem is a var so the fragment can change the selection in place. The change lives on
     * this instance.
     */
    class Args(
        val requestKey: String,
        val periodGroup: PeriodGroup,
        var selectedItem: AnalyticsPeriodRelative?
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The write order (string, group, selection) must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(requestKey)
            writeParcelable(periodGroup, flags)
            writeParcelable(selectedItem, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = object : Parcelable.Creator<Args> {
                // requestKey and periodGroup are asserted non-null on read, while the selection
                // may come back null, matching its nullable field.
                override fun createFromParcel(parcel: Parcel): Args = Args(
                    parcel.readString()!!,
                    parcel.readParcelable<PeriodGroup>(PeriodGroup::class.java.classLoader)!!,
                    parcel.readParcelable<AnalyticsPeriodRelative>(AnalyticsPeriodRelative::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
            }
        }
    }
}
