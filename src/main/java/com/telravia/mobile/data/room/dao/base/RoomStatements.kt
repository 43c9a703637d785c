package com.telravia.mobile.data.room.dao.base

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/*
 * The pieces the app's DAO implementations are built from, as Room's code generator writes them:
 * statements whose values are bound as parameters, run on Room's query or transaction executor.
 */

/** An insert statement that binds one entity. */
class InsertionAdapter<T>(
    db: RoomDatabase,
    private val sql: String,
    private val binder: (SupportSQLiteStatement, T) -> Unit,
) : EntityInsertionAdapter<T>(db) {
    override fun createQuery(): String = sql
    override fun bind(statement: SupportSQLiteStatement, entity: T) = binder(statement, entity)
}

/** A delete or update statement keyed by the entity's primary key. */
class DeletionOrUpdateAdapter<T>(
    db: RoomDatabase,
    private val sql: String,
    private val binder: (SupportSQLiteStatement, T) -> Unit,
) : EntityDeletionOrUpdateAdapter<T>(db) {
    override fun createQuery(): String = sql
    override fun bind(statement: SupportSQLiteStatement, entity: T) = binder(statement, entity)
}

/** A statement that is compiled once and reused. */
class SharedStatement(db: RoomDatabase, private val sql: String) : SharedSQLiteStatement(db) {
    override fun createQuery(): String = sql
}

/** Binds each argument at its position (from 1): null, text, whole number, real number or bytes. */
fun SupportSQLiteProgram.bindAll(args: Array<out Any?>) {
    args.forEachIndexed { i, value ->
        val index = i + 1
        when (value) {
            null -> bindNull(index)
            is String -> bindString(index, value)
            is Boolean -> bindLong(index, if (value) 1L else 0L)
            is Int -> bindLong(index, value.toLong())
            is Long -> bindLong(index, value)
            is Double -> bindDouble(index, value)
            is Float -> bindDouble(index, value.toDouble())
            is ByteArray -> bindBlob(index, value)
            else -> throw IllegalArgumentException("Cannot bind ${value.javaClass.name}")
        }
    }
}

fun SupportSQLiteStatement.bindStringOrNull(index: Int, value: String?) {
    if (value == null) bindNull(index) else bindString(index, value)
}

fun SupportSQLiteStatement.bindLongOrNull(index: Int, value: Long?) {
    if (value == null) bindNull(index) else bindLong(index, value)
}

fun SupportSQLiteStatement.bindDoubleOrNull(index: Int, value: Double?) {
    if (value == null) bindNull(index) else bindDouble(index, value)
}

fun SupportSQLiteStatement.bindBooleanOrNull(index: Int, value: Boolean?) {
    if (value == null) bindNull(index) else bindLong(index, if (value) 1L else 0L)
}

fun Cursor.stringOrNull(column: String): String? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

fun Cursor.longOrNull(column: String): Long? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

fun Cursor.intOrNull(column: String): Int? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getInt(it) }

fun Cursor.doubleOrNull(column: String): Double? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getDouble(it) }

fun Cursor.booleanOrNull(column: String): Boolean? = intOrNull(column)?.let { it != 0 }

fun Cursor.blobOrNull(column: String): ByteArray? =
    getColumnIndexOrThrow(column).let { if (isNull(it)) null else getBlob(it) }

/** Runs [block] in a transaction on Room's transaction executor. */
suspend fun <R> RoomDatabase.write(block: () -> R): R =
    CoroutinesRoom.execute(this, true, Callable {
        beginTransaction()
        try {
            block().also { setTransactionSuccessful() }
        } finally {
            endTransaction()
        }
    })

/** Runs a shared statement with [args] in a transaction; returns the number of changed rows. */
suspend fun RoomDatabase.execute(statement: SharedSQLiteStatement, vararg args: Any?): Int = write {
    val compiled = statement.acquire()
    try {
        compiled.bindAll(args)
        compiled.executeUpdateDelete()
    } finally {
        statement.release(compiled)
    }
}

/** Runs a statement built for this call (e.g. with an IN list) in a transaction. */
suspend fun RoomDatabase.executeSql(sql: String, args: List<Any?>): Int = write {
    val compiled = compileStatement(sql)
    compiled.bindAll(args.toTypedArray())
    compiled.executeUpdateDelete()
}

/** Reads the rows of a query on this thread. */
fun <R> RoomDatabase.readNow(sql: String, args: Array<out Any?>, read: (Cursor) -> R): R {
    val statement = RoomSQLiteQuery.acquire(sql, args.size)
    statement.bindAll(args)
    val cursor = query(this, statement, false, null)
    try {
        return read(cursor)
    } finally {
        cursor.close()
        statement.release()
    }
}

/** Reads the rows of a query on Room's query executor. */
suspend fun <R> RoomDatabase.read(sql: String, vararg args: Any?, read: (Cursor) -> R): R =
    CoroutinesRoom.execute(this, false, createCancellationSignal(), Callable { readNow(sql, args, read) })

/** Reads the rows of a query again each time one of [tables] changes. */
fun <R> RoomDatabase.observe(tables: Array<String>, sql: String, vararg args: Any?, read: (Cursor) -> R): Flow<R> =
    CoroutinesRoom.createFlow(this, false, tables, Callable { readNow(sql, args, read) })

/** Reads every row of a cursor. */
fun <R> Cursor.mapRows(row: (Cursor) -> R): List<R> {
    val rows = ArrayList<R>(count)
    while (moveToNext()) {
        rows.add(row(this))
    }
    return rows
}

/** Reads the first row of a cursor, or null when there is none. */
fun <R> Cursor.firstRowOrNull(row: (Cursor) -> R): R? = if (moveToFirst()) row(this) else null

/** "?,?,?" for an IN list of [count] values. */
fun placeholders(count: Int): String = List(count) { "?" }.joinToString(",")
