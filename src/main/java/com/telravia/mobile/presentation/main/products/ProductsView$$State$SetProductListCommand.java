/*
 * Stores one setProductList call (the product list, the total count and the sorting field) so the
 * Moxy view state can queue it with AddToEndStrategy and replay it through apply.
 */
package com.telravia.mobile.presentation.main.products;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.telravia.mobile.presentation.main.pick.sorting.models.PresentationSortingField;

import java.util.List;

public final class ProductsView$$State$SetProductListCommand extends ViewCommand {
    public final int totalCount;
    public final PresentationSortingField sorting;
    public final List productList;

    /**
     * The constructor order matches setProductList, so apply forwards list, totalCount and sorting
     * unchanged; the list is kept by reference.
     */
    public ProductsView$$State$SetProductListCommand(List productList, int totalCount, PresentationSortingField sorting) {
        super("setProductList", AddToEndStrategy.class);
        this.productList = productList;
        this.totalCount = totalCount;
        this.sorting = sorting;
    }

    @Override
    public final void apply(MvpView view) {
        ((ProductsView) view).setProductList(this.productList, this.totalCount, this.sorting);
    }
}
