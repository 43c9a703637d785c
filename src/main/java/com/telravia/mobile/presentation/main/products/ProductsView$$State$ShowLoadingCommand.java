/*
 * Turns four boolean ProductsView calls into one command type: commandKind chooses the view method
 * and show is its only argument. apply(MvpView) casts the view and, in every case, forwards to
 * apply(ProductsView), which makes the call. All kinds share the tag showLoading.
 */
package com.telravia.mobile.presentation.main.products;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public final class ProductsView$$State$ShowLoadingCommand extends ViewCommand {
    // 0: showLoading, 1: setFilterState, 2: showBottomLoader, other: showCategoryLoading
    public final int commandKind;
    public final boolean show;

    public ProductsView$$State$ShowLoadingCommand(boolean show, int commandKind) {
        // Only kind 2, showBottomLoader, gets SkipStrategy; the others stay queued under
        // AddToEndStrategy. For example, showCategoryLoading(true) in the view state builds kind
        // 3, which falls to the default branch.
        super("showLoading", commandKind == 2 ? SkipStrategy.class : AddToEndStrategy.class);
        this.commandKind = commandKind;
        this.show = show;
    }

    @Override
    public final void apply(MvpView view) {
        switch (this.commandKind) {
            case 0:
                apply((ProductsView) view);
                return;
            case 1:
                apply((ProductsView) view);
                return;
            case 2:
                apply((ProductsView) view);
                return;
            default:
                apply((ProductsView) view);
                return;
        }
    }

    public final void apply(ProductsView productsView) {
        switch (this.commandKind) {
            case 0:
                productsView.showLoading(this.show);
                return;
            case 1:
                productsView.setFilterState(this.show);
                return;
            case 2:
                productsView.showBottomLoader(this.show);
                return;
            default:
                productsView.showCategoryLoading(this.show);
                return;
        }
    }
}
