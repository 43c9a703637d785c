/*
 * Wraps one IntegrationDeliveryPackage as the template variant of PackageTabModel. It mirrors the
 * plain package variant except for its creator and the TemplatePackage name in toString, and the
 * two kinds never compare equal.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.integration.delivery.IntegrationDeliveryPackage;
import com.telravia.mobile.presentation.main.orders.detail.markingcodes.MarkingCode$Creator;

import kotlin.jvm.internal.Intrinsics;

public final class PackageTabModel$TemplatePackage extends PackageTabModel {
    /**
     * Its reading side must consume exactly the one parcelable that writeToParcel writes.
     */
    public static final Parcelable.Creator<PackageTabModel$TemplatePackage> CREATOR = new MarkingCode$Creator(16);
    public final IntegrationDeliveryPackage item;

    public PackageTabModel$TemplatePackage(IntegrationDeliveryPackage item) {
        super(item);
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Being final, this class matches only itself here, so a Package wrapping the same item is
        // not equal.
        if (!(obj instanceof PackageTabModel$TemplatePackage)) {
            return false;
        }
        return Intrinsics.areEqual(this.item, ((PackageTabModel$TemplatePackage) obj).item);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.item.hashCode();
    }

    public final String toString() {
        return "TemplatePackage(item=" + this.item + ")";
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The flags are passed through unchanged to the item's own parceling.
        parcel.writeParcelable(this.item, i);
    }
}
