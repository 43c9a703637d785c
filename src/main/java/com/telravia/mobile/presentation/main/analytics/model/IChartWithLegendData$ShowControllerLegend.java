package com.telravia.mobile.presentation.main.analytics.model;

/**
 * Decides how many items of the full list a chart with a legend shows.
 */
public interface IChartWithLegendData$ShowControllerLegend {
    int getNumShowItems();
}
