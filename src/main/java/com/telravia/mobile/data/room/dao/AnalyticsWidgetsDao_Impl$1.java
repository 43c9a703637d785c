/*
 * Writes one SavedAnalyticsWidget into the analytics_widgets table as an insert-or-replace row.
 * Room calls createQuery to build the statement and then calls bind for each entity, which fills
 * the ten placeholders in column order. Plain fields go in directly, while type, switchKey and
 * period are turned into text by converters that the owning DAO supplies. Any null field, or a
 * null result from a converter, is stored as SQL NULL.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;
import com.telravia.mobile.data.room.converters.AbstractConverter;
import com.telravia.mobile.data.room.entity.SavedAnalyticsWidget;
import com.telravia.mobile.model.analytics.AnalyticsPeriod;
import com.telravia.mobile.model.analytics.AnalyticsSwitch;
import com.telravia.mobile.model.analytics.AnalyticsWidget;

public final class AnalyticsWidgetsDao_Impl$1 extends EntityInsertionAdapter {
    /**
     * Owning DAO, kept only to reach its three converters during bind.
     */
    public final AnalyticsWidgetsDao_Impl dao;

    public AnalyticsWidgetsDao_Impl$1(AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl, AppDatabase appDatabase) {
        super(appDatabase, 0);
        this.dao = analyticsWidgetsDao_Impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Placeholders follow the column list exactly. nullif(?, 0) makes an id of 0 arrive as
        // NULL, so SQLite can assign a key for a new row, while a matching existing row is
        // replaced.
        return "INSERT OR REPLACE INTO `analytics_widgets` (`id`,`crm_host`,`user_id`,`name`,`type`,`switchKey`,`is_expanded`,`position`,`filter_id`,`period`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Room passes the entity as Object; anything other than a SavedAnalyticsWidget fails this
        // cast with ClassCastException.
        SavedAnalyticsWidget savedAnalyticsWidget = (SavedAnalyticsWidget) obj;
        // Bound raw here; the nullif in the SQL decides whether 0 means a new row.
        supportSQLiteStatement.bindLong(1, savedAnalyticsWidget.id);
        String str = savedAnalyticsWidget.host;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        String str2 = savedAnalyticsWidget.userId;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str2);
        }
        String str3 = savedAnalyticsWidget.name;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str3);
        }
        AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl = this.dao;
        AbstractConverter analyticsWidgetTypeConverter = AnalyticsWidgetsDao_Impl._$$Nest$m__analyticsWidgetTypeConverter(analyticsWidgetsDao_Impl);
        AnalyticsWidget.Type type = savedAnalyticsWidget.type;
        // A null type skips the converter, and a converter that returns null is handled the same
        // way, so both end up as NULL.
        String objectToStringInternal = type != null ? analyticsWidgetTypeConverter.objectToStringInternal(type) : null;
        if (objectToStringInternal == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, objectToStringInternal);
        }
        AbstractConverter analyticsSwitchConverter = AnalyticsWidgetsDao_Impl._$$Nest$m__analyticsSwitchConverter(analyticsWidgetsDao_Impl);
        AnalyticsSwitch analyticsSwitch = savedAnalyticsWidget.switchKey;
        String objectToStringInternal2 = analyticsSwitch != null ? analyticsSwitchConverter.objectToStringInternal(analyticsSwitch) : null;
        if (objectToStringInternal2 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, objectToStringInternal2);
        }
        // Booleans are stored as 1 or 0, matching the reading callable in this package, which
        // turns any nonzero value back into true.
        supportSQLiteStatement.bindLong(7, savedAnalyticsWidget.isExpanded ? 1L : 0L);
        supportSQLiteStatement.bindLong(8, savedAnalyticsWidget.position);
        String str4 = savedAnalyticsWidget.filterId;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, str4);
        }
        AbstractConverter analyticsPeriodConverter = AnalyticsWidgetsDao_Impl._$$Nest$m__analyticsPeriodConverter(analyticsWidgetsDao_Impl);
        AnalyticsPeriod analyticsPeriod = savedAnalyticsWidget.period;
        String objectToStringInternal3 = analyticsPeriod != null ? analyticsPeriodConverter.objectToStringInternal(analyticsPeriod) : null;
        if (objectToStringInternal3 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, objectToStringInternal3);
        }
    }
}
