package com.telravia.mobile.presentation.main.analytics.model;

import android.os.Parcelable;
import java.util.List;

/**
 * One series of a line chart: the charted entity it belongs to and its points
 * (IChartData$Item$Entry), one per date chunk.
 */
public interface IChartData$Item$Entity extends Parcelable {
    ChartedEntity getChartedEntity();

    List getList();
}
