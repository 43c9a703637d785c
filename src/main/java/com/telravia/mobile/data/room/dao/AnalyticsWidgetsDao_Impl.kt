/*
 * Implements AnalyticsWidgetsDao by hand over AppDatabase: bindRow writes an entity's ten fields
 * into the insert and update statements, readWidget builds an entity back from a cursor row, and
 * three converters fetched from the database turn type, switch key and period into strings and
 * back. Entity writes run inside __db.write, reads go through __db.read or __db.observe, and the
 * single-column updates reuse prepared SharedStatement objects.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.filters.AnalyticsPeriodConverter
import com.telravia.mobile.data.room.converters.filters.AnalyticsSwitchConverter
import com.telravia.mobile.data.room.converters.filters.AnalyticsWidgetTypeConverter
import com.telravia.mobile.data.room.dao.base.DeletionOrUpdateAdapter
import com.telravia.mobile.data.room.dao.base.InsertionAdapter
import com.telravia.mobile.data.room.dao.base.SharedStatement
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.execute
import com.telravia.mobile.data.room.dao.base.intOrNull
import com.telravia.mobile.data.room.dao.base.longOrNull
import com.telravia.mobile.data.room.dao.base.mapRows
import com.telravia.mobile.data.room.dao.base.observe
import com.telravia.mobile.data.room.dao.base.read
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.dao.base.write
import com.telravia.mobile.data.room.entity.SavedAnalyticsWidget
import kotlinx.coroutines.flow.Flow

/** The `analytics_widgets` table: type, switch and period are stored as JSON. */
class AnalyticsWidgetsDao_Impl(val __db: AppDatabase) : AnalyticsWidgetsDao {

    private val __analyticsWidgetTypeConverter by lazy { __db.getTypeConverter(AnalyticsWidgetTypeConverter::class.java)!! }
    private val __analyticsSwitchConverter by lazy { __db.getTypeConverter(AnalyticsSwitchConverter::class.java)!! }
    private val __analyticsPeriodConverter by lazy { __db.getTypeConverter(AnalyticsPeriodConverter::class.java)!! }

    /** nullif(?, 0) turns an id of 0 into NULL, so the database gives the widget a new id. */
    private val __insertionAdapterOfSavedAnalyticsWidget = InsertionAdapter<SavedAnalyticsWidget>(
        __db,
        "INSERT OR REPLACE INTO `analytics_widgets` (`id`,`crm_host`,`user_id`,`name`,`type`,`switchKey`,`is_expanded`,`position`,`filter_id`,`period`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)",
    ) { statement, entity -> bindRow(statement, entity) }

    /**
     * Deletes by id alone, so the other fields of the passed entity play no part.
     */
    private val __deletionAdapterOfSavedAnalyticsWidget = DeletionOrUpdateAdapter<SavedAnalyticsWidget>(
        __db,
        "DELETE FROM `analytics_widgets` WHERE `id` = ?",
    ) { statement, entity -> statement.bindLong(1, entity.id) }

    /**
     * With OR REPLACE, SQLite deletes any other row the new values clash with on a unique key
     * instead of failing the update.
     */
    private val __updateAdapterOfSavedAnalyticsWidget = DeletionOrUpdateAdapter<SavedAnalyticsWidget>(
        __db,
        "UPDATE OR REPLACE `analytics_widgets` SET `id` = ?,`crm_host` = ?,`user_id` = ?,`name` = ?,`type` = ?,`switchKey` = ?,`is_expanded` = ?,`position` = ?,`filter_id` = ?,`period` = ? WHERE `id` = ?",
    ) { statement, entity ->
        bindRow(statement, entity)
        // Binds the WHERE id after the ten SET values that bindRow fills, matching the eleventh
        // placeholder.
        statement.bindLong(11, entity.id)
    }

    val __preparedStmtOfDelete = SharedStatement(__db, "DELETE FROM analytics_widgets WHERE id = ?")
    val __preparedStmtOfUpdateOrder = SharedStatement(__db, "UPDATE analytics_widgets SET `position` = ? WHERE id = ?")
    val __preparedStmtOfUpdateExpanded = SharedStatement(__db, "UPDATE analytics_widgets SET is_expanded = ? WHERE id = ?")

    /**
     * Indices 1 to 10 follow the column order of both the insert and the update SQL, so adding or
     * moving a column means changing all three together.
     */
    private fun bindRow(statement: SupportSQLiteStatement, entity: SavedAnalyticsWidget) {
        statement.bindLong(1, entity.id)
        statement.bindStringOrNull(2, entity.host)
        statement.bindStringOrNull(3, entity.userId)
        statement.bindStringOrNull(4, entity.name)
        statement.bindStringOrNull(5, __analyticsWidgetTypeConverter.objectToString(entity.type))
        statement.bindStringOrNull(6, __analyticsSwitchConverter.objectToString(entity.switchKey))
        // Stored as 1 or 0; readWidget maps anything but 1, including NULL, back to false.
        statement.bindLong(7, if (entity.isExpanded) 1L else 0L)
        statement.bindLong(8, entity.position.toLong())
        statement.bindStringOrNull(9, entity.filterId)
        statement.bindStringOrNull(10, __analyticsPeriodConverter.objectToString(entity.period))
    }

    /**
     * A missing id or position reads as 0, and an id of 0 makes a later insert get a fresh id
     * through nullif.
     */
    private fun readWidget(cursor: Cursor): SavedAnalyticsWidget = SavedAnalyticsWidget(
        id = cursor.longOrNull("id") ?: 0L,
        host = cursor.stringOrNull("crm_host"),
        userId = cursor.stringOrNull("user_id"),
        name = cursor.stringOrNull("name"),
        type = __analyticsWidgetTypeConverter.stringToObject(cursor.stringOrNull("type")),
        switchKey = __analyticsSwitchConverter.stringToObject(cursor.stringOrNull("switchKey")),
        isExpanded = cursor.intOrNull("is_expanded") == 1,
        position = cursor.intOrNull("position") ?: 0,
        filterId = cursor.stringOrNull("filter_id"),
        period = __analyticsPeriodConverter.stringToObject(cursor.stringOrNull("period")),
    )

    override suspend fun insert(item: SavedAnalyticsWidget): Long = __db.write { __insertionAdapterOfSavedAnalyticsWidget.insertAndReturnId(item) }

    /**
     * Matches the row by entity.id; an entity whose id isn't in the table changes nothing.
     */
    override suspend fun update(item: SavedAnalyticsWidget) = __db.write { __updateAdapterOfSavedAnalyticsWidget.handle(item); Unit }

    override suspend fun delete(item: SavedAnalyticsWidget) = __db.write { __deletionAdapterOfSavedAnalyticsWidget.handle(item); Unit }

    override suspend fun getWidgets(host: String, userId: String): List<SavedAnalyticsWidget> =
        __db.read("SELECT * FROM analytics_widgets WHERE crm_host = ? AND user_id = ? ORDER BY position", host, userId) {
            it.mapRows(::readWidget)
        }

    /**
     * Same query and row mapping as getWidgets, returned as a Flow instead of a single list.
     */
    override fun observeWidgets(host: String, userId: String): Flow<List<SavedAnalyticsWidget>> =
        __db.observe(arrayOf("analytics_widgets"), "SELECT * FROM analytics_widgets WHERE crm_host = ? AND user_id = ? ORDER BY position", host, userId) {
            it.mapRows(::readWidget)
        }

    /**
     * Same effect as delete(item) for that id, without needing a whole entity.
     */
    override suspend fun deleteWidget(id: Long) {
        __db.execute(__preparedStmtOfDelete, id)
    }

    override suspend fun updateOrder(position: Int, id: Long) {
        // Arguments go in placeholder order, position first and then id; for example
        // updateOrder(2, 17) sets row 17 to position 2.
        __db.execute(__preparedStmtOfUpdateOrder, position, id)
    }

    override suspend fun updateExpanded(isExpanded: Boolean, id: Long) {
        __db.execute(__preparedStmtOfUpdateExpanded, isExpanded, id)
    }
}
