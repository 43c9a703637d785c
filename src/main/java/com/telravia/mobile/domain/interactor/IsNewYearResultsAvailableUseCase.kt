package com.telravia.mobile.domain.interactor

import com.telravia.mobile.domain.interactor.config.ObserveFirebaseConfigUseCase
import com.telravia.mobile.domain.repository.FirebaseRemoteConfigRepository.RemoteConfig
import com.telravia.mobile.domain.repository.SystemInfoRepository
import com.telravia.mobile.domain.repository.YearResultsRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Whether the year results are offered: while the promo runs (its Remote Config flag is on, as
 * for the v11 promo), and only to an account that existed before the results year ended. An
 * account whose creation date is unknown is not offered them.
 */
class IsNewYearResultsAvailableUseCase(
    private val systemInfoRepository: SystemInfoRepository,
    val yearResultsRepository: YearResultsRepository,
    val observeFirebaseConfigUseCase: ObserveFirebaseConfigUseCase,
) {
    fun execute(): Flow<Boolean> = combine(
        systemInfoRepository.systemInfo,
        observeFirebaseConfigUseCase.execute(RemoteConfig.isYearResultsBannerEnabled),
        // A banner the user closed stays hidden.
        yearResultsRepository.bannerClosedByUser,
    ) { systemInfo, isEnabled, isClosed ->
        val createdAt = systemInfo?.creationLocalDate
        isEnabled && createdAt != null && isAvailable(createdAt) && !isClosed
    }.distinctUntilChanged()

    companion object {
        /** The year the results cover (the 2024 keys of the onboarding and the present). */
        const val RESULTS_YEAR = 2024

        /** True when the account was made within the results year or before. */
        fun isAvailable(createdAt: LocalDate): Boolean = createdAt.year <= RESULTS_YEAR
    }
}
