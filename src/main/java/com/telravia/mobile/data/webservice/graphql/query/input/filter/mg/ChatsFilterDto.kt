/*
 * Holds the chat list filter for the gateway and builds it from ChatsFilter, turning picked
 * channels and users into ids and tags into their names.
 */
package com.telravia.mobile.data.webservice.graphql.query.input.filter.mg

import com.squareup.moshi.JsonClass
import com.telravia.mobile.model.mg.filter.ChatsFilter

/** The chats a chat list's filter keeps, as the gateway's ChatsFilter input takes them. */
@JsonClass(generateAdapter = true)
class ChatsFilterDto(
    val search: String? = null,
    val channelIds: List<String>? = null,
    val responsibleIds: List<String>? = null,
    val customerIds: List<String>? = null,
    val withoutTags: Boolean? = null,
    val tags: List<String>? = null,
    val unread: Boolean? = null,
) {
    /**
     * unread is true for the UNREAD chat type and null otherwise, never false, so other types add
     * no unread condition.
     */
    constructor(filter: ChatsFilter) : this(
        search = filter.query,
        channelIds = filter.channels?.map { it.id },
        responsibleIds = filter.users?.map { it.id },
        customerIds = filter.customerIds,
        withoutTags = filter.withoutTags,
        tags = filter.tags?.map { it.tag.name },
        unread = true.takeIf { filter.type == ChatsFilter.ChatType.UNREAD },
    )
}
