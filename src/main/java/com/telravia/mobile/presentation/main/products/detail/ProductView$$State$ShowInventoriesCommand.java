/*
 * Holds one showInventories call, the order, offer and text, and hands them unchanged to
 * ProductView.showInventories when applied.
 */
package com.telravia.mobile.presentation.main.products.detail;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.telravia.mobile.model.offer.Offer;
import com.telravia.mobile.model.order.Order;


/** The recorded showInventories call of ProductView$$State; opening a screen is not replayed to a later view. */
public final class ProductView$$State$ShowInventoriesCommand extends ViewCommand<ProductView> {
    public final Order.Set1 order;
    public final Offer.Set1 offer;
    public final String text;

    public ProductView$$State$ShowInventoriesCommand(Order.Set1 order, Offer.Set1 offer, String text) {
        // Under SkipStrategy the view state does not keep this command in its history, so only
        // views attached at the moment of the call receive it.
        super("showInventories", SkipStrategy.class);
        this.order = order;
        this.offer = offer;
        this.text = text;
    }

    @Override
    public void apply(ProductView view) {
        view.showInventories(order, offer, text);
    }
}
