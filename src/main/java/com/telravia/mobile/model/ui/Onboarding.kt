/*
 * Pairs a News card with a button label resource and parcels it by writing the News fields first
 * and the label id after them, so createFromParcel must read them back in that same order.
 */
package com.telravia.mobile.model.ui

import android.os.Parcel
import android.os.Parcelable

data class Onboarding(
    val news: News,
    val btnTextResId: Int,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Onboarding> {
        override fun createFromParcel(parcel: Parcel) = Onboarding(
            news = News.createFromParcel(parcel),
            btnTextResId = parcel.readInt()
        )

        override fun newArray(size: Int): Array<Onboarding?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        news.writeToParcel(dest, flags)
        dest.writeInt(btnTextResId)
    }
}
