/*
 * Describes one legend toggle: which series it controls, overdue or non-overdue, and whether that
 * series is visible. The type is fixed, but isVisible can be flipped through setVisible.
 * OverdueDialogsByUserChartData.getShowList reads the flag to zero hidden counts. The entity is
 * parcelled as the type's constant name followed by the flag as an int.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.model;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.presentation.main.analytics.model.IChartWithLegendData$LegendItem;

import kotlin.jvm.internal.Intrinsics;

public final class OverdueDialogsByUserLegendEntity implements Parcelable, IChartWithLegendData$LegendItem {
    public static final Parcelable.Creator<OverdueDialogsByUserLegendEntity> CREATOR = new Parcelable.Creator<OverdueDialogsByUserLegendEntity>() {
        // Reads back what writeToParcel wrote: the type's name, then the flag.
        @Override
        public OverdueDialogsByUserLegendEntity createFromParcel(Parcel parcel) {
            // valueOf throws IllegalArgumentException when the stored name matches no current
            // constant, so renaming a Type constant breaks restoring parcels written with the old
            // name. Any non-zero int reads as visible.
            return new OverdueDialogsByUserLegendEntity(OverdueDialogsByUserLegendEntity$Type.valueOf(parcel.readString()), parcel.readInt() != 0);
        }

        @Override
        public OverdueDialogsByUserLegendEntity[] newArray(int size) {
            return new OverdueDialogsByUserLegendEntity[size];
        }
    };
    /**
     * Mutable and part of equals and hashCode, so flipping it changes this entity's hash and the
     * hash of any chart data holding it in its legend.
     */
    public boolean isVisible;
    public final OverdueDialogsByUserLegendEntity$Type type;

    public OverdueDialogsByUserLegendEntity(OverdueDialogsByUserLegendEntity$Type type, boolean isVisible) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.isVisible = isVisible;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverdueDialogsByUserLegendEntity)) {
            return false;
        }
        OverdueDialogsByUserLegendEntity overdueDialogsByUserLegendEntity = (OverdueDialogsByUserLegendEntity) obj;
        if (this.type != overdueDialogsByUserLegendEntity.type) {
            return false;
        }
        if (this.isVisible != overdueDialogsByUserLegendEntity.isVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isVisible) + (this.type.hashCode() * 31);
    }

    @Override
    public final boolean isVisible() {
        return this.isVisible;
    }

    /**
     * Only changes the flag. getShowList reads the legend on every call, so it picks up the change
     * the next time it runs.
     */
    @Override
    public final void setVisible(boolean visible) {
        this.isVisible = visible;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OverdueDialogsByUserLegendEntity(type=");
        sb.append(this.type);
        sb.append(", isVisible=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.isVisible, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.type.name());
        parcel.writeInt(this.isVisible ? 1 : 0);
    }
}
