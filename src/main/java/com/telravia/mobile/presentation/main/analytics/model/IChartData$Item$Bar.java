package com.telravia.mobile.presentation.main.analytics.model;

import android.os.Parcelable;

/**
 * One row of a bar chart: its id and the largest count among the rows, which scales the bar.
 */
public interface IChartData$Item$Bar extends Parcelable {
    String getId();

    int getMaxCount();
}
