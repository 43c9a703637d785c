package com.telravia.mobile.presentation.main.orders.detail.products;

import com.telravia.mobile.model.order.Order;
import com.telravia.mobile.model.order.product.OrderProduct;
import com.telravia.mobile.presentation.app.moxy.ToastView;
import com.telravia.mobile.presentation.main.extras.ExtrasVM;

import java.util.List;

/**
 * Screen contract for the products of an order. OrderProductsView$$State implements it by
 * recording each call as a command before forwarding it.
 */
public interface OrderProductsView extends ToastView {

    void initialize(Order.Set1 order);

    void onUpdateProduct(List orderProducts);

    void openProduct(OrderProduct product);

    void navigateToLongClickProduct(OrderProduct product);

    void pickExtras(ExtrasVM.Args args);

    void showBottomLoader(boolean visible);

    void showToastForDeletedItem();

    void setResult();
}
