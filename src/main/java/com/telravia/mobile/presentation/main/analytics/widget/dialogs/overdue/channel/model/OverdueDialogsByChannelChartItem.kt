package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.model

import com.telravia.mobile.model.filter.RelativeDateRange
import com.telravia.mobile.model.mg.channel.MGChannel
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.model.`IChartData$Item$Bar`
import kotlinx.parcelize.Parcelize

/**
 * One bar of the overdue-dialogs-by-channel widget: a [channel]'s overdue dialogs of the [createdAt]
 * period ([count]), split by manager where the statistics give the split ([users] and [userCounts],
 * matched by index; a hidden user counts as "other"). [maxCount] is the largest count among the
 * bars, which scales them.
 */
@Parcelize
data class OverdueDialogsByChannelChartItem(
    val channel: MGChannel,
    val createdAt: RelativeDateRange,
    val count: Int,
    val users: List<ChartedEntity.User> = emptyList(),
    val userCounts: List<Int> = emptyList(),
    private val maxCount: Int,
) : `IChartData$Item$Bar` {

    /** The channel's name, as the bar and its popup show it. */
    val labelText: String get() = channel.name ?: channel.id

    override fun getId(): String = channel.id

    override fun getMaxCount(): Int = maxCount
}
