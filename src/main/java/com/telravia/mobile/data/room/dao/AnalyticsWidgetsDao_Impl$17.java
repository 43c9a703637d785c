/*
 * Reads every row the given query returns from analytics_widgets into a list of
 * SavedAnalyticsWidget objects. call looks up each column index by name once, then walks the
 * cursor, turning nullable text columns into either null or strings and passing the type,
 * switchKey and period text through the DAO's converters. The cursor is closed in every case,
 * while the query object is released only when this callable is finalized, so it is not released
 * by any call.
 */
package com.telravia.mobile.data.room.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.telravia.mobile.data.room.converters.AbstractConverter;
import com.telravia.mobile.data.room.entity.SavedAnalyticsWidget;
import com.telravia.mobile.model.analytics.AnalyticsPeriod;
import com.telravia.mobile.model.analytics.AnalyticsSwitch;
import com.telravia.mobile.model.analytics.AnalyticsWidget;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AnalyticsWidgetsDao_Impl$17 implements Callable {
    public final AnalyticsWidgetsDao_Impl dao;
    public final RoomSQLiteQuery query;

    public AnalyticsWidgetsDao_Impl$17(AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = analyticsWidgetsDao_Impl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl = this.dao;
        Cursor query = DBUtil.query(analyticsWidgetsDao_Impl.__db, this.query, false);
        try {
            // Each lookup throws if the query's result lacks that column, so a query must select
            // all ten of these columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "crm_host");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "user_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "switchKey");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "is_expanded");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "position");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "filter_id");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "period");
            // The row count only sizes the list up front; an empty result gives an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                long j = query.getLong(columnIndexOrThrow);
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl2 = analyticsWidgetsDao_Impl;
                AbstractConverter analyticsWidgetTypeConverter = AnalyticsWidgetsDao_Impl._$$Nest$m__analyticsWidgetTypeConverter(analyticsWidgetsDao_Impl2);
                // Text is decoded only when present; a NULL column yields a null type without
                // touching the converter.
                AnalyticsWidget.Type type = string4 != null ? (AnalyticsWidget.Type) analyticsWidgetTypeConverter.stringToObjectInternal(string4) : null;
                String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                AbstractConverter analyticsSwitchConverter = AnalyticsWidgetsDao_Impl._$$Nest$m__analyticsSwitchConverter(analyticsWidgetsDao_Impl2);
                AnalyticsSwitch analyticsSwitch = string5 != null ? (AnalyticsSwitch) analyticsSwitchConverter.stringToObjectInternal(string5) : null;
                // Any nonzero value reads as expanded, so 1, 2 or -1 all give true and only 0
                // gives false.
                boolean z = query.getInt(columnIndexOrThrow7) != 0;
                int i = query.getInt(columnIndexOrThrow8);
                String string6 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                String string7 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                AbstractConverter analyticsPeriodConverter = AnalyticsWidgetsDao_Impl._$$Nest$m__analyticsPeriodConverter(analyticsWidgetsDao_Impl2);
                // Constructor arguments follow the same column order that the insert and update
                // adapters use for binding.
                arrayList.add(new SavedAnalyticsWidget(j, string, string2, string3, type, analyticsSwitch, z, i, string6, string7 != null ? (AnalyticsPeriod) analyticsPeriodConverter.stringToObjectInternal(string7) : null));
                analyticsWidgetsDao_Impl = analyticsWidgetsDao_Impl2;
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even when a converter or a column lookup throws.
            query.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
