package com.telravia.mobile.data.webservice.graphql.query.input.filter

import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.letter.LetterTemplateEventType

/** The letter templates whose name contains [search], active ones only when [active], made for one of [event]. */
@JsonClass(generateAdapter = true)
class LetterTemplateFilterDto(
    val search: String? = null,
    val active: Boolean? = null,
    val event: List<LetterTemplateEventType>? = null,
)
