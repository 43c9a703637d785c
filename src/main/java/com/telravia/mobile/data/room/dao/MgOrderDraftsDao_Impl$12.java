/*
 * Runs a prepared query against the owning dao's database and turns the first row into an
 * MgOrderDraft, returning null when there are no rows. The customer id is read as text and the
 * draft blob is decoded by OrderSet1Converter.bytesToParcelable. The cursor is closed and the
 * query released in finally, so each instance can be called once.
 */
package com.telravia.mobile.data.room.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.telravia.mobile.data.room.converters.OrderSet1Converter;
import com.telravia.mobile.data.room.entity.MgOrderDraft;

import java.util.concurrent.Callable;

public final class MgOrderDraftsDao_Impl$12 implements Callable {
    public final MgOrderDraftsDao_Impl this$0;
    public final RoomSQLiteQuery val$_statement;

    public MgOrderDraftsDao_Impl$12(MgOrderDraftsDao_Impl mgOrderDraftsDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.this$0 = mgOrderDraftsDao_Impl;
        this.val$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = this.this$0.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.val$_statement;
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "mg_customer_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "order_draft");
            MgOrderDraft mgOrderDraft = null;
            // Rows after the first are ignored.
            if (query.moveToFirst()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                // A NULL blob is passed on as null to bytesToParcelable rather than skipped.
                byte[] blob = query.isNull(columnIndexOrThrow2) ? null : query.getBlob(columnIndexOrThrow2);
                this.this$0.__orderSet1Converter.getClass();
                // The constructor takes the decoded draft first and the customer id second, the
                // reverse of the column order.
                mgOrderDraft = new MgOrderDraft(OrderSet1Converter.bytesToParcelable(blob), string);
            }
            return mgOrderDraft;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
