package com.telravia.mobile.presentation.main.orders.detail.productpager;

/**
 * The products page of the product-choosing pager.
 */
public final class OrderProductTypeTab$Product extends OrderProductTypeTab {
    public OrderProductTypeTab$Product(int titleId, OrderProductPagerVM.Args arg) {
        super(titleId, arg);
    }
}
