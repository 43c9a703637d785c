/*
 * Holds one order product together with an optional marking code and an optional id, as an
 * immutable parcelable value. Equality and hashing use all three fields. The parcel layout written
 * here is read back by MarkingCode$Creator with id 0, in the same order.
 */
package com.telravia.mobile.presentation.main.orders.detail.markingcodes;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.model.order.product.OrderProductMarkingCode;

import kotlin.jvm.internal.Intrinsics;

public final class MarkingCode implements Parcelable {
    /**
     * Id 0 selects the MarkingCode branch in both creator methods.
     */
    public static final Parcelable.Creator<MarkingCode> CREATOR = new MarkingCode$Creator(0);
    public final String internalId;
    public final OrderProduct orderProduct;
    public final OrderProductMarkingCode orderProductMarkingCode;

    public MarkingCode(OrderProduct orderProduct, OrderProductMarkingCode orderProductMarkingCode, String internalId) {
        // Only orderProduct is required; the other two fields may be null.
        Intrinsics.checkNotNullParameter(orderProduct, "orderProduct");
        this.orderProduct = orderProduct;
        this.orderProductMarkingCode = orderProductMarkingCode;
        this.internalId = internalId;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MarkingCode(orderProduct=");
        sb.append(this.orderProduct);
        sb.append(", orderProductMarkingCode=");
        sb.append(this.orderProductMarkingCode);
        sb.append(", internalId=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.internalId, ')');
    }

    /**
     * Bit 2 of the mask forces the marking code to null and bit 4 forces the id to null, so a mask
     * of 6 leaves only orderProduct. Bit 1 has no effect.
     */
    public MarkingCode(OrderProduct orderProduct, OrderProductMarkingCode orderProductMarkingCode, String internalId, int i) {
        this(orderProduct, (i & 2) != 0 ? null : orderProductMarkingCode, (i & 4) != 0 ? null : internalId);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarkingCode)) {
            return false;
        }
        MarkingCode markingCode = (MarkingCode) other;
        return Intrinsics.areEqual(this.orderProduct, markingCode.orderProduct) && Intrinsics.areEqual(this.orderProductMarkingCode, markingCode.orderProductMarkingCode) && Intrinsics.areEqual(this.internalId, markingCode.internalId);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields are combined with a multiplier of 31, and a null field counts as 0. For example,
        // with both nullable fields null, the result is orderProduct.hashCode() * 961.
        int hashCode = this.orderProduct.hashCode() * 31;
        OrderProductMarkingCode orderProductMarkingCode = this.orderProductMarkingCode;
        int hashCode2 = (hashCode + (orderProductMarkingCode == null ? 0 : orderProductMarkingCode.hashCode())) * 31;
        String internalId = this.internalId;
        return hashCode2 + (internalId != null ? internalId.hashCode() : 0);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order must stay orderProduct, marking code, id, matching the reads in case 0
        // of the creator.
        parcel.writeParcelable(this.orderProduct, i);
        parcel.writeParcelable(this.orderProductMarkingCode, i);
        parcel.writeString(this.internalId);
    }
}
