/*
 * Builds the delete and update statements Room runs for SavedCallFilter entities in the
 * call_filters table. Each adapter supplies its SQL through createQuery and fills the ?
 * placeholders in bind, counting from 1 in the order they appear in the SQL. The update adapter
 * converts date, manager, site, results and type through the same converters on
 * SavedCallFiltersDao_Impl that the query callable uses to read them back.
 */
package com.telravia.mobile.data.room.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.data.room.entity.SavedCallFilter

/**
 * Deletes from call_filters by filter_id, the entity's own row id.
 */
class SavedCallFilterDeletionAdapter(
    database: AppDatabase
) : EntityDeletionOrUpdateAdapter<SavedCallFilter>(database) {
    override fun createQuery(): String =
        "DELETE FROM `call_filters` WHERE `filter_id` = ?"

    /**
     * The row id is the only placeholder, so the entity's other fields have no effect on which row
     * is deleted.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: SavedCallFilter) {
        statement.bindLong(1, entity.filterId)
    }
}

class SavedCallFilterUpdateAdapter(
    private val __converters: SavedCallFiltersDao_Impl,
    database: AppDatabase
) : EntityDeletionOrUpdateAdapter<SavedCallFilter>(database) {
    /**
     * OR REPLACE means that if the new values clash with a unique constraint, SQLite deletes the
     * clashing row and the update goes ahead instead of failing.
     */
    override fun createQuery(): String =
        "UPDATE OR REPLACE `call_filters` SET `date` = ?,`durationFrom` = ?,`durationTo` = ?,`manager` = ?,`results` = ?,`type` = ?,`site` = ?,`filter_id` = ?,`user_filter_id` = ? WHERE `filter_id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: SavedCallFilter) {
        // A converted value that comes back null is bound as SQL NULL; otherwise its text is
        // bound. Bind indices follow the column order of the SET list.
        val _tmp = __converters.__relativeDateRangeConverter().objectToString(entity.date)
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, _tmp)
        }
        if (entity.durationFrom == null) {
            statement.bindNull(2)
        } else {
            // Int durations are widened to Long because integers are bound only through bindLong;
            // for example, 90 becomes 90L.
            statement.bindLong(2, entity.durationFrom!!.toLong())
        }
        if (entity.durationTo == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.durationTo!!.toLong())
        }
        val _tmp_1 = __converters.__userSet1ListConverter().objectListToString(entity.manager)
        if (_tmp_1 == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, _tmp_1)
        }
        val _tmp_2 = __converters.__callResultConverter.toString(entity.results)
        if (_tmp_2 == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, _tmp_2)
        }
        val _tmp_3 = __converters.__callTypeConverter.fromCallType(entity.type)
        if (_tmp_3 == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmp_3.toLong())
        }
        val _tmp_4 = __converters.__siteListConverter().objectListToString(entity.site)
        if (_tmp_4 == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, _tmp_4)
        }
        // Placeholder 8 sets filter_id and 10 selects on it, both bound to the entity's own row id.
        statement.bindLong(8, entity.filterId)
        if (entity.userFilterId == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.userFilterId!!)
        }
        statement.bindLong(10, entity.filterId)
    }
}
