package com.telravia.mobile.data.room.dao;

import androidx.room.RoomDatabase;

import com.telravia.mobile.data.room.AppDatabase;

public final class MgUserReactionsDao_Impl implements MgUserReactionsDao {
    public final RoomDatabase __db;
    public final MgUserReactionsDao_Impl$1 __insertionAdapterOfMgUserReaction_1;
    public final MgUserReactionsDao_Impl$5 __preparedStmtOfIncrement;
    public final MgUserReactionsDao_Impl$5 __preparedStmtOfDecrement;

    public MgUserReactionsDao_Impl(AppDatabase appDatabase) {
        this.__db = appDatabase;
        new MgUserReactionsDao_Impl$1(appDatabase, 0);
        // Variant 1 is INSERT OR IGNORE, so inserting a reaction that already exists keeps its
        // stored count.
        this.__insertionAdapterOfMgUserReaction_1 = new MgUserReactionsDao_Impl$1(appDatabase, 1);
        new MgUserReactionsDao_Impl$3(appDatabase, 0);
        new MgUserReactionsDao_Impl$3(appDatabase, 1);
        // Both shared statements are bound with crm_host, user_id and reaction in that order.
        this.__preparedStmtOfIncrement = new MgUserReactionsDao_Impl$5(appDatabase, 0);
        this.__preparedStmtOfDecrement = new MgUserReactionsDao_Impl$5(appDatabase, 1);
    }
}
