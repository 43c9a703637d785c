package com.telravia.mobile.data.repository.fieldssettings

import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.MeRepository

/** Which fields each filter screen shows, per user (the FILTER rows of user_settings). */
class FilterSettingsRepositoryImpl(
    appDatabase: AppDatabase,
    meRepository: MeRepository,
    hostRepository: HostRepository,
    logExceptionUseCase: LogExceptionUseCase,
) : AbstractFieldsSettingsRepositoryImpl(appDatabase, meRepository, hostRepository, logExceptionUseCase)
