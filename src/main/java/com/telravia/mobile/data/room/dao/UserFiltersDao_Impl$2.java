/*
 * Binds a UserFilter into one of two keyed statements on `user_filters`. The classId fixed at
 * construction decides which SQL createQuery returns and which positions bind fills. Both branches
 * treat host, user id and filter type as the row key. Null strings are bound as SQL NULL, and the
 * type is bound as the integer from zzv.typeToInt. The typed bind overload funnels into the Object
 * overload, so every call runs the same switch.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.photos.vision.barhopper.zzv;
import com.telravia.mobile.data.room.entity.UserFilter;
import com.telravia.mobile.model.filter.SavedFilterType;

/**
 * One adapter class serves two statements, chosen by classId. Id 0 builds and binds the keyed
 * DELETE, and any other id builds and binds the UPDATE OR REPLACE. createQuery and bind must
 * switch on the same id.
 */
public final class UserFiltersDao_Impl$2 extends EntityInsertionAdapter {
    /**
     * Set once by the caller: 0 gives the three-parameter DELETE, and any other value gives the
     * seven-parameter UPDATE OR REPLACE.
     */
    public final int classId;
    /**
     * Used only to reach the owning DAO's __savedFilterTypeConverter.
     */
    public final UserFiltersDao_Impl this$0;

    public UserFiltersDao_Impl$2(UserFiltersDao_Impl userFiltersDao_Impl, RoomDatabase roomDatabase, int classId) {
        super(roomDatabase, 1);
        this.classId = classId;
        this.this$0 = userFiltersDao_Impl;
    }

    /**
     * The cast to Object makes overload resolution pick the switch-based override below, instead
     * of this method calling itself.
     */
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, UserFilter userFilter) {
        bind(supportSQLiteStatement, (Object) userFilter);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                return "DELETE FROM `user_filters` WHERE `crm_host` = ? AND `user_id` = ? AND `filter_type` = ?";
            default:
                return "UPDATE OR REPLACE `user_filters` SET `crm_host` = ?,`user_id` = ?,`filter_type` = ?,`filter_id` = ? WHERE `crm_host` = ? AND `user_id` = ? AND `filter_type` = ?";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        switch (this.classId) {
            case 0:
                // The delete branch binds only the three key columns at positions 1 to 3, matching
                // the three placeholders of the DELETE.
                UserFilter userFilter = (UserFilter) entity;
                String host = userFilter.host;
                // A null host binds NULL, and because `crm_host` = NULL is never true in SQL, the
                // DELETE then removes no row.
                if (host == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, host);
                }
                String userId = userFilter.userId;
                if (userId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userId);
                }
                // Dereferences the owning DAO's converter, so a null this$0 throws here after
                // positions 1 and 2 are already bound.
                this.this$0.__savedFilterTypeConverter.getClass();
                supportSQLiteStatement.bindLong(3, zzv.typeToInt(userFilter.type));
                return;
            default:
                // The update branch fills seven placeholders: host, user id, type and filter id at
                // 1 to 4, then the key again at 5 to 7. For host "h", user "u", type T and filter
                // id "f" it binds h, u, typeToInt(T), f, h, u, typeToInt(T).
                UserFilter userFilter2 = (UserFilter) entity;
                String newHost = userFilter2.host;
                if (newHost == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, newHost);
                }
                String newUserId = userFilter2.userId;
                if (newUserId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, newUserId);
                }
                this.this$0.__savedFilterTypeConverter.getClass();
                SavedFilterType savedFilterType = userFilter2.type;
                supportSQLiteStatement.bindLong(3, zzv.typeToInt(savedFilterType));
                String filterId = userFilter2.filterId;
                if (filterId == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, filterId);
                }
                // WHERE clause: the row is matched by its own key columns
                String keyHost = userFilter2.host;
                if (keyHost == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, keyHost);
                }
                // Reuses the values read for the SET part, so the WHERE key equals the SET key and
                // only filter_id changes on the matched row.
                if (newUserId == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, newUserId);
                }
                this.this$0.__savedFilterTypeConverter.getClass();
                supportSQLiteStatement.bindLong(7, zzv.typeToInt(savedFilterType));
                return;
        }
    }
}
