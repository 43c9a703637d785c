package com.telravia.mobile.model.mg.message

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.user.User
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/** A chat message sent about an order from a template, as the communications list shows it. */
@Parcelize
data class MGMessage(
    val id: String,
    val channel: Channel?,
    val status: String?,
    val sentAt: LocalDateTime?,
    val manager: User.Set1?,
    val sender: String?,
    val recipient: String?,
    val template: MGMessageTemplate?,
) : Queryable, Parcelable

/** The template a chat message was sent from: its [title] and text [content]. */
@Parcelize
data class MGMessageTemplate(
    val id: String?,
    val title: String?,
    val content: String?,
) : Queryable, Parcelable
