/*
 * Supplies the SQL for three single-purpose widget statements, picked by queryId: 0 deletes by id,
 * 1 sets the position, and any other value sets the expanded flag.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.SharedSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;

public final class AnalyticsWidgetsDao_Impl$4 extends SharedSQLiteStatement {
    public final int queryId;

    public AnalyticsWidgetsDao_Impl$4(AppDatabase appDatabase, int i) {
        super(appDatabase);
        this.queryId = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Each statement takes the widget id as its last placeholder, so callers bind the new
        // value first and the id last.
        switch (this.queryId) {
            case 0:
                return "DELETE FROM analytics_widgets WHERE id = ?";
            case 1:
                return "UPDATE analytics_widgets SET `position` = ? WHERE id = ?";
            default:
                return "UPDATE analytics_widgets SET is_expanded = ? WHERE id = ?";
        }
    }
}
