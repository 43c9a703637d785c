/*
 * Binds a MgUserReaction into an insert of crm_host, user_id, reaction and count on
 * mg_user_reactions, with classId picking how a conflicting row is handled: 0 replaces it, and any
 * other value keeps it and skips the insert. Both branches of bind are identical, because only the
 * SQL differs between the variants. Room compiles the SQL from createQuery and calls bind for each
 * entity before running it.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;
import com.telravia.mobile.data.room.entity.MgUserReaction;

public final class MgUserReactionsDao_Impl$1 extends EntityInsertionAdapter {
    public final int classId;

    public MgUserReactionsDao_Impl$1(AppDatabase appDatabase, int classId) {
        super(appDatabase, 0);
        this.classId = classId;
    }

    public final void bind(SupportSQLiteStatement supportSQLiteStatement, MgUserReaction mgUserReaction) {
        switch (this.classId) {
            case 0:
                {
                    // Each string field binds as SQL NULL when it is null, in the column order of
                    // the INSERT: host at 1, userId at 2 and reaction at 3.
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
                    // count goes through bindLong with no null branch.
                    supportSQLiteStatement.bindLong(4, mgUserReaction.count);
                    return;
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
                    supportSQLiteStatement.bindLong(4, mgUserReaction.count);
                    return;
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
                // INSERT OR REPLACE deletes a row that conflicts on a unique key and inserts the
                // new one, so the stored count is overwritten, not added to.
                return "INSERT OR REPLACE INTO `mg_user_reactions` (`crm_host`,`user_id`,`reaction`,`count`) VALUES (?,?,?,?)";
            default:
                // INSERT OR IGNORE leaves a conflicting row untouched and inserts nothing.
                return "INSERT OR IGNORE INTO `mg_user_reactions` (`crm_host`,`user_id`,`reaction`,`count`) VALUES (?,?,?,?)";
        }
    }
}
