package com.telravia.mobile.presentation.main.analytics.model;

import android.os.Parcelable;

/**
 * One point of a chart series: its value as a number, and that value added to another (used to
 * sum the points that share a date chunk).
 */
public interface IChartData$Item$Entry extends Parcelable {
    Number getNumericValue();

    Number plus(Number number);
}
