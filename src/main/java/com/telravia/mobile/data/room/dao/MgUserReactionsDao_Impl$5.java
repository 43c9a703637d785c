/*
 * Provides SQL for two shared count statements on mg_user_reactions, each binding crm_host,
 * user_id and reaction at positions 1 to 3: classId 0 adds one to count, and any other value
 * subtracts one.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.SharedSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;

public final class MgUserReactionsDao_Impl$5 extends SharedSQLiteStatement {
    public final int classId;

    public MgUserReactionsDao_Impl$5(AppDatabase appDatabase, int classId) {
        super(appDatabase);
        this.classId = classId;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                return "UPDATE mg_user_reactions SET count = count + 1 WHERE crm_host = ? AND user_id = ? AND reaction = ?";
            default:
                // A row already at 0 is not matched, so count stops at 0.
                return "UPDATE mg_user_reactions SET count = count - 1 WHERE crm_host = ? AND user_id = ? AND reaction = ? AND count > 0";
        }
    }
}
