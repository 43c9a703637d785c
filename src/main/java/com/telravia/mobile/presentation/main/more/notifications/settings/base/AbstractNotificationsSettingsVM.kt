package com.telravia.mobile.presentation.main.more.notifications.settings.base

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModel

abstract class AbstractNotificationsSettingsVM : ViewModel() {

    abstract val list: List<AbstractNotificationsSettingsFragment.Item<*, *>>

    /**
     * Parcel has no set writer, so the size is written first, then each element, and read back in
     * that order.
     */
    class ParcelableSetWrapper(
        val value: Set<Parcelable>
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(value.size)
            for (element in value) {
                dest.writeParcelable(element, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<ParcelableSetWrapper> {
            override fun createFromParcel(parcel: Parcel): ParcelableSetWrapper {
                val size = parcel.readInt()
                // LinkedHashSet keeps the written order; the capacity comes from the stored size.
                val value = LinkedHashSet<Parcelable>(size)
                for (i in 0 until size) {
                    // A null element read back throws here.
                    value.add(parcel.readParcelable<Parcelable>(ParcelableSetWrapper::class.java.classLoader)!!)
                }
                return ParcelableSetWrapper(value)
            }

            override fun newArray(size: Int): Array<ParcelableSetWrapper?> {
                return arrayOfNulls(size)
            }
        }

    }
}
