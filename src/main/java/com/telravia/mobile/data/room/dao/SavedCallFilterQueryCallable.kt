/*
 * Runs a prepared query against the database held by a SavedCallFiltersDao_Impl and turns the
 * first result row into a SavedCallFilter, or null when there are no rows. Column positions are
 * looked up by name once, and each nullable column is checked for SQL NULL before reading. Text
 * and integer values pass through the converter objects on the DAO instance. The cursor is closed
 * and the statement released in finally.
 */
package com.telravia.mobile.data.room.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.telravia.mobile.data.room.entity.SavedCallFilter
import com.telravia.mobile.model.call.CallType
import com.telravia.mobile.model.filter.RelativeDateRange
import java.util.concurrent.Callable

class SavedCallFilterQueryCallable(
    private val __converters: SavedCallFiltersDao_Impl,
    private val _statement: RoomSQLiteQuery
) : Callable<SavedCallFilter?> {
    /**
     * Only the first row is read; any further rows are ignored.
     */
    override fun call(): SavedCallFilter? {
        val _cursor = query(__converters.__db, _statement, false)
        try {
            // getColumnIndexOrThrow throws when the result set lacks a named column, so a query
            // that selects fewer columns fails before any row is read.
            val _cursorIndexOfDate = getColumnIndexOrThrow(_cursor, "date")
            val _cursorIndexOfDurationFrom = getColumnIndexOrThrow(_cursor, "durationFrom")
            val _cursorIndexOfDurationTo = getColumnIndexOrThrow(_cursor, "durationTo")
            val _cursorIndexOfManager = getColumnIndexOrThrow(_cursor, "manager")
            val _cursorIndexOfResults = getColumnIndexOrThrow(_cursor, "results")
            val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfSite = getColumnIndexOrThrow(_cursor, "site")
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "filter_id")
            val _cursorIndexOfUserFilterId = getColumnIndexOrThrow(_cursor, "user_filter_id")
            return if (_cursor.moveToFirst()) {
                val _tmpDate: RelativeDateRange?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfDate)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfDate)
                }
                _tmpDate = __converters.__relativeDateRangeConverter().stringToObject(_tmp)
                val _tmpDurationFrom: Int?
                if (_cursor.isNull(_cursorIndexOfDurationFrom)) {
                    _tmpDurationFrom = null
                } else {
                    _tmpDurationFrom = _cursor.getInt(_cursorIndexOfDurationFrom)
                }
                val _tmpDurationTo: Int?
                if (_cursor.isNull(_cursorIndexOfDurationTo)) {
                    _tmpDurationTo = null
                } else {
                    _tmpDurationTo = _cursor.getInt(_cursorIndexOfDurationTo)
                }
                val _tmp_1: String?
                if (_cursor.isNull(_cursorIndexOfManager)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfManager)
                }
                val _tmpManager = __converters.__userSet1ListConverter().stringToObjectList(_tmp_1)
                val _tmp_2: String?
                if (_cursor.isNull(_cursorIndexOfResults)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfResults)
                }
                val _tmpResults = __converters.__callResultConverter.toCallResults(_tmp_2)
                val _tmpType: CallType?
                val _tmp_3: Int?
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _cursor.getInt(_cursorIndexOfType)
                }
                _tmpType = __converters.__callTypeConverter.toCallType(_tmp_3)
                val _tmp_4: String?
                if (_cursor.isNull(_cursorIndexOfSite)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfSite)
                }
                val _tmpSite = __converters.__siteListConverter().stringToObjectList(_tmp_4)
                val _result = SavedCallFilter(
                    date = _tmpDate,
                    durationFrom = _tmpDurationFrom,
                    durationTo = _tmpDurationTo,
                    manager = _tmpManager,
                    results = _tmpResults,
                    type = _tmpType,
                    site = _tmpSite
                )
                // filter_id is read without a NULL check. It and userFilterId are assigned after
                // construction because they are not constructor parameters.
                _result.filterId = _cursor.getLong(_cursorIndexOfId)
                val _tmpUserFilterId: String?
                if (_cursor.isNull(_cursorIndexOfUserFilterId)) {
                    _tmpUserFilterId = null
                } else {
                    _tmpUserFilterId = _cursor.getString(_cursorIndexOfUserFilterId)
                }
                _result.userFilterId = _tmpUserFilterId
                _result
            } else {
                null
            }
        } finally {
            // Both run even when mapping throws, so the cursor is closed and the statement
            // released on every path.
            _cursor.close()
            _statement.release()
        }
    }
}
