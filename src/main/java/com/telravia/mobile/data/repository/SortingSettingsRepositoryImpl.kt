package com.telravia.mobile.data.repository

import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.SortingSettingsRepository

/** Each list's sorting, per user (the user_sorting table). */
class SortingSettingsRepositoryImpl(
    val appDatabase: AppDatabase,
    val meRepository: MeRepository,
    val hostRepository: HostRepository,
    val logExceptionUseCase: LogExceptionUseCase,
) : SortingSettingsRepository
