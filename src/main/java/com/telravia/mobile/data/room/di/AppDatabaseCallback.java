package com.telravia.mobile.data.room.di;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.telravia.mobile.data.room.AppDatabase;

public final class AppDatabaseCallback extends RoomDatabase.Callback {
    @Override
    public final void onOpen(FrameworkSQLiteDatabase db) {
        // Room calls this after any migrations have run, so clear the flag.
        AppDatabase.isMigrating.set(false);
    }
}
