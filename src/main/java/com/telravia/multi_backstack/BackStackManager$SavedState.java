package com.telravia.multi_backstack;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.Chat$Set1$$ExternalSyntheticOutline0;
import com.yandex.metrica.CounterConfiguration$a;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackManager$SavedState implements Parcelable {
    public static final Parcelable.Creator<BackStackManager$SavedState> CREATOR = new CounterConfiguration$a(18);
    public final List backStacks;

    public BackStackManager$SavedState(AbstractList backStacks) {
        Intrinsics.checkNotNullParameter("backStacks", backStacks);
        this.backStacks = backStacks;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter("out", parcel);
        Iterator iterator = Chat$Set1$$ExternalSyntheticOutline0.m(this.backStacks, parcel);
        while (iterator.hasNext()) {
            ((BackStack) iterator.next()).writeToParcel(parcel, i);
        }
    }
}
