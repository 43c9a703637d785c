/*
 * Records one of three argument-free ProductsView calls as a Moxy view command, so the view state
 * can queue it and replay it; commandKind picks the call that apply makes, and every kind carries
 * the tag hideRetry.
 */
package com.telravia.mobile.presentation.main.products;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public final class ProductsView$$State$HideRetryCommand extends ViewCommand {
    // 0: hideRetry, 1: clearProductCollection, other: clearSearchText
    public final int commandKind;

    public ProductsView$$State$HideRetryCommand(int commandKind) {
        // Kind 2, the clearSearchText call, gets SkipStrategy and is not queued for replay; kinds
        // 0 and 1 get AddToEndStrategy and are kept.
        super("hideRetry", commandKind == 2 ? SkipStrategy.class : AddToEndStrategy.class);
        this.commandKind = commandKind;
    }

    @Override
    public final void apply(MvpView view) {
        ProductsView productsView = (ProductsView) view;
        switch (commandKind) {
            case 0:
                productsView.hideRetry();
                return;
            case 1:
                productsView.clearProductCollection();
                return;
            default:
                productsView.clearSearchText();
                return;
        }
    }
}
