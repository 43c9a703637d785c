/*
 * One command class stands for seven one-filter view methods. The kind picks the tag and the
 * replay strategy in the constructor, and apply picks the view method, so TAGS, the switch and the
 * kind numbers must stay in the same order. A kind outside 0..6 throws in the constructor at
 * TAGS[kind], before any command exists.
 */
package com.telravia.mobile.presentation.main.products.filter;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.filter.ProductFilter;

/**
 * The recorded one-filter calls of ProductFilterView$$State, by kind: setResult (0),
 * setFilterData (1), showPriceTypes (2), showProductGroup (3), showStoreCities (4),
 * showStoreRegions (5) and showStores (6). Only the filter data is replayed to a view attached
 * later; the result and the pickers are one-off.
 */
public final class ProductFilterView$$State$SetResultCommand extends ViewCommand<ProductFilterView> {
    /**
     * Indexed by kind, so TAGS[1] is "setFilterData" and TAGS[6] is "showStores".
     */
    private static final String[] TAGS = {"setResult", "setFilterData", "showPriceTypes", "showProductGroup",
            "showStoreCities", "showStoreRegions", "showStores"};

    public final ProductFilter productFilter;
    public final int kind;

    public ProductFilterView$$State$SetResultCommand(ProductFilter productFilter, int kind) {
        // With AddToEndStrategy every setFilterData command is appended and replayed in order; any
        // other kind uses SkipStrategy and is never stored.
        super(TAGS[kind], kind == 1 ? AddToEndStrategy.class : SkipStrategy.class);
        this.productFilter = productFilter;
        this.kind = kind;
    }

    @Override
    public void apply(ProductFilterView view) {
        switch (kind) {
            case 0:
                view.setResult(productFilter);
                return;
            case 1:
                view.setFilterData(productFilter);
                return;
            case 2:
                view.showPriceTypes(productFilter);
                return;
            case 3:
                view.showProductGroup(productFilter);
                return;
            case 4:
                view.showStoreCities(productFilter);
                return;
            case 5:
                view.showStoreRegions(productFilter);
                return;
            // Only kind 6 can reach this branch, since the constructor rejects other values.
            default:
                view.showStores(productFilter);
        }
    }
}
