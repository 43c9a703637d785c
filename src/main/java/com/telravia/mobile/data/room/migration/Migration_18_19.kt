/*
 * Room migration from schema 18 to 19 that changes saved chat filters tied to certain chat
 * templates. It first scans user_templates for CHATS-type rows whose name is in a fixed list and
 * collects their filter ids. It then loads the chat_filters rows with those template ids through
 * MigrationUtils. Each loaded filter with exactly one user and no other criteria (type null or
 * ALL) gets its type column set to ACTIVE by an UPDATE keyed on template_filter_id. An exception
 * from that update is logged and the loop moves on.
 */
package com.telravia.mobile.data.room.migration

import androidx.core.database.getIntOrNull
import androidx.core.database.getStringOrNull
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telravia.mobile.data.room.converters.filters.SavedFilterTypeConverter
import com.telravia.mobile.data.room.converters.filters.simple.ChatFilterChatTypeConverter
import com.telravia.mobile.domain.interactor.logger.LogExceptionUseCase
import com.telravia.mobile.model.filter.SavedFilterType
import com.telravia.mobile.model.mg.filter.ChatsFilter
import com.squareup.moshi.Moshi

/**
 * Sets the `type` of the saved chat filters that belong to the default open chats templates
 * to [ChatsFilter.ChatType.ACTIVE] when they select a single user and nothing else.
 */
internal class Migration_18_19(
    val moshi: Moshi,
    val logExceptionUseCase: LogExceptionUseCase,
) : Migration(18, 19) {

    val savedFilterTypeConverter = SavedFilterTypeConverter()

    val chatFilterChatTypeConverter = ChatFilterChatTypeConverter()

    override fun migrate(db: SupportSQLiteDatabase) {
        with(db) {
            // Names are compared by exact string equality with in, so every character of the
            // stored template_name must match an entry.
            val orphanedTemplateNames = listOf(
                "\u041c\u043e\u0438 \u043e\u0442\u043a\u0440\u044b\u0442\u044b\u0435",
                "My\u00a0open",
                "My\u00a0open",
                "Mis abiertos",
            )

            val filterIds = ArrayList<String>()
            // Reads every template row. filter_type holds a SavedFilterType ordinal, so a value
            // outside the enum throws and fails the migration.
            query("SELECT * FROM user_templates").use { cursor ->
                val filterIdColumnIndex = cursor.getColumnIndexOrThrow("filter_id")
                val templateNameColumnIndex = cursor.getColumnIndexOrThrow("template_name")
                val filterTypeColumnIndex = cursor.getColumnIndexOrThrow("filter_type")

                while (cursor.moveToNext()) {
                    val filterId = cursor.getStringOrNull(filterIdColumnIndex)

                    val templateName = cursor.getStringOrNull(templateNameColumnIndex)

                    val filterType = cursor.getIntOrNull(filterTypeColumnIndex)?.let {
                        SavedFilterType.values()[it]
                    }

                    // Rows with a NULL filter_id or another filter type are skipped, and a null
                    // templateName never matches the list.
                    if (filterType == SavedFilterType.CHATS && filterId != null) {
                        if (templateName in orphanedTemplateNames) {
                            filterIds.add(filterId)
                        }
                    }
                }
            }

            filterIds.toString()

            // The collected filter ids are matched against chat_filters.template_filter_id. If
            // none were collected, this returns an empty list and the loop below does nothing.
            val orphanedChatFilters = MigrationUtils.getSavedChatFilterList(moshi, this, filterIds)

            orphanedChatFilters.joinToString()

            for (filter in orphanedChatFilters) {
                // Only filters that select a single user and no other criteria are updated.
                if (
                    filter.query == null
                    && filter.sorting == null
                    && filter.channels == null
                    && filter.users.orEmpty().size == 1
                    && (filter.type == null || filter.type == ChatsFilter.ChatType.ALL)
                    && filter.lastMessageType == null
                    && filter.withoutTags == null
                    && filter.customerIds == null
                    && filter.onlyAttachedTags == null
                    && filter.tags == null
                    && filter.lastMessageAuthoredBy == null
                ) {
                    filter.toString()

                    // The value is written as the int form from ChatFilterChatTypeConverter. The
                    // bindNull branch below runs only if that converter returns null for ACTIVE.
                    val newChatType = ChatsFilter.ChatType.ACTIVE
                    try {
                        // The WHERE clause matches on template_filter_id, so every chat_filters
                        // row sharing that template id gets the new type, not only the filter
                        // checked here. A NULL bound to the second parameter matches no row,
                        // because = NULL is never true in SQL.
                        compileStatement(
                            "UPDATE OR REPLACE `chat_filters` SET " +
                                "`type` = ? " +
                                "WHERE `template_filter_id` = ?",
                        ).apply {
                            val chatTypeValue = ChatFilterChatTypeConverter.objectToInt(newChatType)
                            filter.toString()
                            if (chatTypeValue == null) {
                                bindNull(1)
                            } else {
                                bindLong(1, chatTypeValue.toLong())
                            }
                            val templateFilterId = filter.templateFilterId
                            if (templateFilterId == null) {
                                bindNull(2)
                            } else {
                                bindString(2, templateFilterId)
                            }
                        }.executeUpdateDelete()
                    } catch (e: Exception) {
                        e.toString()
                        // Only the failing filter's update is skipped; the remaining filters are
                        // still processed and migrate returns normally.
                        logExceptionUseCase.apply { log(e) }
                    }
                }
            }

            MigrationUtils.getSavedChatFilterList(moshi, this, filterIds).joinToString()
        }
    }

}
