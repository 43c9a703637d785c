/*
 * Reads at most one saved chat filter from a prepared query and rebuilds it as a SavedChatFilter,
 * undoing the encodings that the insertion and update adapters write.
 * SavedChatFiltersDao_Impl.queryOne builds and binds the statement, then hands this callable to
 * Room's coroutine runner, which invokes call. call resolves every column index by name and
 * decodes the first row if there is one. It then closes the cursor and releases the statement
 * whether or not decoding succeeded, so each instance can run only once.
 */
package com.telravia.mobile.data.room.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.telravia.mobile.data.room.converters.AbstractConverter;
import com.telravia.mobile.data.room.entity.SavedChatFilter;
import com.telravia.mobile.model.mg.filter.ChatSorting;
import com.telravia.mobile.model.mg.filter.ChatsFilter;

import java.util.List;
import java.util.concurrent.Callable;

public final class SavedChatFilterQueryCallable implements Callable {
    public final SavedChatFiltersDao_Impl dao;
    /**
     * Released back to Room's pool at the end of call, so it must not be used afterwards.
     */
    public final RoomSQLiteQuery statement;

    public SavedChatFilterQueryCallable(SavedChatFiltersDao_Impl savedChatFiltersDao_Impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = savedChatFiltersDao_Impl;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SavedChatFiltersDao_Impl savedChatFiltersDao_Impl = this.dao;
        RoomDatabase roomDatabase = (RoomDatabase) savedChatFiltersDao_Impl.__db;
        RoomSQLiteQuery acquire = this.statement;
        // The false argument means the cursor is not copied; rows are read from it directly, and
        // it is closed in finally.
        Cursor query = DBUtil.query(roomDatabase, acquire, false);
        try {
            // Indices are found by name, not position, so SELECT * works whatever the column
            // order. A missing column throws IllegalArgumentException before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "query");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sorting");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "channels");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "users");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "lastMessageType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "withoutTags");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "customerIds");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "onlyAttachedTags");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "tags");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "includeIncompleteCustomers");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "lastMessageAuthoredBy");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "filter_id");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "user_filter_id");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "template_filter_id");
            // Stays null when no row matches, and that null is what the caller receives.
            SavedChatFilter savedChatFilter = null;
            // Only the first row is decoded; any further rows with the same user_filter_id or
            // template_filter_id are ignored.
            if (query.moveToFirst()) {
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                Integer valueOf = query.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow2));
                // As in the adapters, getClass() here only throws if the converter field is null.
                savedChatFiltersDao_Impl.__chatSortingConverter.getClass();
                // The stored ordinal indexes ChatSorting.values(). A value at or beyond the number
                // of constants throws ArrayIndexOutOfBoundsException, and NULL gives null.
                ChatSorting sorting = valueOf == null ? null : ChatSorting.values()[valueOf.intValue()];
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                AbstractConverter channelListConverter = SavedChatFiltersDao_Impl.getChannelListConverter(savedChatFiltersDao_Impl);
                // A NULL column gives a null list without calling the converter; otherwise the
                // channel converter parses the stored string.
                List list = string2 == null ? null : channelListConverter.stringToObjectListInternal(string2);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                AbstractConverter chatUserListConverter = SavedChatFiltersDao_Impl.getChatUserListConverter(savedChatFiltersDao_Impl);
                List list2 = string3 == null ? null : chatUserListConverter.stringToObjectListInternal(string3);
                Integer valueOf2 = query.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow5));
                savedChatFiltersDao_Impl.__chatFilterChatTypeConverter.getClass();
                // Decoded as an index into ChatsFilter.ChatType.values(), with the same range rule
                // as sorting.
                ChatsFilter.ChatType chatType = valueOf2 == null ? null : ChatsFilter.ChatType.values()[valueOf2.intValue()];
                Integer valueOf3 = query.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow6));
                savedChatFiltersDao_Impl.__chatFilterLastMessageTypeConverter.getClass();
                ChatsFilter.LastMessageType lastMessageType = valueOf3 == null ? null : ChatsFilter.LastMessageType.values()[valueOf3.intValue()];
                Integer valueOf4 = query.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow7));
                // Any nonzero value reads as true, 0 as false and NULL as null, mirroring the 1, 0
                // or NULL that the adapters bind.
                Boolean bool2 = valueOf4 == null ? null : valueOf4.intValue() == 0 ? false : true;
                String string4 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                // string4 may be null here and goes to the converter unguarded, so what a NULL
                // column yields is decided by stringToObjectList.
                List list3 = SavedChatFiltersDao_Impl.getStringListConverter(savedChatFiltersDao_Impl).stringToObjectList(string4);
                Integer valueOf5 = query.isNull(columnIndexOrThrow9) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow9));
                Boolean bool3 = valueOf5 == null ? null : valueOf5.intValue() == 0 ? false : true;
                String string5 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                AbstractConverter chatTagInfoListConverter = SavedChatFiltersDao_Impl.getChatTagInfoListConverter(savedChatFiltersDao_Impl);
                List list4 = string5 == null ? null : chatTagInfoListConverter.stringToObjectListInternal(string5);
                Integer valueOf6 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                Boolean bool4 = valueOf6 == null ? null : valueOf6.intValue() == 0 ? false : true;
                String string6 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                AbstractConverter lastMessageAuthorListConverter = SavedChatFiltersDao_Impl.getLastMessageAuthorListConverter(savedChatFiltersDao_Impl);
                // The last of the twelve values the constructor needs; the column order of the
                // arguments must match the constructor's parameters.
                List list5 = string6 == null ? null : lastMessageAuthorListConverter.stringToObjectListInternal(string6);
                // The constructor takes the twelve filter fields. filter_id and the two ids are
                // assigned afterwards.
                SavedChatFilter savedChatFilter2 = new SavedChatFilter(string, sorting, list, list2, chatType, lastMessageType, bool2, list3, bool3, list4, bool4, list5);
                // filter_id is read with getLong without a null check.
                savedChatFilter2.filterId = query.getLong(columnIndexOrThrow13);
                // The external ids are copied as strings, or null when the column is NULL.
                savedChatFilter2.userFilterId = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                savedChatFilter2.templateFilterId = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                savedChatFilter = savedChatFilter2;
            }
            return savedChatFilter;
        } finally {
            // Runs even when decoding throws. release returns the statement to Room's pool, which
            // is why a second call on this instance must not happen.
            query.close();
            acquire.release();
        }
    }
}
