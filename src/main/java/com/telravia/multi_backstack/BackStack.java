package com.telravia.multi_backstack;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.Chat$Set1$$ExternalSyntheticOutline0;
import com.yandex.metrica.CounterConfiguration$a;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BackStack implements Parcelable {
    public static final Parcelable.Creator<BackStack> CREATOR = new CounterConfiguration$a(16);
    public final int hostId;
    public final List entries;

    public BackStack(AbstractList entries, int hostId) {
        this.hostId = hostId;
        this.entries = entries;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter("out", parcel);
        parcel.writeInt(this.hostId);
        Iterator iterator = Chat$Set1$$ExternalSyntheticOutline0.m(this.entries, parcel);
        while (iterator.hasNext()) {
            ((BackStackEntry) iterator.next()).writeToParcel(parcel, i);
        }
    }
}
