package com.telravia.mobile.model.filter

import android.os.Parcelable
import com.telravia.mobile.model.mg.template.MGMessageTemplateEventType
import kotlinx.parcelize.Parcelize

/**
 * Which chat message templates a picker offers: those made for [eventType], of the channel
 * [channelId] when it is set.
 */
@Parcelize
data class MgMessageTemplateFilter(
    val eventType: MGMessageTemplateEventType?,
    val channelId: String? = null,
) : Parcelable
