/*
 * Implements the `user_filters` access methods on AppDatabase. Each write runs through
 * CoroutinesRoom.execute inside its own transaction. The read runs outside a transaction and
 * carries a cancellation signal. The constructor builds four statement holders once: insert,
 * delete and update adapters that take whole UserFilter entities, and a shared DELETE bound from
 * separate arguments. Writes bind through bindKey or bindText, which turn null strings into SQL
 * NULL and encode the type with SavedFilterTypeConverter.typeToInt. getUserFilters decodes that
 * column with ordinalToObject.
 */
package com.telravia.mobile.data.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;
import com.telravia.mobile.data.room.converters.filters.SavedFilterTypeConverter;
import com.telravia.mobile.data.room.entity.UserFilter;
import com.telravia.mobile.model.filter.SavedFilterType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the statements for the `user_filters` table. __preparedStmtOfDeleteFilter is bound with
 * host, user id and filter type.
 */
public final class UserFiltersDao_Impl extends UserFiltersDao {
    /**
     * Used on the read path to turn the stored filter_type integer back into a SavedFilterType.
     */
    public final SavedFilterTypeConverter __savedFilterTypeConverter = new SavedFilterTypeConverter();
    public final AppDatabase __db;
    /**
     * Shared so repeated deleteUserFilter calls reuse one compiled statement. Each acquire must be
     * paired with a release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteFilter;
    public final EntityInsertionAdapter<UserFilter> __insertionAdapterOfUserFilter;
    public final EntityDeletionOrUpdateAdapter<UserFilter> __deletionAdapterOfUserFilter;
    public final EntityDeletionOrUpdateAdapter<UserFilter> __updateAdapterOfUserFilter;

    public UserFiltersDao_Impl(AppDatabase appDatabase) {
        super(appDatabase);
        this.__db = appDatabase;
        this.__insertionAdapterOfUserFilter = new EntityInsertionAdapter<UserFilter>(appDatabase) {
            @Override
            public String createQuery() {
                // One row per host, user and filter type: saving a filter of a type replaces the
                // previous one.
                return "INSERT OR REPLACE INTO `user_filters` (`crm_host`,`user_id`,`filter_type`,`filter_id`) VALUES (?,?,?,?)";
            }

            // Binds the key at 1 to 3 and filter_id at 4, following the column order of the
            // INSERT.
            @Override
            public void bind(SupportSQLiteStatement statement, UserFilter entity) {
                bindKey(statement, entity, 1);
                bindText(statement, 4, entity.filterId);
            }
        };
        this.__deletionAdapterOfUserFilter = new EntityDeletionOrUpdateAdapter<UserFilter>(appDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user_filters` WHERE `crm_host` = ? AND `user_id` = ? AND `filter_type` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserFilter entity) {
                // All three placeholders are key columns, so a UserFilter whose key matches no row
                // deletes nothing.
                bindKey(statement, entity, 1);
            }
        };
        this.__updateAdapterOfUserFilter = new EntityDeletionOrUpdateAdapter<UserFilter>(appDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `user_filters` SET `crm_host` = ?,`user_id` = ?,`filter_type` = ?,`filter_id` = ? WHERE `crm_host` = ? AND `user_id` = ? AND `filter_type` = ?";
            }

            // For host "h", user "u", type T and filter id "f", this binds h, u, typeToInt(T), f
            // at 1 to 4. It then binds h, u, typeToInt(T) again at 5 to 7 for the WHERE clause, so
            // only filter_id changes on the matched row.
            @Override
            public void bind(SupportSQLiteStatement statement, UserFilter entity) {
                bindKey(statement, entity, 1);
                bindText(statement, 4, entity.filterId);
                bindKey(statement, entity, 5);
            }
        };
        this.__preparedStmtOfDeleteFilter = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user_filters` WHERE `crm_host` = ? AND `user_id` = ? AND `filter_type` = ?";
            }
        };
    }

    /** Binds crm_host, user_id and filter_type from position first on. */
    static void bindKey(SupportSQLiteStatement statement, UserFilter entity, int first) {
        // Occupies positions first to first + 2. Callers pass 1 for the leading key and 5 for the
        // update's WHERE key, so the two ranges never overlap with filter_id at 4.
        bindText(statement, first, entity.host);
        bindText(statement, first + 1, entity.userId);
        // Writes encode with the static typeToInt, while reads decode with the instance's
        // ordinalToObject. The two mappings must agree for a saved type to read back unchanged.
        statement.bindLong(first + 2, SavedFilterTypeConverter.typeToInt(entity.type));
    }

    /**
     * A null binds SQL NULL instead of being passed to bindString. In a WHERE equality, a NULL key
     * matches no row.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Object insert(final UserFilter item, Continuation<? super Long> continuation) {
        // Suspends until the callable finishes. A thrown exception ends the transaction without
        // setTransactionSuccessful, so no partial write is committed.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    // Under INSERT OR REPLACE, an existing row with the same key is replaced. The
                    // id returned belongs to the row just written.
                    Long rowId = __insertionAdapterOfUserFilter.insertAndReturnId(item);
                    __db.setTransactionSuccessful();
                    return rowId;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final UserFilter item, Continuation<? super Unit> continuation) {
        // update and delete share handle and differ only in which adapter runs.
        return handle(__updateAdapterOfUserFilter, item, continuation);
    }

    @Override
    public Object delete(final UserFilter item, Continuation<? super Unit> continuation) {
        return handle(__deletionAdapterOfUserFilter, item, continuation);
    }

    /**
     * Returns Unit whatever the adapter's affected-row count is, so callers cannot tell whether
     * any row matched.
     */
    private Object handle(final EntityDeletionOrUpdateAdapter<UserFilter> adapter, final UserFilter item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    adapter.handle(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getUserFilters(String host, String userId, Continuation<? super List<UserFilter>> continuation) {
        // Both placeholders are bound before execute. The callable's finally releases the query,
        // so it must not be used after the callable has run.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM user_filters WHERE crm_host = ? AND user_id = ?", 2);
        bindText(statement, 1, host);
        bindText(statement, 2, userId);
        // The false flag keeps the read out of a transaction. The cancellation signal lets a
        // cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<UserFilter>>() {
            @Override
            public List<UserFilter> call() {
                Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    // Columns are located by name, so the column order of SELECT * does not
                    // matter. A missing column throws instead of reading the wrong data.
                    int crmHostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crm_host");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int filterTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_type");
                    int filterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_id");
                    // Presized to the row count. When no rows match, the result is an empty list,
                    // not null.
                    List<UserFilter> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // filter_type is read as an int and mapped by ordinalToObject. Host, user
                        // id and filter id are read as possibly null strings.
                        SavedFilterType type = __savedFilterTypeConverter.ordinalToObject(cursor.getInt(filterTypeIndex));
                        result.add(new UserFilter(cursor.getString(crmHostIndex), cursor.getString(userIdIndex), type, cursor.getString(filterIdIndex)));
                    }
                    return result;
                } finally {
                    // Runs even when mapping a row throws, so the cursor is closed and the pooled
                    // query returned on every path.
                    cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteUserFilter(final String host, final String userId, final SavedFilterType type, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Acquired and bound outside the transaction. The outer finally returns it to
                // __preparedStmtOfDeleteFilter whether the delete succeeds or throws.
                SupportSQLiteStatement compiled = __preparedStmtOfDeleteFilter.acquire();
                bindText(compiled, 1, host);
                bindText(compiled, 2, userId);
                compiled.bindLong(3, SavedFilterTypeConverter.typeToInt(type));
                try {
                    __db.beginTransaction();
                    try {
                        // Deletes every row matching all three key values. A key with no row is
                        // not an error.
                        compiled.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteFilter.release(compiled);
                }
            }
        }, continuation);
    }

    /**
     * Applies the same null rule as the statement overload, for the RoomSQLiteQuery built in
     * getUserFilters.
     */
    static void bindText(RoomSQLiteQuery statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
