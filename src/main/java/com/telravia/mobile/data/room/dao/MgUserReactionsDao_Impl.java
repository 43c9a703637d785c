/*
 * Implements MgUserReactionsDao with Room for the mg_user_reactions table, whose rows are matched
 * by crm_host, user_id and reaction and carry a count, plus one insert into
 * saved_mg_user_reactions. The constructor builds the insertion, deletion and update adapters and
 * the two count statements once. Each write then runs through CoroutinesRoom.execute inside a
 * database transaction, while getReactions reads without one. The static bind helpers put each
 * field at the same position for every adapter and statement. incrementAtomic chains the ignoring
 * insert and the increment in one transaction, so a key gets a row before it is counted.
 */
package com.telravia.mobile.data.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;
import com.telravia.mobile.data.room.entity.MgUserReaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MgUserReactionsDao_Impl implements MgUserReactionsDao {
    public final RoomDatabase __db;
    /**
     * The only insertion adapter; it backs insert and the first step of incrementAtomic.
     */
    public final EntityInsertionAdapter<MgUserReaction> __insertionAdapterOfMgUserReaction_1;
    public final EntityDeletionOrUpdateAdapter<MgUserReaction> __deletionAdapterOfMgUserReaction;
    public final EntityDeletionOrUpdateAdapter<MgUserReaction> __updateAdapterOfMgUserReaction;
    /**
     * Shared statements are taken with acquire and handed back with release in a finally, so each
     * is bound fresh per call.
     */
    public final SharedSQLiteStatement __preparedStmtOfIncrement;
    public final SharedSQLiteStatement __preparedStmtOfDecrement;

    public MgUserReactionsDao_Impl(AppDatabase appDatabase) {
        this.__db = appDatabase;
        this.__insertionAdapterOfMgUserReaction_1 = new EntityInsertionAdapter<MgUserReaction>(appDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `mg_user_reactions` (`crm_host`,`user_id`,`reaction`,`count`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MgUserReaction entity) {
                // Fills positions 1 to 4 in the INSERT's column order.
                bindRow(statement, entity);
            }
        };
        this.__deletionAdapterOfMgUserReaction = new EntityDeletionOrUpdateAdapter<MgUserReaction>(appDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `mg_user_reactions` WHERE `crm_host` = ? AND `user_id` = ? AND `reaction` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MgUserReaction entity) {
                // Only the key is bound, at positions 1 to 3, for the DELETE's WHERE clause.
                bindKey(statement, entity, 1);
            }
        };
        this.__updateAdapterOfMgUserReaction = new EntityDeletionOrUpdateAdapter<MgUserReaction>(appDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `mg_user_reactions` SET `crm_host` = ?,`user_id` = ?,`reaction` = ?,`count` = ? WHERE `crm_host` = ? AND `user_id` = ? AND `reaction` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MgUserReaction entity) {
                // Row values fill SET positions 1 to 4 and the key fills WHERE positions 5 to 7;
                // for example, host lands at both 1 and 5.
                bindRow(statement, entity);
                bindKey(statement, entity, 5);
            }
        };
        this.__preparedStmtOfIncrement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE mg_user_reactions SET count = count + 1 WHERE crm_host = ? AND user_id = ? AND reaction = ?";
            }
        };
        this.__preparedStmtOfDecrement = new SharedSQLiteStatement(appDatabase) {
            @Override
            public String createQuery() {
                // count > 0 keeps the value from going below 0; a row at 0 is left as is.
                return "UPDATE mg_user_reactions SET count = count - 1 WHERE crm_host = ? AND user_id = ? AND reaction = ? AND count > 0";
            }
        };
    }

    /** Binds crm_host, user_id, reaction and count at 1 to 4. */
    static void bindRow(SupportSQLiteStatement statement, MgUserReaction entity) {
        bindKey(statement, entity, 1);
        statement.bindLong(4, entity.count);
    }

    /** Binds the key columns crm_host, user_id and reaction from position first on. */
    static void bindKey(SupportSQLiteStatement statement, MgUserReaction entity, int first) {
        // With first set to 5, as in the update adapter, host, userId and reaction land at 5, 6
        // and 7.
        bindText(statement, first, entity.host);
        bindText(statement, first + 1, entity.userId);
        bindText(statement, first + 2, entity.reaction);
    }

    /**
     * Used by every string bind in this class, so a null field is stored as SQL NULL the same way
     * in each statement.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /** Inserts in a transaction and returns the row id, or -1 when an ignoring insert skipped it. */
    private Object insertWith(final EntityInsertionAdapter<MgUserReaction> adapter, final MgUserReaction item, Continuation<? super Long> continuation) {
        // The true argument makes CoroutinesRoom run the callable on Room's transaction dispatcher
        // and resume the continuation with its result.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                __db.beginTransaction();
                try {
                    Long rowId = adapter.insertAndReturnId(item);
                    __db.setTransactionSuccessful();
                    return rowId;
                } finally {
                    // Ending without setTransactionSuccessful, as happens after a throw, rolls the
                    // insert back.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs one of the three-key count statements: it binds host, userId and reaction at positions
     * 1 to 3, executes the statement inside a transaction and then releases it.
     */
    private Object runStatement(final SharedSQLiteStatement statement, final String host, final String userId, final String reaction, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement compiled = statement.acquire();
                bindText(compiled, 1, host);
                bindText(compiled, 2, userId);
                bindText(compiled, 3, reaction);
                try {
                    __db.beginTransaction();
                    try {
                        // The number of changed rows is dropped, so a key with no row, or a
                        // decrement at 0, finishes quietly with Unit.
                        compiled.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // release runs even when the transaction throws, so the shared statement is
                    // handed back after a failed update too.
                    statement.release(compiled);
                }
            }
        }, continuation);
    }

    /** Ignores a reaction that already has a row, and then returns -1 (upsert relies on it). */
    @Override
    public Object insert(MgUserReaction item, Continuation<? super Long> continuation) {
        return insertWith(__insertionAdapterOfMgUserReaction_1, item, continuation);
    }

    @Override
    public Object update(final MgUserReaction item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // handle binds the entity through the update adapter and runs it; a key that
                    // no row has updates nothing.
                    __updateAdapterOfMgUserReaction.handle(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final MgUserReaction item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // Rows are matched only by the three key fields, so the entity's count does
                    // not affect which row is removed.
                    __deletionAdapterOfMgUserReaction.handle(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertOrReplace(final String messageId, final String userId, final String value, Continuation<? super Long> continuation) {
        // Runs the statement the DAO declares for this method, as written there.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Compiled anew on each call and closed in the outer finally, rather than kept as
                // a shared statement.
                SupportSQLiteStatement compiled = __db.compileStatement("INSERT OR REPLACE INTO saved_mg_user_reactions(messageId, userId, value) VALUES (?, ?, ?)");
                bindText(compiled, 1, messageId);
                bindText(compiled, 2, userId);
                bindText(compiled, 3, value);
                try {
                    __db.beginTransaction();
                    try {
                        // executeInsert returns the new row id; under OR REPLACE, a row
                        // conflicting on a unique key is removed before the new one goes in.
                        Long rowId = compiled.executeInsert();
                        __db.setTransactionSuccessful();
                        return rowId;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    compiled.close();
                }
            }
        }, continuation);
    }

    @Override
    public Object getReactions(String host, String userId, Continuation<? super List<MgUserReaction>> continuation) {
        // The 2 is the number of bound arguments, matching the two question marks: host fills 1
        // and userId fills 2.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM mg_user_reactions WHERE crm_host = ? AND user_id = ? ORDER BY count DESC", 2);
        statement.bindString(1, host);
        statement.bindString(2, userId);
        // false keeps the read out of a transaction.
        return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<List<MgUserReaction>>() {
            @Override
            public List<MgUserReaction> call() {
                // false asks DBUtil.query for the cursor as it is, without an in-memory copy.
                Cursor cursor = DBUtil.query(__db, statement, false, null);
                try {
                    int crmHostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "crm_host");
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int reactionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reaction");
                    int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
                    // Presized to the row count. The loop visits rows in the query's order,
                    // highest count first, and an empty result gives an empty list.
                    List<MgUserReaction> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The constructor takes host, count, userId and reaction in that order,
                        // which differs from the column order; incrementAtomic uses the same
                        // order.
                        result.add(new MgUserReaction(cursor.getString(crmHostIndex), cursor.getInt(countIndex), cursor.getString(userIdIndex), cursor.getString(reactionIndex)));
                    }
                    return result;
                } finally {
                    cursor.close();
                    // The query is released after the cursor closes, on success and on error, so
                    // each getReactions call acquires its own.
                    statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object increment(String host, String userId, String reaction, Continuation<? super Unit> continuation) {
        // With no row for the key, the update matches nothing and no row is created;
        // incrementAtomic inserts one first.
        return runStatement(__preparedStmtOfIncrement, host, userId, reaction, continuation);
    }

    @Override
    public Object decrement(String host, String userId, String reaction, Continuation<? super Unit> continuation) {
        // The statement's count > 0 guard leaves a row at 0 unchanged.
        return runStatement(__preparedStmtOfDecrement, host, userId, reaction, continuation);
    }

    @Override
    public Object incrementAtomic(final String host, final String userId, final String reaction, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Uses the same shared increment statement as increment, so it is released in the
                // outer finally once the transaction is done.
                SupportSQLiteStatement compiled = __preparedStmtOfIncrement.acquire();
                bindText(compiled, 1, host);
                bindText(compiled, 2, userId);
                bindText(compiled, 3, reaction);
                try {
                    __db.beginTransaction();
                    try {
                        // A first use creates the row with count 0, which the update then raises.
                        __insertionAdapterOfMgUserReaction_1.insert(new MgUserReaction(host, 0, userId, reaction));
                        // Worked case: with no row, the insert adds one with count 0 and this
                        // update makes it 1; with an existing row at 4, the insert is ignored and
                        // the update makes it 5.
                        compiled.executeUpdateDelete();
                        // Insert and update commit together; if the update throws, the row just
                        // inserted is rolled back as well.
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfIncrement.release(compiled);
                }
            }
        }, continuation);
    }
}
