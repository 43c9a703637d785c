package com.telravia.mobile.presentation.main.analytics.model;

/**
 * Shows every item of the chart's full list: numShowItems starts at the full list's size.
 */
public final class IChartWithLegendData$DefaultShowControllerLegend implements IChartWithLegendData$ShowControllerLegend {
    public int numShowItems;

    public IChartWithLegendData$DefaultShowControllerLegend(IChartWithLegendData chartData) {
        this.numShowItems = chartData.getFullList().size();
    }

    @Override
    public final int getNumShowItems() {
        return this.numShowItems;
    }
}
