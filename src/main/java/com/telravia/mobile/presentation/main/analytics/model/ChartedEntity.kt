package com.telravia.mobile.presentation.main.analytics.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.telravia.mobile.R
import com.telravia.mobile.model.analytics.AnalyticsCallType
import com.telravia.mobile.model.mg.channel.MGChannel

/**
 * What one series of a chart stands for. Colour and visibility are set by the chart and legend,
 * are not parcelled and never take part in equals or hashCode.
 */
sealed class ChartedEntity(
    @ColorRes var colorResId: Int,
    var isVisible: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Everything at once: one series in blue. */
    object All : ChartedEntity(R.color.blue_400, true) {
        // Only a constant 1 is written, so the parcel position stays in step.
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<All> {
            override fun createFromParcel(parcel: Parcel): All {
                parcel.readInt()
                return All
            }

            override fun newArray(size: Int): Array<All?> = arrayOfNulls(size)
        }
    }

    /** The calls of one type, in that type's colour. */
    class CallType(val type: AnalyticsCallType) : ChartedEntity(colorResIdFor(type), true) {
        // The type is stored by constant name, not ordinal.
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(type.name)

        override fun equals(other: Any?): Boolean = other is CallType && other.type == type

        override fun hashCode(): Int = type.hashCode()

        override fun toString(): String = "CallType(type=$type)"

        companion object CREATOR : Parcelable.Creator<CallType> {
            override fun createFromParcel(parcel: Parcel): CallType =
                CallType(AnalyticsCallType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<CallType?> = arrayOfNulls(size)

            @ColorRes
            private fun colorResIdFor(type: AnalyticsCallType): Int = when (type) {
                AnalyticsCallType.RECEIVED -> R.color.green_400
                AnalyticsCallType.MISSED -> R.color.red_400
                AnalyticsCallType.OUTGOING_ANSWERED -> R.color.blue_400
                AnalyticsCallType.OUTGOING_UNANSWERED -> R.color.yellow_400
            }
        }
    }

    /** The dialogs of one channel; its colour is given by its place in the chart. */
    class Channel(val channel: MGChannel) : ChartedEntity(R.color.blue_400, true) {
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(channel, flags)

        override fun equals(other: Any?): Boolean = other is Channel && other.channel == channel

        override fun hashCode(): Int = channel.hashCode()

        override fun toString(): String = "Channel(channel=$channel)"

        companion object CREATOR : Parcelable.Creator<Channel> {
            override fun createFromParcel(parcel: Parcel): Channel =
                Channel(parcel.readParcelable(MGChannel::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<Channel?> = arrayOfNulls(size)
        }
    }

    /** The figures of one user (manager); its colour is given by its place in the chart. */
    class User(val user: com.telravia.mobile.model.user.User.Set1) : ChartedEntity(R.color.blue_400, true) {
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(user, flags)

        override fun equals(other: Any?): Boolean = other is User && other.user == user

        override fun hashCode(): Int = user.hashCode()

        override fun toString(): String = "User(user=$user)"

        companion object CREATOR : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User =
                User(parcel.readParcelable(com.telravia.mobile.model.user.User.Set1::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
