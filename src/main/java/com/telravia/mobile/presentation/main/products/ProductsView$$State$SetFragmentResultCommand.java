/*
 * Holds the Order.Set1 argument of a setFragmentResult call; under AddToEndStrategy the command
 * stays queued, so apply can replay it to a ProductsView that attaches later.
 */
package com.telravia.mobile.presentation.main.products;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.telravia.mobile.model.order.Order;

public final class ProductsView$$State$SetFragmentResultCommand extends ViewCommand {
    public final Order.Set1 order;

    public ProductsView$$State$SetFragmentResultCommand(Order.Set1 order) {
        super("setFragmentResult", AddToEndStrategy.class);
        this.order = order;
    }

    @Override
    public final void apply(MvpView view) {
        ((ProductsView) view).setFragmentResult(this.order);
    }
}
