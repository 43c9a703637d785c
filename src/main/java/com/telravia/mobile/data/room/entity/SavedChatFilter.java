/*
 * SavedChatFilter is a snapshot of chat list filter criteria: query, sorting, channels, users,
 * chat type, message-type and tag options, customers and last-message authors. It can be built
 * field by field or copied from a ChatsFilter. Every criterion may be null. Value equality,
 * hashing and toString cover the twelve criteria only. The three id fields are mutable and sit
 * outside equality, so two rows with different ids but the same criteria compare equal.
 */
package com.telravia.mobile.data.room.entity;

import com.telravia.mobile.model.mg.chat.ChatUser;
import com.telravia.mobile.model.mg.chat.channel.Channel;
import com.telravia.mobile.model.mg.chat.filter.LastMessageAuthor;
import com.telravia.mobile.model.mg.chat.tags.ChatTagInfo;
import com.telravia.mobile.model.mg.filter.ChatSorting;
import com.telravia.mobile.model.mg.filter.ChatsFilter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SavedChatFilter
{
    /**
     * The constructors set none of the three id fields, so both strings start null and filterId
     * starts at 0 until assigned.
     */
    public String userFilterId;
    public String templateFilterId;
    /** The row id (filter_id), as the migrations and the DAO read it from the table. */
    public long filterId;
    public final String query;
    public final ChatSorting sorting;
    public final List<Channel> channels;
    public final List<ChatUser> users;
    public final ChatsFilter.ChatType type;
    public final ChatsFilter.LastMessageType lastMessageType;
    public final Boolean withoutTags;
    public final List<String> customerIds;
    public final Boolean onlyAttachedTags;
    public final List<ChatTagInfo> tags;
    public final Boolean includeIncompleteCustomers;
    public final List<LastMessageAuthor> lastMessageAuthoredBy;

    /**
     * The raw List parameters are stored as-is in the typed fields without element checks or
     * copying. A list that holds the wrong element type only fails when its elements are read.
     */
    public SavedChatFilter(final String query, final ChatSorting sorting, final List channels, final List users, final ChatsFilter.ChatType type, final ChatsFilter.LastMessageType lastMessageType, final Boolean withoutTags, final List customerIds, final Boolean onlyAttachedTags, final List tags, final Boolean includeIncompleteCustomers, final List lastMessageAuthoredBy) {
        this.query = query;
        this.sorting = sorting;
        this.channels = channels;
        this.users = users;
        this.type = type;
        this.lastMessageType = lastMessageType;
        this.withoutTags = withoutTags;
        this.customerIds = customerIds;
        this.onlyAttachedTags = onlyAttachedTags;
        this.tags = tags;
        this.includeIncompleteCustomers = includeIncompleteCustomers;
        this.lastMessageAuthoredBy = lastMessageAuthoredBy;
    }

    // The last message type is not taken over from the filter
    public SavedChatFilter(final ChatsFilter filter) {
        // Copies eleven criteria through the ChatsFilter getters in the order the main constructor
        // expects. A null filter throws NullPointerException at the first getter call.
        this(filter.getQuery(), filter.getSorting(), filter.getChannels(), filter.getUsers(), filter.getType(), null, filter.getWithoutTags(), filter.getCustomerIds(), filter.getOnlyAttachedTags(), filter.getTags(), filter.getIncludeIncompleteCustomers(), filter.getLastMessageAuthoredBy());
    }

    /**
     * The ids are left out, matching equals and hashCode.
     */
    public final String toString() {
        return "SavedChatFilter(query=" + this.query + ", sorting=" + this.sorting + ", channels=" + this.channels + ", users=" + this.users + ", type=" + this.type + ", lastMessageType=" + this.lastMessageType + ", withoutTags=" + this.withoutTags + ", customerIds=" + this.customerIds + ", onlyAttachedTags=" + this.onlyAttachedTags + ", tags=" + this.tags + ", includeIncompleteCustomers=" + this.includeIncompleteCustomers + ", lastMessageAuthoredBy=" + this.lastMessageAuthoredBy + ')';
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavedChatFilter)) {
            return false;
        }
        final SavedChatFilter mgChatsFilter = (SavedChatFilter)other;
        // sorting, type and lastMessageType are compared with ==, and the other nine criteria with
        // null-safe Intrinsics.areEqual.
        return Intrinsics.areEqual(this.query, mgChatsFilter.query) && this.sorting == mgChatsFilter.sorting && Intrinsics.areEqual(this.channels, mgChatsFilter.channels) && Intrinsics.areEqual(this.users, mgChatsFilter.users) && this.type == mgChatsFilter.type && this.lastMessageType == mgChatsFilter.lastMessageType && Intrinsics.areEqual(this.withoutTags, mgChatsFilter.withoutTags) && Intrinsics.areEqual(this.customerIds, mgChatsFilter.customerIds) && Intrinsics.areEqual(this.onlyAttachedTags, mgChatsFilter.onlyAttachedTags) && Intrinsics.areEqual(this.tags, mgChatsFilter.tags) && Intrinsics.areEqual(this.includeIncompleteCustomers, mgChatsFilter.includeIncompleteCustomers) && Intrinsics.areEqual(this.lastMessageAuthoredBy, mgChatsFilter.lastMessageAuthoredBy);
    }

    @Override
    public final int hashCode() {
        final String query = this.query;
        // The value 0 is also the contribution of lastMessageAuthoredBy when that list is null,
        // since only the non-null branch at the end overwrites it.
        int hashCode = 0;
        // Each criterion contributes its own hashCode, or 0 when it is null, so the hash is
        // defined for a fully empty filter.
        final int n = (query == null) ? 0 : query.hashCode();
        final ChatSorting sorting = this.sorting;
        int n2;
        if (sorting == null) {
            n2 = 0;
        }
        else {
            n2 = sorting.hashCode();
        }
        final List channels = this.channels;
        int hashCode2;
        if (channels == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = channels.hashCode();
        }
        final List users = this.users;
        int hashCode3;
        if (users == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = users.hashCode();
        }
        final ChatsFilter.ChatType type = this.type;
        int hashCode4;
        if (type == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = type.hashCode();
        }
        final ChatsFilter.LastMessageType lastMessageType = this.lastMessageType;
        int hashCode5;
        if (lastMessageType == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = lastMessageType.hashCode();
        }
        final Boolean withoutTags = this.withoutTags;
        int hashCode6;
        if (withoutTags == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = withoutTags.hashCode();
        }
        final List customerIds = this.customerIds;
        int hashCode7;
        if (customerIds == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = customerIds.hashCode();
        }
        final Boolean onlyAttachedTags = this.onlyAttachedTags;
        int hashCode8;
        if (onlyAttachedTags == null) {
            hashCode8 = 0;
        }
        else {
            hashCode8 = onlyAttachedTags.hashCode();
        }
        final List tags = this.tags;
        int hashCode9;
        if (tags == null) {
            hashCode9 = 0;
        }
        else {
            hashCode9 = tags.hashCode();
        }
        final Boolean includeIncompleteCustomers = this.includeIncompleteCustomers;
        int hashCode10;
        if (includeIncompleteCustomers == null) {
            hashCode10 = 0;
        }
        else {
            hashCode10 = includeIncompleteCustomers.hashCode();
        }
        final List lastMessageAuthoredBy = this.lastMessageAuthoredBy;
        if (lastMessageAuthoredBy != null) {
            hashCode = lastMessageAuthoredBy.hashCode();
        }
        // The result is a base-31 polynomial over the twelve criteria in declaration order, with
        // int overflow wrapping. For example, if only query is set with hash h, the result is h
        // times 31 to the 11th power. If only lastMessageAuthoredBy is set with hash k, the result
        // is just k. An all-null filter hashes to 0.
        return (((((((((((n * 31 + n2) * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + hashCode8) * 31 + hashCode9) * 31 + hashCode10) * 31) + hashCode;
    }
}
