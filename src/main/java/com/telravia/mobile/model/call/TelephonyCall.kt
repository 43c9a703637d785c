package com.telravia.mobile.model.call

import android.os.Parcelable
import com.telravia.graphql_builder.meta.Queryable
import com.telravia.mobile.model.customer.Customer
import com.telravia.mobile.model.order.Order
import com.telravia.mobile.model.tag.TagLinkConnection
import com.telravia.mobile.model.user.User
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

/**
 * A phone call of the account's telephony. The nested sets are the projections the app queries.
 */
sealed class TelephonyCall : Queryable, Parcelable {
    abstract val id: String

    /** A call with its record and transcription, as the call screen shows it. */
    @Parcelize
    data class Set1(
        override val id: String,
        val type: CallType?,
        val recordUrl: String?,
        val transcriptStatus: TranscriptStatus?,
        val transcriptStructure: List<TranscriptSegment>?,
        val result: CallResult? = null,
        val phone: String? = null,
        val date: LocalDateTime? = null,
        val duration: Int? = null,
        val manager: User.Set1? = null,
        val customer: Customer.Set4? = null,
        val contact: Customer.Set4? = null,
        val order: Order.Set4? = null,
    ) : TelephonyCall()

    /** A call as the call screen shows it. */
    @Parcelize
    data class Set2(
        override val id: String,
        val type: CallType?,
        val result: CallResult?,
        val phone: String?,
        val date: LocalDateTime?,
        val duration: Int?,
        val manager: User.Set1?,
        val customer: Customer.Set4?,
        val contact: Customer.Set4?,
        val tags: TagLinkConnection?,
    ) : TelephonyCall()

    /** A call as the call list shows it, with the text of its transcription. */
    @Parcelize
    data class Set3(
        override val id: String,
        val type: CallType?,
        val result: CallResult?,
        val phone: String?,
        val date: LocalDateTime?,
        val duration: Int?,
        val manager: User.Set1?,
        val customer: Customer.Set4?,
        val contact: Customer.Set4?,
        val tags: TagLinkConnection?,
        val transcriptText: String?,
    ) : TelephonyCall()
}
