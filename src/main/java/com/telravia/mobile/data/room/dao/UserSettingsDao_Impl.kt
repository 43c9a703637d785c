/*
 * Stores and reads per-user preview-field settings in the user_settings table, keyed by host, user
 * id, settings type and owner. The settings object is turned into a string column and back by
 * ActivePreviewFieldsConverter. Insert, update and delete run their adapter inside a write
 * transaction, and all three adapters bind the same four key columns through bindKey.
 * getUserSettings reads on the calling thread with readNow and returns the first matching row's
 * settings, or null when no row matches.
 */
package com.telravia.mobile.data.room.dao

import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.settings.ActivePreviewFieldsConverter
import com.telravia.mobile.data.room.dao.base.DeletionOrUpdateAdapter
import com.telravia.mobile.data.room.dao.base.InsertionAdapter
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.firstRowOrNull
import com.telravia.mobile.data.room.dao.base.readNow
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.dao.base.write
import com.telravia.mobile.data.room.entity.UserSettings
import com.telravia.mobile.model.settings.ActivePreviewFields
import com.telravia.mobile.model.settings.SavedSettingsType

/** The `user_settings` table: the settings type is stored by name, the settings as JSON. */
class UserSettingsDao_Impl(private val __db: AppDatabase) : UserSettingsDao {

    /**
     * The converter is fetched from the converters registered on the database builder. Because the
     * property is lazy, the fetch happens on the first insert, update or read that needs it, and
     * the !! turns a missing converter into an exception at that point.
     */
    private val __activePreviewFieldsConverter: ActivePreviewFieldsConverter by lazy {
        __db.getTypeConverter(ActivePreviewFieldsConverter::class.java)!!
    }

    /**
     * The key goes at positions 1 to 4 and the settings at 5. OR REPLACE makes a conflicting row
     * be replaced instead of the insert failing.
     */
    private val __insertionAdapterOfUserSettings = InsertionAdapter<UserSettings>(
        __db,
        "INSERT OR REPLACE INTO `user_settings` (`crm_host`,`user_id`,`type`,`owner`,`settings`) VALUES (?,?,?,?,?)",
    ) { statement, entity ->
        bindKey(statement, entity, 1)
        // When the entity's settings, or the converter's result, is null, NULL is bound.
        statement.bindStringOrNull(5, __activePreviewFieldsConverter.objectToString(entity.settings))
    }

    /**
     * The WHERE clause compares with =, so in SQL a null host, user id or owner matches no row,
     * and deleting such an entity removes nothing.
     */
    private val __deletionAdapterOfUserSettings = DeletionOrUpdateAdapter<UserSettings>(
        __db,
        "DELETE FROM `user_settings` WHERE `crm_host` = ? AND `user_id` = ? AND `type` = ? AND `owner` = ?",
    ) { statement, entity -> bindKey(statement, entity, 1) }

    /**
     * The SET list takes positions 1 to 5 and the WHERE clause takes 6 to 9, both filled from the
     * same entity. The key columns are therefore rewritten to their own values and only `settings`
     * changes.
     */
    private val __updateAdapterOfUserSettings = DeletionOrUpdateAdapter<UserSettings>(
        __db,
        "UPDATE OR REPLACE `user_settings` SET `crm_host` = ?,`user_id` = ?,`type` = ?,`owner` = ?,`settings` = ? WHERE `crm_host` = ? AND `user_id` = ? AND `type` = ? AND `owner` = ?",
    ) { statement, entity ->
        bindKey(statement, entity, 1)
        statement.bindStringOrNull(5, __activePreviewFieldsConverter.objectToString(entity.settings))
        // The WHERE key starts at 6 because SET used 1 to 5: host goes to 6, user id to 7, type to
        // 8 and owner to 9.
        bindKey(statement, entity, 6)
    }

    /**
     * All three adapters share this binder, so the column order here must match the order of host,
     * user id, type and owner in each SQL text. The type is bound by its enum name and is never
     * null, which matches the type.name that getUserSettings passes.
     */
    private fun bindKey(statement: androidx.sqlite.db.SupportSQLiteStatement, entity: UserSettings, first: Int) {
        statement.bindStringOrNull(first, entity.host)
        statement.bindStringOrNull(first + 1, entity.userId)
        statement.bindString(first + 2, entity.type.name)
        statement.bindStringOrNull(first + 3, entity.owner)
    }

    override suspend fun insert(item: UserSettings): Long = __db.write { __insertionAdapterOfUserSettings.insertAndReturnId(item) }

    /**
     * handle returns the number of changed rows; that count is dropped, and the trailing Unit
     * makes the transaction block return Unit.
     */
    override suspend fun update(item: UserSettings) = __db.write { __updateAdapterOfUserSettings.handle(item); Unit }

    override suspend fun delete(item: UserSettings) = __db.write { __deletionAdapterOfUserSettings.handle(item); Unit }

    /**
     * Not suspending: the query runs on the calling thread. With no matching row the result is
     * null; a row whose settings column is NULL gives whatever the converter returns for null.
     */
    override fun getUserSettings(host: String?, userId: String?, type: SavedSettingsType, owner: String?): ActivePreviewFields? =
        __db.readNow(
            "SELECT settings FROM user_settings WHERE crm_host = ? AND user_id = ? AND type = ? AND owner = ?",
            arrayOf(host, userId, type.name, owner),
        ) { cursor ->
            cursor.firstRowOrNull { __activePreviewFieldsConverter.stringToObject(it.stringOrNull("settings")) }
        }
}
