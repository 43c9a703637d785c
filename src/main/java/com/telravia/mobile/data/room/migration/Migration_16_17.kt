package com.telravia.mobile.data.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.squareup.moshi.Moshi

/**
 * The step from version 16 to 17 of the schema. What it changed is not in the tree, so it changes
 * nothing here; Room can't reach it anyway, since every path through it also needs the 17 to 18 step,
 * which is not in the tree either (see AppDatabase_Impl.getAutoMigrations), and such an install
 * fails to open instead of being migrated wrongly.
 */
class Migration_16_17(
    @Suppress("unused") private val moshi: Moshi,
    @Suppress("unused") private val logExceptionUseCase: LogExceptionUseCase,
) : Migration(16, 17) {

    override fun migrate(db: SupportSQLiteDatabase) = Unit
}
