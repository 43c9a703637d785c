/*
 * Captures the arguments of one openFilters call so the Moxy view state can hand them to a
 * ProductsView; apply passes the three stored values in the order openFilters declares them.
 */
package com.telravia.mobile.presentation.main.products;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.filter.ProductFilter;
import com.telravia.mobile.model.order.Order;

public final class ProductsView$$State$OpenFiltersCommand extends ViewCommand {
    public final Order.Set1 order;
    public final ProductFilter filter;
    public final boolean isAllProducts;

    public ProductsView$$State$OpenFiltersCommand(ProductFilter filter, boolean isAllProducts, Order.Set1 order) {
        // SkipStrategy means this command is not kept for views that attach later.
        super("openFilters", SkipStrategy.class);
        this.filter = filter;
        this.isAllProducts = isAllProducts;
        this.order = order;
    }

    @Override
    public final void apply(MvpView view) {
        ((ProductsView) view).openFilters(this.filter, this.isAllProducts, this.order);
    }
}
