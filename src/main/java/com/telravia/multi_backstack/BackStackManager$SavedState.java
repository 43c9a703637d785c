/*
 * Parcelable snapshot of several back stacks. It writes their count, then each BackStack inline,
 * so the parcel holds the count and then, for each stack, its host id, entry count and entries. A
 * reader must follow that nesting exactly.
 */
package com.telravia.multi_backstack;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackManager$SavedState implements Parcelable {
    public static final Parcelable.Creator<BackStackManager$SavedState> CREATOR = new BackStackParcelableCreator(18);
    public final List<BackStack> backStacks;

    public BackStackManager$SavedState(AbstractList<BackStack> backStacks) {
        Intrinsics.checkNotNullParameter(backStacks, "backStacks");
        this.backStacks = backStacks;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // An empty list writes only the count 0.
        parcel.writeInt(this.backStacks.size());
        Iterator iterator = this.backStacks.iterator();
        while (iterator.hasNext()) {
            ((BackStack) iterator.next()).writeToParcel(parcel, i);
        }
    }
}
