/*
 * Sets or clears the expanded flag of one analytics widget through the DAO's shared update
 * statement, inside a transaction, and returns the count of updated rows.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class AnalyticsWidgetsDao_Impl$14 implements Callable {
    public final AnalyticsWidgetsDao_Impl dao;
    public final boolean isExpanded;
    public final long idWidget;

    public AnalyticsWidgetsDao_Impl$14(AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl, boolean z, long j) {
        this.dao = analyticsWidgetsDao_Impl;
        this.isExpanded = z;
        this.idWidget = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = analyticsWidgetsDao_Impl.__preparedStmtOfUpdateExpanded;
        RoomDatabase roomDatabase = analyticsWidgetsDao_Impl.__db;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // The flag is stored as 1 or 0, and the widget id goes into the WHERE placeholder.
        acquire.bindLong(1, this.isExpanded ? 1L : 0L);
        acquire.bindLong(2, this.idWidget);
        try {
            roomDatabase.beginTransaction();
            try {
                Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                // Marking success before the finally block ends the transaction is what makes the
                // update commit; an exception skips this mark and the change is undone.
                roomDatabase.setTransactionSuccessful();
                return valueOf;
            } finally {
                roomDatabase.internalEndTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
    }
}
