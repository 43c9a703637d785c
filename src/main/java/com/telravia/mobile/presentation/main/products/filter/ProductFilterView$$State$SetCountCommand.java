package com.telravia.mobile.presentation.main.products.filter;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

/** The recorded setCount call of ProductFilterView$$State; only the latest count is kept for a later view. */
public final class ProductFilterView$$State$SetCountCommand extends ViewCommand<ProductFilterView> {
    public final int count;
    public final boolean flag;

    public ProductFilterView$$State$SetCountCommand(int count, boolean flag) {
        super("setCount", AddToEndSingleStrategy.class);
        this.count = count;
        this.flag = flag;
    }

    @Override
    public void apply(ProductFilterView view) {
        view.setCount(count, flag);
    }
}
