/*
 * Provides SQL for three shared statements on mg_pending_messages: classId 0 sets one row's queue
 * status, 1 deletes one row, and any other value deletes all rows.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Reusable single statements, chosen by classId.
 */
public final class MgPendingMessagesDao_Impl$4 extends SharedSQLiteStatement {
    public final int classId;

    public MgPendingMessagesDao_Impl$4(RoomDatabase roomDatabase, int classId) {
        super(roomDatabase);
        this.classId = classId;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                // Position 1 takes the new status and position 2 the row id.
                return "UPDATE mg_pending_messages SET message_queue_status = ? WHERE id = ?";
            case 1:
                return "DELETE FROM mg_pending_messages WHERE id = ?";
            default:
                return "DELETE FROM mg_pending_messages";
        }
    }
}
