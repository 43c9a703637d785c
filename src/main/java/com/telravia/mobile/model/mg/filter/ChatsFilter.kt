/*
 * Holds the chat list's filter as mutable fields, all null by default. isFilterSet reports whether
 * any narrowing field is in use, and clearFilters nulls exactly those fields. So isFilterSet is
 * false right after clearFilters, while query, sorting and customerIds stay as they were.
 */
package com.telravia.mobile.model.mg.filter

import android.os.Parcelable
import com.telravia.mobile.model.Filter
import com.telravia.mobile.model.mg.chat.ChatUser
import com.telravia.mobile.model.mg.chat.channel.Channel
import com.telravia.mobile.model.mg.chat.filter.LastMessageAuthor
import com.telravia.mobile.model.mg.chat.tags.ChatTagInfo
import kotlinx.parcelize.Parcelize

/**
 * The filter of the chat list.
 */
@Parcelize
data class ChatsFilter(
    var query: String? = null,
    var sorting: ChatSorting? = null,
    var channels: List<Channel>? = null,
    var users: List<ChatUser>? = null,
    var type: ChatType? = null,
    var lastMessageType: LastMessageType? = null,
    var withoutTags: Boolean? = null,
    var customerIds: List<String>? = null,
    var onlyAttachedTags: Boolean? = null,
    var tags: List<ChatTagInfo>? = null,
    var includeIncompleteCustomers: Boolean? = null,
    var lastMessageAuthoredBy: List<LastMessageAuthor>? = null,
) : Filter, Parcelable {

    /** Which chats are listed. */
    enum class ChatType {
        /**
         * ALL counts as unset: isFilterSet treats type == ALL the same as a null type.
         */
        ALL,
        ACTIVE,
        UNREAD,
        UNASSIGNED,
        ACTIVE_DIALOG,
        CLOSED_DIALOG,
        WITH_CUSTOMERS,
        WITH_USERS,
        CHAT_WITH_CUSTOMERS,
        CHAT_WITH_USERS,
    }

    /** Whether the last message of a listed chat came in or went out. */
    enum class LastMessageType {
        INCOMING,
        OUTGOING,
    }

    /** The search text, the sorting and the customers the list belongs to do not count. */
    override fun isFilterSet(): Boolean =
        !channels.isNullOrEmpty() || !users.isNullOrEmpty() || (type != null && type != ChatType.ALL) ||
            lastMessageType != null || withoutTags == true || onlyAttachedTags == true ||
            !tags.isNullOrEmpty() || includeIncompleteCustomers == true || !lastMessageAuthoredBy.isNullOrEmpty()

    /**
     * Example: with type UNREAD and query "x", this leaves only the query, and isFilterSet then
     * returns false. A withoutTags of false also counts as unset, like null.
     */
    override fun clearFilters() {
        // Resets each field to null rather than to an empty list or false, matching the defaults
        // of a new filter.
        channels = null
        users = null
        type = null
        lastMessageType = null
        withoutTags = null
        onlyAttachedTags = null
        tags = null
        includeIncompleteCustomers = null
        lastMessageAuthoredBy = null
    }
}
