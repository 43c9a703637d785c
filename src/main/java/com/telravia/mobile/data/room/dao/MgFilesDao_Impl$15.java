/*
 * Builds a DELETE whose IN list has one placeholder per list element, binds the elements in order,
 * and runs it inside a database transaction. The change is committed only when the delete finishes
 * without throwing. The statement is compiled on every call because the placeholder count follows
 * the list size.
 */
package com.telravia.mobile.data.room.dao;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.play.core.appupdate.zzz;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes mg_files rows whose chat_id (classId 0) or message_id (any other value) is in the
 * given list, and returns Unit.
 */
public final class MgFilesDao_Impl$15 implements Callable {
    public final int classId;
    public final zzz this$0;
    /**
     * Holds chat ids for classId 0 but message ids for every other value; elements are read as
     * String and may be null.
     */
    public final List val$chatIds;

    public MgFilesDao_Impl$15(zzz dao, List list, int i) {
        this.classId = i;
        this.this$0 = dao;
        this.val$chatIds = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        zzz dao = this.this$0;
        List list = this.val$chatIds;
        switch (i) {
            case 0:
                // For three ids, appendPlaceholders gives "?,?,?", so the SQL becomes
                // ...IN(?,?,?). An empty list gives IN() with nothing bound.
                StringBuilder builder = _BOUNDARY$$ExternalSyntheticOutline0.m("DELETE FROM mg_files WHERE chat_id IN(");
                StringUtil.appendPlaceholders(list.size(), builder);
                builder.append(")");
                SupportSQLiteStatement compileStatement = ((RoomDatabase) dao.zza).compileStatement(builder.toString());
                Iterator it = list.iterator();
                // SQLite parameters are numbered from 1, so the counter starts at 1 and keeps the
                // i-th element bound to the i-th placeholder.
                int i2 = 1;
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (str == null) {
                        // A null element is bound as SQL NULL; since NULL never compares equal
                        // inside IN, it removes no rows.
                        compileStatement.bindNull(i2);
                    } else {
                        compileStatement.bindString(i2, str);
                    }
                    i2++;
                }
                ((RoomDatabase) dao.zza).beginTransaction();
                try {
                    // If the delete throws, setTransactionSuccessful is skipped, and ending the
                    // transaction in finally rolls the change back.
                    compileStatement.executeUpdateDelete();
                    ((RoomDatabase) dao.zza).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((RoomDatabase) dao.zza).internalEndTransaction();
                }
            default:
                // Same steps as the chat_id branch, keyed on message_id instead.
                StringBuilder builder2 = _BOUNDARY$$ExternalSyntheticOutline0.m("DELETE FROM mg_files WHERE message_id IN(");
                StringUtil.appendPlaceholders(list.size(), builder2);
                builder2.append(")");
                SupportSQLiteStatement compileStatement2 = ((RoomDatabase) dao.zza).compileStatement(builder2.toString());
                Iterator it2 = list.iterator();
                int i3 = 1;
                while (it2.hasNext()) {
                    String str2 = (String) it2.next();
                    if (str2 == null) {
                        compileStatement2.bindNull(i3);
                    } else {
                        compileStatement2.bindString(i3, str2);
                    }
                    i3++;
                }
                ((RoomDatabase) dao.zza).beginTransaction();
                try {
                    compileStatement2.executeUpdateDelete();
                    ((RoomDatabase) dao.zza).setTransactionSuccessful();
                    return unit;
                } finally {
                    ((RoomDatabase) dao.zza).internalEndTransaction();
                }
        }
    }
}
