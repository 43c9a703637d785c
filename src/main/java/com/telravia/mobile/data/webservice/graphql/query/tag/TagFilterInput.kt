package com.telravia.mobile.data.webservice.graphql.query.tag

import com.telravia.mobile.model.customer.tag.TagType
import com.telravia.mobile.model.filter.TagFilter
import com.squareup.moshi.JsonClass

/** The tags list's filter as the CRM takes it: the kind of tag and the text searched in names. */
@JsonClass(generateAdapter = true)
class TagFilterInput(
    val search: String? = null,
    val type: TagType? = null,
) {
    constructor(filter: TagFilter?, type: TagType) : this(filter?.name, type)
}
