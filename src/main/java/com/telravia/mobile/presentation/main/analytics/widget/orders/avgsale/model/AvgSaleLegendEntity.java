/*
 * Describes one legend row of the average-sale chart: the charted entity, its total average, and a
 * mutable isVisible flag that the legend interface reads and toggles through isVisible and
 * setVisible. The object is parcelled as the entity, then the total, then the flag as an int, and
 * the Creator reads those three values back in the same order.
 */
package com.telravia.mobile.presentation.main.analytics.widget.orders.avgsale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.other.Money;
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity;
import com.telravia.mobile.presentation.main.analytics.model.IChartWithLegendData$LegendItem$Entity;

import kotlin.jvm.internal.Intrinsics;

public final class AvgSaleLegendEntity implements Parcelable, IChartWithLegendData$LegendItem$Entity {
    public static final Parcelable.Creator<AvgSaleLegendEntity> CREATOR = new Parcelable.Creator<AvgSaleLegendEntity>() {
        // Reads back what writeToParcel wrote: entity, total, flag.
        @Override
        public AvgSaleLegendEntity createFromParcel(Parcel parcel) {
            ClassLoader loader = AvgSaleLegendEntity.class.getClassLoader();
            // Arguments are evaluated left to right, which matches the write order, and any
            // non-zero int reads back as visible.
            return new AvgSaleLegendEntity((ChartedEntity) parcel.readParcelable(loader), (Money) parcel.readParcelable(loader), parcel.readInt() != 0);
        }

        @Override
        public AvgSaleLegendEntity[] newArray(int size) {
            return new AvgSaleLegendEntity[size];
        }
    };
    public final ChartedEntity chartedEntity;
    /**
     * This is the only mutable field. Because equals and hashCode include it, setVisible changes
     * the object's hash, so an instance held in a hash-based set or used as a map key will not be
     * found after toggling.
     */
    public boolean isVisible;
    public final Money totalAvgSum;

    public AvgSaleLegendEntity(ChartedEntity chartedEntity, Money money, boolean isVisible) {
        Intrinsics.checkNotNullParameter(chartedEntity, "chartedEntity");
        // Only the two references are checked, because isVisible is a primitive and needs no
        // check.
        Intrinsics.checkNotNullParameter(money, "totalAvgSum");
        this.chartedEntity = chartedEntity;
        this.totalAvgSum = money;
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvgSaleLegendEntity)) {
            return false;
        }
        AvgSaleLegendEntity avgSaleLegendEntity = (AvgSaleLegendEntity) obj;
        return Intrinsics.areEqual(this.chartedEntity, avgSaleLegendEntity.chartedEntity) && Intrinsics.areEqual(this.totalAvgSum, avgSaleLegendEntity.totalAvgSum) && this.isVisible == avgSaleLegendEntity.isVisible;
    }

    @Override // com.telravia.mobile.presentation.main.analytics.model.IChartWithLegendData$LegendItem$Entity
    public final ChartedEntity getChartedEntity() {
        return this.chartedEntity;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with factor 31: an entity hash of 1 and a total hash of 2 give
        // (1*31+2)*31 = 1023, to which Boolean.hashCode adds 1231 for true or 1237 for false.
        return Boolean.hashCode(this.isVisible) + ((this.totalAvgSum.hashCode() + (this.chartedEntity.hashCode() * 31)) * 31);
    }

    @Override // com.telravia.mobile.presentation.main.analytics.model.IChartWithLegendData$LegendItem$Entity
    public final boolean isVisible() {
        return this.isVisible;
    }

    @Override // com.telravia.mobile.presentation.main.analytics.model.IChartWithLegendData$LegendItem$Entity
    public final void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public final String toString() {
        return "AvgSaleLegendEntity(chartedEntity=" + this.chartedEntity + ", totalAvgSum=" + this.totalAvgSum + ", isVisible=" + this.isVisible + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.chartedEntity, i);
        parcel.writeParcelable(this.totalAvgSum, i);
        // The flag goes last and as an int because the Creator reads it with readInt after both
        // Parcelables.
        parcel.writeInt(this.isVisible ? 1 : 0);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
