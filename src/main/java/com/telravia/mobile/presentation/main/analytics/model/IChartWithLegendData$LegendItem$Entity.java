package com.telravia.mobile.presentation.main.analytics.model;

/**
 * A legend row that stands for one charted entity, i.e. one line of the chart.
 */
public interface IChartWithLegendData$LegendItem$Entity extends IChartWithLegendData$LegendItem {
    ChartedEntity getChartedEntity();
}
