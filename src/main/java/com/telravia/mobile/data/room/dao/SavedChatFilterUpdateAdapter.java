/*
 * Overwrites every column of one chat_filters row from a SavedChatFilter, finding the row by the
 * entity's filterId. Room calls createQuery to build the statement and bind once per entity, and
 * SavedChatFiltersDao_Impl runs it inside a transaction. The first fifteen slots use exactly the
 * insertion adapter's encodings: ordinals for enums, 1 or 0 for Booleans, converter strings for
 * lists and NULL for null. The sixteenth slot feeds the WHERE clause. Unlike insertion, filter_id
 * comes from the entity, so the entity must carry the id of the stored row.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;
import com.telravia.mobile.data.room.converters.AbstractConverter;
import com.telravia.mobile.data.room.converters.filters.simple.ChatFilterChatTypeConverter;
import com.telravia.mobile.data.room.entity.SavedChatFilter;
import com.telravia.mobile.model.mg.filter.ChatSorting;
import com.telravia.mobile.model.mg.filter.ChatsFilter;

import java.util.List;

public final class SavedChatFilterUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * The owning DAO, whose converter fields and lazy getters bind uses for each column.
     */
    public final SavedChatFiltersDao_Impl dao;

    public SavedChatFilterUpdateAdapter(SavedChatFiltersDao_Impl savedChatFiltersDao_Impl, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = savedChatFiltersDao_Impl;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // With OR REPLACE, if the new values clash with a unique constraint held by another row,
        // SQLite deletes that row instead of failing the update. There are sixteen placeholders:
        // fifteen columns plus the WHERE key.
        return "UPDATE OR REPLACE `chat_filters` SET `query` = ?,`sorting` = ?,`channels` = ?,`users` = ?,`type` = ?,`lastMessageType` = ?,`withoutTags` = ?,`customerIds` = ?,`onlyAttachedTags` = ?,`tags` = ?,`includeIncompleteCustomers` = ?,`lastMessageAuthoredBy` = ?,`filter_id` = ?,`user_filter_id` = ?,`template_filter_id` = ? WHERE `filter_id` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object savedChatFilter) {
        // The parameter is typed Object, so anything other than a SavedChatFilter fails here with
        // ClassCastException.
        SavedChatFilter savedChatFilter2 = (SavedChatFilter) savedChatFilter;
        // Every column is written and there is no partial update, so a null field in the entity
        // clears the stored value.
        String str = savedChatFilter2.query;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        SavedChatFiltersDao_Impl savedChatFiltersDao_Impl = this.dao;
        // getClass() only throws if the converter field is null; sorting is encoded inline as its
        // ordinal.
        savedChatFiltersDao_Impl.__chatSortingConverter.getClass();
        ChatSorting sorting = savedChatFilter2.sorting;
        // The ordinal encoding stores the first constant as 0 and must match how the query
        // callable decodes through ChatSorting.values().
        Integer sortingOrdinal = sorting != null ? Integer.valueOf(sorting.ordinal()) : null;
        if (sortingOrdinal == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, sortingOrdinal.intValue());
        }
        // Lists go through the DAO's lazily fetched converters, and a null list binds NULL without
        // calling them.
        AbstractConverter channelListConverter = SavedChatFiltersDao_Impl.getChannelListConverter(savedChatFiltersDao_Impl);
        List channels = savedChatFilter2.channels;
        String channelsString = channels != null ? channelListConverter.objectListToStringInternal(channels) : null;
        if (channelsString == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, channelsString);
        }
        AbstractConverter chatUserListConverter = SavedChatFiltersDao_Impl.getChatUserListConverter(savedChatFiltersDao_Impl);
        List users = savedChatFilter2.users;
        String usersString = users != null ? chatUserListConverter.objectListToStringInternal(users) : null;
        if (usersString == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, usersString);
        }
        ChatFilterChatTypeConverter chatFilterChatTypeConverter = (ChatFilterChatTypeConverter) savedChatFiltersDao_Impl.__chatFilterChatTypeConverter;
        chatFilterChatTypeConverter.getClass();
        // objectToInt maps the chat type, and a null result binds NULL.
        Integer objectToInt2 = ChatFilterChatTypeConverter.objectToInt(savedChatFilter2.type);
        if (objectToInt2 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, objectToInt2.intValue());
        }
        savedChatFiltersDao_Impl.__chatFilterLastMessageTypeConverter.getClass();
        ChatsFilter.LastMessageType lastMessageType = savedChatFilter2.lastMessageType;
        // The ordinal of the last-message type, using the same scheme as sorting.
        Integer valueOf = lastMessageType != null ? Integer.valueOf(lastMessageType.ordinal()) : null;
        if (valueOf == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindLong(6, valueOf.intValue());
        }
        Boolean bool = savedChatFilter2.withoutTags;
        // A three-state column: 1 for true, 0 for false, NULL for null.
        Integer valueOf2 = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
        if (valueOf2 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, valueOf2.intValue());
        }
        // As in the insertion adapter there is no null check before the converter, so
        // objectListToString decides what a null list becomes.
        String customerIdsString = SavedChatFiltersDao_Impl.getStringListConverter(savedChatFiltersDao_Impl).objectListToString(savedChatFilter2.customerIds);
        if (customerIdsString == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, customerIdsString);
        }
        Boolean bool2 = savedChatFilter2.onlyAttachedTags;
        Integer valueOf3 = bool2 == null ? null : Integer.valueOf(bool2.booleanValue() ? 1 : 0);
        if (valueOf3 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindLong(9, valueOf3.intValue());
        }
        AbstractConverter chatTagInfoListConverter = SavedChatFiltersDao_Impl.getChatTagInfoListConverter(savedChatFiltersDao_Impl);
        List tags = savedChatFilter2.tags;
        String tagsString = tags != null ? chatTagInfoListConverter.objectListToStringInternal(tags) : null;
        if (tagsString == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, tagsString);
        }
        Boolean bool3 = savedChatFilter2.includeIncompleteCustomers;
        Integer valueOf4 = bool3 == null ? null : Integer.valueOf(bool3.booleanValue() ? 1 : 0);
        if (valueOf4 == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindLong(11, valueOf4.intValue());
        }
        AbstractConverter lastMessageAuthorListConverter = SavedChatFiltersDao_Impl.getLastMessageAuthorListConverter(savedChatFiltersDao_Impl);
        List list = savedChatFilter2.lastMessageAuthoredBy;
        String str2 = list != null ? lastMessageAuthorListConverter.objectListToStringInternal(list) : null;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, str2);
        }
        // filter_id is written as the entity's own row id, so the row keeps it.
        supportSQLiteStatement.bindLong(13, savedChatFilter2.filterId);
        // The external ids are overwritten too, so an entity holding null here clears them in the
        // row.
        String str3 = savedChatFilter2.userFilterId;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, str3);
        }
        String str4 = savedChatFilter2.templateFilterId;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, str4);
        }
        // The WHERE clause matches the entity's own row id.
        supportSQLiteStatement.bindLong(16, savedChatFilter2.filterId);
    }
}
