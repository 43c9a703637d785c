/*
 * SavedAnalyticsChatFilter holds a relative date range plus manager and channel lists, and nothing
 * is null-checked. The constructor does not set analyticsFilterId, so it stays null until assigned
 * directly.
 */
package com.telravia.mobile.data.room.entity;

import com.telravia.mobile.model.filter.RelativeDateRange;

import java.util.List;

public final class SavedAnalyticsChatFilter
{
    public String analyticsFilterId;
    public final RelativeDateRange date;
    public final List managers;
    public final List channels;

    public SavedAnalyticsChatFilter(final RelativeDateRange date, final List managers, final List channels) {
        this.date = date;
        this.managers = managers;
        this.channels = channels;
    }
}
