/*
 * Turns one saved product filter into an insert for version 6's product_filters table, copying
 * each field into its column with list and object values passed through json(...), and ends with
 * filterLinks(...) tying the row to its user and template filter ids.
 */
package com.telravia.mobile.data.room.migration;

import com.telravia.mobile.data.room.entity.SavedProductFilter;
import com.telravia.mobile.model.filter.SavedFilterType;

/** A product filter as a row of version 6's `product_filters`. */
public final class Migration_5_6$SavedProductFilterInsertQuery extends MigrationInsertQuery {

    public Migration_5_6$SavedProductFilterInsertQuery(Migration_5_6 migration, SavedProductFilter filter) {
        super(migration.moshi);
        table("product_filters");
        // Serialized with json(...), as are the offersStore fields, priceType and site below; the
        // remaining fields go in as they are.
        column("groups", json(filter.groups));
        column("manufacturer", filter.manufacturer);
        column("mixNameProduct", filter.mixNameProduct);
        column("novelty", filter.novelty);
        column("offersStore", json(filter.offersStore));
        column("offersStoreCity", json(filter.offersStoreCity));
        column("offersStoreRegion", json(filter.offersStoreRegion));
        column("popular", filter.popular);
        column("priceFrom", filter.priceFrom);
        column("priceTo", filter.priceTo);
        column("priceType", json(filter.priceType));
        column("quantityFrom", filter.quantityFrom);
        column("quantityTo", filter.quantityTo);
        column("recommended", filter.recommended);
        column("site", json(filter.site));
        column("stock", filter.stock);
        filterLinks(SavedFilterType.PRODUCT, filter.userFilterId, filter.templateFilterId);
    }
}
