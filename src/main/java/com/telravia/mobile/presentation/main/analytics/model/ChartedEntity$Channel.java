/*
 * A visible ChartedEntity variant that wraps one channel. It equals another when the channels are
 * equal, and it is parceled by nesting the channel.
 */
package com.telravia.mobile.presentation.main.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.channel.MGChannel;
import com.telravia.mobile.presentation.main.address.AddressVM$Args$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class ChartedEntity$Channel extends ChartedEntity {
    public static final Parcelable.Creator<ChartedEntity$Channel> CREATOR = new AddressVM$Args$Creator(10);
    public final MGChannel channel;

    public ChartedEntity$Channel(MGChannel mGChannel) {
        // The color argument 0 is never used: mask 3 sets the low bit, so colorResId becomes
        // blue_400, and it also sets the visible flag.
        super(0, 3);
        Intrinsics.checkNotNullParameter(mGChannel, "channel");
        this.channel = mGChannel;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartedEntity$Channel)) {
            return false;
        }
        ChartedEntity$Channel chartedEntity$Channel = (ChartedEntity$Channel) obj;
        // Delegates to the channel's equals; colorResId and isVisible take no part.
        return Intrinsics.areEqual(this.channel, chartedEntity$Channel.channel);
    }

    public final int hashCode() {
        return this.channel.hashCode();
    }

    public final String toString() {
        return "Channel(channel=" + this.channel + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // writeParcelable records the channel's class along with its data and passes the flags on.
        parcel.writeParcelable(this.channel, i);
    }
}
