/*
 * Sets the shared AppDatabase.isMigrating flag back to false each time Room reports the database
 * open, so the flag reads false after every open.
 */
package com.telravia.mobile.data.room.di;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telravia.mobile.data.room.AppDatabase;

public final class AppDatabaseCallback extends RoomDatabase.Callback {
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        AppDatabase.isMigrating.set(false);
    }
}
