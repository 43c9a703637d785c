/*
 * Implements SavedChatFiltersDao on Room. Insert, update and delete run as suspending writes
 * inside a transaction, and the two lookups run as suspending reads that return one
 * SavedChatFilter or null. The constructor creates the three ordinal converters and the insertion,
 * update and deletion adapters directly. The five list converters are fetched from the database on
 * first use through synchronized static getters, which the adapters and
 * SavedChatFilterQueryCallable call. Every field is typed Object and cast where it is used, so the
 * casts in the getters and methods must match what the constructor stores.
 */
package com.telravia.mobile.data.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telravia.mobile.data.room.AppDatabase;
import com.telravia.mobile.data.room.converters.common.StringListConverter;
import com.telravia.mobile.data.room.converters.filters.ChannelListConverter;
import com.telravia.mobile.data.room.converters.filters.ChatTagInfoListConverter;
import com.telravia.mobile.data.room.converters.filters.ChatUserListConverter;
import com.telravia.mobile.data.room.converters.filters.LastMessageAuthorListConverter;
import com.telravia.mobile.data.room.converters.filters.simple.ChatFilterChatTypeConverter;
import com.telravia.mobile.data.room.converters.filters.simple.ChatFilterLastMessageTypeConverter;
import com.telravia.mobile.data.room.converters.filters.simple.ChatSortingConverter;
import com.telravia.mobile.data.room.entity.SavedChatFilter;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The `chat_filters` table. The sorting, chat-type and last-message-type converters store
 * ordinals; the five list converters are the database's JSON converters, fetched on first use.
 */
public final class SavedChatFiltersDao_Impl implements SavedChatFiltersDao {
    /**
     * Holds the AppDatabase from the constructor; it is cast to RoomDatabase wherever queries or
     * transactions run.
     */
    public Object __db;
    public Object __insertionAdapterOfSavedChatFilter;
    public Object __chatSortingConverter;
    /**
     * The list converter fields start null, and each is filled by its matching static getter the
     * first time that getter runs.
     */
    public Object __channelListConverter;
    public Object __chatUserListConverter;
    public Object __chatFilterChatTypeConverter;
    public Object __chatFilterLastMessageTypeConverter;
    public Object __stringListConverter;
    public Object __chatTagInfoListConverter;
    public Object __lastMessageAuthorListConverter;
    public Object __deletionAdapterOfSavedChatFilter;
    public Object __updateAdapterOfSavedChatFilter;

    /**
     * Locking on the DAO makes the null check and the fetch a single step, so concurrent binds and
     * reads share one converter instance. getTypeConverter returns the converter registered with
     * the database for that class.
     */
    public static ChannelListConverter getChannelListConverter(SavedChatFiltersDao_Impl impl) {
        ChannelListConverter converter;
        synchronized (impl) {
            if (impl.__channelListConverter == null) {
                impl.__channelListConverter = (ChannelListConverter) ((RoomDatabase) impl.__db)
                        .getTypeConverter(ChannelListConverter.class);
            }
            converter = (ChannelListConverter) impl.__channelListConverter;
        }
        return converter;
    }

    /**
     * Same lazy, synchronized fetch as getChannelListConverter, here for the tags column.
     */
    public static ChatTagInfoListConverter getChatTagInfoListConverter(SavedChatFiltersDao_Impl impl) {
        ChatTagInfoListConverter converter;
        synchronized (impl) {
            if (impl.__chatTagInfoListConverter == null) {
                impl.__chatTagInfoListConverter = (ChatTagInfoListConverter) ((RoomDatabase) impl.__db)
                        .getTypeConverter(ChatTagInfoListConverter.class);
            }
            converter = (ChatTagInfoListConverter) impl.__chatTagInfoListConverter;
        }
        return converter;
    }

    /**
     * Same lazy, synchronized fetch, here for the users column.
     */
    public static ChatUserListConverter getChatUserListConverter(SavedChatFiltersDao_Impl impl) {
        ChatUserListConverter converter;
        synchronized (impl) {
            if (impl.__chatUserListConverter == null) {
                impl.__chatUserListConverter = (ChatUserListConverter) ((RoomDatabase) impl.__db)
                        .getTypeConverter(ChatUserListConverter.class);
            }
            converter = (ChatUserListConverter) impl.__chatUserListConverter;
        }
        return converter;
    }

    /**
     * Same lazy, synchronized fetch, here for the lastMessageAuthoredBy column.
     */
    public static LastMessageAuthorListConverter getLastMessageAuthorListConverter(SavedChatFiltersDao_Impl impl) {
        LastMessageAuthorListConverter converter;
        synchronized (impl) {
            if (impl.__lastMessageAuthorListConverter == null) {
                impl.__lastMessageAuthorListConverter = (LastMessageAuthorListConverter) ((RoomDatabase) impl.__db)
                        .getTypeConverter(LastMessageAuthorListConverter.class);
            }
            converter = (LastMessageAuthorListConverter) impl.__lastMessageAuthorListConverter;
        }
        return converter;
    }

    /**
     * Same lazy, synchronized fetch, here for the customerIds column. Its callers use the
     * non-Internal conversion methods.
     */
    public static StringListConverter getStringListConverter(SavedChatFiltersDao_Impl impl) {
        StringListConverter converter;
        synchronized (impl) {
            if (impl.__stringListConverter == null) {
                impl.__stringListConverter = (StringListConverter) ((RoomDatabase) impl.__db)
                        .getTypeConverter(StringListConverter.class);
            }
            converter = (StringListConverter) impl.__stringListConverter;
        }
        return converter;
    }

    /**
     * The ordinal converters are created before anything binds, because the adapters and the
     * callable only call getClass() on them and would throw if these fields were null.
     */
    public SavedChatFiltersDao_Impl(AppDatabase appDatabase) {
        this.__chatSortingConverter = new ChatSortingConverter();
        this.__chatFilterChatTypeConverter = new ChatFilterChatTypeConverter();
        this.__chatFilterLastMessageTypeConverter = new ChatFilterLastMessageTypeConverter();
        // Must be set before any list getter runs, since each getter reads __db to fetch its
        // converter.
        this.__db = appDatabase;
        this.__insertionAdapterOfSavedChatFilter = new SavedChatFilterInsertionAdapter(this, appDatabase);
        // Binds the entity's own filter_id, as the update adapter does.
        this.__deletionAdapterOfSavedChatFilter = new EntityDeletionOrUpdateAdapter<SavedChatFilter>(appDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `chat_filters` WHERE `filter_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SavedChatFilter entity) {
                statement.bindLong(1, entity.filterId);
            }
        };
        this.__updateAdapterOfSavedChatFilter = new SavedChatFilterUpdateAdapter(this, appDatabase);
    }

    /**
     * Casts the Object field for the Room calls below.
     */
    private RoomDatabase database() {
        return (RoomDatabase) __db;
    }

    @Override
    public Object insert(final SavedChatFilter item, Continuation<? super Long> continuation) {
        // true marks the block as transactional work for Room's coroutine runner; the explicit
        // transaction below then wraps the insert.
        return CoroutinesRoom.execute(database(), true, new Callable<Long>() {
            @Override
            public Long call() {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the transaction back.
                database().beginTransaction();
                try {
                    // Returns the new row id. The item's filterId is neither used nor updated
                    // here, so callers need the returned value.
                    Long rowId = ((SavedChatFilterInsertionAdapter) __insertionAdapterOfSavedChatFilter).insertAndReturnId(item);
                    database().setTransactionSuccessful();
                    return rowId;
                } finally {
                    database().endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(SavedChatFilter item, Continuation<? super Unit> continuation) {
        // Update and delete share handle and differ only in which adapter they pass in.
        return handle((EntityDeletionOrUpdateAdapter) __updateAdapterOfSavedChatFilter, item, continuation);
    }

    @Override
    public Object delete(SavedChatFilter item, Continuation<? super Unit> continuation) {
        return handle((EntityDeletionOrUpdateAdapter) __deletionAdapterOfSavedChatFilter, item, continuation);
    }

    /**
     * The row count from adapter.handle is discarded, so an update or delete that matches no row
     * still completes normally.
     */
    private Object handle(final EntityDeletionOrUpdateAdapter adapter, final SavedChatFilter item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database(), true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database().beginTransaction();
                try {
                    adapter.handle(item);
                    database().setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database().endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByUserFilterId(String userFilterId, Continuation<? super SavedChatFilter> continuation) {
        // Returns the first matching row, or null when there is none.
        return queryOne("SELECT * FROM chat_filters WHERE user_filter_id = ?", userFilterId, continuation);
    }

    @Override
    public Object getByTemplateFilterId(String templateFilterId, Continuation<? super SavedChatFilter> continuation) {
        return queryOne("SELECT * FROM chat_filters WHERE template_filter_id = ?", templateFilterId, continuation);
    }

    private Object queryOne(String sql, String value, Continuation<? super SavedChatFilter> continuation) {
        // Takes a pooled statement sized for one argument; SavedChatFilterQueryCallable releases
        // it after the read.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindString(1, value);
        // false runs the read outside a transaction, and the cancellation signal lets a cancelled
        // coroutine cancel the query.
        return CoroutinesRoom.execute(database(), false, DBUtil.createCancellationSignal(), new SavedChatFilterQueryCallable(this, statement), continuation);
    }
}
