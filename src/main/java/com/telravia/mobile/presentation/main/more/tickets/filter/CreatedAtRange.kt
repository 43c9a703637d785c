package com.telravia.mobile.presentation.main.more.tickets.filter

import java.time.LocalDate

/** The ticket filter's creation-date range, both ends included. */
data class CreatedAtRange(
    val createdAtFrom: LocalDate,
    val createdAtTo: LocalDate,
)
