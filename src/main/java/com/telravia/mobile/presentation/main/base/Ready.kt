/*
 * Ready is the loaded list state: the full list, the custom fields, and two flags, and it can be
 * sent through a Parcel. writeToParcel and the CREATOR companion must use the same field order.
 * Each list goes as a size followed by its items, and then the two flags go as 0/1 ints. On
 * reading, the lists are built as nullable lists and cast to non-null lists for the constructor.
 */
package com.telravia.mobile.presentation.main.base

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.presentation.main.base.ViewState.WList

class Ready(
    override val entireList: List<Parcelable>,
    override val customFields: List<Parcelable>,
    override val invalidateMenuOptions: Boolean = false,
    val silentUpdate: Boolean = false
) : WList() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The size prefix tells the reader how many items to read, so two entries write 2 and
            // then two parcelables.
            writeInt(entireList.size)
            entireList.iterator().forEach { writeParcelable(it, flags) }
            writeInt(customFields.size)
            customFields.iterator().forEach { writeParcelable(it, flags) }
            writeInt(if (invalidateMenuOptions) 1 else 0)
            writeInt(if (silentUpdate) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Ready> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Ready {
            val entireListSize = parcel.readInt()
            val entireList = ArrayList<Parcelable?>(entireListSize)
            repeat(entireListSize) {
                entireList.add(parcel.readParcelable(Ready::class.java.classLoader))
            }
            val customFieldsSize = parcel.readInt()
            val customFields= ArrayList<Parcelable?>(customFieldsSize)
            repeat(customFieldsSize) {
                customFields.add(parcel.readParcelable(Ready::class.java.classLoader))
            }
            // Any nonzero int reads as true, which matches the 1/0 written above. silentUpdate is
            // read last, so the two flags must stay in this order.
            val invalidateMenuOptions = parcel.readInt() != 0
            val silentUpdate = parcel.readInt() != 0
            return Ready(
                entireList as List<Parcelable>,
                customFields as List<Parcelable>,
                invalidateMenuOptions,
                silentUpdate
            )
        }

        override fun newArray(size: Int): Array<Ready?> {
            return arrayOfNulls(size)
        }
    }
}
