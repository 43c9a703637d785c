/*
 * Holds per-field validation messages for one delivery package, keyed by the package's uuid. A
 * null field means that value has no error, and a non-null field carries the message. getHasErrors
 * summarises the five message fields. equals, hashCode and toString cover all six fields, so two
 * models with the same uuid and the same messages compare equal.
 */
package com.telravia.mobile.presentation.main.orders.detail.delivery.packages.model;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryPackageErrorModel {
    public final String height;
    public final String id;
    public final String length;
    /**
     * Identifies the package the messages belong to; it is the only field checked for non-null, so
     * hashCode can call uuid.hashCode() without a null guard.
     */
    public final String uuid;
    public final String weight;
    public final String width;

    public DeliveryPackageErrorModel(String uuid, String id, String width, String height, String length, String weight) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
        this.id = id;
        this.width = width;
        this.height = height;
        this.length = length;
        this.weight = weight;
    }

    /** True when any field of the package has an error. */
    public boolean getHasErrors() {
        // uuid is left out, so a model with only its uuid set reports no errors, while setting
        // just weight, for example, makes this true.
        return id != null || width != null || height != null || length != null || weight != null;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("DeliveryPackageErrorModel(uuid=");
        sb.append(this.uuid);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", length=");
        sb.append(this.length);
        sb.append(", weight=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.weight, ')');
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeliveryPackageErrorModel)) {
            return false;
        }
        DeliveryPackageErrorModel deliveryPackageErrorModel = (DeliveryPackageErrorModel) other;
        // Intrinsics.areEqual treats two nulls as equal, so a message missing on both sides still
        // matches.
        return Intrinsics.areEqual(this.uuid, deliveryPackageErrorModel.uuid) && Intrinsics.areEqual(this.id, deliveryPackageErrorModel.id) && Intrinsics.areEqual(this.width, deliveryPackageErrorModel.width) && Intrinsics.areEqual(this.height, deliveryPackageErrorModel.height) && Intrinsics.areEqual(this.length, deliveryPackageErrorModel.length) && Intrinsics.areEqual(this.weight, deliveryPackageErrorModel.weight);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each step multiplies by 31 and counts a null field as 0; with only uuid set the result
        // is uuid.hashCode() times 31 to the fifth power, wrapping on int overflow.
        int hashCode = this.uuid.hashCode() * 31;
        String id = this.id;
        int hashCode2 = (hashCode + (id == null ? 0 : id.hashCode())) * 31;
        String width = this.width;
        int hashCode3 = (hashCode2 + (width == null ? 0 : width.hashCode())) * 31;
        String height = this.height;
        int hashCode4 = (hashCode3 + (height == null ? 0 : height.hashCode())) * 31;
        String length = this.length;
        int hashCode5 = (hashCode4 + (length == null ? 0 : length.hashCode())) * 31;
        String weight = this.weight;
        return hashCode5 + (weight != null ? weight.hashCode() : 0);
    }
}
