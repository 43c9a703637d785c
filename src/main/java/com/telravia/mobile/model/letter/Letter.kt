package com.telravia.mobile.model.letter

import android.os.Parcelable
import com.telravia.graphql_builder.meta.QueryType
import com.telravia.graphql_builder.meta.QueryTypes
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.customer.AbstractCustomer
import com.telravia.mobile.model.message.MessageDirection
import com.telravia.mobile.model.other.Attachment
import com.telravia.mobile.model.user.User
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/** An email about an order or a customer, with its delivery status and the links opened in it. */
@Parcelize
data class Letter(
    val id: String,
    val direction: MessageDirection?,
    val status: LetterStatus?,
    val template: LetterTemplateTitle?,
    @field:QueryTypes(QueryType(Customer.Set2::class, "Customer"))
    val customer: AbstractCustomer?,
    val manager: User.Set1?,
    val sentAt: LocalDateTime?,
    val senderString: String?,
    val recipient: String?,
    val theme: String?,
    val preheader: String?,
    val body: String?,
    val attachments: List<Attachment>?,
    val clicks: List<LetterUrlClick>?,
) : Queryable, Parcelable

/** Where a letter is on its way: the CRM's status code ([statusSlug]) and its [name]. */
@Parcelize
data class LetterStatus(
    val statusSlug: String?,
    val name: String?,
) : Queryable, Parcelable

/** The template a letter was written from, by its [title]. */
@Parcelize
data class LetterTemplateTitle(
    val id: String?,
    val title: String?,
) : Queryable, Parcelable

/** A link of a letter the recipient opened: the [url], how often and when last. */
@Parcelize
data class LetterUrlClick(
    val url: String,
    val count: Int?,
    val lastClickedAt: LocalDateTime?,
) : Queryable, Parcelable

/** A letter as it will be sent: from [senderString] to [recipient], its subject [theme] and HTML [body]. */
@Parcelize
data class LetterPreview(
    val senderString: String?,
    val recipient: String?,
    val theme: String?,
    val body: String?,
) : Queryable, Parcelable
