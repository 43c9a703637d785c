/*
 * Deletes pending-message rows whose id (classId 0) or chat_id (any other classId) is in the given
 * list, using one DELETE with an IN clause. execute builds the SQL with one placeholder per
 * element and compiles it on the RoomDatabase cast from this$0.mMediaId. It then binds the
 * elements in list order and runs the delete in a transaction. call only forwards to execute and
 * yields Unit.
 */
package com.telravia.mobile.data.room.dao;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import android.support.v4.media.MediaDescriptionCompat$Builder;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MgPendingMessagesDao_Impl$18 implements Callable {
    public final int classId;
    public final MediaDescriptionCompat$Builder this$0;
    /**
     * Its size fixes the placeholder count. An empty list gives IN () with no placeholders, which
     * SQLite accepts and which deletes nothing.
     */
    public final List val$ids;

    public MgPendingMessagesDao_Impl$18(MediaDescriptionCompat$Builder builder, ArrayList arrayList, int classId) {
        this.classId = classId;
        this.this$0 = builder;
        this.val$ids = arrayList;
    }

    public final Unit execute() {
        switch (this.classId) {
            case 0:
                {
                    StringBuilder sqlBuilder = _BOUNDARY$$ExternalSyntheticOutline0.m("DELETE FROM mg_pending_messages WHERE id IN (");
                    // appendPlaceholders writes that many comma-separated question marks; for
                    // example, three ids give WHERE id IN (?,?,?).
                    StringUtil.appendPlaceholders(this.val$ids.size(), sqlBuilder);
                    sqlBuilder.append(")");
                    String sql = sqlBuilder.toString();
                    RoomDatabase roomDatabase = (RoomDatabase) this.this$0.mMediaId;
                    SupportSQLiteStatement statement = roomDatabase.compileStatement(sql);
                    List<String> list = (List<String>) this.val$ids;
                    // Bind positions start at 1 and follow iteration order, so element i goes to
                    // position i + 1.
                    int index = 1;
                    for (String value : list) {
                        // A null element is bound as SQL NULL, which an IN test never matches, so
                        // it removes no row.
                        if (value == null) {
                            statement.bindNull(index);
                        } else {
                            statement.bindString(index, value);
                        }
                        index++;
                    }
                    ((RoomDatabase) this.this$0.mMediaId).beginTransaction();
                    try {
                        // Compiling and binding happen before the transaction starts; only the
                        // delete runs inside it, and its count of removed rows is dropped.
                        statement.executeUpdateDelete();
                        ((RoomDatabase) this.this$0.mMediaId).setTransactionSuccessful();
                        // The finally ends the transaction after it was marked successful, which
                        // commits it. If the delete throws, setTransactionSuccessful is skipped
                        // and ending the transaction rolls it back.
                        return Unit.INSTANCE;
                    } finally {
                        ((RoomDatabase) this.this$0.mMediaId).internalEndTransaction();
                    }
                }
            default:
                {
                    // Same steps as variant 0, but matching chat_id, so every pending row of each
                    // listed chat is removed.
                    StringBuilder sqlBuilder = _BOUNDARY$$ExternalSyntheticOutline0.m("DELETE FROM mg_pending_messages WHERE chat_id IN (");
                    StringUtil.appendPlaceholders(this.val$ids.size(), sqlBuilder);
                    sqlBuilder.append(")");
                    String sql = sqlBuilder.toString();
                    RoomDatabase roomDatabase = (RoomDatabase) this.this$0.mMediaId;
                    SupportSQLiteStatement statement = roomDatabase.compileStatement(sql);
                    List<String> list = (List<String>) this.val$ids;
                    int index = 1;
                    for (String value : list) {
                        if (value == null) {
                            statement.bindNull(index);
                        } else {
                            statement.bindString(index, value);
                        }
                        index++;
                    }
                    ((RoomDatabase) this.this$0.mMediaId).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((RoomDatabase) this.this$0.mMediaId).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ((RoomDatabase) this.this$0.mMediaId).internalEndTransaction();
                    }
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.classId) {
            case 0:
                return execute();
            default:
                return execute();
        }
    }
}
