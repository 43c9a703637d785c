package com.telravia.mobile.presentation.main.analytics.widget.calls.manager.model

import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.app.model.getName
import com.telravia.mobile.presentation.main.analytics.model.ChartedEntity
import com.telravia.mobile.presentation.main.analytics.model.`IChartData$Item$Bar`
import kotlinx.parcelize.Parcelize

/**
 * One bar of the calls-by-manager widget: a manager's calls of the period by kind ([types] and
 * [typeCounts], matched by index), [totalCount] in all. [maxCount] is the largest total among the
 * bars, which scales them.
 */
@Parcelize
data class CallsByManagerChartItem(
    val manager: User.Set1,
    val types: List<ChartedEntity.CallType>,
    val typeCounts: List<Int>,
    val totalCount: Int,
    private val maxCount: Int,
) : `IChartData$Item$Bar` {

    /** The manager's name, as the bar and its popup show it. */
    val labelText: String get() = manager.getName()

    override fun getId(): String = manager.id

    override fun getMaxCount(): Int = maxCount
}
