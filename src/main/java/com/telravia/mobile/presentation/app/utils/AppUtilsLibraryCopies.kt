/*
 * Provides SQLite table helpers and index range checks, compiled into the shared AppUtils class.
 * One zza lists a table's columns, and a second zza builds on it: it creates a table if absent,
 * checks its required columns, adds optional ones and logs any extras. A third zza narrows the
 * database file's permissions to its owner. zzc, zzd and the (index, size) zza reject out-of-range
 * indices with an IndexOutOfBoundsException whose message names the bad value.
 */
@file:JvmMultifileClass
@file:JvmName("AppUtils")

package com.telravia.mobile.presentation.app.utils

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.text.TextUtils
import com.google.android.gms.internal.measurement.zzce
import com.google.android.gms.measurement.internal.zzgo
import com.telravia.core.android.formatMessage
import java.io.File
import java.util.Collections
import java.util.regex.Pattern

/**
 * With LIMIT 0 the query returns no rows, but the cursor still reports every column name. The
 * cursor is closed in finally even if copying the names fails.
 */
fun zza(database: SQLiteDatabase, tableName: String): HashSet<String> {
    val hashSet = HashSet<String>()
    val cursor = database.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null)
    try {
        Collections.addAll(hashSet, *cursor.columnNames)
    } finally {
        cursor.close()
    }
    return hashSet
}

/**
 * Passes silently when 0 <= start <= end <= size. The start check comes first. For example, start
 * 2, end 5, size 4 gives "end index (5) must not be greater than size (4)".
 */
fun zzc(start: Int, end: Int, size: Int) {
    val message: String
    if (start >= 0 && end >= start && end <= size) {
        return
    }
    if (start < 0 || start > size) {
        message = zzd(start, size, "start index")
    } else if (end < 0 || end > size) {
        message = zzd(end, size, "end index")
    } else {
        message = formatMessage("end index (%s) must not be less than start index (%s)", end, start)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * A negative index is reported before size is examined. Only when the index is non-negative does a
 * negative size throw IllegalArgumentException instead of producing a message.
 */
fun zzd(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return formatMessage("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: " + size)
    }
    return formatMessage("%s (%s) must not be greater than size (%s)", description, index, size)
}

/**
 * The valid range here excludes size, unlike zzc's end. For example, index 4 with size 4 fails
 * with "index (4) must be less than size (4)".
 */
fun zza(index: Int, size: Int) {
    val message: String
    if (index >= 0 && index < size) {
        return
    }
    if (index < 0) {
        message = formatMessage("%s (%s) must not be negative", "index", index)
    } else {
        if (size < 0) {
            throw IllegalArgumentException("negative size: " + size)
        }
        message = formatMessage("%s (%s) must be less than size (%s)", "index", index, size)
    }
    throw IndexOutOfBoundsException(message)
}

fun zza(
    sqLiteWrapper: zzgo,
    database: SQLiteDatabase,
    tableName: String,
    createTableStatement: String,
    requiredColumns: String,
    addColumnStatements: Array<String>?
) {
    val logger = sqLiteWrapper.zzg
    var cursor: Cursor? = null
    var tableExists: Boolean
    try {
        // The table counts as existing if sqlite_master has any row with this name.
        cursor = database.query("SQLITE_MASTER", arrayOf("name"), "name=?", arrayOf(tableName), null, null, null)
        tableExists = cursor.moveToFirst()
    } catch (e: SQLiteException) {
        logger.zza(tableName, e, "Error querying for table")
        tableExists = false
    } finally {
        cursor?.close()
    }
    if (!tableExists) {
        database.execSQL(createTableStatement)
    }
    try {
        val tableColumnNames = zza(database, tableName)
        // requiredColumns is split on bare commas with no trimming, so each name must match the
        // column exactly.
        for (column in Pattern.compile(",").split(requiredColumns)) {
            // Each matched column is removed from the set, so whatever remains after both loops
            // counts as an extra.
            if (!tableColumnNames.remove(column)) {
                throw SQLiteException("Table " + tableName + " is missing required column: " + column)
            }
        }
        if (addColumnStatements != null) {
            // Pairs of column name and the statement that adds it when missing.
            var i = 0
            // The array is read two entries at a time: a column name, then the statement that adds
            // that column when it is absent.
            while (i < addColumnStatements.size) {
                if (!tableColumnNames.remove(addColumnStatements[i])) {
                    database.execSQL(addColumnStatements[i + 1])
                }
                i += 2
            }
        }
        if (tableColumnNames.isEmpty()) {
            return
        }
        // Extra columns are only logged, never dropped.
        logger.zza(tableName, TextUtils.join(", ", tableColumnNames), "Table has extra columns. table, columns")
    } catch (e: SQLiteException) {
        // Any SQLiteException during verification, including a missing required column, is
        // reported and then rethrown to the caller.
        sqLiteWrapper.zzd.zza("Failed to verify columns on table that was just created", tableName)
        throw e
    }
}

/**
 * Read and write access are first removed for everyone, then granted back to the owner alone. Each
 * failed step is logged, and the remaining steps still run.
 */
fun zza(sqLiteWrapper: zzgo, database: SQLiteDatabase) {
    val path = database.path
    zzce.zzb
    val file = File(path)
    val readable = file.setReadable(false, false)
    val logger = sqLiteWrapper.zzg
    if (!readable) {
        logger.zza("Failed to turn off database read permission")
    }
    if (!file.setWritable(false, false)) {
        logger.zza("Failed to turn off database write permission")
    }
    if (!file.setReadable(true, true)) {
        logger.zza("Failed to turn on database read permission for owner")
    }
    if (!file.setWritable(true, true)) {
        logger.zza("Failed to turn on database write permission for owner")
    }
}
