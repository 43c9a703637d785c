package com.telravia.mobile.presentation.main.orders.detail.history

/** What a history change row shows as the value of the change (its old and new sides). */
interface HistoryValue
