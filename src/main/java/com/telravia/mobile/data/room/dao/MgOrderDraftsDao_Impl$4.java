/*
 * Supplies the SQL for two fixed deletes on mg_order_drafts. The per-customer form leaves its one
 * placeholder for the customer id, which must be bound before it runs.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * classId 0 deletes one customer's draft, and any other value clears mg_order_drafts.
 */
public final class MgOrderDraftsDao_Impl$4 extends SharedSQLiteStatement {
    /**
     * Chooses the statement, with 0 selecting the single-customer delete; it is set once in the
     * constructor.
     */
    public final int classId;

    public MgOrderDraftsDao_Impl$4(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.classId = i;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                return "DELETE FROM mg_order_drafts WHERE mg_customer_id = ?";
            default:
                return "DELETE FROM mg_order_drafts";
        }
    }
}
