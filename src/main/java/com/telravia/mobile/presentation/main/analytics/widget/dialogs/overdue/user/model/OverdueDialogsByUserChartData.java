/*
 * Holds the chart model for overdue and non-overdue dialog counts per performer: a full list of
 * bar items, a legend of series toggles, and a show controller that limits how many items are
 * displayed. getShowList combines the three: it reads each series' visibility from the legend,
 * trims the items to the controller's count, and rebuilds each item with hidden series zeroed.
 * writeToParcel and CREATOR must keep the same field order, items first and then the legend.
 * Equality and hashing use only the two lists.
 */
package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telravia.mobile.model.mg.chat.GeneratedCodeHelpers;

import com.telravia.mobile.model.filter.RelativeDateRange;
import com.telravia.mobile.model.user.AbstractUser;
import com.telravia.mobile.presentation.main.analytics.model.IChartWithLegendData;
import com.telravia.mobile.presentation.main.analytics.model.IChartWithLegendData$DefaultShowControllerLegend;
import com.telravia.mobile.presentation.main.analytics.model.IChartWithLegendData$ShowControllerLegend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public final class OverdueDialogsByUserChartData extends IChartWithLegendData {

    /**
     * All bar items in their stored order; getShowList reads a prefix of this list but never
     * changes it, building new item objects instead.
     */
    public final List fullList;
    /**
     * Legend entries whose mutable isVisible flags decide which counts of each item getShowList
     * keeps.
     */
    public final List fullLegend;
    /**
     * Supplies the numShowItems value read by getShowList. It isn't parcelled or part of equals,
     * so a restored or equal instance gets a fresh controller from the constructor.
     */
    public final IChartWithLegendData$DefaultShowControllerLegend showController;

    public static final Parcelable.Creator<OverdueDialogsByUserChartData> CREATOR = new Parcelable.Creator<OverdueDialogsByUserChartData>() {
        // Reads back what writeToParcel wrote: the size-prefixed items, then the size-prefixed legend.
        @Override
        public OverdueDialogsByUserChartData createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            ArrayList items = new ArrayList(size);
            // readInto returns the next index, and the loop stops only when that index equals
            // size, so a size of zero reads no items.
            for (int index = 0; index != size; ) {
                index = GeneratedCodeHelpers.readInto(OverdueDialogsByUserChartItem.CREATOR, parcel, items, index, 1);
            }
            int legendSize = parcel.readInt();
            ArrayList legend = new ArrayList(legendSize);
            for (int index = 0; index != legendSize; ) {
                index = GeneratedCodeHelpers.readInto(OverdueDialogsByUserLegendEntity.CREATOR, parcel, legend, index, 1);
            }
            return new OverdueDialogsByUserChartData(items, legend);
        }

        @Override
        public OverdueDialogsByUserChartData[] newArray(int size) {
            return new OverdueDialogsByUserChartData[size];
        }
    };

    /**
     * fullLegend is null-checked here. showController is created only after both lists are
     * assigned, because it is handed this instance.
     */
    public OverdueDialogsByUserChartData(List fullList, List fullLegend) {
        super(fullList, fullLegend);
        Intrinsics.checkNotNullParameter(fullLegend, "fullLegend");
        this.fullList = fullList;
        this.fullLegend = fullLegend;
        this.showController = new IChartWithLegendData$DefaultShowControllerLegend(this);
    }

    @Override
    public final IChartWithLegendData$ShowControllerLegend getShowController() {
        return this.showController;
    }

    @Override
    public final List getShowList() {
        List fullLegend = this.fullLegend;
        Object overdueEntry;
        Object nonOverdueEntry;
        Iterator it = fullLegend.iterator();
        while (true) {
            overdueEntry = null;
            if (it.hasNext()) {
                nonOverdueEntry = it.next();
                // Only the first NON_OVERDUE entry counts. A legend without one leaves
                // nonOverdueEntry null, and that series is then treated as hidden below.
                if (((OverdueDialogsByUserLegendEntity) nonOverdueEntry).type == OverdueDialogsByUserLegendEntity$Type.NON_OVERDUE) {
                    break;
                }
            } else {
                nonOverdueEntry = null;
                break;
            }
        }
        OverdueDialogsByUserLegendEntity overdueDialogsByUserLegendEntity = (OverdueDialogsByUserLegendEntity) nonOverdueEntry;
        boolean isNonOverdueVisible = overdueDialogsByUserLegendEntity != null ? overdueDialogsByUserLegendEntity.isVisible : false;
        Iterator it2 = fullLegend.iterator();
        while (true) {
            if (it2.hasNext()) {
                overdueEntry = it2.next();
                // Same search for the first OVERDUE entry; a missing entry again means hidden.
                if (((OverdueDialogsByUserLegendEntity) overdueEntry).type == OverdueDialogsByUserLegendEntity$Type.OVERDUE) {
                    break;
                }
            } else {
                overdueEntry = null;
                break;
            }
        }
        OverdueDialogsByUserLegendEntity overdueDialogsByUserLegendEntity2 = (OverdueDialogsByUserLegendEntity) overdueEntry;
        boolean isOverdueVisible = overdueDialogsByUserLegendEntity2 != null ? overdueDialogsByUserLegendEntity2.isVisible : false;
        int numShowItems = this.showController.numShowItems;
        List fullList = this.fullList;
        Intrinsics.checkNotNullParameter(fullList, "<this>");
        Iterable iterable = fullList;
        // When the controller count equals the list size, the whole list is used as is. Otherwise
        // take keeps at most numShowItems leading items: a larger count yields the whole list, and
        // a negative one throws.
        if (numShowItems != fullList.size()) {
            iterable = CollectionsKt.take(fullList, numShowItems);
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it3 = iterable.iterator();
        while (it3.hasNext()) {
            OverdueDialogsByUserChartItem overdueDialogsByUserChartItem = (OverdueDialogsByUserChartItem) it3.next();
            // Hidden series are zeroed rather than dropped, and maxCount is copied unchanged.
            // Example: overdue 3 and non-overdue 5 with OVERDUE hidden gives overdue 0,
            // non-overdue 5 and the same maxCount.
            int nonOverdueCount = isNonOverdueVisible ? overdueDialogsByUserChartItem.nonOverdueCount : 0;
            int overdueCount = isOverdueVisible ? overdueDialogsByUserChartItem.overdueCount : 0;
            AbstractUser abstractUser = overdueDialogsByUserChartItem.performer;
            Intrinsics.checkNotNullParameter(abstractUser, "performer");
            RelativeDateRange relativeDateRange = overdueDialogsByUserChartItem.createdAt;
            Intrinsics.checkNotNullParameter(relativeDateRange, "createdAt");
            arrayList.add(new OverdueDialogsByUserChartItem(abstractUser, relativeDateRange, overdueDialogsByUserChartItem.maxCount, overdueCount, nonOverdueCount));
        }
        return arrayList;
    }

    @Override
    public final List getFullList() {
        return this.fullList;
    }

    @Override
    public final List getFullLegend() {
        return this.fullLegend;
    }

    /**
     * Returns every legend entry, hidden ones included; visibility only filters the counts in
     * getShowList.
     */
    @Override
    public final List getShowLegend() {
        return this.fullLegend;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * showController is left out, so two instances with equal lists are equal whatever their
     * numShowItems.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverdueDialogsByUserChartData)) {
            return false;
        }
        OverdueDialogsByUserChartData overdueDialogsByUserChartData = (OverdueDialogsByUserChartData) obj;
        if (!Intrinsics.areEqual(this.fullList, overdueDialogsByUserChartData.fullList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fullLegend, overdueDialogsByUserChartData.fullLegend)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.fullLegend.hashCode() + (this.fullList.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OverdueDialogsByUserChartData(fullList=");
        sb.append(this.fullList);
        sb.append(", fullLegend=");
        return GeneratedCodeHelpers.appendAndClose(sb, this.fullLegend, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Items are written before the legend, which is the order createFromParcel reads them
        // back. Swapping the order on only one side breaks restoring.
        Iterator m = GeneratedCodeHelpers.writeSizeAndIterate(this.fullList, parcel);
        while (m.hasNext()) {
            ((OverdueDialogsByUserChartItem) m.next()).writeToParcel(parcel, i);
        }
        Iterator m2 = GeneratedCodeHelpers.writeSizeAndIterate(this.fullLegend, parcel);
        while (m2.hasNext()) {
            ((OverdueDialogsByUserLegendEntity) m2.next()).writeToParcel(parcel, i);
        }
    }
}
