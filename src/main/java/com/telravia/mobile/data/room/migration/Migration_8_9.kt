package com.telravia.mobile.data.room.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.HostRepository

/**
 * The step from version 8 to 9 of the schema. What it changed is not in the tree, so it changes
 * nothing here; Room can't reach it anyway, since every path through it also needs the steps from 9 to
 * 13, which are not in the tree either (see AppDatabase_Impl.getAutoMigrations), and such an install
 * fails to open instead of being migrated wrongly.
 */
class Migration_8_9(
    @Suppress("unused") private val hostRepository: HostRepository,
    @Suppress("unused") private val logExceptionUseCase: LogExceptionUseCase,
) : Migration(8, 9) {

    override fun migrate(db: SupportSQLiteDatabase) = Unit
}
