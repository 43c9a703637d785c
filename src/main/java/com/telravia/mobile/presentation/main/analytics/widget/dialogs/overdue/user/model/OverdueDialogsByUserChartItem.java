/*
 * Represents one bar of the chart: a performer with a creation date range, an overdue count, a
 * non-overdue count and a maxCount. It is immutable, and OverdueDialogsByUserChartData.getShowList
 * produces filtered copies instead of changing instances. getId uses the performer's id, and
 * getMaxCount returns the stored maxCount unchanged. As a Parcelable it writes performer,
 * createdAt and the three counts in a fixed order that CREATOR reads back.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.model;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.filter.RelativeDateRange;
import com.telravia.mobile.model.user.AbstractUser;
import com.telravia.mobile.presentation.main.analytics.model.IChartData$Item$Bar;

import kotlin.jvm.internal.Intrinsics;

public final class OverdueDialogsByUserChartItem implements Parcelable, IChartData$Item$Bar {
    public static final Parcelable.Creator<OverdueDialogsByUserChartItem> CREATOR = new Parcelable.Creator<OverdueDialogsByUserChartItem>() {
        // Reads back what writeToParcel wrote: performer, createdAt, then the three counts.
        @Override
        public OverdueDialogsByUserChartItem createFromParcel(Parcel parcel) {
            ClassLoader loader = OverdueDialogsByUserChartItem.class.getClassLoader();
            // Java evaluates arguments left to right, so the three readInt calls fill maxCount,
            // overdueCount and nonOverdueCount in the order writeToParcel wrote them. Reordering
            // the constructor's int parameters would silently swap counts.
            return new OverdueDialogsByUserChartItem((AbstractUser) parcel.readParcelable(loader), (RelativeDateRange) parcel.readParcelable(loader), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public OverdueDialogsByUserChartItem[] newArray(int size) {
            return new OverdueDialogsByUserChartItem[size];
        }
    };
    public final RelativeDateRange createdAt;
    /**
     * Stored as given and never computed from the two counts here, so it can differ from their
     * sum. getShowList keeps it even when a count is zeroed.
     */
    public final int maxCount;
    public final int nonOverdueCount;
    public final int overdueCount;
    public final AbstractUser performer;

    /**
     * performer and createdAt must be non-null. The counts aren't range-checked, so negative
     * values are kept.
     */
    public OverdueDialogsByUserChartItem(AbstractUser abstractUser, RelativeDateRange relativeDateRange, int maxCount, int overdueCount, int nonOverdueCount) {
        Intrinsics.checkNotNullParameter(abstractUser, "performer");
        Intrinsics.checkNotNullParameter(relativeDateRange, "createdAt");
        this.performer = abstractUser;
        this.createdAt = relativeDateRange;
        this.maxCount = maxCount;
        this.overdueCount = overdueCount;
        this.nonOverdueCount = nonOverdueCount;
    }

    @Override
    public final String getId() {
        return this.performer.getId();
    }

    @Override
    public final int getMaxCount() {
        return this.maxCount;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Compares all five fields; hashCode combines the same five, which keeps the two consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverdueDialogsByUserChartItem)) {
            return false;
        }
        OverdueDialogsByUserChartItem overdueDialogsByUserChartItem = (OverdueDialogsByUserChartItem) obj;
        if (!Intrinsics.areEqual(this.performer, overdueDialogsByUserChartItem.performer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, overdueDialogsByUserChartItem.createdAt)) {
            return false;
        }
        if (this.maxCount != overdueDialogsByUserChartItem.maxCount) {
            return false;
        }
        if (this.overdueCount != overdueDialogsByUserChartItem.overdueCount) {
            return false;
        }
        if (this.nonOverdueCount != overdueDialogsByUserChartItem.nonOverdueCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.nonOverdueCount) + GeneratedCodeHelpers.hashStep(this.overdueCount, GeneratedCodeHelpers.hashStep(this.maxCount, (this.createdAt.hashCode() + (this.performer.hashCode() * 31)) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OverdueDialogsByUserChartItem(performer=");
        sb.append(this.performer);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", maxCount=");
        sb.append(this.maxCount);
        sb.append(", overdueCount=");
        sb.append(this.overdueCount);
        sb.append(", nonOverdueCount=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.nonOverdueCount, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(this.performer, i);
        parcel.writeParcelable(this.createdAt, i);
        parcel.writeInt(this.maxCount);
        parcel.writeInt(this.overdueCount);
        parcel.writeInt(this.nonOverdueCount);
    }
}
