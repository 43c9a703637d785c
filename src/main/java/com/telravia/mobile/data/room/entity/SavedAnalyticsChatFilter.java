package com.telravia.mobile.data.room.entity;

import com.google.photos.vision.barhopper.zzal;
import com.telravia.mobile.model.filter.RelativeDateRange;

import java.util.List;

public final class SavedAnalyticsChatFilter
{
    public static final zzal Companion;

    /**
     * The constructor never sets this; it stays null until assigned after construction.
     */
    public String analyticsFilterId;
    public final RelativeDateRange date;
    public final List managers;
    public final List channels;

    static {
        Companion = new zzal(29, 0);
    }

    public SavedAnalyticsChatFilter(final RelativeDateRange date, final List managers, final List channels) {
        this.date = date;
        this.managers = managers;
        this.channels = channels;
    }
}
