/*
 * SavedProductFilter is a snapshot of product search criteria: groups, manufacturer, name text,
 * flags, store and region choices, price and quantity bounds, price type, site and stock. It can
 * be built directly or copied from a ProductFilter. equals and hashCode are not overridden, so two
 * instances compare equal only when they are the same object.
 */
package com.telravia.mobile.data.room.entity;

import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.model.offer.PriceType;
import com.telravia.mobile.model.product.ProductGroup;
import com.telravia.mobile.model.other.Site;
import com.telravia.mobile.model.store.Store;

import java.util.List;

public final class SavedProductFilter
{
    /**
     * The constructors set neither id, so both stay null until assigned after construction.
     */
    public String userFilterId;
    public String templateFilterId;
    public final List<ProductGroup.Set1> groups;
    public final String manufacturer;
    public final String mixNameProduct;
    public final Boolean novelty;
    public final List<Store> offersStore;
    public final Store offersStoreCity;
    public final Store offersStoreRegion;
    public final Boolean popular;
    public final Integer priceFrom;
    public final Integer priceTo;
    public final PriceType priceType;
    public final Double quantityFrom;
    public final Double quantityTo;
    public final Boolean recommended;
    public final Site site;
    public final Boolean stock;

    /**
     * None of the sixteen arguments is checked, so every criterion may be null. The raw Lists go
     * into the typed groups and offersStore fields unchecked, and a mismatched element type only
     * fails when it is read.
     */
    public SavedProductFilter(final List groups, final String manufacturer, final String mixNameProduct, final Boolean novelty, final List offersStore, final Store offersStoreCity, final Store offersStoreRegion, final Boolean popular, final Integer priceFrom, final Integer priceTo, final PriceType priceType, final Double quantityFrom, final Double quantityTo, final Boolean recommended, final Site site, final Boolean stock) {
        this.groups = groups;
        this.manufacturer = manufacturer;
        this.mixNameProduct = mixNameProduct;
        this.novelty = novelty;
        this.offersStore = offersStore;
        this.offersStoreCity = offersStoreCity;
        this.offersStoreRegion = offersStoreRegion;
        this.popular = popular;
        this.priceFrom = priceFrom;
        this.priceTo = priceTo;
        this.priceType = priceType;
        this.quantityFrom = quantityFrom;
        this.quantityTo = quantityTo;
        this.recommended = recommended;
        this.site = site;
        this.stock = stock;
    }

    /**
     * Passes the sixteen ProductFilter getter results in the main constructor's parameter order.
     * Reordering either side silently swaps values of the same type, such as priceFrom with
     * priceTo or quantityFrom with quantityTo. A null filter throws at the first getter call.
     */
    public SavedProductFilter(final ProductFilter filter) {
        this(filter.getGroups(), filter.getManufacturer(), filter.getMixNameProduct(), filter.getNovelty(), filter.getOffersStore(), filter.getOffersStoreCity(), filter.getOffersStoreRegion(), filter.getPopular(), filter.getPriceFrom(), filter.getPriceTo(), filter.getPriceType(), filter.getQuantityFrom(), filter.getQuantityTo(), filter.getRecommended(), filter.getSite(), filter.getStock());
    }
}
