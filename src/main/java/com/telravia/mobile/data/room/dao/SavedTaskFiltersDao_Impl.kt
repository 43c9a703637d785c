/*
 * Maps SavedTaskFilter rows to and from `task_filters` for the SavedFilterDaoImpl base. Unlike the
 * other saved filters, a task filter carries a third link, analytics_filter_id, which linkValues
 * supplies and readRow restores. The interface here looks rows up only by user or template filter
 * id. Date ranges, performers, status, term and tags go through type converters fetched from the
 * database on first use, and bindColumns writes the 13 value columns by fixed index.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.filters.AbstractUserListConverter
import com.telravia.mobile.data.room.converters.filters.RelativeDateRangeConverter
import com.telravia.mobile.data.room.converters.filters.TagListConverter
import com.telravia.mobile.data.room.converters.filters.TaskStatusConverter
import com.telravia.mobile.data.room.converters.filters.TaskTermConverter
import com.telravia.mobile.data.room.dao.base.SavedFilterDaoImpl
import com.telravia.mobile.data.room.dao.base.bindBooleanOrNull
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.booleanOrNull
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.entity.SavedTaskFilter
import com.telravia.mobile.model.filter.TaskStatus
import com.telravia.mobile.model.task.TaskTerm

/** The `task_filters` table. */
class SavedTaskFiltersDao_Impl(__db: AppDatabase) : SavedFilterDaoImpl<SavedTaskFilter>(
    __db,
    "task_filters",
    listOf("completedAt", "createdAt", "customer", "customerId", "date", "orderId", "orderNumber", "performers", "status", "term", "text", "attachedTags", "tags"),
    listOf("user_filter_id", "template_filter_id", "analytics_filter_id"),
), SavedTaskFiltersDao {

    /**
     * Lazily looked up on the first bind or read, and the !! throws there if the converter is not
     * registered. This one handles all three date-range columns.
     */
    private val __relativeDateRangeConverter by lazy { __db.getTypeConverter(RelativeDateRangeConverter::class.java)!! }
    private val __abstractUserListConverter by lazy { __db.getTypeConverter(AbstractUserListConverter::class.java)!! }
    private val __taskStatusConverter by lazy { __db.getTypeConverter(TaskStatusConverter::class.java)!! }
    private val __taskTermConverter by lazy { __db.getTypeConverter(TaskTermConverter::class.java)!! }
    private val __tagListConverter by lazy { __db.getTypeConverter(TagListConverter::class.java)!! }

    /**
     * Indexes 1 to 13 follow the value column list given to the base constructor, with
     * attachedTags at 12 and tags at 13, after text.
     */
    override fun bindColumns(statement: SupportSQLiteStatement, entity: SavedTaskFilter) {
        statement.bindStringOrNull(1, __relativeDateRangeConverter.objectToString(entity.completedAt))
        statement.bindStringOrNull(2, __relativeDateRangeConverter.objectToString(entity.createdAt))
        statement.bindStringOrNull(3, entity.customer)
        statement.bindStringOrNull(4, entity.customerId)
        statement.bindStringOrNull(5, __relativeDateRangeConverter.objectToString(entity.date))
        statement.bindStringOrNull(6, entity.orderId)
        statement.bindStringOrNull(7, entity.orderNumber)
        statement.bindStringOrNull(8, __abstractUserListConverter.objectListToString(entity.performers))
        statement.bindStringOrNull(9, __taskStatusConverter.objectToString(entity.status))
        // A null term binds SQL NULL without calling the converter. Otherwise
        // objectToStringInternal builds the text.
        statement.bindStringOrNull(10, entity.term?.let { __taskTermConverter.objectToStringInternal(it) })
        statement.bindStringOrNull(11, entity.text)
        statement.bindBooleanOrNull(12, entity.attachedTags)
        statement.bindStringOrNull(13, __tagListConverter.objectListToString(entity.tags))
    }

    /**
     * Three values, matching the three link column names given to the base class, in the same
     * order.
     */
    override fun linkValues(entity: SavedTaskFilter): List<String?> =
        listOf(entity.userFilterId, entity.templateFilterId, entity.analyticsFilterId)

    /**
     * Named arguments leave the order free here, and columns are read by name. The status and term
     * casts throw ClassCastException if the converter returns a value of another type, while a
     * null result passes the nullable cast.
     */
    override fun readRow(cursor: Cursor): SavedTaskFilter = SavedTaskFilter(
        completedAt = __relativeDateRangeConverter.stringToObject(cursor.stringOrNull("completedAt")),
        createdAt = __relativeDateRangeConverter.stringToObject(cursor.stringOrNull("createdAt")),
        customer = cursor.stringOrNull("customer"),
        customerId = cursor.stringOrNull("customerId"),
        date = __relativeDateRangeConverter.stringToObject(cursor.stringOrNull("date")),
        orderId = cursor.stringOrNull("orderId"),
        orderNumber = cursor.stringOrNull("orderNumber"),
        performers = __abstractUserListConverter.stringToObjectList(cursor.stringOrNull("performers")),
        status = __taskStatusConverter.stringToObject(cursor.stringOrNull("status")) as TaskStatus?,
        term = __taskTermConverter.stringToObject(cursor.stringOrNull("term")) as TaskTerm?,
        text = cursor.stringOrNull("text"),
        attachedTags = cursor.booleanOrNull("attachedTags"),
        tags = __tagListConverter.stringToObjectList(cursor.stringOrNull("tags")),
    ).also {
        // All three link ids, including the analytics one, are set after construction because the
        // constructor does not take them.
        it.userFilterId = cursor.stringOrNull("user_filter_id")
        it.templateFilterId = cursor.stringOrNull("template_filter_id")
        it.analyticsFilterId = cursor.stringOrNull("analytics_filter_id")
    }

    /**
     * Both lookups delegate to getBy with the matching column. There is no lookup by analytics
     * filter id here.
     */
    override suspend fun getByUserFilterId(userFilterId: String): SavedTaskFilter? = getBy("user_filter_id", userFilterId)

    override suspend fun getByTemplateFilterId(templateFilterId: String): SavedTaskFilter? = getBy("template_filter_id", templateFilterId)
}
