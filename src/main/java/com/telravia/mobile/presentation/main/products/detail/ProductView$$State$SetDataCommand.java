/*
 * Carries one setData call of the product card's view state: the constructor captures the order,
 * order line, product and offer, and apply passes them to ProductView.setData in that same order.
 */
package com.telravia.mobile.presentation.main.products.detail;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.telravia.mobile.model.offer.Offer;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.model.product.Product;


/** The recorded setData call of ProductView$$State; only the latest data is kept for a later view. */
public final class ProductView$$State$SetDataCommand extends ViewCommand<ProductView> {
    public final Order.Set1 order;
    public final OrderProduct orderProduct;
    public final Product.Set1 product;
    public final Offer.Set1 offer;

    public ProductView$$State$SetDataCommand(Order.Set1 order, OrderProduct orderProduct, Product.Set1 product, Offer.Set1 offer) {
        // The fixed tag is what AddToEndSingleStrategy matches, so a new setData removes the
        // earlier one from the history before this one is appended.
        super("setData", AddToEndSingleStrategy.class);
        this.order = order;
        this.orderProduct = orderProduct;
        this.product = product;
        this.offer = offer;
    }

    @Override
    public void apply(ProductView view) {
        view.setData(order, orderProduct, product, offer);
    }
}
