/*
 * Fills in SavedFilterDaoImpl for `customer_corp_filters`, a table linked both to a user's current
 * filter and to a template. bindColumns binds the five data columns at indexes 1 to 5 in the
 * constructor's order. linkValues returns the two link values in the same order as the link
 * columns, and readRow rebuilds the entity and then sets both links.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.filters.SiteListConverter
import com.telravia.mobile.data.room.converters.filters.UserSet1ListConverter
import com.telravia.mobile.data.room.dao.base.SavedFilterDaoImpl
import com.telravia.mobile.data.room.dao.base.bindLongOrNull
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.longOrNull
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.entity.SavedCustomerCorpFilter
import java.time.LocalDate

/** The `customer_corp_filters` table: dates are stored as epoch days. */
class SavedCustomerCorpFiltersDao_Impl(__db: AppDatabase) : SavedFilterDaoImpl<SavedCustomerCorpFilter>(
    __db,
    "customer_corp_filters",
    listOf("createdAtFrom", "createdAtTo", "manager", "search", "site"),
    listOf("user_filter_id", "template_filter_id"),
), SavedCustomerCorpFiltersDao {

    /**
     * Each converter is fetched from the database on first use; the !! throws if it is not
     * registered.
     */
    private val __userSet1ListConverter by lazy { __db.getTypeConverter(UserSet1ListConverter::class.java)!! }
    private val __siteListConverter by lazy { __db.getTypeConverter(SiteListConverter::class.java)!! }

    override fun bindColumns(statement: SupportSQLiteStatement, entity: SavedCustomerCorpFilter) {
        // A date is stored as its count of days since the epoch, and a null date stays null.
        statement.bindLongOrNull(1, entity.createdAtFrom?.toEpochDay())
        statement.bindLongOrNull(2, entity.createdAtTo?.toEpochDay())
        statement.bindStringOrNull(3, __userSet1ListConverter.objectListToString(entity.manager))
        // The search text is stored as it is, with no converter.
        statement.bindStringOrNull(4, entity.search)
        statement.bindStringOrNull(5, __siteListConverter.objectListToString(entity.site))
    }

    /**
     * The order must match the link columns: user filter id first, then template filter id.
     */
    override fun linkValues(entity: SavedCustomerCorpFilter): List<String?> = listOf(entity.userFilterId, entity.templateFilterId)

    /**
     * Dates come back through LocalDate.ofEpochDay, the inverse of the toEpochDay used in
     * bindColumns.
     */
    override fun readRow(cursor: Cursor): SavedCustomerCorpFilter = SavedCustomerCorpFilter(
        cursor.longOrNull("createdAtFrom")?.let(LocalDate::ofEpochDay),
        cursor.longOrNull("createdAtTo")?.let(LocalDate::ofEpochDay),
        __userSet1ListConverter.stringToObjectList(cursor.stringOrNull("manager")),
        cursor.stringOrNull("search"),
        __siteListConverter.stringToObjectList(cursor.stringOrNull("site")),
    ).also {
        it.userFilterId = cursor.stringOrNull("user_filter_id")
        it.templateFilterId = cursor.stringOrNull("template_filter_id")
    }

    override suspend fun getByUserFilterId(userFilterId: String): SavedCustomerCorpFilter? = getBy("user_filter_id", userFilterId)

    /**
     * Either link column can find a row; each lookup returns null when no row has the id.
     */
    override suspend fun getByTemplateFilterId(templateFilterId: String): SavedCustomerCorpFilter? = getBy("template_filter_id", templateFilterId)
}
