/*
 * Wraps one Money margin as a chart entry that can be parcelled, compared and hashed by that value
 * alone. getNumericValue and plus both read the Money's amount, so a chart can sum entries as
 * plain numbers.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.margin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;
import com.telravia.mobile.model.other.Money;
import com.telravia.mobile.presentation.main.analytics.model.IChartData$Item$Entry;

import kotlin.jvm.internal.Intrinsics;

public final class MarginChartEntityData$MarginEntry implements IChartData$Item$Entry {
    /**
     * Parcelable requires this static CREATOR to rebuild entries from a Parcel.
     */
    public static final Parcelable.Creator<MarginChartEntityData$MarginEntry> CREATOR = new Parcelable.Creator<MarginChartEntityData$MarginEntry>() {
        // Reads back what writeToParcel wrote: the margin.
        @Override
        public MarginChartEntityData$MarginEntry createFromParcel(Parcel parcel) {
            // The nested Money is read with this class's loader. If it reads back as null, the
            // constructor's not-null check rejects it.
            return new MarginChartEntityData$MarginEntry((Money) parcel.readParcelable(MarginChartEntityData$MarginEntry.class.getClassLoader()));
        }

        @Override
        public MarginChartEntityData$MarginEntry[] newArray(int size) {
            return new MarginChartEntityData$MarginEntry[size];
        }
    };
    public final Money margin;

    public MarginChartEntityData$MarginEntry(Money margin) {
        Intrinsics.checkNotNullParameter(margin, "margin");
        this.margin = margin;
    }

    @Override 
    public final Number getNumericValue() {
        // The amount is boxed into a Number for chart code that works with plain numbers.
        return this.margin.getAmount();
    }

    @Override 
    public final String toString() {
        StringBuilder sb = new StringBuilder("MarginEntry(margin=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.margin, ')');
    }

    @Override 
    public final int describeContents() {
        return 0;
    }

    @Override 
    public final Number plus(Number number) {
        // The other number is widened to double before adding. For example, an amount of 12.5 plus
        // 7 gives 19.5, and a null argument throws NullPointerException.
        double doubleValue = number.doubleValue();
        return this.margin.getAmount() + doubleValue;
    }

    @Override 
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarginChartEntityData$MarginEntry)) {
            return false;
        }
        // Only the margin is compared, so two entries holding equal Money values are equal.
        if (!Intrinsics.areEqual(this.margin, ((MarginChartEntityData$MarginEntry) other).margin)) {
            return false;
        }
        return true;
    }

    @Override 
    public final int hashCode() {
        return this.margin.hashCode();
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes just the nested Money, which is exactly what the CREATOR reads back.
        parcel.writeParcelable(this.margin, flags);
    }
}
