/*
 * Maps SavedTicketFilter rows to and from `ticket_filters` for the SavedFilterDaoImpl base.
 * bindColumns converts the two LocalDate bounds and the ReadType to numbers, and the status group
 * and user to text. readRow reverses each conversion positionally in the constructor call.
 */
package com.telravia.mobile.data.room.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.converters.filters.TicketStatusGroupConverter
import com.telravia.mobile.data.room.converters.filters.UserSet1Converter
import com.telravia.mobile.data.room.dao.base.SavedFilterDaoImpl
import com.telravia.mobile.data.room.dao.base.bindLongOrNull
import com.telravia.mobile.data.room.dao.base.bindStringOrNull
import com.telravia.mobile.data.room.dao.base.intOrNull
import com.telravia.mobile.data.room.dao.base.longOrNull
import com.telravia.mobile.data.room.dao.base.stringOrNull
import com.telravia.mobile.data.room.entity.SavedTicketFilter
import com.telravia.mobile.model.ticket.ReadType
import java.time.LocalDate

/** The `ticket_filters` table: dates are stored as epoch days, the read state by ordinal. */
class SavedTicketFiltersDao_Impl(__db: AppDatabase) : SavedFilterDaoImpl<SavedTicketFilter>(
    __db,
    "ticket_filters",
    listOf("createdAtFrom", "createdAtTo", "read", "search", "status", "user"),
    listOf("user_filter_id", "template_filter_id"),
), SavedTicketFiltersDao {

    /**
     * Fetched lazily on first use, and the !! throws then if the converter is not registered.
     */
    private val __ticketStatusGroupConverter by lazy { __db.getTypeConverter(TicketStatusGroupConverter::class.java)!! }
    private val __userSet1Converter by lazy { __db.getTypeConverter(UserSet1Converter::class.java)!! }

    override fun bindColumns(statement: SupportSQLiteStatement, entity: SavedTicketFilter) {
        // toEpochDay turns a date into a day count, so the range is stored as two integers that
        // readRow turns back with LocalDate.ofEpochDay.
        statement.bindLongOrNull(1, entity.createdAtFrom?.toEpochDay())
        statement.bindLongOrNull(2, entity.createdAtTo?.toEpochDay())
        // Stored by ordinal, so readRow maps a stored 2 back to ReadType.entries[2]. Reordering or
        // inserting constants changes what saved rows mean, and a value past the end throws
        // IndexOutOfBoundsException.
        statement.bindLongOrNull(3, entity.read?.ordinal?.toLong())
        statement.bindStringOrNull(4, entity.search)
        statement.bindStringOrNull(5, __ticketStatusGroupConverter.objectToString(entity.status))
        statement.bindStringOrNull(6, __userSet1Converter.objectToString(entity.user))
    }

    /**
     * User filter id, then template filter id, in the link column order given to the base class.
     */
    override fun linkValues(entity: SavedTicketFilter): List<String?> = listOf(entity.userFilterId, entity.templateFilterId)

    /**
     * Positional arguments follow the constructor's order: the two dates, then read, search,
     * status and user.
     */
    override fun readRow(cursor: Cursor): SavedTicketFilter = SavedTicketFilter(
        cursor.longOrNull("createdAtFrom")?.let(LocalDate::ofEpochDay),
        cursor.longOrNull("createdAtTo")?.let(LocalDate::ofEpochDay),
        cursor.intOrNull("read")?.let { ReadType.entries[it] },
        cursor.stringOrNull("search"),
        __ticketStatusGroupConverter.stringToObject(cursor.stringOrNull("status")),
        __userSet1Converter.stringToObject(cursor.stringOrNull("user")),
    ).also {
        // Link ids are set afterwards because the constructor does not take them.
        it.userFilterId = cursor.stringOrNull("user_filter_id")
        it.templateFilterId = cursor.stringOrNull("template_filter_id")
    }

    /**
     * Both lookups delegate to getBy with the matching link column.
     */
    override suspend fun getByUserFilterId(userFilterId: String): SavedTicketFilter? = getBy("user_filter_id", userFilterId)

    override suspend fun getByTemplateFilterId(templateFilterId: String): SavedTicketFilter? = getBy("template_filter_id", templateFilterId)
}
