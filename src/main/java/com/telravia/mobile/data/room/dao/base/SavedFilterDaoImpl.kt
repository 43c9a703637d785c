package com.telravia.mobile.data.room.dao.base

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.telravia.mobile.data.room.AppDatabase

/**
 * What the saved-filter DAO implementations share. A saved-filter table holds the filter's
 * [columns], then its `filter_id` key (given out by the database: the entities carry none, so 0
 * is bound, which nullif turns into a new id on insert), then the [links] naming the user filter,
 * template or analytics widget that the row belongs to.
 */
abstract class SavedFilterDaoImpl<T : Any>(
    val __db: AppDatabase,
    private val table: String,
    private val columns: List<String>,
    private val links: List<String>,
) : BaseDao<T> {

    /** Binds the filter's columns at 1 to columns.size. */
    protected abstract fun bindColumns(statement: SupportSQLiteStatement, entity: T)

    /** The link values, in the order of [links]. */
    protected abstract fun linkValues(entity: T): List<String?>

    /** Reads a row's filter, with its links set. */
    protected abstract fun readRow(cursor: Cursor): T

    private val columnList = (columns + "filter_id" + links).joinToString(",") { "`$it`" }

    private val __insertionAdapter = InsertionAdapter<T>(
        __db,
        "INSERT OR REPLACE INTO `$table` ($columnList) VALUES (" +
            (columns.map { "?" } + "nullif(?, 0)" + links.map { "?" }).joinToString(",") + ")",
    ) { statement, entity -> bindRow(statement, entity) }

    private val __deletionAdapter = DeletionOrUpdateAdapter<T>(
        __db,
        // The entities carry no filter_id: a row is known by its links.
        "DELETE FROM `$table` WHERE " + links.joinToString(" OR ") { "`$it` = ?" },
    ) { statement, entity -> linkValues(entity).forEachIndexed { i, value -> statement.bindStringOrNull(i + 1, value) } }

    private val __updateAdapter = DeletionOrUpdateAdapter<T>(
        __db,
        "UPDATE OR REPLACE `$table` SET " +
            (columns.map { "`$it` = ?" } + "`filter_id` = coalesce(nullif(?, 0), `filter_id`)" + links.map { "`$it` = ?" })
                .joinToString(",") +
            " WHERE " + links.joinToString(" OR ") { "`$it` = ?" },
    ) { statement, entity ->
        bindRow(statement, entity)
        linkValues(entity).forEachIndexed { i, value -> statement.bindStringOrNull(columns.size + links.size + 2 + i, value) }
    }

    private fun bindRow(statement: SupportSQLiteStatement, entity: T) {
        bindColumns(statement, entity)
        statement.bindLong(columns.size + 1, 0L)
        linkValues(entity).forEachIndexed { i, value -> statement.bindStringOrNull(columns.size + 2 + i, value) }
    }

    override suspend fun insert(item: T): Long = __db.write { __insertionAdapter.insertAndReturnId(item) }

    override suspend fun update(item: T) = __db.write { __updateAdapter.handle(item); Unit }

    override suspend fun delete(item: T) = __db.write { __deletionAdapter.handle(item); Unit }

    /** The first row whose link [column] holds [value], or null. */
    protected suspend fun getBy(column: String, value: String): T? =
        __db.read("SELECT * FROM `$table` WHERE `$column` = ?", value) { it.firstRowOrNull(::readRow) }

    /** The rows whose link [column] holds one of [values]. */
    protected suspend fun getAllBy(column: String, values: List<String>): List<T> =
        __db.read("SELECT * FROM `$table` WHERE `$column` IN (${placeholders(values.size)})", *values.toTypedArray()) {
            it.mapRows(::readRow)
        }

    /** Deletes the rows whose link [column] holds [value]. */
    protected suspend fun deleteBy(column: String, value: String) {
        __db.executeSql("DELETE FROM `$table` WHERE `$column` = ?", listOf(value))
    }
}
