package com.telravia.mobile.data.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The step from [startVersion] to [endVersion] of the early schema, which changed no table the
 * database keeps. Room can't reach it anyway: every path from version 1 also needs the 4 to 5 step,
 * which is not in the tree (see AppDatabase_Impl.getAutoMigrations).
 */
class Migration_1_2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {

    override fun migrate(db: SupportSQLiteDatabase) = Unit
}
