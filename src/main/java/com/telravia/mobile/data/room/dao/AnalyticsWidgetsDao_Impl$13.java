/*
 * Moves one analytics widget to a new position by running the DAO's shared update statement inside
 * a transaction, and returns the number of rows changed as an Integer.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class AnalyticsWidgetsDao_Impl$13 implements Callable {
    public final AnalyticsWidgetsDao_Impl dao;
    public final int position;
    public final long idWidget;

    public AnalyticsWidgetsDao_Impl$13(AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl, int i, long j) {
        this.dao = analyticsWidgetsDao_Impl;
        this.position = i;
        this.idWidget = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = analyticsWidgetsDao_Impl.__preparedStmtOfUpdateOrder;
        RoomDatabase roomDatabase = analyticsWidgetsDao_Impl.__db;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Binding order matches the SQL: position fills the first placeholder and the widget id
        // fills the WHERE clause.
        acquire.bindLong(1, this.position);
        acquire.bindLong(2, this.idWidget);
        try {
            roomDatabase.beginTransaction();
            try {
                Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                roomDatabase.setTransactionSuccessful();
                return valueOf;
            } finally {
                // Runs even when the update throws, so the transaction never stays open; without
                // the success mark the change is rolled back.
                roomDatabase.internalEndTransaction();
            }
        } finally {
            // The shared statement must go back to the DAO so later calls can acquire it again.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
