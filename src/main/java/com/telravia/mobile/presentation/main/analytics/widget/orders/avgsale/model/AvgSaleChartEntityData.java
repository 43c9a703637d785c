/*
 * Holds the average-sale series for one charted entity: a list of
 * AvgSaleChartEntityData$AvgSaleEntry plus a separately held totalAvgSum. It crosses component
 * boundaries as a Parcelable laid out as the entity, then the entry count, then each entry's own
 * fields, then the total, and createFromParcel must read in exactly that order. Equality covers
 * all three fields, so two instances match only if their lists are equal element by element, and
 * hashing draws on the same fields.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.model;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.other.Money;
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity;
import com.telravia.mobile.presentation.main.analytics.model.IChartData$Item$Entity;
import java.util.ArrayList;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AvgSaleChartEntityData implements Parcelable, IChartData$Item$Entity {
    public static final Parcelable.Creator<AvgSaleChartEntityData> CREATOR = new Parcelable.Creator<AvgSaleChartEntityData>() {
        // Reads back what writeToParcel wrote: entity, the size-prefixed entries, total.
        @Override
        public AvgSaleChartEntityData createFromParcel(Parcel parcel) {
            ClassLoader loader = AvgSaleChartEntityData.class.getClassLoader();
            ChartedEntity chartedEntity = (ChartedEntity) parcel.readParcelable(loader);
            int size = parcel.readInt();
            ArrayList list = new ArrayList(size);
            // Relies on readInto returning the next index: the loop stops once it equals size, so
            // a count of 0 leaves the list empty.
            for (int index = 0; index != size; ) {
                index = GeneratedCodeHelpers.readInto(AvgSaleChartEntityData$AvgSaleEntry.CREATOR, parcel, list, index, 1);
            }
            // The total is read last because writeToParcel writes it after the entries.
            return new AvgSaleChartEntityData(chartedEntity, list, (Money) parcel.readParcelable(loader));
        }

        @Override
        public AvgSaleChartEntityData[] newArray(int size) {
            return new AvgSaleChartEntityData[size];
        }
    };
    public final ChartedEntity chartedEntity;
    /**
     * A raw List whose elements writeToParcel casts to AvgSaleChartEntityData$AvgSaleEntry, so any
     * other element type throws ClassCastException when the object is parcelled.
     */
    public final List list;
    public final Money totalAvgSum;

    public AvgSaleChartEntityData(ChartedEntity chartedEntity, List list, Money money) {
        // These checks catch nulls from Java callers; afterwards all three fields are non-null,
        // which equals, hashCode and toString rely on.
        Intrinsics.checkNotNullParameter(chartedEntity, "chartedEntity");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(money, "totalAvgSum");
        this.chartedEntity = chartedEntity;
        this.list = list;
        this.totalAvgSum = money;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvgSaleChartEntityData)) {
            return false;
        }
        AvgSaleChartEntityData avgSaleChartEntityData = (AvgSaleChartEntityData) obj;
        return Intrinsics.areEqual(this.chartedEntity, avgSaleChartEntityData.chartedEntity) && Intrinsics.areEqual(this.list, avgSaleChartEntityData.list) && Intrinsics.areEqual(this.totalAvgSum, avgSaleChartEntityData.totalAvgSum);
    }

    @Override // com.telravia.mobile.presentation.main.analytics.model.IChartData$Item$Entity
    public final ChartedEntity getChartedEntity() {
        return this.chartedEntity;
    }

    @Override // com.telravia.mobile.presentation.main.analytics.model.IChartData$Item$Entity
    public final List getList() {
        return this.list;
    }

    @Override
    public final int hashCode() {
        // Combines the entity hash times 31, the list and the total, which are the same three
        // fields equals compares.
        return this.totalAvgSum.hashCode() + GeneratedCodeHelpers.hashStep(this.list, this.chartedEntity.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AvgSaleChartEntityData(chartedEntity=" + this.chartedEntity + ", list=" + this.list + ", totalAvgSum=" + this.totalAvgSum + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.chartedEntity, i);
        // The entries follow a size prefix that createFromParcel reads back with readInt. Each
        // entry then writes only its own fields, with no class name, which is why the reader uses
        // the entry CREATOR directly.
        Iterator m = GeneratedCodeHelpers.writeSizeAndIterate(this.list, parcel);
        while (m.hasNext()) {
            ((AvgSaleChartEntityData$AvgSaleEntry) m.next()).writeToParcel(parcel, i);
        }
        parcel.writeParcelable(this.totalAvgSum, i);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
