/*
 * Holds the legend row for one charted entity: its total margin and whether its series is shown.
 * isVisible is the only mutable field. It is changed through setVisible, yet it takes part in
 * equals, hashCode and the parcel. The parcel holds the entity, the total and the visibility as an
 * int, and the CREATOR reads them back in that order.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.margin.model;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.other.Money;
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity;
import com.telravia.mobile.presentation.main.analytics.model.IChartWithLegendData$LegendItem$Entity;

import kotlin.jvm.internal.Intrinsics;

public final class MarginLegendEntity implements Parcelable, IChartWithLegendData$LegendItem$Entity {
    public static final Creator<MarginLegendEntity> CREATOR = new Parcelable.Creator<MarginLegendEntity>() {
        // Reads back what writeToParcel wrote: entity, total, flag.
        @Override
        public MarginLegendEntity createFromParcel(Parcel parcel) {
            ClassLoader loader = MarginLegendEntity.class.getClassLoader();
            // Arguments are evaluated left to right, so the reads follow the write order. Any
            // nonzero int reads back as visible.
            return new MarginLegendEntity((ChartedEntity) parcel.readParcelable(loader), (Money) parcel.readParcelable(loader), parcel.readInt() != 0);
        }

        @Override
        public MarginLegendEntity[] newArray(int size) {
            return new MarginLegendEntity[size];
        }
    };
    public final ChartedEntity chartedEntity;
    /**
     * Left non-final so setVisible can change it after construction.
     */
    public boolean isVisible;
    public final Money totalMargin;

    public MarginLegendEntity(ChartedEntity chartedEntity, Money totalMargin, boolean isVisible) {
        Intrinsics.checkNotNullParameter(chartedEntity, "chartedEntity");
        Intrinsics.checkNotNullParameter(totalMargin, "totalMargin");
        this.chartedEntity = chartedEntity;
        this.totalMargin = totalMargin;
        this.isVisible = isVisible;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MarginLegendEntity(chartedEntity=");
        sb.append(this.chartedEntity);
        sb.append(", totalMargin=");
        sb.append(this.totalMargin);
        sb.append(", isVisible=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.isVisible, ')');
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final ChartedEntity getChartedEntity() {
        return this.chartedEntity;
    }

    public final int hashCode() {
        // Combines the fields as (entity*31 + total)*31 + flag, where the flag hashes to 1231 for
        // true and 1237 for false. For example, with an entity hash of 1, a total hash of 2 and
        // true, the result is 33*31 + 1231 = 2254.
        return Boolean.hashCode(this.isVisible) + ((this.totalMargin.hashCode() + (this.chartedEntity.hashCode() * 31)) * 31);
    }

    @Override
    public final boolean isVisible() {
        return this.isVisible;
    }

    @Override
    public final void setVisible(boolean isVisible) {
        // Because isVisible feeds equals and hashCode, changing it while the entity is in a
        // HashSet or used as a HashMap key leaves it filed under its old hash.
        this.isVisible = isVisible;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.chartedEntity, flags);
        parcel.writeParcelable(this.totalMargin, flags);
        // The flag is stored as 1 or 0, which the CREATOR turns back into a boolean.
        parcel.writeInt(this.isVisible ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarginLegendEntity)) {
            return false;
        }
        MarginLegendEntity marginLegendEntity = (MarginLegendEntity) other;
        ChartedEntity chartedEntity = marginLegendEntity.chartedEntity;
        if (!Intrinsics.areEqual(this.chartedEntity, chartedEntity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalMargin, marginLegendEntity.totalMargin)) {
            return false;
        }
        // Two legend entities are equal only when entity, total and visibility all match.
        return this.isVisible == marginLegendEntity.isVisible;
    }
}
