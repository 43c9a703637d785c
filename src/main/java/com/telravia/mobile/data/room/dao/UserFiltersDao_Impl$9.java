/*
 * Runs one keyed write through a shared prepared statement inside a transaction and returns Unit,
 * for one of two DAOs chosen by classId. The constructor captures the DAO, two strings and a value
 * whose type depends on the branch. call hands off to call_2, which acquires the DAO's shared
 * statement, binds host at 1, user id at 2 and the value at 3, executes it and releases the
 * statement. Release sits in an outer finally and the transaction end in an inner one, so both run
 * even when execution throws.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.photos.vision.barhopper.zzv;
import com.telravia.mobile.data.room.dao.base.BaseDao;
import com.telravia.mobile.model.filter.SavedFilterType;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Callable that runs one keyed write in its own transaction. classId 0 deletes a user filter
 * through UserFiltersDao_Impl. Any other id runs the increment statement of
 * MgUserReactionsDao_Impl. this$0 must be the matching DAO, or the casts in call_2 fail.
 */
public final class UserFiltersDao_Impl$9 implements Callable {
    /**
     * 0 works on UserFiltersDao_Impl, and any other value works on MgUserReactionsDao_Impl.
     */
    public final int classId;
    /**
     * Held as BaseDao and cast inside each branch, so passing the other kind of DAO throws
     * ClassCastException in call_2.
     */
    public final BaseDao this$0;
    public final String val$host;
    public final String val$userId;
    /**
     * Must be a SavedFilterType when classId is 0, and a String or null otherwise, because call_2
     * casts it to that type.
     */
    public final Object val$type;

    public UserFiltersDao_Impl$9(BaseDao baseDao, String host, String userId, Object type, int classId) {
        this.classId = classId;
        this.this$0 = baseDao;
        this.val$host = host;
        this.val$userId = userId;
        this.val$type = type;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                call_2();
                return unit;
            default:
                call_2();
                return unit;
        }
    }

    /**
     * Copies the captured fields into locals before switching on classId.
     */
    public final Unit call_2() {
        Unit unit = Unit.INSTANCE;
        int classId = this.classId;
        Object value = this.val$type;
        String userId = this.val$userId;
        String host = this.val$host;
        BaseDao baseDao = this.this$0;
        switch (classId) {
            case 0:
                UserFiltersDao_Impl userFiltersDao_Impl = (UserFiltersDao_Impl) baseDao;
                // Both locals read the same field, so the statement is released to the
                // SharedSQLiteStatement it was acquired from.
                SharedSQLiteStatement deleteStatement = userFiltersDao_Impl.__preparedStmtOfDeleteFilter;
                SharedSQLiteStatement deleteStatementToRelease = userFiltersDao_Impl.__preparedStmtOfDeleteFilter;
                SupportSQLiteStatement acquire = deleteStatement.acquire();
                if (host == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, host);
                }
                if (userId == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, userId);
                }
                // Encoded by zzv.typeToInt for position 3, as UserFiltersDao_Impl$2 does for
                // filter_type.
                SavedFilterType savedFilterType1 = (SavedFilterType) value;
                userFiltersDao_Impl.__savedFilterTypeConverter.getClass();
                acquire.bindLong(3, zzv.typeToInt(savedFilterType1));
                // Binding is done before the transaction starts. Because beginTransaction sits
                // inside the outer try, the statement is released even if starting the transaction
                // throws.
                try {
                    ((UserFiltersDao_Impl) baseDao).__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        ((UserFiltersDao_Impl) baseDao).__db.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((UserFiltersDao_Impl) baseDao).__db.internalEndTransaction();
                    }
                } finally {
                    deleteStatementToRelease.release(acquire);
                }
            default:
                // Runs the same acquire, bind, execute and release sequence on
                // MgUserReactionsDao_Impl's increment statement.
                MgUserReactionsDao_Impl mgUserReactionsDao_Impl = (MgUserReactionsDao_Impl) baseDao;
                SharedSQLiteStatement incrementStatement = mgUserReactionsDao_Impl.__preparedStmtOfIncrement;
                SharedSQLiteStatement incrementStatementToRelease = mgUserReactionsDao_Impl.__preparedStmtOfIncrement;
                SupportSQLiteStatement acquire2 = incrementStatement.acquire();
                if (host == null) {
                    acquire2.bindNull(1);
                } else {
                    acquire2.bindString(1, host);
                }
                if (userId == null) {
                    acquire2.bindNull(2);
                } else {
                    acquire2.bindString(2, userId);
                }
                // Unlike the filter type, this value is bound as text, and a null becomes SQL
                // NULL.
                String textValue = (String) value;
                if (textValue == null) {
                    acquire2.bindNull(3);
                } else {
                    acquire2.bindString(3, textValue);
                }
                try {
                    ((MgUserReactionsDao_Impl) baseDao).__db.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        ((MgUserReactionsDao_Impl) baseDao).__db.setTransactionSuccessful();
                        return unit;
                    } finally {
                        ((MgUserReactionsDao_Impl) baseDao).__db.internalEndTransaction();
                    }
                } finally {
                    incrementStatementToRelease.release(acquire2);
                }
        }
    }
}
