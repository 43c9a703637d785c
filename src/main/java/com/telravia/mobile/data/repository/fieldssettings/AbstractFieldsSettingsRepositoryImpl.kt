/*
 * Reads the saved list of active fields for one owner from the user settings table. The row is
 * found by the technical host, the current user's id and a settings type picked from the
 * repository's runtime class. Any failure during the lookup is logged and turned into a null
 * result.
 */
package com.telravia.mobile.data.repository.fieldssettings

import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.FieldsSettingsRepository
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.model.settings.SavedSettingsField
import com.telravia.mobile.model.settings.SavedSettingsType

abstract class AbstractFieldsSettingsRepositoryImpl(
    val appDatabase: AppDatabase,
    val meRepository: MeRepository,
    val hostRepository: HostRepository,
    val logExceptionUseCase: LogExceptionUseCase
) : FieldsSettingsRepository {

    /**
     * Returns null when no row matches or when any step throws. userId is null when no user or
     * user object is loaded.
     */
    override fun getActiveFields(owner: String): List<SavedSettingsField>? {
        try {
            val host = hostRepository.getTechnicalHost()
            val userId = meRepository.me?.user?.id
            return appDatabase.userSettingsDao().getUserSettings(
                host = host,
                userId = userId,
                type = when (this) {
                    is FilterSettingsRepositoryImpl -> SavedSettingsType.FILTER
                    else -> SavedSettingsType.PREVIEW
                },
                owner = owner,
            )?.listOFields
        } catch (e: Exception) {
            logExceptionUseCase.log(e)
            return null
        }
    }

}
