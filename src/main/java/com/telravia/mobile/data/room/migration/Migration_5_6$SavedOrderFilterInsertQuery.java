/*
 * Writes a SavedOrderFilter as one row of version 6's order_filters, column by column through the
 * base class. Unlike the customer row, each RelativeDateRange is stored whole as JSON rather than
 * split into epoch days with dateFrom and dateTo. Text fields and the prepay sums stay plain
 * values.
 */
package com.telravia.mobile.data.room.migration;

import com.telravia.mobile.data.room.entity.SavedOrderFilter;
import com.telravia.mobile.model.filter.SavedFilterType;

/** An order filter as a row of version 6's `order_filters` (date ranges as JSON). */
public final class Migration_5_6$SavedOrderFilterInsertQuery extends MigrationInsertQuery {

    public Migration_5_6$SavedOrderFilterInsertQuery(Migration_5_6 migration, SavedOrderFilter filter) {
        super(migration.moshi);
        table("order_filters");
        column("adContents", json(filter.getAdContents()));
        column("campaigns", json(filter.getCampaigns()));
        // Stored whole through json, so the column keeps the range object rather than two day
        // numbers; every other date column here works the same way.
        column("createdAt", json(filter.getCreatedAt()));
        column("customerId", filter.getCustomerId());
        column("customerSearch", filter.getCustomerSearch());
        column("deliveryAddressCity", filter.getDeliveryAddressCity());
        column("deliveryCouriers", json(filter.getDeliveryCouriers()));
        column("deliveryDate", json(filter.getDeliveryDate()));
        // Delivery times are already strings and are stored as given.
        column("deliveryTimeFrom", filter.getDeliveryTimeFrom());
        column("deliveryTimeTo", filter.getDeliveryTimeTo());
        column("deliveryTypes", json(filter.getDeliveryTypes()));
        column("mediums", json(filter.getMediums()));
        column("orderMethods", json(filter.getOrderMethods()));
        column("orderTypes", json(filter.getOrderTypes()));
        column("paymentStatuses", json(filter.getPaymentStatuses()));
        column("paymentTypes", json(filter.getPaymentTypes()));
        // Double bounds are bound as reals through bindTo's Double branch.
        column("prepaySumFrom", filter.getPrepaySumFrom());
        column("prepaySumTo", filter.getPrepaySumTo());
        column("productSearch", filter.getProductSearch());
        column("shipmentDate", json(filter.getShipmentDate()));
        column("shipmentStores", json(filter.getShipmentStores()));
        column("site", json(filter.getSite()));
        column("sources", json(filter.getSources()));
        column("statusId", json(filter.getStatusId()));
        column("statusUpdatedAt", json(filter.getStatusUpdatedAt()));
        column("user", json(filter.getUser()));
        column("paymentDate", json(filter.getPaymentDate()));
        column("fullPaymentDate", json(filter.getFullPaymentDate()));
        column("deliveryAddressRegion", filter.getDeliveryAddressRegion());
        column("customFields", json(filter.getCustomFields()));
        // Ends with the ORDER type and the owner links, the same three columns the chat and
        // customer rows end with.
        filterLinks(SavedFilterType.ORDER, filter.getUserFilterId(), filter.getTemplateFilterId());
    }
}
