package com.telravia.mobile.domain.interactor

import com.telravia.mobile.domain.interactor.config.ObserveFirebaseConfigUseCase
import com.telravia.mobile.domain.repository.SystemInfoRepository
import com.telravia.mobile.domain.repository.YearResultsRepository
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine

/**
 * Whether the year results are offered: only while the promo runs, and only to an account that
 * existed before the year ended. An account whose creation date is unknown is not offered them.
 */
class IsNewYearResultsAvailableUseCase(
    private val systemInfoRepository: SystemInfoRepository,
    val yearResultsRepository: YearResultsRepository,
    val observeFirebaseConfigUseCase: ObserveFirebaseConfigUseCase,
) {
    fun execute(): Flow<Boolean> = systemInfoRepository.systemInfo
        .map { systemInfo ->
            val createdAt = systemInfo?.creationLocalDate ?: return@map false
            isAvailable(createdAt, LocalDate.now())
        }
        // A banner the user closed stays hidden.
        .combine(yearResultsRepository.bannerClosedByUser) { isAvailable, isClosed -> isAvailable && !isClosed }
        .distinctUntilChanged()

    companion object {
        const val RESULTS_YEAR = 2024
        val PROMO_START: LocalDate = LocalDate.of(RESULTS_YEAR, 12, 1)
        val PROMO_END: LocalDate = LocalDate.of(RESULTS_YEAR + 1, 1, 31)

        /** True when [today] is inside the promo and the account was made within the results year or before. */
        fun isAvailable(createdAt: LocalDate, today: LocalDate): Boolean =
            createdAt.year <= RESULTS_YEAR && !today.isBefore(PROMO_START) && !today.isAfter(PROMO_END)
    }
}
