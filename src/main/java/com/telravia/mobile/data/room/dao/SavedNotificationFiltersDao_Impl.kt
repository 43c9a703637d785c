/*
 * Maps SavedNotificationFilter rows to and from the `notification_filters` table by supplying the
 * hooks the shared SavedFilterDaoImpl base calls. bindColumns writes the value columns, linkValues
 * gives the link ids, and readRow rebuilds an entity from a cursor. Both lookups go through the
 * base class's getBy.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.dao.base.SavedFilterDaoImpl
import com.telravia.mobile.data.room.dao.base.bindBooleanOrNull
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.booleanOrNull
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.entity.SavedNotificationFilter

/** The `notification_filters` table. */
class SavedNotificationFiltersDao_Impl(__db: AppDatabase) : SavedFilterDaoImpl<SavedNotificationFilter>(
    __db,
    "notification_filters",
    listOf("id", "unread"),
    listOf("user_filter_id", "template_filter_id"),
), SavedNotificationFiltersDao {

    /**
     * Binds by position: index 1 is id and index 2 is unread, the same order as the value column
     * list passed to the base constructor.
     */
    override fun bindColumns(statement: SupportSQLiteStatement, entity: SavedNotificationFilter) {
        statement.bindStringOrNull(1, entity.id)
        statement.bindBooleanOrNull(2, entity.unread)
    }

    /**
     * Returns the link ids in the same order as the link column names given to the base class,
     * user filter first.
     */
    override fun linkValues(entity: SavedNotificationFilter): List<String?> = listOf(entity.userFilterId, entity.templateFilterId)

    override fun readRow(cursor: Cursor): SavedNotificationFilter =
        SavedNotificationFilter(cursor.stringOrNull("id"), cursor.booleanOrNull("unread")).also {
            // The link ids are not constructor parameters, so they are set on the built entity
            // afterwards.
            it.userFilterId = cursor.stringOrNull("user_filter_id")
            it.templateFilterId = cursor.stringOrNull("template_filter_id")
        }

    /**
     * Delegates to getBy with the column name, and the nullable result comes straight from it.
     */
    override suspend fun getByUserFilterId(userFilterId: String): SavedNotificationFilter? = getBy("user_filter_id", userFilterId)

    override suspend fun getByTemplateFilterId(templateFilterId: String): SavedNotificationFilter? = getBy("template_filter_id", templateFilterId)
}
