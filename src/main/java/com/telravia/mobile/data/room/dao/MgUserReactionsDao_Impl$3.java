/*
 * Binds a MgUserReaction into a delete or a full update of one mg_user_reactions row, picked by
 * classId: 0 deletes the row matching crm_host, user_id and reaction, and any other value rewrites
 * all four columns of that row. The three key fields are the match in both queries, so bind fills
 * the WHERE positions in the same order that createQuery lists them. Room compiles createQuery and
 * then calls bind for each entity.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;
import com.telravia.mobile.data.room.entity.MgUserReaction;

public final class MgUserReactionsDao_Impl$3 extends EntityInsertionAdapter {
    public final int classId;

    public MgUserReactionsDao_Impl$3(AppDatabase appDatabase, int classId) {
        super(appDatabase, 1);
        this.classId = classId;
    }

    public final void bind(SupportSQLiteStatement supportSQLiteStatement, MgUserReaction mgUserReaction) {
        switch (this.classId) {
            case 0:
                {
                    // Variant 0 binds only the three key fields, for the DELETE's three
                    // placeholders; count plays no part in which row is removed.
                    String host = mgUserReaction.host;
                    if (host == null) {
                        supportSQLiteStatement.bindNull(1);
                    } else {
                        supportSQLiteStatement.bindString(1, host);
                    }
                    String userId = mgUserReaction.userId;
                    if (userId == null) {
                        supportSQLiteStatement.bindNull(2);
                    } else {
                        supportSQLiteStatement.bindString(2, userId);
                    }
                    String reaction = mgUserReaction.reaction;
                    if (reaction == null) {
                        supportSQLiteStatement.bindNull(3);
                        return;
                    } else {
                        supportSQLiteStatement.bindString(3, reaction);
                        return;
                    }
                }
            default:
                {
                    String host = mgUserReaction.host;
                    if (host == null) {
                        supportSQLiteStatement.bindNull(1);
                    } else {
                        supportSQLiteStatement.bindString(1, host);
                    }
                    String userId = mgUserReaction.userId;
                    if (userId == null) {
                        supportSQLiteStatement.bindNull(2);
                    } else {
                        supportSQLiteStatement.bindString(2, userId);
                    }
                    String reaction = mgUserReaction.reaction;
                    if (reaction == null) {
                        supportSQLiteStatement.bindNull(3);
                    } else {
                        supportSQLiteStatement.bindString(3, reaction);
                    }
                    // count fills position 4, the last SET column, and is bound with no null
                    // branch.
                    supportSQLiteStatement.bindLong(4, mgUserReaction.count);
                    // Positions 5 to 7 repeat the key for the WHERE clause. host is read again
                    // from the entity, while userId and reaction reuse the locals read above,
                    // which hold the same values.
                    String whereHost = mgUserReaction.host;
                    if (whereHost == null) {
                        supportSQLiteStatement.bindNull(5);
                    } else {
                        supportSQLiteStatement.bindString(5, whereHost);
                    }
                    if (userId == null) {
                        supportSQLiteStatement.bindNull(6);
                    } else {
                        supportSQLiteStatement.bindString(6, userId);
                    }
                    if (reaction == null) {
                        supportSQLiteStatement.bindNull(7);
                        return;
                    } else {
                        supportSQLiteStatement.bindString(7, reaction);
                        return;
                    }
                }
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        bind(supportSQLiteStatement, (MgUserReaction) obj);
    }

    @Override
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                return "DELETE FROM `mg_user_reactions` WHERE `crm_host` = ? AND `user_id` = ? AND `reaction` = ?";
            default:
                // If no row has the key, the UPDATE changes nothing and inserts nothing; OR
                // REPLACE only acts when the new values conflict with another row on a unique key.
                return "UPDATE OR REPLACE `mg_user_reactions` SET `crm_host` = ?,`user_id` = ?,`reaction` = ?,`count` = ? WHERE `crm_host` = ? AND `user_id` = ? AND `reaction` = ?";
        }
    }
}
