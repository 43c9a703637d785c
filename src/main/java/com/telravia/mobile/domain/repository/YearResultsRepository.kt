package com.telravia.mobile.domain.repository

import kotlinx.coroutines.flow.StateFlow
import com.telravia.mobile.model.statistics.AggregatedStatistics
import com.telravia.mobile.model.success.SuccessPayload

/** The year results screen: statistics, wishes and the present ticket. */
interface YearResultsRepository {
    suspend fun addNewYearWish(text: String): SuccessPayload

    suspend fun getNewYearPresentTicketId(): String?

    suspend fun saveNewYearPresentTicketId(ticketId: String)

    suspend fun getYearResultsStatistics(): AggregatedStatistics

    /** Whether the user closed the year results banner. */
    val bannerClosedByUser: StateFlow<Boolean>

    /** The user closed the year results banner: it stays hidden while the app runs. */
    fun closeBanner()
}