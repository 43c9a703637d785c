/*
 * Builds the row that a chat-list filter becomes in version 6. The constructor names the table,
 * adds each field with the conversion its column uses, and ends with the filter type and owner
 * links.
 */
package com.telravia.mobile.data.room.migration;

import com.telravia.mobile.data.room.entity.SavedChatFilter;
import com.telravia.mobile.model.filter.SavedFilterType;

/** A chat list filter as a row of version 6's `chat_filters`. */
public final class Migration_5_6$SavedChatFilterInsertQuery extends MigrationInsertQuery {

    public Migration_5_6$SavedChatFilterInsertQuery(Migration_5_6 migration, SavedChatFilter filter) {
        super(migration.moshi);
        table("chat_filters");
        column("query", filter.query);
        // sorting, type and lastMessageType are stored by ordinal, so their enums' declaration
        // order decides the stored numbers.
        column("sorting", ordinal(filter.sorting));
        column("channels", json(filter.channels));
        column("users", json(filter.users));
        column("type", ordinal(filter.type));
        column("lastMessageType", ordinal(filter.lastMessageType));
        // The Boolean flags are passed as they are; bindTo stores them as 1 or 0, and null as
        // NULL.
        column("withoutTags", filter.withoutTags);
        column("customerIds", json(filter.customerIds));
        column("onlyAttachedTags", filter.onlyAttachedTags);
        column("tags", json(filter.tags));
        column("includeIncompleteCustomers", filter.includeIncompleteCustomers);
        // The same three trailing columns that the customer and order rows end with.
        filterLinks(SavedFilterType.CHAT, filter.userFilterId, filter.templateFilterId);
    }
}
