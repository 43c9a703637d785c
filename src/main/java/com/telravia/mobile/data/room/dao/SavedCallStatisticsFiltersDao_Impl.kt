/*
 * Fills in SavedFilterDaoImpl for `call_statistics_filters`, with four data columns and one link
 * column. bindColumns binds `date`, `manager`, `managerGroup` and `site` at indexes 1 to 4 in the
 * constructor's order. readRow reads them back by name through the same four converters, and
 * linkValues gives the analytics filter id for the link column. Lookups and deletes by that id go
 * to getBy and deleteBy.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.filters.GroupSet1ListConverter
import com.telravia.mobile.data.room.converters.filters.RelativeDateRangeConverter
import com.telravia.mobile.data.room.converters.filters.SiteListConverter
import com.telravia.mobile.data.room.converters.filters.UserSet1ListConverter
import com.telravia.mobile.data.room.dao.base.SavedFilterDaoImpl
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.entity.SavedCallStatisticsFilter

/** The `call_statistics_filters` table, linked to analytics widgets. */
class SavedCallStatisticsFiltersDao_Impl(__db: AppDatabase) : SavedFilterDaoImpl<SavedCallStatisticsFilter>(
    __db,
    "call_statistics_filters",
    listOf("date", "manager", "managerGroup", "site"),
    listOf("analytics_filter_id"),
), SavedCallStatisticsFiltersDao {

    /**
     * Each converter is fetched from the database on first use; the !! throws if it is not
     * registered.
     */
    private val __relativeDateRangeConverter by lazy { __db.getTypeConverter(RelativeDateRangeConverter::class.java)!! }
    private val __userSet1ListConverter by lazy { __db.getTypeConverter(UserSet1ListConverter::class.java)!! }
    private val __groupSet1ListConverter by lazy { __db.getTypeConverter(GroupSet1ListConverter::class.java)!! }
    private val __siteListConverter by lazy { __db.getTypeConverter(SiteListConverter::class.java)!! }

    /**
     * The three casts to List<Nothing>? are unchecked, as the Suppress notes, so elements are not
     * checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindColumns(statement: SupportSQLiteStatement, entity: SavedCallStatisticsFilter) {
        statement.bindStringOrNull(1, __relativeDateRangeConverter.objectToString(entity.date))
        statement.bindStringOrNull(2, __userSet1ListConverter.objectListToString(entity.manager as List<Nothing>?))
        statement.bindStringOrNull(3, __groupSet1ListConverter.objectListToString(entity.managerGroup as List<Nothing>?))
        statement.bindStringOrNull(4, __siteListConverter.objectListToString(entity.site as List<Nothing>?))
    }

    /**
     * Returns one value, matching the single link column.
     */
    override fun linkValues(entity: SavedCallStatisticsFilter): List<String?> = listOf(entity.analyticsFilterId)

    /**
     * analyticsFilterId is set after construction because it is not a constructor argument.
     */
    override fun readRow(cursor: Cursor): SavedCallStatisticsFilter = SavedCallStatisticsFilter(
        __relativeDateRangeConverter.stringToObject(cursor.stringOrNull("date")),
        __userSet1ListConverter.stringToObjectList(cursor.stringOrNull("manager")),
        __groupSet1ListConverter.stringToObjectList(cursor.stringOrNull("managerGroup")),
        __siteListConverter.stringToObjectList(cursor.stringOrNull("site")),
    ).also { it.analyticsFilterId = cursor.stringOrNull("analytics_filter_id") }

    /**
     * The column name passed here must match the link column given to the base class.
     */
    override suspend fun getByAnalyticsFilterId(analyticsFilterId: String): SavedCallStatisticsFilter? =
        getBy("analytics_filter_id", analyticsFilterId)

    override suspend fun deleteByAnalyticsFilterId(analyticsFilterId: String) = deleteBy("analytics_filter_id", analyticsFilterId)
}
