package com.telravia.mobile.data.room.migration

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Writes [values] as a row of `user_settings`, the table Migration_3_4 moves the per-user settings
 * into, replacing a row with the same key.
 */
internal fun SupportSQLiteDatabase.insert(values: ContentValues): Long =
    insert("user_settings", SQLiteDatabase.CONFLICT_REPLACE, values)
