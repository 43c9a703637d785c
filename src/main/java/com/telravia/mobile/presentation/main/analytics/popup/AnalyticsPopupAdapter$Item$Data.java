/*
 * Holds one label-and-value row of the analytics popup: a caption, the data text, an optional icon
 * with an optional tint, and a bold flag. The constructor applies defaults to the last three
 * fields from a bit mask before storing them. Equality and hashing cover all five fields, and
 * toString lists every field by name.
 */
package com.telravia.mobile.presentation.main.analytics.popup;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import androidx.tracing.Trace$$ExternalSyntheticOutline1;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsPopupAdapter$Item$Data extends AnalyticsPopupAdapter$Item {
    public final String caption;
    public final String data;
    public final Integer icon;
    public final Integer iconTint;
    public final boolean isBold;

    /**
     * data is null-checked and throws at once, while caption is not checked here. Bits 1 and 2 are
     * never read, so caption and data never take defaults.
     */
    public AnalyticsPopupAdapter$Item$Data(String caption, String data, Integer icon, Integer iconTint, boolean isBold, int defaultsMask) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        // set bits of defaultsMask mark arguments that take their default value
        icon = (defaultsMask & 4) != 0 ? null : icon;
        iconTint = (defaultsMask & 8) != 0 ? null : iconTint;
        isBold = (defaultsMask & 16) != 0 ? false : isBold;
        this.caption = caption;
        this.data = data;
        this.icon = icon;
        this.iconTint = iconTint;
        this.isBold = isBold;
    }

    public final int hashCode() {
        // Folds caption, data, icon, iconTint and isBold in that order, using multiplier 31.
        int m = Trace$$ExternalSyntheticOutline1.m(this.data, this.caption.hashCode() * 31, 31);
        Integer icon = this.icon;
        // A null icon or iconTint contributes 0, which matches equals treating two nulls as equal,
        // so equal rows always hash alike.
        int hashCode = (m + (icon == null ? 0 : icon.hashCode())) * 31;
        Integer iconTint = this.iconTint;
        return Boolean.hashCode(this.isBold) + ((hashCode + (iconTint != null ? iconTint.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return _BOUNDARY$$ExternalSyntheticOutline0.m(new StringBuilder("Data(caption=").append(this.caption)
                .append(", data=").append(this.data).append(", icon=").append(this.icon).append(", iconTint=").append(this.iconTint)
                .append(", isBold="), this.isBold, ')');
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsPopupAdapter$Item$Data)) {
            return false;
        }
        AnalyticsPopupAdapter$Item$Data analyticsPopupAdapter$Item$Data = (AnalyticsPopupAdapter$Item$Data) other;
        // Compares all five fields, the same ones hashCode uses. Two rows are equal only when
        // caption, data, icon, iconTint and isBold all match.
        return Intrinsics.areEqual(this.caption, analyticsPopupAdapter$Item$Data.caption) && Intrinsics.areEqual(this.data, analyticsPopupAdapter$Item$Data.data) && Intrinsics.areEqual(this.icon, analyticsPopupAdapter$Item$Data.icon) && Intrinsics.areEqual(this.iconTint, analyticsPopupAdapter$Item$Data.iconTint) && this.isBold == analyticsPopupAdapter$Item$Data.isBold;
    }
}
