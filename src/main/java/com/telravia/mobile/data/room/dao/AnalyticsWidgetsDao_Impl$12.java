/*
 * Runs one of two unrelated jobs chosen by classId, both driven by the same long value. With
 * classId 0 the owner is the widget DAO, and the job deletes the widget whose id is idWidget and
 * returns the number of rows removed. Any other classId treats the owner as a
 * CrashlyticsController and logs an analytics event marked fatal, with idWidget as its timestamp,
 * then returns null.
 */
package com.telravia.mobile.data.room.dao;

import android.os.Bundle;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;

import java.util.concurrent.Callable;

public final class AnalyticsWidgetsDao_Impl$12 implements Callable {
    public final int classId;
    /**
     * Its real type depends on classId; a mismatch fails the cast in call.
     */
    public final Object owner;
    public final long idWidget;

    public AnalyticsWidgetsDao_Impl$12(int classId, long idWidget, Object owner) {
        this.classId = classId;
        this.owner = owner;
        this.idWidget = idWidget;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.classId;
        long j = this.idWidget;
        Object obj = this.owner;
        switch (i) {
            case 0:
                AnalyticsWidgetsDao_Impl analyticsWidgetsDao_Impl = (AnalyticsWidgetsDao_Impl) obj;
                SharedSQLiteStatement sharedSQLiteStatement = analyticsWidgetsDao_Impl.__preparedStmtOfDelete;
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                acquire.bindLong(1, j);
                try {
                    analyticsWidgetsDao_Impl.__db.beginTransaction();
                    try {
                        Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                        analyticsWidgetsDao_Impl.__db.setTransactionSuccessful();
                        return valueOf;
                    } finally {
                        // Ends the transaction whether or not the delete threw; the delete is only
                        // committed when setTransactionSuccessful was reached.
                        analyticsWidgetsDao_Impl.__db.internalEndTransaction();
                    }
                } finally {
                    // Hands the statement back to the shared pool so the next delete can acquire
                    // it again.
                    sharedSQLiteStatement.release(acquire);
                }
            default:
                CrashlyticsController crashlyticsController = (CrashlyticsController) obj;
                Bundle bundle = new Bundle();
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", j);
                crashlyticsController.analyticsEventLogger.logEvent(bundle);
                return null;
        }
    }
}
