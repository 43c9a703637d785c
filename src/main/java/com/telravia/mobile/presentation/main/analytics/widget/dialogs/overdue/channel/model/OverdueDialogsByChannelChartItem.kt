package com.telravia.mobile.presentation.main.analytics.widget.dialogs.overdue.channel.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.telravia.mobile.model.mg.channel.MGChannel
import com.telravia.mobile.model.user.User
import com.telravia.mobile.presentation.main.analytics.model.`IChartData$Item$Bar`
import kotlinx.parcelize.Parcelize

/**
 * One bar of the overdue-dialogs-by-channel widget: a channel ([labelText] its name) with its
 * overdue dialogs ([count]), split by manager where the statistics give the split ([users] and
 * [userCounts], matched by index). [maxCount] is the largest count among the bars, which scales them.
 */
@Parcelize
data class OverdueDialogsByChannelChartItem(
    val channel: MGChannel,
    val labelText: String,
    val count: Int,
    private val maxCount: Int,
    val users: List<UserSegment> = emptyList(),
    val userCounts: List<Int> = emptyList(),
) : `IChartData$Item$Bar` {

    override fun getId(): String = channel.id

    override fun getMaxCount(): Int = maxCount

    /** A manager's segment of the bar, in [colorResId]; a hidden one counts as "other". */
    @Parcelize
    data class UserSegment(
        val user: User.Set1,
        @ColorRes val colorResId: Int,
        val isVisible: Boolean = true,
    ) : Parcelable
}
