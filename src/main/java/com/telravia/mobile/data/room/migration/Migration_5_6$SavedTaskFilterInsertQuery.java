/*
 * Builds version 6 inserts for two kinds of saved filter, and which constructor runs decides the
 * table. Each of a task filter's three date ranges is split into a From and a To column. A
 * corporate-customer filter already holds separate bounds, which only pass through epochDay(...).
 * Both constructors set the table first, then add columns, and end with filterLinks(...) under
 * their own SavedFilterType.
 */
package com.telravia.mobile.data.room.migration;

import com.telravia.mobile.data.room.entity.SavedCustomerCorpFilter;
import com.telravia.mobile.data.room.entity.SavedTaskFilter;
import com.telravia.mobile.model.filter.SavedFilterType;

/**
 * A task filter as a row of version 6's `task_filters` (date ranges as their from/to days), or a
 * corporate-customer filter as a row of `customer_corp_filters`.
 */
public final class Migration_5_6$SavedTaskFilterInsertQuery extends MigrationInsertQuery {

    public Migration_5_6$SavedTaskFilterInsertQuery(Migration_5_6 migration, SavedTaskFilter filter) {
        super(migration.moshi);
        table("task_filters");
        // Each range is read twice, once through dateFrom(...) and once through dateTo(...), which
        // gives the column pairs for completedAt, createdAt and date.
        column("completedAtFrom", dateFrom(filter.getCompletedAt()));
        column("completedAtTo", dateTo(filter.getCompletedAt()));
        column("createdAtFrom", dateFrom(filter.getCreatedAt()));
        column("createdAtTo", dateTo(filter.getCreatedAt()));
        column("customer", filter.getCustomer());
        column("customerId", filter.getCustomerId());
        column("dateFrom", dateFrom(filter.getDate()));
        column("dateTo", dateTo(filter.getDate()));
        column("orderId", filter.getOrderId());
        column("orderNumber", filter.getOrderNumber());
        column("performers", json(filter.getPerformers()));
        // Status goes through name(...) rather than json(...), unlike performers above.
        column("status", name(filter.getStatus()));
        column("text", filter.getText());
        filterLinks(SavedFilterType.TASK, filter.getUserFilterId(), filter.getTemplateFilterId());
    }

    public Migration_5_6$SavedTaskFilterInsertQuery(Migration_5_6 migration, SavedCustomerCorpFilter filter) {
        super(migration.moshi);
        table("customer_corp_filters");
        column("createdAtFrom", epochDay(filter.getCreatedAtFrom()));
        column("createdAtTo", epochDay(filter.getCreatedAtTo()));
        column("manager", json(filter.getManager()));
        column("search", filter.getSearch());
        column("site", json(filter.getSite()));
        filterLinks(SavedFilterType.CUSTOMER_CORPORATE, filter.getUserFilterId(), filter.getTemplateFilterId());
    }
}
