/*
 * Turns a SavedCustomerFilter into one INSERT OR REPLACE on version 6's customer_filters. It reads
 * the filter through its getters and chooses how each column stores its value. Dates become epoch
 * days, enums become ordinals, lists and objects become JSON, and text and numbers stay as they
 * are. The filter type and link ids come last.
 */
package com.telravia.mobile.data.room.migration;

import com.telravia.mobile.data.room.entity.SavedCustomerFilter;
import com.telravia.mobile.model.filter.SavedFilterType;

/** A customer filter as a row of version 6's `customer_filters`. */
public final class Migration_5_6$SavedCustomerFilterInsertQuery extends MigrationInsertQuery {

    public Migration_5_6$SavedCustomerFilterInsertQuery(Migration_5_6 migration, SavedCustomerFilter filter) {
        super(migration.moshi);
        table("customer_filters");
        column("attachedTags", filter.getAttachedTags());
        column("createdAtFrom", epochDay(filter.getCreatedAtFrom()));
        column("createdAtTo", epochDay(filter.getCreatedAtTo()));
        column("manager", json(filter.getManager()));
        // The model's phone field goes into a column named phoneContains. Column names are plain
        // strings that are not checked against the table, so each must match it exactly.
        column("phoneContains", filter.getPhone());
        column("search", filter.getSearch());
        // segment is a single object but is stored as JSON like the lists.
        column("segment", json(filter.getSegment()));
        column("site", json(filter.getSite()));
        column("tags", json(filter.getTags()));
        // Like attachmentGroup and tasksGroup, stored by ordinal, so the enum order at write time
        // fixes the meaning of the stored number.
        column("type", ordinal(filter.getType()));
        // id holds a list of ids, so it is stored as JSON rather than as a plain value.
        column("id", json(filter.getId()));
        // Int counts pass through, and bindTo binds them as integers.
        column("ordersCountFrom", filter.getOrdersCountFrom());
        column("ordersCountTo", filter.getOrdersCountTo());
        column("firstOrderAtFrom", epochDay(filter.getFirstOrderAtFrom()));
        column("firstOrderAtTo", epochDay(filter.getFirstOrderAtTo()));
        column("lastOrderAtFrom", epochDay(filter.getLastOrderAtFrom()));
        column("lastOrderAtTo", epochDay(filter.getLastOrderAtTo()));
        // Double sums are bound as reals, so fractions such as 99.5 are kept.
        column("totalSummFrom", filter.getTotalSummFrom());
        column("totalSummTo", filter.getTotalSummTo());
        column("costSummFrom", filter.getCostSummFrom());
        column("costSummTo", filter.getCostSummTo());
        column("averageSummFrom", filter.getAverageSummFrom());
        column("averageSummTo", filter.getAverageSummTo());
        column("attachmentGroup", ordinal(filter.getAttachmentGroup()));
        column("managerGroups", json(filter.getManagerGroups()));
        column("tasksGroup", ordinal(filter.getTasksGroup()));
        column("email", filter.getEmail());
        column("discountCardNumber", filter.getDiscountCardNumber());
        column("city", filter.getCity());
        column("region", filter.getRegion());
        column("notes", filter.getNotes());
        column("customFields", json(filter.getCustomFields()));
        filterLinks(SavedFilterType.CUSTOMER, filter.getUserFilterId(), filter.getTemplateFilterId());
    }
}
