package com.telravia.mobile.model.sms

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.message.MessageDirection
import com.telravia.mobile.model.user.User
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/** An SMS about an order or a customer, as the communications list shows it. */
@Parcelize
data class Sms(
    val id: String,
    val direction: MessageDirection?,
    val status: SmsStatus?,
    val template: SmsTemplateTitle?,
    val sentAt: LocalDateTime?,
    val sender: String?,
    val manager: User.Set1?,
    val recipient: String?,
    val body: String?,
) : Queryable, Parcelable

/** Where an SMS is on its way: the CRM's status code ([statusSlug]) and its [name]. */
@Parcelize
data class SmsStatus(
    val statusSlug: String?,
    val name: String?,
) : Queryable, Parcelable

/** The template an SMS was written from, by its [title]. */
@Parcelize
data class SmsTemplateTitle(
    val id: String?,
    val title: String?,
) : Queryable, Parcelable

/** An SMS as it will be sent: from [sender] to [recipient], the text [body]. */
@Parcelize
data class SmsPreview(
    val sender: String?,
    val recipient: String?,
    val body: String?,
) : Queryable, Parcelable
