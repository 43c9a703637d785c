/*
 * Moves saved sorting, preview and filter settings out of SharedPreferences into a new Room table
 * during the upgrade from database version 3 to 4. migrate first creates the user_settings and
 * user_filters tables, then walks every preference entry. It sends each entry to one of three
 * parsers by key prefix. Each parser splits the key into CRM host, user id and settings owner,
 * decodes the JSON value with a Moshi adapter and inserts one row into the database. Failures are
 * swallowed at every level, and afterwards all keys with the three prefixes are removed whether or
 * not their rows were written.
 */
package com.telravia.mobile.data.room.migration

import android.content.ContentValues
import android.content.SharedPreferences
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telravia.core.android.toBytes
import com.telravia.mobile.model.settings.ActivePreviewFields
import com.telravia.mobile.model.settings.SavedSettingsType
import com.telravia.mobile.model.settings.SavedSortingField
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.intellij.lang.annotations.Language

class Migration_3_4(private val settingsSharedPreferences: SharedPreferences) :
    Migration(3, 4) {
    /**
     * Both adapters are built on first use, each from its own new Moshi instance made by
     * instance().
     */
    private val sortingJsonAdapter: JsonAdapter<SavedSortingField> by lazy { instance() }
    private val settingsJsonAdapter: JsonAdapter<ActivePreviewFields> by lazy { instance() }

    override fun migrate(db: SupportSQLiteDatabase) {
        // Tables are created before the preference transfer, so they exist even if that transfer
        // throws. IF NOT EXISTS makes both statements harmless when a table is already there.
        db.execSQL(createSavedSettingsQuery)
        db.execSQL(createUserFilterQuery)

        try {
            migrateSharedPreferences(db)
        } catch (e: Exception) {
            // Ошибка переноса настроек не прерывает миграцию
        }
    }

    /**
     * Переносит сохранённые сортировки, поля превью и поля фильтров из sharedPreferences в базу
     * и удаляет перенесённые ключи
     *
     * Формат ключа: <префикс><хост CRM><id пользователя><владелец настроек>
     */
    private fun migrateSharedPreferences(db: SupportSQLiteDatabase) {
        with(settingsSharedPreferences) {
            // Each key is checked against all three prefixes independently, and a failure for one
            // key is ignored so the loop continues with the next.
            all.forEach { (key, value) ->
                if (key.startsWith("settings.sortingFields:")) {
                    try {
                        migrateSortingFields(
                            db,
                            key,
                            value as? String,
                        )
                    } catch (e: Exception) {
                    }
                }

                if (key.startsWith("settings.previewFields:")) {
                    try {
                        migratePreviewFields(
                            db,
                            key,
                            value as? String,
                        )
                    } catch (e: Exception) {
                    }
                }

                if (key.startsWith("settings.filterFields:")) {
                    try {
                        migrateFilterFields(db, key, value as? String)
                    } catch (e: Exception) {
                    }
                }
            }

            // Keys are removed whether or not their migration succeeded, so settings that failed
            // to parse are dropped rather than retried. commit writes synchronously before migrate
            // returns.
            val editor = edit()
            all.keys
                .asSequence()
                .filter {
                    it.startsWith("settings.sortingFields:") || it.startsWith("settings.previewFields:") || it.startsWith("settings.filterFields:")
                }
                .forEach {
                    editor.remove(it)
                }
            editor.commit()
        }
    }

    private fun migrateSortingFields(
        db: SupportSQLiteDatabase,
        key: String,
        fieldJson: String?,
    ) {
        val keyWithoutPrefix = key.removePrefix("settings.sortingFields:")
        // The host ends at the last ".retailcrm.io", or failing that the last ".telravia.io". With
        // neither present, urlString is the whole remainder. Example: "shop.telravia.io42X" gives
        // urlString "42X" and crmHost "shop.telravia.io".
        val urlString = keyWithoutPrefix.substringAfterLast(
            ".retailcrm.io",
            keyWithoutPrefix.substringAfterLast(".telravia.io", keyWithoutPrefix),
        )

        // When neither host marker occurs, urlString is the whole remainder and crmHost becomes
        // empty.
        val crmHost = keyWithoutPrefix.substringBeforeLast(urlString, keyWithoutPrefix)
        // The last character is taken as the settings owner and everything before it as the user
        // id, so "42X" gives user id "42" and owner "X". An empty urlString, such as a key ending
        // right at the host, makes substring(0, -1) throw, and the caller's catch drops that key.
        val userId = urlString.substring(0, urlString.length - 1)
        val dataType = urlString.last()

        // A null value or a JSON value that the adapter decodes to null is stored as NULL in the
        // nullable settings BLOB.
        val field = if (fieldJson != null) {
            sortingJsonAdapter.fromJson(fieldJson)
        } else {
            null
        }

        val contentValues = ContentValues().apply {
            put("crm_host", crmHost)
            put("user_id", userId)
            // The type is stored as the enum ordinal, so reading it back depends on
            // SavedSettingsType keeping its constant order.
            put("settings_type", SavedSettingsType.SORTING.ordinal)
            put("settings_owner", dataType.toString())
            put("settings", field?.toBytes())
        }
        db.insert(contentValues)
    }

    private fun migratePreviewFields(
        db: SupportSQLiteDatabase,
        key: String,
        fieldJson: String?,
    ) {
        val keyWithoutPrefix = key.removePrefix("settings.previewFields:")
        val urlString = keyWithoutPrefix.substringAfterLast(
            ".retailcrm.io",
            keyWithoutPrefix.substringAfterLast(".telravia.io", keyWithoutPrefix),
        )

        val crmHost = keyWithoutPrefix.substringBeforeLast(urlString, keyWithoutPrefix)
        // The id precedes a known owner suffix, so "42OrderPreviewFieldsOwnerPresentation" gives
        // user id "42" and owner "OrderPreviewFieldsOwnerPresentation". If neither suffix is
        // present, userId is the whole string and the owner below becomes empty.
        val userId = if (urlString.endsWith("OrderPreviewFieldsOwnerPresentation")) {
            urlString.substringBeforeLast("OrderPreviewFieldsOwnerPresentation", urlString)
        } else {
            urlString.substringBeforeLast("CustomerPreviewFieldsOwnerPresentation", urlString)
        }
        // substringAfter uses the first occurrence of userId, which is at the start because userId
        // is a prefix of urlString.
        val dataType = urlString.substringAfter(userId, urlString)

        val field = if (fieldJson != null) {
            settingsJsonAdapter.fromJson(fieldJson)
        } else {
            null
        }

        val contentValues = ContentValues().apply {
            put("crm_host", crmHost)
            put("user_id", userId)
            put("settings_type", SavedSettingsType.PREVIEW.ordinal)
            put("settings_owner", dataType)
            put("settings", field?.toBytes())
        }
        db.insert(contentValues)
    }

    private fun migrateFilterFields(
        db: SupportSQLiteDatabase,
        key: String,
        fieldJson: String?,
    ) {
        val keyWithoutPrefix = key.removePrefix("settings.filterFields:")
        val urlString = keyWithoutPrefix.substringAfterLast(
            ".retailcrm.io",
            keyWithoutPrefix.substringAfterLast(".telravia.io", keyWithoutPrefix),
        )

        val crmHost = keyWithoutPrefix.substringBeforeLast(urlString, keyWithoutPrefix)
        // Splitting follows the same pattern as preview keys but uses the filter-field owner
        // suffixes. For example, "7CustomerFilterFieldsOwnerPresentation" gives user id "7".
        val userId = if (urlString.endsWith("OrderFilterFieldsOwnerPresentation")) {
            urlString.substringBeforeLast("OrderFilterFieldsOwnerPresentation", urlString)
        } else {
            urlString.substringBeforeLast("CustomerFilterFieldsOwnerPresentation", urlString)
        }
        val dataType = urlString.substringAfter(userId, urlString)

        // Filter fields are decoded with the same ActivePreviewFields adapter as preview fields.
        val field = if (fieldJson != null) {
            settingsJsonAdapter.fromJson(fieldJson)
        } else {
            null
        }

        val contentValues = ContentValues().apply {
            put("crm_host", crmHost)
            put("user_id", userId)
            // Filter settings go to the same settings table as sorting and preview, told apart
            // only by the FILTER ordinal in settings_type.
            put("settings_type", SavedSettingsType.FILTER.ordinal)
            put("settings_owner", dataType)
            put("settings", field?.toBytes())
        }
        db.insert(contentValues)
    }

    private inline fun <reified T> Moshi.toJsonAdapter(): JsonAdapter<T> = adapter(T::class.java)
    /**
     * Each call builds a fresh Moshi with default settings, and the reified type picks the adapter
     * class.
     */
    private inline fun <reified T> instance(): JsonAdapter<T> = Moshi.Builder().build().toJsonAdapter()

    private companion object {
        // The four-column primary key allows one row per host, user, settings type and owner.
        @Language("roomsql")
        const val createSavedSettingsQuery =
            "CREATE TABLE IF NOT EXISTS `user_settings` (`crm_host` TEXT NOT NULL, `user_id` TEXT NOT NULL, `settings_type` INTEGER NOT NULL, `settings_owner` TEXT NOT NULL, `settings` BLOB, PRIMARY KEY(`crm_host`, `user_id`, `settings_type`, `settings_owner`))"

        // The class only creates this table and never inserts into it.
        @Language("roomsql")
        const val createUserFilterQuery =
            "CREATE TABLE IF NOT EXISTS `user_filters` (`crm_host` TEXT NOT NULL, `user_id` TEXT NOT NULL, `filter_type` INTEGER NOT NULL, `filter` BLOB, PRIMARY KEY(`crm_host`, `user_id`, `filter_type`))"
    }
}
