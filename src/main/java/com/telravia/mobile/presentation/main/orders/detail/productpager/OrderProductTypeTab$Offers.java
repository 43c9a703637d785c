package com.telravia.mobile.presentation.main.orders.detail.productpager;

/**
 * The offers page of the product-choosing pager.
 */
public final class OrderProductTypeTab$Offers extends OrderProductTypeTab {
    public OrderProductTypeTab$Offers(int titleId, OrderProductPagerVM.Args arg) {
        super(titleId, arg);
    }
}
