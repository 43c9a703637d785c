/*
 * Pairs one order product with how much of it goes into each package and a packed total, with
 * value equality over all three fields.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import com.telravia.mobile.model.order.product.OrderProduct;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProductByPackageModel {
    /**
     * One entry per package holding part of this product; the constructor does not null-check it.
     */
    public final List<QuantityByPackage> list;
    public final OrderProduct order;
    /**
     * Kept as a separate float next to the per-package list; nothing here compares it with the sum
     * of the list quantities.
     */
    public final float packedCount;

    public ProductByPackageModel(OrderProduct orderProduct, ArrayList<QuantityByPackage> arrayList, float packedCount) {
        Intrinsics.checkNotNullParameter(orderProduct, "order");
        this.order = orderProduct;
        this.list = arrayList;
        this.packedCount = packedCount;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.packedCount) + GeneratedCodeHelpers.hashStep(this.list, this.order.hashCode() * 31, 31);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductByPackageModel)) {
            return false;
        }
        ProductByPackageModel productByPackageModel = (ProductByPackageModel) other;
        // Float.compare makes NaN equal to NaN and tells 0.0 from -0.0, matching the
        // Float.hashCode used in hashCode.
        return Intrinsics.areEqual(this.order, productByPackageModel.order) && Intrinsics.areEqual(this.list, productByPackageModel.list) && Float.compare(this.packedCount, productByPackageModel.packedCount) == 0;
    }

    public final String toString() {
        return "ProductByPackageModel(order=" + this.order + ", list=" + this.list + ", packedCount=" + this.packedCount + ")";
    }
}
