/*
 * Carries one news card as drawable and string resource ids, a Pro-tariff flag and its required
 * actions, and converts it to and from an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, since the parcel stores
 * no field names.
 */
package com.telravia.mobile.model.ui

import android.os.Parcel
import android.os.Parcelable
import com.telravia.mobile.model.news.TelraviaNew
import com.telravia.mobile.model.user.GrantedAction

data class News(
    val iconResId: Int,
    val titleResId: Int?,
    val descriptionResId: Int,
    val isProTariffRequired: Boolean = false,
    override val requiredActions: List<GrantedAction> = emptyList(),
) : TelraviaNew {

    /** A news item as the "what's new" list writes it: image, title and description resources. */
    constructor(
        image: Int,
        title: Int,
        description: Int,
        isProTariffRequired: Boolean,
        requiredPermissions: List<GrantedAction> = emptyList(),
    ) : this(image, title as Int?, description, isProTariffRequired, requiredPermissions)

    companion object CREATOR : Parcelable.Creator<News> {
        // Fields are read back in writeToParcel's order; the title is preceded by a flag, so a
        // parcel holding 0 gives a null title and one holding 1, 42 gives titleResId 42.
        override fun createFromParcel(parcel: Parcel) = News(
            iconResId = parcel.readInt(),
            titleResId = if (parcel.readInt() == 0) null else parcel.readInt(),
            descriptionResId = parcel.readInt(),
            isProTariffRequired = parcel.readInt() != 0,
            requiredActions = mutableListOf<GrantedAction>().apply {
                // The stored count sets how many actions are read, and a null entry throws on !!.
                repeat(parcel.readInt()) { add(parcel.readParcelable(News::class.java.classLoader)!!) }
            }
        )

        override fun newArray(size: Int): Array<News?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(iconResId)
            if (titleResId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(titleResId)
            }
            writeInt(descriptionResId)
            writeInt(if (isProTariffRequired) 1 else 0)
            writeInt(requiredActions.size)
            requiredActions.forEach { writeParcelable(it, flags) }
        }
    }
}
