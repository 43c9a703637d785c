package com.telravia.mobile.presentation.main.products.filter;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.presentation.main.pick.pickrange.PickRangeArgs;

/**
 * The recorded range pickers of ProductFilterView$$State: pickRange (kind 0) and
 * pickCurrencyRange (kind 1). Opening a picker is not replayed to a view attached later.
 */
public final class ProductFilterView$$State$PickRangeCommand extends ViewCommand<ProductFilterView> {
    public final PickRangeArgs args;
    public final int kind;

    public ProductFilterView$$State$PickRangeCommand(PickRangeArgs args, int kind) {
        super(kind == 0 ? "pickRange" : "pickCurrencyRange", SkipStrategy.class);
        this.args = args;
        this.kind = kind;
    }

    @Override
    public void apply(ProductFilterView view) {
        if (kind == 0) {
            view.pickRange(args);
        } else {
            view.pickCurrencyRange(args);
        }
    }
}
