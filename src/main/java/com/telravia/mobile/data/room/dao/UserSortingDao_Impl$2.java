/*
 * Binds a UserSorting into a keyed DELETE or an UPDATE OR REPLACE on `user_sorting`. The classId
 * fixed in the constructor makes the choice, and createQuery and bind both read it. Every key
 * value is a nullable string bound as text or SQL NULL. The update branch adds the sorting field
 * serialized by the converter that this$0 returns. The typed bind overload forwards to the Object
 * overload, so both run the same switch.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;
import com.telravia.mobile.data.room.converters.AbstractConverter;
import com.telravia.mobile.data.room.entity.UserSorting;
import com.telravia.mobile.model.settings.SavedSortingField;

import org.commonmark.parser.Parser$Builder;

/**
 * Statements for `user_sorting`, keyed by host, user id and owner, with no type column.
 * classId 0 selects the DELETE, and any other id selects the UPDATE OR REPLACE. this$0 only
 * supplies the sorting converter.
 */
public final class UserSortingDao_Impl$2 extends EntityInsertionAdapter {
    /**
     * The DELETE has three placeholders and the update has seven, so createQuery and bind must
     * pick the same branch.
     */
    public final int classId;
    /**
     * Queried for __savedSortingFieldConverter() on each update bind.
     */
    public final Parser$Builder this$0;

    public UserSortingDao_Impl$2(Parser$Builder builder, AppDatabase appDatabase, int classId) {
        super(appDatabase, 1);
        this.classId = classId;
        this.this$0 = builder;
    }

    /**
     * The Object cast routes this to the switch-based override below rather than back into itself.
     */
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, UserSorting userSorting) {
        bind(supportSQLiteStatement, (Object) userSorting);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                return "DELETE FROM `user_sorting` WHERE `crm_host` = ? AND `user_id` = ? AND `owner` = ?";
            default:
                return "UPDATE OR REPLACE `user_sorting` SET `crm_host` = ?,`user_id` = ?,`owner` = ?,`sorting` = ? WHERE `crm_host` = ? AND `user_id` = ? AND `owner` = ?";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // Declared before the switch. Only the update branch assigns and reads it.
        String objectToStringInternal;
        switch (this.classId) {
            case 0:
                // Binds host, user id and owner at 1 to 3. A null among them binds NULL, which the
                // DELETE's equality test never matches, so no row is removed.
                UserSorting userSorting = (UserSorting) entity;
                String host = userSorting.host;
                if (host == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, host);
                }
                String userId = userSorting.userId;
                if (userId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userId);
                }
                String owner = userSorting.owner;
                if (owner == null) {
                    supportSQLiteStatement.bindNull(3);
                    return;
                } else {
                    supportSQLiteStatement.bindString(3, owner);
                    return;
                }
            default:
                // Fills seven placeholders: host, user id, owner and sorting at 1 to 4, then the
                // three key values at 5 to 7. For host "h", user "u", owner "o" and sorting S, it
                // binds h, u, o, S's converted string, h, u, o.
                UserSorting userSorting2 = (UserSorting) entity;
                String newHost = userSorting2.host;
                if (newHost == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, newHost);
                }
                String newUserId = userSorting2.userId;
                if (newUserId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, newUserId);
                }
                String newOwner = userSorting2.owner;
                if (newOwner == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, newOwner);
                }
                AbstractConverter __savedSortingFieldConverter = this.this$0.__savedSortingFieldConverter();
                SavedSortingField savedSortingField = userSorting2.sorting;
                // A null sorting skips the converter and binds SQL NULL at 4. A non-null value
                // whose conversion returns null does the same.
                if (savedSortingField != null) {
                    __savedSortingFieldConverter.getClass();
                    objectToStringInternal = __savedSortingFieldConverter.objectToStringInternal(savedSortingField);
                } else {
                    __savedSortingFieldConverter.getClass();
                    objectToStringInternal = null;
                }
                if (objectToStringInternal == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, objectToStringInternal);
                }
                // WHERE clause: the row is matched by its own key columns
                String keyHost = userSorting2.host;
                if (keyHost == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, keyHost);
                }
                // Reuses the SET values for the WHERE key, so the key columns keep their values
                // and only sorting changes on the matched row.
                if (newUserId == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, newUserId);
                }
                if (newOwner == null) {
                    supportSQLiteStatement.bindNull(7);
                    return;
                } else {
                    supportSQLiteStatement.bindString(7, newOwner);
                    return;
                }
        }
    }
}
