/*
 * Wraps one IntegrationDeliveryPackage as the plain package variant of PackageTabModel, with
 * equality on the wrapped item and Parcelable support that writes only that item.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryPackage;
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCode$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class PackageTabModel$Package extends PackageTabModel {
    /**
     * Whatever this creator reads back must match the single writeParcelable call in
     * writeToParcel.
     */
    public static final Parcelable.Creator<PackageTabModel$Package> CREATOR = new MarkingCode$Creator(15);
    public final IntegrationDeliveryPackage item;

    public PackageTabModel$Package(IntegrationDeliveryPackage item) {
        // The item reaches the superclass constructor before the null check below runs.
        super(item);
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this rejects a TemplatePackage even when it wraps an equal item.
        if (!(obj instanceof PackageTabModel$Package)) {
            return false;
        }
        return Intrinsics.areEqual(this.item, ((PackageTabModel$Package) obj).item);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.item.hashCode();
    }

    public final String toString() {
        return "Package(item=" + this.item + ")";
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.item, i);
    }
}
