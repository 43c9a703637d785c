/*
 * List state of the sorting view state, holding the items, the sort direction and a silentUpdate
 * flag. writeToParcel hands the list and parcel to a helper, then writes each item it iterates as
 * a Parcelable, then the direction, then the flag as 1 or 0. CREATOR, built with argument 20, is
 * the reading side and has to follow the same order.
 */
package com.telravia.mobile.presentation.main.pick.sorting;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.model.orderby.Direction;
import com.telravia.mobile.presentation.main.passcode.PasscodeVM$Args$Creator;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewState$WList extends ViewState {
    public static final Parcelable.Creator<ViewState$WList> CREATOR = new PasscodeVM$Args$Creator(20);
    public final Direction direction;
    /**
     * This is a raw List, and every element must be Parcelable, or the cast in writeToParcel
     * throws ClassCastException.
     */
    public final List list;
    public final boolean silentUpdate;

    public int describeContents() {
        return 0;
    }

    public ViewState$WList(List list, Direction direction, boolean silentUpdate) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.list = list;
        this.direction = direction;
        this.silentUpdate = silentUpdate;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The helper receives both the list and the parcel and returns the iterator that the loop
        // below walks.
        Iterator iterator = GeneratedCodeHelpers.writeSizeAndIterate(this.list, parcel);
        while (iterator.hasNext()) {
            parcel.writeParcelable((Parcelable) iterator.next(), flags);
        }
        parcel.writeParcelable(this.direction, flags);
        parcel.writeInt(this.silentUpdate ? 1 : 0);
    }
}
