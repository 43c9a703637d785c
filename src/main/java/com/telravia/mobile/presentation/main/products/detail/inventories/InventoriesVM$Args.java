/*
 * Carries the inventories screen's arguments across a Parcel: the InventoryHelper and a request
 * key string, both checked non-null in the constructor.
 */
package com.telravia.mobile.presentation.main.products.detail.inventories;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.metrica.CounterConfiguration$a;

import kotlin.jvm.internal.Intrinsics;

public final class InventoriesVM$Args implements Parcelable {
    /**
     * Reading must mirror writeToParcel: the helper's fields first, then the key string.
     */
    public static final Parcelable.Creator<InventoriesVM$Args> CREATOR = new CounterConfiguration$a(5);
    public final InventoryHelper inventoryHelper;
    public final String requestKey;

    public InventoriesVM$Args(InventoryHelper inventoryHelper, String requestKey) {
        Intrinsics.checkNotNullParameter(inventoryHelper, "inventoryHelper");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        this.inventoryHelper = inventoryHelper;
        this.requestKey = requestKey;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return super.toString() + " requestKey=" + this.requestKey;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The helper is written inline through its own writeToParcel rather than writeParcelable,
        // so no class name precedes it and the reader must rebuild it directly.
        this.inventoryHelper.writeToParcel(parcel, i);
        parcel.writeString(this.requestKey);
    }
}
