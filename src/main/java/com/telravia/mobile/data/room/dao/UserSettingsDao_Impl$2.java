/*
 * Binds a UserSettings row into either a keyed DELETE or an UPDATE OR REPLACE on `user_settings`,
 * selected by the classId given at construction. The type column is written as text from
 * CameraRepository.__SavedSettingsType_enumToString rather than as a number. The update branch
 * also serializes the settings object through the converter obtained from this$0, and writes SQL
 * NULL when there are no settings. The typed bind overload forwards to the Object overload, so
 * both entry points share one switch.
 */
package com.telravia.mobile.data.room.dao;

import androidx.camera.core.impl.CameraRepository;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;
import com.telravia.mobile.data.room.converters.AbstractConverter;
import com.telravia.mobile.data.room.entity.UserSettings;
import com.telravia.mobile.model.settings.ActivePreviewFields;
import com.telravia.mobile.model.settings.SavedSettingsType;

/**
 * Follows the same two-statement pattern as UserFiltersDao_Impl$2, but for `user_settings`. A
 * row's key is host, user id, type and owner. classId 0 deletes, and any other id updates.
 * this$0 supplies the type and settings converters.
 */
public final class UserSettingsDao_Impl$2 extends EntityInsertionAdapter {
    /**
     * 0 gives the four-parameter DELETE, and any other value gives the nine-parameter UPDATE OR
     * REPLACE.
     */
    public final int classId;
    /**
     * Provides the active preview fields converter through __activePreviewFieldsConverter(). The
     * type conversion is a static call on its class.
     */
    public final CameraRepository this$0;

    public UserSettingsDao_Impl$2(CameraRepository cameraRepository, AppDatabase appDatabase, int classId) {
        super(appDatabase, 1);
        this.classId = classId;
        this.this$0 = cameraRepository;
    }

    /**
     * The Object cast sends this call to the switch-based override below instead of recursing.
     */
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, UserSettings userSettings) {
        bind(supportSQLiteStatement, (Object) userSettings);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.classId) {
            case 0:
                return "DELETE FROM `user_settings` WHERE `crm_host` = ? AND `user_id` = ? AND `type` = ? AND `owner` = ?";
            default:
                return "UPDATE OR REPLACE `user_settings` SET `crm_host` = ?,`user_id` = ?,`type` = ?,`owner` = ?,`settings` = ? WHERE `crm_host` = ? AND `user_id` = ? AND `type` = ? AND `owner` = ?";
        }
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        switch (this.classId) {
            case 0:
                // Binds host, user id, type text and owner at 1 to 4, in the order of the DELETE's
                // WHERE clause.
                UserSettings userSettings = (UserSettings) entity;
                String host = userSettings.host;
                if (host == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, host);
                }
                String userId = userSettings.userId;
                if (userId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, userId);
                }
                this.this$0.getClass();
                // Rows are matched on the type's string form, so changing what
                // __SavedSettingsType_enumToString returns stops earlier rows from matching.
                supportSQLiteStatement.bindString(3, CameraRepository.__SavedSettingsType_enumToString(userSettings.type));
                String owner = userSettings.owner;
                // A null owner binds NULL, and `owner` = NULL is never true in SQL, so the DELETE
                // removes no row.
                if (owner == null) {
                    supportSQLiteStatement.bindNull(4);
                    return;
                } else {
                    supportSQLiteStatement.bindString(4, owner);
                    return;
                }
            default:
                // Fills nine placeholders: host, user id, type, owner and settings for SET at 1 to
                // 5, then the four key values again at 6 to 9. For host "h", user "u", type T,
                // owner "o" and settings S, it binds h, u, T's string, o, S's converted string, h,
                // u, T's string, o.
                UserSettings userSettings2 = (UserSettings) entity;
                String newHost = userSettings2.host;
                if (newHost == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, newHost);
                }
                String newUserId = userSettings2.userId;
                if (newUserId == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, newUserId);
                }
                CameraRepository cameraRepository = this.this$0;
                cameraRepository.getClass();
                SavedSettingsType savedSettingsType = userSettings2.type;
                supportSQLiteStatement.bindString(3, CameraRepository.__SavedSettingsType_enumToString(savedSettingsType));
                String newOwner = userSettings2.owner;
                if (newOwner == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, newOwner);
                }
                // The converter is fetched from this$0 on every update bind, not cached in the
                // adapter.
                AbstractConverter __activePreviewFieldsConverter = cameraRepository.__activePreviewFieldsConverter();
                ActivePreviewFields activePreviewFields = userSettings2.settings;
                // Only non-null settings reach objectToStringInternal. Null settings, and a null
                // result from the converter, both bind SQL NULL at 5.
                String objectToStringInternal = activePreviewFields != null ? __activePreviewFieldsConverter.objectToStringInternal(activePreviewFields) : null;
                if (objectToStringInternal == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, objectToStringInternal);
                }
                // WHERE clause: the row is matched by its own key columns
                String keyHost = userSettings2.host;
                if (keyHost == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, keyHost);
                }
                // Reuses the SET values for the WHERE key, so the key columns are written back
                // unchanged and only settings changes on the matched row.
                if (newUserId == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, newUserId);
                }
                supportSQLiteStatement.bindString(8, CameraRepository.__SavedSettingsType_enumToString(savedSettingsType));
                if (newOwner == null) {
                    supportSQLiteStatement.bindNull(9);
                    return;
                } else {
                    supportSQLiteStatement.bindString(9, newOwner);
                    return;
                }
        }
    }
}
