/*
 * Fills in SavedFilterDaoImpl for `analytics_chat_filters`. The constructor passes the table, the
 * three data columns and the single link column. bindColumns binds the data columns from index 1
 * in that order, linkValues supplies the link column's value, and readRow rebuilds an entity from
 * a row. The lookup and delete by analytics filter id delegate to the base class's getBy and
 * deleteBy.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.filters.MGChannelListConverter
import com.telravia.mobile.data.room.converters.filters.RelativeDateRangeConverter
import com.telravia.mobile.data.room.converters.filters.UserSet1ListConverter
import com.telravia.mobile.data.room.dao.base.SavedFilterDaoImpl
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.entity.SavedAnalyticsChatFilter

/** The `analytics_chat_filters` table, linked to analytics widgets. */
class SavedAnalyticsChatFiltersDao_Impl(__db: AppDatabase) : SavedFilterDaoImpl<SavedAnalyticsChatFilter>(
    __db,
    "analytics_chat_filters",
    listOf("date", "managers", "channels"),
    listOf("analytics_filter_id"),
), SavedAnalyticsChatFiltersDao {

    /**
     * Each converter is fetched from the database on first use; the !! throws if that converter
     * was not registered with it.
     */
    private val __relativeDateRangeConverter by lazy { __db.getTypeConverter(RelativeDateRangeConverter::class.java)!! }
    private val __userSet1ListConverter by lazy { __db.getTypeConverter(UserSet1ListConverter::class.java)!! }
    private val __mgChannelListConverter by lazy { __db.getTypeConverter(MGChannelListConverter::class.java)!! }

    @Suppress("UNCHECKED_CAST")
    override fun bindColumns(statement: SupportSQLiteStatement, entity: SavedAnalyticsChatFilter) {
        statement.bindStringOrNull(1, __relativeDateRangeConverter.objectToString(entity.date))
        // The cast to List<Nothing>? is unchecked, which the Suppress annotation covers; the
        // list's elements are not checked at run time.
        statement.bindStringOrNull(2, __userSet1ListConverter.objectListToString(entity.managers as List<Nothing>?))
        statement.bindStringOrNull(3, __mgChannelListConverter.objectListToString(entity.channels as List<Nothing>?))
    }

    override fun linkValues(entity: SavedAnalyticsChatFilter): List<String?> = listOf(entity.analyticsFilterId)

    /**
     * analyticsFilterId is not a constructor argument, so it is set after construction from its
     * own column.
     */
    override fun readRow(cursor: Cursor): SavedAnalyticsChatFilter = SavedAnalyticsChatFilter(
        __relativeDateRangeConverter.stringToObject(cursor.stringOrNull("date")),
        __userSet1ListConverter.stringToObjectList(cursor.stringOrNull("managers")),
        __mgChannelListConverter.stringToObjectList(cursor.stringOrNull("channels")),
    ).also { it.analyticsFilterId = cursor.stringOrNull("analytics_filter_id") }

    override suspend fun getByAnalyticsFilterId(analyticsFilterId: String): SavedAnalyticsChatFilter? =
        getBy("analytics_filter_id", analyticsFilterId)

    override suspend fun deleteByAnalyticsFilterId(analyticsFilterId: String) = deleteBy("analytics_filter_id", analyticsFilterId)
}
