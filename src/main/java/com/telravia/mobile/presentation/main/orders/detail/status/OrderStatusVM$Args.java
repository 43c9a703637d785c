/*
 * Carries the status screen's arguments as a Parcelable: the current selection, two mode flags, an
 * optional whitelist, a required request key and a payload. writeToParcel writes these fields in a
 * fixed order, and CREATOR must read them back in that same order for a round trip to give the
 * same values.
 */
package com.telravia.mobile.presentation.main.orders.detail.status;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.TelraviaApp$$ExternalSyntheticOutline0;
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCode$Creator;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderStatusVM$Args implements Parcelable {
    public static final Parcelable.Creator<OrderStatusVM$Args> CREATOR = new MarkingCode$Creator(27);
    public final List selectedItems;
    public final boolean isSingleMode;
    public final boolean isOrderMode;
    public final List whitelistItems;
    public final String requestKey;
    public final Parcelable payload;
    
    public OrderStatusVM$Args(List selectedItems, boolean isSingleMode, boolean isOrderMode, List whitelistItems, String requestKey, Parcelable payload) {
        // requestKey is the only argument checked for null; both lists and the payload may be
        // null.
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        this.selectedItems = selectedItems;
        this.isSingleMode = isSingleMode;
        this.isOrderMode = isOrderMode;
        this.whitelistItems = whitelistItems;
        this.requestKey = requestKey;
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List list = selectedItems;
        // A null list is written as a single int 0, so a reader can tell it apart from a present
        // list, whose items follow one by one through writeParcelable.
        if (list == null) {
            parcel.writeInt(0);
        } else {
            Iterator iterator = TelraviaApp$$ExternalSyntheticOutline0.m(parcel, 1, list);
            while (iterator.hasNext()) {
                parcel.writeParcelable((Parcelable) iterator.next(), flags);
            }
        }
        // Each boolean is stored as an int, with 1 for true and 0 for false.
        parcel.writeInt(this.isSingleMode ? 1 : 0);
        parcel.writeInt(this.isOrderMode ? 1 : 0);
        List whitelist = whitelistItems;
        if (whitelist == null) {
            parcel.writeInt(0);
        } else {
            Iterator whitelistIterator = TelraviaApp$$ExternalSyntheticOutline0.m(parcel, 1, whitelist);
            while (whitelistIterator.hasNext()) {
                parcel.writeParcelable((Parcelable) whitelistIterator.next(), flags);
            }
        }
        // The key and payload come last, after the second list, so reading them depends on both
        // lists having been read first.
        parcel.writeString(requestKey);
        parcel.writeParcelable(payload, flags);
    }
}
