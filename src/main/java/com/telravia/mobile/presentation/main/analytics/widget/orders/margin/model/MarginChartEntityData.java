/*
 * Groups one ChartedEntity with its list of margin entries and a total margin, as a single chart
 * item that can cross a Parcel. writeToParcel writes the entity, then the size-prefixed entries,
 * then the total, and createFromParcel reads them back in that same order. Changing one side
 * without the other corrupts every field after the change. equals and hashCode cover all three
 * fields.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.margin.model;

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

public final class MarginChartEntityData implements Parcelable, IChartData$Item$Entity {
    public static final Creator<MarginChartEntityData> CREATOR = new Parcelable.Creator<MarginChartEntityData>() {
        // Reads back what writeToParcel wrote: entity, the size-prefixed entries, total.
        @Override
        public MarginChartEntityData createFromParcel(Parcel parcel) {
            ClassLoader loader = MarginChartEntityData.class.getClassLoader();
            ChartedEntity chartedEntity = (ChartedEntity) parcel.readParcelable(loader);
            // The count comes first; it sets both the list's initial capacity and the loop bound.
            int size = parcel.readInt();
            ArrayList list = new ArrayList(size);
            // The loop ends only when the index returned by readInto equals size, so each call
            // must advance it. A size of 0 skips the loop and yields an empty list.
            for (int index = 0; index != size; ) {
                index = GeneratedCodeHelpers.readInto(MarginChartEntityData$MarginEntry.CREATOR, parcel, list, index, 1);
            }
            // The total is read last, after every entry, matching its position in writeToParcel.
            return new MarginChartEntityData(chartedEntity, list, (Money) parcel.readParcelable(loader));
        }

        @Override
        public MarginChartEntityData[] newArray(int size) {
            return new MarginChartEntityData[size];
        }
    };
    public final ChartedEntity chartedEntity;
    /**
     * This is a raw List. writeToParcel casts each element to MarginEntry, so any other element
     * type throws ClassCastException when the item is parcelled.
     */
    public final List list;
    public final Money totalMargin;

    public MarginChartEntityData(ChartedEntity chartedEntity, List list, Money totalMargin) {
        Intrinsics.checkNotNullParameter(chartedEntity, "chartedEntity");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(totalMargin, "totalMargin");
        this.chartedEntity = chartedEntity;
        this.list = list;
        this.totalMargin = totalMargin;
    }

    @Override
    public final int hashCode() {
        // Folds in the same three fields that equals compares: the entity hash times 31 feeds the
        // list step, and the total's hash is added last.
        return this.totalMargin.hashCode() + GeneratedCodeHelpers.hashStep(list, this.chartedEntity.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MarginChartEntityData(chartedEntity=");
        sb.append(this.chartedEntity);
        sb.append(", list=");
        sb.append(this.list);
        sb.append(", totalMargin=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.totalMargin, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.chartedEntity, flags);
        // Entries go through their own writeToParcel, not writeParcelable. No class name is
        // written per entry, so the reader must use MarginEntry's CREATOR directly.
        Iterator iterator = GeneratedCodeHelpers.writeSizeAndIterate(this.list, parcel);
        while (iterator.hasNext()) {
            ((MarginChartEntityData$MarginEntry) iterator.next()).writeToParcel(parcel, flags);
        }
        // The total follows the entries; createFromParcel expects it in this position.
        parcel.writeParcelable(this.totalMargin, flags);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final ChartedEntity getChartedEntity() {
        return this.chartedEntity;
    }

    @Override
    public final List getList() {
        return this.list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarginChartEntityData)) {
            return false;
        }
        MarginChartEntityData marginChartEntityData = (MarginChartEntityData) other;
        ChartedEntity chartedEntity = marginChartEntityData.chartedEntity;
        if (!Intrinsics.areEqual(this.chartedEntity, chartedEntity)) {
            return false;
        }
        // List equality is element by element through MarginEntry.equals, so order and each margin
        // must match.
        if (!Intrinsics.areEqual(this.list, marginChartEntityData.list)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalMargin, marginChartEntityData.totalMargin)) {
            return false;
        }
        return true;
    }
}
