/*
 * Records the quantity of a product placed in one package, identified both by id and by position,
 * as an immutable value with field-wise equality.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class QuantityByPackage {
    public final String packageId;
    /**
     * Stored apart from packageId, so equals needs both to match: the same id at index 0 and at
     * index 1 gives two unequal values.
     */
    public final int packageIndex;
    public final float quantity;

    public QuantityByPackage(String packageId, int packageIndex, float quantity) {
        Intrinsics.checkNotNullParameter(packageId, "packageId");
        this.packageId = packageId;
        this.packageIndex = packageIndex;
        this.quantity = quantity;
    }

    public final int hashCode() {
        return Float.hashCode(this.quantity) + GeneratedCodeHelpers.hashStep(this.packageIndex, this.packageId.hashCode() * 31, 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuantityByPackage)) {
            return false;
        }
        QuantityByPackage quantityByPackage = (QuantityByPackage) other;
        // Quantities compare with Float.compare, so 1.5 equals 1.5 but 0.0 and -0.0 do not.
        return Intrinsics.areEqual(this.packageId, quantityByPackage.packageId) && this.packageIndex == quantityByPackage.packageIndex && Float.compare(this.quantity, quantityByPackage.quantity) == 0;
    }

    public final String toString() {
        return "QuantityByPackage(packageId=" + this.packageId + ", packageIndex=" + this.packageIndex + ", quantity=" + this.quantity + ")";
    }
}
