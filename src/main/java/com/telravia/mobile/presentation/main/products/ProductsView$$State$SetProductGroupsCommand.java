/*
 * Wraps the list passed to setProductGroups; AddToEndStrategy keeps the command queued, and apply
 * hands the same list reference back to the view.
 */
package com.telravia.mobile.presentation.main.products;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public final class ProductsView$$State$SetProductGroupsCommand extends ViewCommand {
    public final List productGroups;

    public ProductsView$$State$SetProductGroupsCommand(List productGroups) {
        super("setProductGroups", AddToEndStrategy.class);
        this.productGroups = productGroups;
    }

    @Override
    public final void apply(MvpView view) {
        ((ProductsView) view).setProductGroups(this.productGroups);
    }
}
