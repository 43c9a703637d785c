package com.telravia.mobile.presentation.main.analytics.list.model

import com.telravia.mobile.model.analytics.AnalyticsWidget

/** What the analytics screen shows: no widget yet, or the user's widgets in their order. */
sealed class AnalyticsListUIState {

    object Empty : AnalyticsListUIState()

    /** Equal when the widget lists are equal, so an unchanged list is not shown again. */
    data class Success(val list: List<AnalyticsWidget>) : AnalyticsListUIState()
}
