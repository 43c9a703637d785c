/*
 * SavedCallStatisticsFilter holds a relative date range plus manager, manager-group and site
 * lists, none of them null-checked. The constructor does not set analyticsFilterId, so it stays
 * null until assigned afterwards.
 */
package com.telravia.mobile.data.room.entity;

import com.telravia.mobile.model.filter.RelativeDateRange;

import java.util.List;

public final class SavedCallStatisticsFilter
{
    public String analyticsFilterId;
    public final RelativeDateRange date;
    public final List manager;
    public final List managerGroup;
    public final List site;

    public SavedCallStatisticsFilter(final RelativeDateRange date, final List manager, final List managerGroup, final List site) {
        this.date = date;
        this.manager = manager;
        this.managerGroup = managerGroup;
        this.site = site;
    }
}
