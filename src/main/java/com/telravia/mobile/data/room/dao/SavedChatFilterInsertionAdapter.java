/*
 * Turns a SavedChatFilter into the fifteen parameters of an INSERT OR REPLACE on chat_filters.
 * Room calls createQuery to build the statement and bind once per entity inserted. Enums go in as
 * ordinals, Booleans as 1 or 0, and lists as strings made by converters held on
 * SavedChatFiltersDao_Impl; any null field becomes SQL NULL. The slot order in bind must match the
 * column list in createQuery. SavedChatFilterQueryCallable reads these same encodings back, so
 * changing one encoding means changing it in this adapter, the update adapter and the callable
 * together.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;
import com.telravia.mobile.data.room.converters.AbstractConverter;
import com.telravia.mobile.data.room.converters.filters.simple.ChatFilterChatTypeConverter;
import com.telravia.mobile.data.room.entity.SavedChatFilter;
import com.telravia.mobile.model.mg.filter.ChatSorting;
import com.telravia.mobile.model.mg.filter.ChatsFilter;

import java.util.List;

public final class SavedChatFilterInsertionAdapter extends EntityInsertionAdapter {
    /**
     * The owning DAO; bind reads its eagerly built ordinal converters and calls its lazy static
     * getters for the list converters.
     */
    public final SavedChatFiltersDao_Impl dao;

    public SavedChatFilterInsertionAdapter(SavedChatFiltersDao_Impl savedChatFiltersDao_Impl, AppDatabase appDatabase) {
        super(appDatabase);
        this.dao = savedChatFiltersDao_Impl;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // On a clash with an existing key or unique value, SQLite replaces the old row instead of
        // rejecting the insert. nullif(?, 0) turns the 0 bound for filter_id into NULL, so the
        // entity's own filterId is never written here.
        return "INSERT OR REPLACE INTO `chat_filters` (`query`,`sorting`,`channels`,`users`,`type`,`lastMessageType`,`withoutTags`,`customerIds`,`onlyAttachedTags`,`tags`,`includeIncompleteCustomers`,`lastMessageAuthoredBy`,`filter_id`,`user_filter_id`,`template_filter_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object savedChatFilter) {
        // The parameter is typed Object, so anything other than a SavedChatFilter fails here with
        // ClassCastException.
        SavedChatFilter savedChatFilter2 = (SavedChatFilter) savedChatFilter;
        String str = savedChatFilter2.query;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        SavedChatFiltersDao_Impl savedChatFiltersDao_Impl = this.dao;
        // The result of getClass() is unused; the call only makes this line throw if the converter
        // field is null. The encoding itself is done inline below.
        savedChatFiltersDao_Impl.__chatSortingConverter.getClass();
        ChatSorting sorting = savedChatFilter2.sorting;
        // Stored as the enum's ordinal, so the third constant becomes 2. Reordering the
        // ChatSorting constants would change the meaning of rows already saved.
        Integer sortingOrdinal = sorting != null ? Integer.valueOf(sorting.ordinal()) : null;
        if (sortingOrdinal == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, sortingOrdinal.intValue());
        }
        // The converter is fetched from the database on first use. A null list skips the converter
        // and binds NULL.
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
        // The static objectToInt does the mapping, and a null result leaves slot 5 NULL.
        Integer objectToInt2 = ChatFilterChatTypeConverter.objectToInt(savedChatFilter2.type);
        if (objectToInt2 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, objectToInt2.intValue());
        }
        savedChatFiltersDao_Impl.__chatFilterLastMessageTypeConverter.getClass();
        ChatsFilter.LastMessageType lastMessageType = savedChatFilter2.lastMessageType;
        // Uses the same ordinal scheme as sorting; the query callable decodes it through
        // LastMessageType.values().
        Integer valueOf = lastMessageType != null ? Integer.valueOf(lastMessageType.ordinal()) : null;
        if (valueOf == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindLong(6, valueOf.intValue());
        }
        Boolean bool = savedChatFilter2.withoutTags;
        // true binds 1, false binds 0 and null binds NULL, so one column keeps all three states.
        Integer valueOf2 = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
        if (valueOf2 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindLong(7, valueOf2.intValue());
        }
        // Unlike the other lists, customerIds goes to the converter without a null check, so
        // whatever objectListToString returns for null decides this slot.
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
        // Always 0, so with nullif in the query the column gets NULL whatever the entity holds.
        // The DAO's insert returns the new row id from insertAndReturnId.
        supportSQLiteStatement.bindLong(13, 0L);
        // The two external ids are written as given, and as NULL when absent.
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
    }
}
