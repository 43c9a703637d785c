package com.telravia.mobile.domain.repository

import com.telravia.mobile.model.statistics.AggregatedStatistics
import com.telravia.mobile.model.success.SuccessPayload

/** The year results screen: statistics, wishes and the present ticket. */
interface YearResultsRepository {
    suspend fun addNewYearWish(text: String): SuccessPayload

    suspend fun getNewYearPresentTicketId(): String?

    suspend fun saveNewYearPresentTicketId(ticketId: String)

    suspend fun getYearResultsStatistics(): AggregatedStatistics
}