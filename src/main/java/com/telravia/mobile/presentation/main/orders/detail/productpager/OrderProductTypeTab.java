package com.telravia.mobile.presentation.main.orders.detail.productpager;

/**
 * A page of the product-choosing pager: its tab title and the pager's arguments, from which
 * OrderProductTypeAdapter builds the page.
 */
public abstract class OrderProductTypeTab {
    public final int titleId;
    public final OrderProductPagerVM.Args arg;

    public OrderProductTypeTab(int titleId, OrderProductPagerVM.Args arg) {
        this.titleId = titleId;
        this.arg = arg;
    }
}
