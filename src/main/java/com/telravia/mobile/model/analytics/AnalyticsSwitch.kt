package com.telravia.mobile.model.analytics

/**
 * What an analytics widget's switch shows next to its chart: nothing, or the chosen managers,
 * sites, channels, delivery types or the period. Each widget kind has its own set.
 */
sealed interface AnalyticsSwitch {

    enum class Order : AnalyticsSwitch { NOTHING, MANAGER, SITE, PERIOD }

    enum class StatusGroups : AnalyticsSwitch { NOTHING, MANAGER, SITE, PERIOD, DELIVERY_TYPE }

    enum class Tasks : AnalyticsSwitch { NOTHING, MANAGER, PERIOD }

    enum class DlgConversion : AnalyticsSwitch { NOTHING, MANAGER, CHANNEL, PERIOD }

    enum class OverdueDialogsByUser : AnalyticsSwitch { NOTHING, MANAGER, CHANNEL, PERIOD }

    enum class OverdueDialogsByChannel : AnalyticsSwitch { NOTHING, MANAGER, CHANNEL, PERIOD }

    enum class CallsByManager : AnalyticsSwitch { NOTHING, MANAGER, PERIOD }

    enum class CallsByType : AnalyticsSwitch { NOTHING, MANAGER, PERIOD }
}
