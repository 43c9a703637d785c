package com.telravia.mobile.data.room.dao;

import androidx.work.impl.model.WorkTagDao_Impl$1;
import androidx.work.impl.model.WorkTagDao_Impl$2;

import com.google.photos.vision.barhopper.zzv;
import com.telravia.mobile.data.room.AppDatabase;

/**
 * Holds the statements for the `user_filters` table. __preparedStmtOfDeleteFilter is acquired and
 * released by UserFiltersDao_Impl$9, which binds host, user id and filter type to it.
 */
public final class UserFiltersDao_Impl extends UserFiltersDao {
    public final zzv __savedFilterTypeConverter = new zzv(26);
    public final AppDatabase __db;
    public final WorkTagDao_Impl$2 __preparedStmtOfDeleteFilter;
    public final WorkTagDao_Impl$1 __insertionAdapterOfUserFilter;

    public UserFiltersDao_Impl(AppDatabase appDatabase) {
        super(appDatabase);
        this.__db = appDatabase;
        this.__insertionAdapterOfUserFilter = new WorkTagDao_Impl$1(this, appDatabase, 18);
        new UserFiltersDao_Impl$2(this, appDatabase, 0);
        new UserFiltersDao_Impl$2(this, appDatabase, 1);
        this.__preparedStmtOfDeleteFilter = new WorkTagDao_Impl$2(this, appDatabase, 2);
    }
}
