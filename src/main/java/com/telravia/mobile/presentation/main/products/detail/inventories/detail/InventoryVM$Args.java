/*
 * Bundles an inventory helper, an inventory, a maximum quantity and a request key into one
 * Parcelable value. The constructor rejects a null helper, inventory or key. writeToParcel puts
 * all four into one parcel in a fixed order, so anything reading it back has to follow that same
 * order.
 */
package com.telravia.mobile.presentation.main.products.detail.inventories.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.offer.Inventory;
import com.telravia.mobile.presentation.main.products.detail.inventories.InventoryHelper;
import com.yandex.metrica.CounterConfiguration$a;

import kotlin.jvm.internal.Intrinsics;

public final class InventoryVM$Args implements Parcelable {
    public static final Parcelable.Creator<InventoryVM$Args> CREATOR = new CounterConfiguration$a(6);
    public final InventoryHelper inventoryHelper;
    public final Inventory inventory;
    /**
     * Stored as a double, so fractional limits such as 2.5 survive the parcel unchanged.
     */
    public final double maxQuantiy;
    public final String requestKey;

    public InventoryVM$Args(InventoryHelper inventoryHelper, Inventory inventory, double maxQuantiy, String requestKey) {
        Intrinsics.checkNotNullParameter(inventoryHelper, "inventoryHelper");
        Intrinsics.checkNotNullParameter(inventory, "inventory");
        Intrinsics.checkNotNullParameter(requestKey, "requestKey");
        this.inventoryHelper = inventoryHelper;
        this.inventory = inventory;
        this.maxQuantiy = maxQuantiy;
        this.requestKey = requestKey;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The helper writes its own fields straight into this parcel with no class name before
        // them, unlike writeParcelable on the next line. A reader must therefore take the helper's
        // fields first, then the named inventory, then the double, then the string.
        this.inventoryHelper.writeToParcel(parcel, i);
        parcel.writeParcelable(this.inventory, i);
        parcel.writeDouble(this.maxQuantiy);
        parcel.writeString(this.requestKey);
    }
}
