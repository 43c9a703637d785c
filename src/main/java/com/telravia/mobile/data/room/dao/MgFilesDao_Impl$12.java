/*
 * Turns a prepared Room query over mg_files into MgFile objects. It reads the id, message_id,
 * chat_id and status columns as strings and turns status into a TransferStatus through the owning
 * dao's converter. The classId fixed at construction sets the result shape. Both branches close
 * the cursor and release the query when done, whether mapping succeeds or throws.
 */
package com.telravia.mobile.data.room.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.google.android.play.core.appupdate.zzz;
import com.telravia.mobile.data.room.converters.AbstractConverter;
import com.telravia.mobile.data.room.entity.MgFile;
import com.telravia.mobile.model.mg.download.TransferStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of two read queries over mg_files, picked by classId: 0 maps at most one row to an
 * MgFile, and any other value maps every row to a list.
 */
public final class MgFilesDao_Impl$12 implements Callable {
    /**
     * Branch selector: 0 gives a single MgFile or null, and every other value gives an ArrayList.
     * It is set once in the constructor.
     */
    public final int classId;
    /**
     * Owner that supplies the database (read from its zza field as a RoomDatabase) and the
     * TransferStatus converter.
     */
    public final zzz this$0;
    /**
     * This query is released in finally after the first call, so one instance serves one execution
     * only.
     */
    public final RoomSQLiteQuery val$_statement;

    public MgFilesDao_Impl$12(zzz dao, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.classId = i;
        this.this$0 = dao;
        this.val$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        zzz dao = this.this$0;
        // The cast assumes zza holds the RoomDatabase; any other type fails here with
        // ClassCastException before the query runs.
        RoomDatabase roomDatabase = (RoomDatabase) dao.zza;
        RoomSQLiteQuery roomSQLiteQuery = this.val$_statement;
        switch (this.classId) {
            case 0:
                Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
                try {
                    // Each column is looked up by name, so the mapping does not depend on SELECT
                    // order. A result missing any of the four columns throws before any row is
                    // read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "message_id");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "chat_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    MgFile mgFile = null;
                    // Only the first row is mapped: a query returning three rows yields just the
                    // first. An empty result leaves mgFile null, and that null is what the caller
                    // receives.
                    if (query.moveToFirst()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        AbstractConverter transferStatusConverter = zzz._$$Nest$m__transferStatusConverter(dao);
                        TransferStatus status = null;
                        // A NULL status column stays a null TransferStatus without touching the
                        // converter; a non-null string is parsed by stringToObjectInternal.
                        if (string4 != null) {
                            status = (TransferStatus) transferStatusConverter.stringToObjectInternal(string4);
                        } else {
                            transferStatusConverter.getClass();
                        }
                        mgFile = new MgFile(string, string2, string3, status);
                    }
                    return mgFile;
                } finally {
                    // Runs on both return and exception, so the cursor is closed and the query
                    // goes back to Room even if a column lookup or conversion throws.
                    query.close();
                    roomSQLiteQuery.release();
                }
            default:
                Cursor query2 = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
                try {
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "message_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "chat_id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "status");
                    // Pre-sizes the list to the row count; an empty result still returns an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(query2.getCount());
                    // moveToNext starts from before the first row, so every row is visited once,
                    // in cursor order.
                    while (query2.moveToNext()) {
                        String string5 = query2.isNull(columnIndexOrThrow5) ? null : query2.getString(columnIndexOrThrow5);
                        String string6 = query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6);
                        String string7 = query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7);
                        String string8 = query2.isNull(columnIndexOrThrow8) ? null : query2.getString(columnIndexOrThrow8);
                        // The converter is fetched per row through the same accessor the
                        // single-row branch uses.
                        AbstractConverter transferStatusConverter2 = zzz._$$Nest$m__transferStatusConverter(dao);
                        TransferStatus transferStatus = string8 != null ? (TransferStatus) transferStatusConverter2.stringToObjectInternal(string8) : null;
                        transferStatusConverter2.getClass();
                        arrayList.add(new MgFile(string5, string6, string7, transferStatus));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                    roomSQLiteQuery.release();
                }
        }
    }
}
