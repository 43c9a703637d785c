/*
 * Reads saved chat filter rows whose template_filter_id is in a given list straight from the
 * chat_filters table with a raw query, for use by schema migrations such as the 18 to 19 one. Each
 * row's columns are turned back into SavedChatFilter fields. Integer columns become enum constants
 * by ordinal, or booleans by testing for non-zero. Text columns are parsed by Moshi-backed list
 * converters. The three id columns are set on the object after construction.
 */
package com.telravia.mobile.data.room.migration

import androidx.core.database.getIntOrNull
import androidx.core.database.getStringOrNull
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telravia.mobile.data.room.converters.common.StringListConverter
import com.telravia.mobile.data.room.converters.filters.ChannelListConverter
import com.telravia.mobile.data.room.converters.filters.ChatTagInfoListConverter
import com.telravia.mobile.data.room.converters.filters.ChatUserListConverter
import com.telravia.mobile.data.room.converters.filters.LastMessageAuthorListConverter
import com.telravia.mobile.data.room.entity.SavedChatFilter
import com.telravia.mobile.model.mg.filter.ChatSorting
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.squareup.moshi.Moshi

internal object MigrationUtils {
    /**
     * Returns an empty list without querying when templateIds is empty. Otherwise it returns one
     * SavedChatFilter per matching row, in cursor order.
     */
    fun getSavedChatFilterList(
        moshi: Moshi,
        db: SupportSQLiteDatabase,
        templateIds: List<String>,
    ): List<SavedChatFilter> {
        // Each converter is built once per call and shared by every row.
        val channelListConverter = ChannelListConverter(moshi)
        val chatUserListConverter = ChatUserListConverter(moshi)
        val stringListConverter = StringListConverter(moshi)
        val chatTagInfoListConverter = ChatTagInfoListConverter(moshi)
        val lastMessageAuthorListConverter = LastMessageAuthorListConverter(moshi)

        // One bound parameter per template id.
        val placeholders = templateIds
            .takeIf { it.isNotEmpty() }
            ?.joinToString { "?" }
            ?: return listOf()

        // For ids [a, b] the clause becomes IN (?, ?), with a and b bound in that order. use
        // closes the cursor after the loop, and also if any row fails to convert.
        return db.query(
            "SELECT * FROM chat_filters WHERE template_filter_id IN ($placeholders)",
            templateIds.toTypedArray(),
        ).use { cursor ->
            val queryColumnIndex = cursor.getColumnIndexOrThrow("query")
            // getColumnIndexOrThrow throws if any of these columns is missing, which fails the
            // whole call. The chat_filters schema at migration time must therefore contain every
            // one of them.
            val sortingColumnIndex = cursor.getColumnIndexOrThrow("sorting")
            val channelsColumnIndex = cursor.getColumnIndexOrThrow("channels")
            val usersColumnIndex = cursor.getColumnIndexOrThrow("users")
            val typeColumnIndex = cursor.getColumnIndexOrThrow("type")
            val lastMessageTypeColumnIndex = cursor.getColumnIndexOrThrow("lastMessageType")
            val withoutTagsColumnIndex = cursor.getColumnIndexOrThrow("withoutTags")
            val customerIdsColumnIndex = cursor.getColumnIndexOrThrow("customerIds")
            val onlyAttachedTagsColumnIndex = cursor.getColumnIndexOrThrow("onlyAttachedTags")
            val tagsColumnIndex = cursor.getColumnIndexOrThrow("tags")
            val includeIncompleteCustomersColumnIndex = cursor.getColumnIndexOrThrow("includeIncompleteCustomers")
            val lastMessageAuthoredByColumnIndex = cursor.getColumnIndexOrThrow("lastMessageAuthoredBy")
            val filterIdColumnIndex = cursor.getColumnIndexOrThrow("filter_id")
            val userFilterIdColumnIndex = cursor.getColumnIndexOrThrow("user_filter_id")
            val templateFilterIdColumnIndex = cursor.getColumnIndexOrThrow("template_filter_id")

            val filters = ArrayList<SavedChatFilter>()
            // moveToNext starts before the first row, so each matching row is visited once, and an
            // empty result leaves the list empty.
            while (cursor.moveToNext()) {
                // The arguments are positional and must follow SavedChatFilter's constructor
                // order. Enum columns hold ordinals, so a sorting value of 2 becomes
                // ChatSorting.values()[2]; an ordinal outside the enum throws. Boolean columns
                // hold 0 or 1, and NULL stays null. Most list columns stay null when NULL.
                // customerIds is the exception: it is always passed to stringToObjectList, even
                // when NULL.
                filters.add(
                    SavedChatFilter(
                        cursor.getStringOrNull(queryColumnIndex),
                        cursor.getIntOrNull(sortingColumnIndex)?.let { ChatSorting.values()[it] },
                        cursor.getStringOrNull(channelsColumnIndex)?.let { channelListConverter.stringToObjectListInternal(it) },
                        cursor.getStringOrNull(usersColumnIndex)?.let { chatUserListConverter.stringToObjectListInternal(it) },
                        cursor.getIntOrNull(typeColumnIndex)?.let { ChatsFilter.ChatType.values()[it] },
                        cursor.getIntOrNull(lastMessageTypeColumnIndex)?.let { ChatsFilter.LastMessageType.values()[it] },
                        cursor.getIntOrNull(withoutTagsColumnIndex)?.let { it != 0 },
                        stringListConverter.stringToObjectList(cursor.getStringOrNull(customerIdsColumnIndex)),
                        cursor.getIntOrNull(onlyAttachedTagsColumnIndex)?.let { it != 0 },
                        cursor.getStringOrNull(tagsColumnIndex)?.let { chatTagInfoListConverter.stringToObjectListInternal(it) },
                        cursor.getIntOrNull(includeIncompleteCustomersColumnIndex)?.let { it != 0 },
                        cursor.getStringOrNull(lastMessageAuthoredByColumnIndex)?.let { lastMessageAuthorListConverter.stringToObjectListInternal(it) },
                    ).apply {
                        // These ids are not constructor parameters, so they are assigned in apply
                        // once the object exists.
                        filterId = cursor.getLong(filterIdColumnIndex)
                        userFilterId = cursor.getStringOrNull(userFilterIdColumnIndex)
                        templateFilterId = cursor.getStringOrNull(templateFilterIdColumnIndex)
                    },
                )
            }
            // The list is the value of use, so the cursor is already closed when the list reaches
            // the caller.
            filters
        }
    }

}
