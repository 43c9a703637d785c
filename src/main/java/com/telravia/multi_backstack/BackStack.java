/*
 * Parcelable stack of fragment entries tied to a host id. writeToParcel writes the host id, then
 * the entry count, then each entry inline through the entry's own writeToParcel. No class names
 * are written, so a reader must take the same order and types.
 */
package com.telravia.multi_backstack;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BackStack implements Parcelable {
    public static final Parcelable.Creator<BackStack> CREATOR = new BackStackParcelableCreator(16);
    public final int hostId;
    public final List<BackStackEntry> entries;

    public BackStack(AbstractList<BackStackEntry> entries, int hostId) {
        this.hostId = hostId;
        this.entries = entries;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // An empty stack writes just the host id and a zero count.
        parcel.writeInt(this.hostId);
        parcel.writeInt(this.entries.size());
        Iterator iterator = this.entries.iterator();
        while (iterator.hasNext()) {
            ((BackStackEntry) iterator.next()).writeToParcel(parcel, i);
        }
    }
}
