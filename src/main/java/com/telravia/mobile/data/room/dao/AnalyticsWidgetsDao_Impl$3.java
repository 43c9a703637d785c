/*
 * Updates an existing analytics_widgets row from a SavedAnalyticsWidget, matching the row by id.
 * Room builds the statement from createQuery and calls bind for each entity, which fills the ten
 * SET placeholders in column order and then binds the id again for the WHERE clause. Text fields
 * and converted values become SQL NULL when they are null, and the converters for type, switchKey
 * and period come from the owning DAO.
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

public final class AnalyticsWidgetsDao_Impl$3 extends EntityInsertionAdapter {
    /**
     * Used only to fetch the three converters from the DAO while binding.
     */
    public final AnalyticsWidgetsDao_Impl dao;

    public AnalyticsWidgetsDao_Impl$3(AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl, AppDatabase appDatabase) {
        super(appDatabase, 1);
        this.dao = analyticsWidgetsDao_Impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Eleven placeholders: ten for SET in column order and a last one for the WHERE id, so
        // bind must fill all eleven. OR REPLACE resolves a constraint clash caused by the new
        // values by replacing the clashing row.
        return "UPDATE OR REPLACE `analytics_widgets` SET `id` = ?,`crm_host` = ?,`user_id` = ?,`name` = ?,`type` = ?,`switchKey` = ?,`is_expanded` = ?,`position` = ?,`filter_id` = ?,`period` = ? WHERE `id` = ?";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        SavedAnalyticsWidget savedAnalyticsWidget = (SavedAnalyticsWidget) obj;
        // The id is written back onto itself here; the same value reappears at index 11 to select
        // the row.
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
        // Null input and a null result from the converter both lead to bindNull, so a missing type
        // is stored as NULL.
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
        // Stored as 1 for true and 0 for false.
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
        // Without this final bind, the WHERE placeholder would stay NULL and the update would
        // match no row.
        supportSQLiteStatement.bindLong(11, savedAnalyticsWidget.id);
    }
}
