/*
 * Wraps one average-sale amount as a chart entry. getNumericValue exposes the Money amount for
 * plotting, and plus folds that amount into a running total. equals, hashCode and the Parcelable
 * pair all use avgSum alone.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.other.Money;
import com.telravia.mobile.presentation.main.analytics.model.IChartData$Item$Entry;

import kotlin.jvm.internal.Intrinsics;

public final class AvgSaleChartEntityData$AvgSaleEntry implements IChartData$Item$Entry {
    public static final Parcelable.Creator<AvgSaleChartEntityData$AvgSaleEntry> CREATOR = new Parcelable.Creator<AvgSaleChartEntityData$AvgSaleEntry>() {
        // Reads back what writeToParcel wrote: the average sum.
        @Override
        public AvgSaleChartEntityData$AvgSaleEntry createFromParcel(Parcel parcel) {
            // This class's class loader is passed so that the nested Money parcelable can be
            // resolved.
            return new AvgSaleChartEntityData$AvgSaleEntry((Money) parcel.readParcelable(AvgSaleChartEntityData$AvgSaleEntry.class.getClassLoader()));
        }

        @Override
        public AvgSaleChartEntityData$AvgSaleEntry[] newArray(int size) {
            return new AvgSaleChartEntityData$AvgSaleEntry[size];
        }
    };
    public final Money avgSum;

    public AvgSaleChartEntityData$AvgSaleEntry(Money money) {
        // Rejects null from Java callers with a Kotlin null-check exception, so avgSum is never
        // null afterwards; getNumericValue and plus depend on that.
        Intrinsics.checkNotNullParameter(money, "avgSum");
        this.avgSum = money;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvgSaleChartEntityData$AvgSaleEntry)) {
            return false;
        }
        return Intrinsics.areEqual(this.avgSum, ((AvgSaleChartEntityData$AvgSaleEntry) obj).avgSum);
    }

    @Override // com.telravia.mobile.presentation.main.analytics.model.IChartData$Item$Entry
    public final Number getNumericValue() {
        return this.avgSum.getAmount();
    }

    @Override
    public final int hashCode() {
        return this.avgSum.hashCode();
    }

    @Override // com.telravia.mobile.presentation.main.analytics.model.IChartData$Item$Entry
    public final Number plus(Number number) {
        // Adds in double precision and boxes the result: with an amount of 2.5, plus(10) returns
        // 12.5. A null argument throws.
        return Double.valueOf(number.doubleValue() + this.avgSum.getAmount());
    }

    @Override
    public final String toString() {
        return "AvgSaleEntry(avgSum=" + this.avgSum + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Only avgSum is written, so the Creator above must read exactly one Parcelable to stay in
        // step.
        parcel.writeParcelable(this.avgSum, i);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
