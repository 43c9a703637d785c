package com.telravia.mobile.data.webservice.graphql.query.input.filter.sms

import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.sms.SmsTemplateEventType

/** The SMS templates whose name contains [search], active ones only when [active], bound to one of [event]. */
@JsonClass(generateAdapter = true)
class SmsTemplateFilterDTO(
    val search: String? = null,
    val active: Boolean? = null,
    val event: List<SmsTemplateEventType>? = null,
)
