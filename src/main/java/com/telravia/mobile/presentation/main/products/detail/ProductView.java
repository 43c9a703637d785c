package com.telravia.mobile.presentation.main.products.detail;

import com.telravia.mobile.model.offer.Offer;
import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.model.product.Product;
import com.telravia.mobile.presentation.app.moxy.LoadDataView;
import com.telravia.mobile.presentation.app.moxy.RetryView;
import com.telravia.mobile.presentation.app.moxy.ToastView;

/**
 * Screen contract for the product card. ProductView$$State implements it by recording each call
 * as a command before forwarding it.
 */
public interface ProductView extends LoadDataView, ToastView, RetryView {

    void setData(Order.Set1 order, OrderProduct orderProduct, Product.Set1 product, Offer.Set1 offer);

    void openOffers(Product.Set1 product);

    void showInventories(Order.Set1 order, Offer.Set1 offer, String text);
}
