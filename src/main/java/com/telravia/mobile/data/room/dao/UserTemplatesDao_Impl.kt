/*
 * Stores filter templates in user_templates and reads them back, either alone or paired with their
 * saved filter. Every write binds the same seven columns through bindRow, with the filter type
 * stored as an integer from SavedFilterTypeConverter.typeToInt; readTemplate maps a row back by
 * column name. The six *WithFilters methods all go through templatesWithFilters. It loads one
 * type's templates with getTemplates, then asks that type's saved-filter DAO for each filter, one
 * query per template.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.filters.SavedFilterTypeConverter
import com.telravia.mobile.data.room.dao.base.DeletionOrUpdateAdapter
import com.telravia.mobile.data.room.dao.base.InsertionAdapter
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.executeSql
import com.telravia.mobile.data.room.dao.base.mapRows
import com.telravia.mobile.data.room.dao.base.read
import com.telravia.mobile.data.room.dao.base.write
import com.telravia.mobile.data.room.entity.SavedChatFilter
import com.telravia.mobile.data.room.entity.SavedCustomerCorpFilter
import com.telravia.mobile.data.room.entity.SavedCustomerFilter
import com.telravia.mobile.data.room.entity.SavedOrderFilter
import com.telravia.mobile.data.room.entity.SavedProductFilter
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.data.room.entity.UserTemplate
import com.telravia.mobile.model.filter.SavedFilterType

/** The `user_templates` table; the template's filters are read through the filter DAOs. */
class UserTemplatesDao_Impl(private val __db: AppDatabase) : UserTemplatesDao {

    /**
     * This instance is used only to read the type back in readTemplate; writes and lookups go
     * through the static typeToInt.
     */
    private val __savedFilterTypeConverter = SavedFilterTypeConverter()

    /** nullif(?, 0) turns an id of 0 into NULL, so the template gets a new id. */
    private val __insertionAdapterOfUserTemplate = InsertionAdapter<UserTemplate>(
        __db,
        "INSERT OR REPLACE INTO `user_templates` (`template_id`,`crm_host`,`user_id`,`filter_type`,`filter_id`,`template_ordering`,`template_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)",
    ) { statement, entity -> bindRow(statement, entity) }

    /**
     * The row is deleted by template_id alone, whatever its host, user or type.
     */
    private val __deletionAdapterOfUserTemplate = DeletionOrUpdateAdapter<UserTemplate>(
        __db,
        "DELETE FROM `user_templates` WHERE `template_id` = ?",
    ) { statement, entity -> statement.bindLong(1, entity.id) }

    /**
     * bindRow fills the SET list at positions 1 to 7, and the WHERE id goes at 8.
     */
    private val __updateAdapterOfUserTemplate = DeletionOrUpdateAdapter<UserTemplate>(
        __db,
        "UPDATE OR REPLACE `user_templates` SET `template_id` = ?,`crm_host` = ?,`user_id` = ?,`filter_type` = ?,`filter_id` = ?,`template_ordering` = ?,`template_name` = ? WHERE `template_id` = ?",
    ) { statement, entity ->
        bindRow(statement, entity)
        // The row is found by the entity's own id, which is also bound at position 1, so the
        // update never changes a template's id.
        statement.bindLong(8, entity.id)
    }

    /**
     * These positions match both the INSERT column list and the UPDATE SET list. On insert,
     * position 1 goes through nullif, so an id of 0 becomes NULL.
     */
    private fun bindRow(statement: SupportSQLiteStatement, entity: UserTemplate) {
        statement.bindLong(1, entity.id)
        statement.bindStringOrNull(2, entity.host)
        statement.bindStringOrNull(3, entity.userId)
        // getTemplates converts the type the same way when querying, so stored and queried values
        // agree.
        statement.bindLong(4, SavedFilterTypeConverter.typeToInt(entity.type).toLong())
        statement.bindStringOrNull(5, entity.filterId)
        statement.bindLong(6, entity.ordering)
        statement.bindStringOrNull(7, entity.name)
    }

    /**
     * Columns are looked up by name, so the column order of SELECT * does not matter. A missing
     * column throws.
     */
    private fun readTemplate(cursor: Cursor): UserTemplate = UserTemplate(
        cursor.getLong(cursor.getColumnIndexOrThrow("template_id")),
        cursor.getString(cursor.getColumnIndexOrThrow("crm_host")),
        cursor.getString(cursor.getColumnIndexOrThrow("user_id")),
        __savedFilterTypeConverter.ordinalToObject(cursor.getInt(cursor.getColumnIndexOrThrow("filter_type"))),
        cursor.getString(cursor.getColumnIndexOrThrow("filter_id")),
        cursor.getLong(cursor.getColumnIndexOrThrow("template_ordering")),
        cursor.getString(cursor.getColumnIndexOrThrow("template_name")),
    )

    override suspend fun insert(item: UserTemplate): Long = __db.write { __insertionAdapterOfUserTemplate.insertAndReturnId(item) }

    override suspend fun update(item: UserTemplate) = __db.write { __updateAdapterOfUserTemplate.handle(item); Unit }

    override suspend fun delete(item: UserTemplate) = __db.write { __deletionAdapterOfUserTemplate.handle(item); Unit }

    /**
     * Runs on Room's query executor, sorted by template_ordering in ascending order. A null host
     * or user id matches no row under =.
     */
    override suspend fun getTemplates(host: String?, userId: String?, type: SavedFilterType): List<UserTemplate> =
        __db.read(
            "SELECT * FROM user_templates WHERE crm_host = ? AND user_id = ? AND filter_type = ? ORDER BY template_ordering",
            host, userId, SavedFilterTypeConverter.typeToInt(type),
        ) { it.mapRows(::readTemplate) }

    /**
     * Removes every template that points at filterId, across all hosts, users and types, inside a
     * write transaction.
     */
    override suspend fun deleteTemplate(filterId: String) {
        __db.executeSql("DELETE FROM user_templates WHERE filter_id = ?", listOf(filterId))
    }

    /** Each template of the type with the filter whose templateFilterId is its filterId. */
    private suspend fun <F : Any> templatesWithFilters(
        host: String?,
        userId: String?,
        type: SavedFilterType,
        filter: suspend (String) -> F?,
    ): Map<UserTemplate, F> {
        // A LinkedHashMap keeps the template_ordering order that getTemplates returned.
        val result = LinkedHashMap<UserTemplate, F>()
        for (template in getTemplates(host, userId, type)) {
            // When the DAO returns null, the template is skipped rather than mapped to null. That
            // is why the result can hold fewer entries than there are templates.
            filter(template.filterId)?.let { result[template] = it }
        }
        return result
    }

    /**
     * These six methods differ only in the SavedFilterType passed and the DAO asked. The type
     * picks which templates load, and the DAO picks which table the filters come from, so each
     * pair must stay matched. For example, ORDER templates are looked up in the saved order
     * filters.
     */
    override suspend fun getOrderTemplatesWithFilters(host: String?, userId: String?): Map<UserTemplate, SavedOrderFilter> =
        templatesWithFilters(host, userId, SavedFilterType.ORDER) { __db.savedOrderFiltersDao().getByTemplateFilterId(it) }

    override suspend fun getCustomerTemplatesWithFilters(host: String?, userId: String?): Map<UserTemplate, SavedCustomerFilter> =
        templatesWithFilters(host, userId, SavedFilterType.CUSTOMER) { __db.savedCustomerFiltersDao().getByTemplateFilterId(it) }

    override suspend fun getCustomerCorpTemplatesWithFilters(host: String?, userId: String?): Map<UserTemplate, SavedCustomerCorpFilter> =
        templatesWithFilters(host, userId, SavedFilterType.CUSTOMER_CORPORATE) { __db.savedCustomerCorpFiltersDao().getByTemplateFilterId(it) }

    override suspend fun getChatTemplatesWithFilters(host: String?, userId: String?): Map<UserTemplate, SavedChatFilter> =
        templatesWithFilters(host, userId, SavedFilterType.CHAT) { __db.savedChatFiltersDao().getByTemplateFilterId(it) }

    override suspend fun getTaskTemplatesWithFilters(host: String?, userId: String?): Map<UserTemplate, SavedTaskFilter> =
        templatesWithFilters(host, userId, SavedFilterType.TASK) { __db.savedTaskFiltersDao().getByTemplateFilterId(it) }

    override suspend fun getProductTemplatesWithFilters(host: String?, userId: String?): Map<UserTemplate, SavedProductFilter> =
        templatesWithFilters(host, userId, SavedFilterType.PRODUCT) { __db.savedProductFiltersDao().getByTemplateFilterId(it) }
}
