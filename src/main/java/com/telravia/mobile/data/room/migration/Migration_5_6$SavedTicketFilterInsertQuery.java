/*
 * Copies one saved ticket filter into an insert for ticket_filters: the date bounds go through
 * epochDay(...), the read value through ordinal(...), status and user through json(...) and search
 * as it is, and filterLinks(...) with the ticket type and the filter's user and template ids comes
 * last.
 */
package com.telravia.mobile.data.room.migration;

import com.telravia.mobile.data.room.entity.SavedTicketFilter;
import com.telravia.mobile.model.filter.SavedFilterType;

/** A support ticket filter as a row of version 6's `ticket_filters`. */
public final class Migration_5_6$SavedTicketFilterInsertQuery extends MigrationInsertQuery {

    public Migration_5_6$SavedTicketFilterInsertQuery(Migration_5_6 migration, SavedTicketFilter filter) {
        super(migration.moshi);
        table("ticket_filters");
        column("createdAtFrom", epochDay(filter.getCreatedAtFrom()));
        column("createdAtTo", epochDay(filter.getCreatedAtTo()));
        column("read", ordinal(filter.getRead()));
        column("search", filter.getSearch());
        column("status", json(filter.getStatus()));
        column("user", json(filter.getUser()));
        filterLinks(SavedFilterType.TICKET, filter.getUserFilterId(), filter.getTemplateFilterId());
    }
}
