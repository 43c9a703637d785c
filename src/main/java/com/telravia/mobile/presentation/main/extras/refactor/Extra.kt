package com.telravia.mobile.presentation.main.extras.refactor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telravia.mobile.R

data class Extra(
    override val id: String,
    val title: String? = null,
    val description: String? = null,
    @DrawableRes val icon: Int = 0,
    val payload: Parcelable? = null,
    val isAvailable: Boolean = true,
    @StringRes val unavailableExplanation: Int = R.string.item_unavailable
) : Parcelable, IExtra {

    /**
     * A choice shown as [value] whose source object [source] travels as its payload (the form the
     * simple pickers' callers use).
     */
    constructor(id: String, value: String?, description: String? = null, source: Parcelable?) :
        this(id, title = value, description = description, payload = source)

    /**
     * A row named [name] standing for [value] (its payload); a row not [isEnabled] can't be picked,
     * and a tap on it explains why with [onClickFallbackStringId].
     */
    constructor(
        id: String,
        name: String?,
        description: String?,
        value: Parcelable?,
        isEnabled: Boolean = true,
        @StringRes onClickFallbackStringId: Int = R.string.item_unavailable,
    ) : this(id, name, description, 0, value, isEnabled, onClickFallbackStringId)

    /** A row named [name] with the icon [iconRes], standing for [raw] (its payload). */
    constructor(id: String, name: String?, @DrawableRes iconRes: Int, raw: Parcelable?) :
        this(id, title = name, icon = iconRes, payload = raw)

    /** A row captioned [text] that stands for [data] (its payload). */
    constructor(id: String, text: String?, data: Parcelable? = null) : this(id, title = text, payload = data)

    /**
     * Parcel is read by position, so these writes must stay in the same order as the reads in
     * createFromParcel; reordering either side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(icon)
        parcel.writeParcelable(payload, flags)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeInt(unavailableExplanation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Extra> {

        override fun createFromParcel(parcel: Parcel): Extra {
            // The id is always written non-null, so readString()!! fails only on a parcel not made
            // by writeToParcel. The class loader lets the payload's concrete Parcelable type be
            // resolved.
            return Extra(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readParcelable(Extra::class.java.classLoader),
                parcel.readInt() == 1,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<Extra?> {
            return arrayOfNulls(size)
        }
    }
}
