package com.telravia.mobile.presentation.main.analytics.model;

import android.os.Parcelable;
import java.util.List;

/**
 * Chart data with a legend: the full lists of items and legend rows, and the parts of them that
 * are shown (hidden legend rows drop their series, the show controller caps the item count).
 */
public abstract class IChartWithLegendData implements Parcelable {

    public IChartWithLegendData(List fullList, List fullLegend) {
        if (fullList == null || fullLegend == null) {
            throw new NullPointerException("fullList and fullLegend must not be null");
        }
    }

    public abstract List getFullList();

    public abstract List getFullLegend();

    public abstract List getShowList();

    public abstract List getShowLegend();

    public abstract IChartWithLegendData$ShowControllerLegend getShowController();
}
