package com.telravia.mobile.data.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase

/**
 * The step from version 2 to 3 of the schema. What it changed is not in the tree, so it changes
 * nothing here; Room can't reach it anyway, since every path through it also needs the 4 to 5 step,
 * which is not in the tree either (see AppDatabase_Impl.getAutoMigrations), and such an install
 * fails to open instead of being migrated wrongly.
 */
class Migration_2_3(
    @Suppress("unused") private val logExceptionUseCase: LogExceptionUseCase
) : Migration(2, 3) {

    override fun migrate(db: SupportSQLiteDatabase) = Unit
}
