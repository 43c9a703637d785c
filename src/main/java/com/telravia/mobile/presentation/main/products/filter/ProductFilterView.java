/*
 * The filter presenter drives the screen through these calls: it fills the form, sets the control
 * text and the count, opens the range pickers and the list pickers, and hands back the finished
 * filter with setResult.
 */
package com.telravia.mobile.presentation.main.products.filter;

import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.presentation.app.moxy.LoadDataView;
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs;

import java.util.List;

/**
 * Screen contract for the product filter. ProductFilterView$$State implements it by recording
 * each call as a command before forwarding it.
 */
public interface ProductFilterView extends LoadDataView {

    void setFilterData(ProductFilter productFilter);

    void setFilterControlText(String text);

    void setCount(int count, boolean flag);

    void setResult(ProductFilter productFilter);

    /**
     * pickRange and pickCurrencyRange share PickRangeCommand, as kinds 0 and 1.
     */
    void pickRange(PickRangeArgs pickRangeArgs);

    void pickCurrencyRange(PickRangeArgs pickRangeArgs);

    void showPriceTypes(ProductFilter productFilter);

    void showProductGroup(ProductFilter productFilter);

    /**
     * Unlike the other list pickers, this one also gets the list of sites, so it cannot share
     * SetResultCommand's single-filter shape.
     */
    void showSites(ProductFilter productFilter, List<String> sites);

    void showStores(ProductFilter productFilter);

    void showStoreCities(ProductFilter productFilter);

    void showStoreRegions(ProductFilter productFilter);
}
