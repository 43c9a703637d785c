package com.telravia.mobile.model.analytics

import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * A period given by its first and last day.
 */
@Parcelize
data class AnalyticsPeriodManually(
    val dateFrom: LocalDate,
    val dateTo: LocalDate,
) : AnalyticsPeriod
