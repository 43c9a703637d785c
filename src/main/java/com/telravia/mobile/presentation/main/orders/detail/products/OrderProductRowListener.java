package com.telravia.mobile.presentation.main.orders.detail.products;

import com.telravia.mobile.model.order.product.OrderProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The product rows' callbacks on the presenter: a long press on a row (one argument) opens the
 * product's actions, a changed quantity (two arguments) is applied to the order.
 */
public final class OrderProductRowListener implements Function1<Object, Unit>, Function2<Object, Object, Unit> {
    public final OrderProductsPresenter presenter;

    public OrderProductRowListener(OrderProductsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(Object orderProduct) {
        presenter.onProductLongClick((OrderProduct) orderProduct);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object orderProduct, Object quantity) {
        presenter.onQuantityChanged((OrderProduct) orderProduct, ((Number) quantity).doubleValue());
        return Unit.INSTANCE;
    }
}
