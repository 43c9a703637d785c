package com.telravia.mobile.presentation.main.analytics.model;

import android.os.Parcelable;

/**
 * One legend row; hiding it hides its series in the chart.
 */
public interface IChartWithLegendData$LegendItem extends Parcelable {
    boolean isVisible();

    void setVisible(boolean isVisible);
}
