package com.telravia.mobile.presentation.main.orders.detail.products;

import android.view.View;

/**
 * The product list's buttons: classId 0 is the retry view's button (the order's sums are asked
 * for again), 1 the empty view's "add product" (the product picker opens).
 */
public final class OrderProductsButtonClickListener implements View.OnClickListener {
    public final OrderProductsFragment f$0;
    public final int classId;

    public OrderProductsButtonClickListener(OrderProductsFragment fragment, int classId) {
        this.f$0 = fragment;
        this.classId = classId;
    }

    @Override
    public void onClick(View view) {
        if (classId == 0) {
            f$0.presenter.calculateDiscounts();
        } else {
            f$0.openAddingProduct();
        }
    }
}
