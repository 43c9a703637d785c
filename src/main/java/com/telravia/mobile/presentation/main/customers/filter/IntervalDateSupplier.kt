package com.telravia.mobile.presentation.main.customers.filter

import java.time.LocalDate

/**
 * What the customer filter opens the date range picker with: the range shown first and the key
 * the picked range comes back under (as "from" and "to").
 */
class IntervalDateSupplier(
    val from: LocalDate,
    val to: LocalDate,
    val requestKey: String,
)
