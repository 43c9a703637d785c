package com.telravia.mobile.presentation.main.pick.pickrange

import com.telravia.mobile.model.filter.TimeRange

/** The time-of-day range with both ends cleared: what is left once its field is emptied. */
fun TimeRange.clearTimeRange(): TimeRange = copy(timeFrom = null, timeTo = null)

/** The duration range with both ends cleared: what is left once its field is emptied. */
fun TimeRange.clearDuration(): TimeRange = copy(timeFrom = null, timeTo = null)
