/*
 * Reads and writes the saved sorting for each list, keyed by the technical host, the signed-in
 * user's id and the owner's enum name. Reads go straight to the Room DAO on the caller's thread.
 * Writes are launched on an IO scope the repository owns, so a read right after a write may still
 * see the old row. A write with no field, host or user deletes the row instead of inserting one.
 */
package com.telravia.mobile.data.repository

import com.telravia.mobile.data.room.AppDatabase
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.domain.repository.HostRepository
import com.telravia.mobile.domain.repository.MeRepository
import com.telravia.mobile.domain.repository.SortingSettingsRepository
import com.telravia.mobile.data.room.entity.UserSorting
import com.telravia.mobile.model.settings.SavedSortingField
import com.telravia.mobile.model.settings.SortingFieldOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Each list's sorting, per user (the user_sorting table). */
class SortingSettingsRepositoryImpl(
    val appDatabase: AppDatabase,
    val meRepository: MeRepository,
    val hostRepository: HostRepository,
    val logExceptionUseCase: LogExceptionUseCase,
) : SortingSettingsRepository {

    /** Writes run here, off the caller's thread. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val userId: String? get() = meRepository.me?.user?.id

    override fun getSortingField(owner: SortingFieldOwner): SavedSortingField? =
        appDatabase.userSortingDao().getSorting(hostRepository.technicalHost, userId, owner.name)

    override fun setSortingField(owner: SortingFieldOwner, field: SavedSortingField?) {
        val host = hostRepository.technicalHost
        // Host and user are captured here, so the write uses the values at call time, not those
        // current when the coroutine runs.
        val userId = userId
        scope.launch {
            try {
                val dao = appDatabase.userSortingDao()
                if (field == null || host == null || userId == null) {
                    dao.deleteSorting(host, userId, owner.name)
                } else {
                    dao.insert(UserSorting(host, userId, owner.name, field))
                }
            } catch (e: Exception) {
                logExceptionUseCase.log(e)
            }
        }
    }
}
