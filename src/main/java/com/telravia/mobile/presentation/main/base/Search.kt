/*
 * Search is the search view state: the full list, the custom fields, a separate visibleList and
 * the menu flag, and it can be sent through a Parcel. writeToParcel writes three lists, each with
 * its size first, and then the flag. CREATOR reads them back in that same order. It has only one
 * boolean, since there is no silentUpdate here.
 */
package com.telravia.mobile.presentation.main.base

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.presentation.main.base.ViewState.WList

class Search(
    override val invalidateMenuOptions: Boolean,
    override val entireList: List<Parcelable>,
    override val customFields: List<Parcelable>,
    val visibleList: List<Parcelable>
) : WList() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(entireList.size)
            entireList.iterator().forEach { writeParcelable(it, flags) }
            writeInt(customFields.size)
            customFields.iterator().forEach { writeParcelable(it, flags) }
            writeInt(visibleList.size)
            visibleList.iterator().forEach { writeParcelable(it, flags) }
            // The flag is written after all the lists even though it is the first constructor
            // parameter, so the reader must read it last.
            writeInt(if (invalidateMenuOptions) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Search> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Search {
            val entireListSize = parcel.readInt()
            // A size of 3 reads exactly three parcelables before the next size. The entries are
            // nullable here and are cast to non-null lists below.
            val entireList = ArrayList<Parcelable?>(entireListSize)
            repeat(entireListSize) {
                entireList.add(parcel.readParcelable(Search::class.java.classLoader))
            }
            val customFieldsSize = parcel.readInt()
            val customFields= ArrayList<Parcelable?>(customFieldsSize)
            repeat(customFieldsSize) {
                customFields.add(parcel.readParcelable(Search::class.java.classLoader))
            }
            val visibleListSize = parcel.readInt()
            val visibleList = ArrayList<Parcelable?>(visibleListSize)
            repeat(visibleListSize) {
                visibleList.add(parcel.readParcelable(Search::class.java.classLoader))
            }
            val invalidateMenuOptions = parcel.readInt() != 0
            // The constructor order differs from the parcel order, so invalidateMenuOptions is
            // passed first here even though it was read last.
            return Search(
                invalidateMenuOptions,
                entireList as List<Parcelable>,
                customFields as List<Parcelable>,
                visibleList as List<Parcelable>
            )
        }

        override fun newArray(size: Int): Array<Search?> {
            return arrayOfNulls(size)
        }
    }
}
